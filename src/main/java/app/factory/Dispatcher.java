/*
 * Dispatcher acts as a plugin factory, a one-argument mapping function and a result sink, with the
 * integer kind fixed at construction choosing the branch in each method. createPlugins returns a
 * one-element plugin array, apply casts its input to the type its kind expects and extracts or
 * converts a value, and accept checks a result body. Kinds 6 and 11 build a kind-13 Dispatcher to
 * map each flattened element to its RequestContext value.
 */
package app.factory;

import channel.ChannelConfig;
import channel.ChannelUtils;
import channel.ChannelMode;
import channel.ChannelStreams;

import plugin.Plugin;
import plugin.PluginSource;

import request.RequestContext;

import common.ItemSink;
import common.TimeSource;

import task.ExecutorTask;
import task.NoOpTask;
import task.RetryTask;
import task.ScheduledTask;
import task.StatsTask;

import result.ResultHolder;
import result.ResponseHolder;

import action.ActionRequest;
import builtin.DefaultPlugin;
import client.ClientRequest;
import client.ThreadPools;
import event.InputEvent;
import com.google.common.base.Function;
import policy.RetryPolicy;

import java.util.Objects;

/** One class serving several factory and mapping roles, selected by {@code kind}. */
public final class Dispatcher implements Function, PluginSource, ItemSink {

    /**
     * The same value selects branches in all three methods, and values without a case fall to each
     * method's default.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Plugin[] createPlugins() {
        switch (kind) {
            case 1: return new Plugin[] { new NoOpTask() };
            case 2: return new Plugin[] { new StatsTask() };
            case 3: return new Plugin[] { new RetryTask(0) };
            case 4: return new Plugin[] { new ExecutorTask() };
            case 5: {
                TimeSource timeSource = new TimeSource(0L);
                ChannelConfig defaultConfig = ChannelUtils.DEFAULT_CONFIG;
                RetryPolicy retryPolicy = new RetryPolicy(0, ChannelMode.DEFAULT);
                return new Plugin[] { new ScheduledTask(1, 1, ThreadPools.DEFAULT_POLICY, timeSource, retryPolicy) };
            }
            // Kind 0, kinds above 5 and negative kinds all get a DefaultPlugin.
            default: return new Plugin[] { new DefaultPlugin() };
        }
    }

    @Override
    public Object apply(Object input) {
        // A mismatched input type throws ClassCastException; kinds 0 and 9 behave identically, and
        // kinds such as 1 to 5 read the ClientRequest value.
        switch (kind) {
            case 0:  return ChannelUtils.fromInput(((InputEvent) input).payload);
            case 6: {
                // prepare runs before request.source is read.
                ActionRequest actionRequest = (ActionRequest) input; actionRequest.prepare();
                return ChannelUtils.collect(ChannelStreams.flatten(actionRequest.request.source, new Dispatcher(13)));
            }
            case 9:  return ChannelUtils.fromInput(((InputEvent) input).payload);
            // A null plugin throws NullPointerException; a NoOpTask input yields "NoOpTask".
            case 10: { Plugin plugin = (Plugin) input; Objects.requireNonNull(plugin); return plugin.getClass().getSimpleName(); }
            case 13: return ((RequestContext) input).value;
            case 14: return ((ClientRequest) input).key;
            case 11: return ChannelUtils.collect(ChannelStreams.flatten(((ResponseHolder) input).result().body, new Dispatcher(13)));
            default: return ((ClientRequest) input).value;
        }
    }

    @Override
    public void accept(Object result) {
        // The only effect is the NullPointerException thrown when body is null.
        ResultHolder svresult = (ResultHolder) result; Objects.requireNonNull(svresult.body);
    }
}
