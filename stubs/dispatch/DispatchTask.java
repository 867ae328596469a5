// Stand-in for media3's posted listener task (kinds as the built app numbers them); kind 3 tells the listener its renderer was disabled.
package dispatch;

import app.holder.MultiTypeHolder;

import media.RendererCounters;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final MultiTypeHolder dispatcher;
    public final Object argument;

    public DispatchTask(int kind, MultiTypeHolder dispatcher, Object argument) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.argument = argument;
    }

    /** The event dispatcher keeps its listener in payload. */
    @Override
    public void run() {
        ((RendererCounters.Listener) dispatcher.payload).onDisabled((RendererCounters) argument);
    }
}
