/*
 * Robolectric tests for media-side helpers run through DispatchRunnable and CallbackRunnable,
 * where an integer argument picks the work, and through MultiTypeHolder. Each test builds its
 * target objects, runs the chosen kind, and drains the main looper with idle() wherever work is
 * posted or broadcast. It then reads the targets' fields. The tests cover media-period queue
 * updates, AudioTrack release, RTSP interleaved transport setup, the becoming-noisy receiver,
 * bandwidth-meter network changes, codec and MediaPlayer wrappers, and Dispatcher plugin and
 * mapping kinds. They also cover image header parsing, fetch results, emoji font loading through a
 * test content provider, span setting, and queued video events.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import androidx.media3.common.util.ListenerHolder;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.AudioBecomingNoisyManager;
import androidx.media3.exoplayer.AudioBecomingNoisyReceiver;
import androidx.media3.exoplayer.ComponentListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import app.analytics.*;
import app.audio.AudioSinkImpl;
import app.audiosink.AudioListenerHandle;
import app.bridge.CommonUtils;
import app.callbacks.LoadCallback;
import app.channel.MessageChannelOrMetadataRepo;
import app.emoji.EmojiLoadTask;
import app.factory.Dispatcher;
import app.holder.MultiTypeHolder;
import app.media.BandwidthMeterNetworkListener;
import app.media.ReceiverRegistration;
import com.google.common.collect.ImmutableList;
import app.mediasource.MediaPeriodKey;
import app.playback.MediaTimeline;
import app.player.*;
import app.rtsp.*;
import audio.AudioSettings;
import client.ClientRequest;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import event.InputEvent;
import events.EventSinkHolder;
import fetch.*;
import io.flutter.plugin.common.EventChannel;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import model.LoadRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import player.PlayerCore;
import plugin.Plugin;
import policy.ThreadPolicy;
import pool.BufferPool;
import request.RequestContext;
import result.*;
import shared.SharedComponents;
import sources.PlayerSource;
import text.*;
import video.*;

/** Media library pieces (TTML cues: PurchaseBridgeLibraryTest). */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the main-looper tasks that are due, so posted callbacks and delivered broadcasts have
     * taken effect before the assertions read state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playbackTasksUpdateTheirPlayerState() {
        PlayerImpl player = new PlayerImpl();
        player.currentPeriodUid = "p1";
        player.timeline = new MediaTimeline(List.of("p0", "p1"));
        PlaybackAnalytics analytics = new PlaybackAnalytics(player);
        MediaPeriodKey first = new MediaPeriodKey("p0", 0), second = new MediaPeriodKey("p1", 1);
        // Kind 13 takes the analytics, a list builder holding both periods and the current period;
        // the tracker should end with queue [first, second], second as the current period, and two
        // timeline entries.
        new CallbackRunnable(new PlayerInternals(analytics), new ImmutableList.Builder<>().add(first).add(second), second, 13).run();
        var tracker = analytics.queueTracker;
        assertEquals(List.of(first, second), tracker.mediaPeriodQueue);
        assertSame(second, tracker.currentPlayerMediaPeriod);
        assertEquals(2, tracker.mediaPeriodTimelines.size());
        AnalyticsCollector collector = new AnalyticsCollector();
        // The four-argument applier with reason 1 is expected to set the collector's reason flag
        // and store 1 as its last reason.
        new InsetsApplier(null, 1, null, null).accept(collector);
        assertTrue(collector.reasonFlag);
        assertEquals(1, collector.lastReason);

        // A real initialized track (44.1 kHz, 16-bit stereo, 4096-byte buffer) so the release path
        // has something to release.
        AudioTrack track = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder().setSampleRate(44100)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()).setBufferSizeInBytes(4096).build();
        AudioListenerHandle released = new AudioListenerHandle();
        // A fresh release executor and one pending release; the test expects that once this
        // release finishes, the executor is shut down and the static field is cleared.
        AudioSinkImpl.releaseExecutor = Executors.newSingleThreadExecutor();
        AudioSinkImpl.pendingReleaseCount = 1;
        // A reference is kept because the static field is expected to be null after the release.
        var executor = AudioSinkImpl.releaseExecutor;
        // Kind 14 releases the track and notifies the listener through the main-looper handler, so
        // the released count is only checked after idle().
        new CallbackRunnable(track, new Handler(Looper.getMainLooper()), released, 14).run();
        idle();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(1, released.releasedCount);
        assertTrue(executor.isShutdown());
        assertNull(AudioSinkImpl.releaseExecutor);

        RtspClientImpl client = new RtspClientImpl();
        RtspLoadInfo loadInfo = new RtspLoadInfo(new RtspPeriod(client));
        InterleavedListener interleaved = data -> { };
        // Kind 15 with a TCP interleaved transport string and channel 7 should register the
        // listener under channel 7, mark the period as RTP over TCP and ask the client for setup.
        new CallbackRunnable(new TransportCallback(new LoaderWrapper(loadInfo)), "RTP/AVP/TCP;interleaved=0-1", new DataChannel(7, interleaved), 15).run();
        assertSame(interleaved, client.messageChannel.interleavedListeners.get(7));
        assertTrue(loadInfo.mediaPeriod.rtpOverTcp);
        assertTrue(client.setupRequested);

        AudioBecomingNoisyManager noisyManager = new AudioBecomingNoisyManager();
        // The manager is marked registered so the receiver acts on the broadcast; the player is
        // then expected to record change reason 3.
        noisyManager.receiverRegistered = true;
        AudioBecomingNoisyReceiver receiver = new AudioBecomingNoisyReceiver(new ComponentListener(player), noisyManager);
        context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_NOT_EXPORTED);
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertEquals(3, player.playWhenReadyChangeReason);
        player.playWhenReadyChangeReason = 0;
        // Kind 11 unregisters the receiver, so the second broadcast leaves the reason at the 0 it
        // was reset to.
        new DispatchRunnable(11, new ReceiverRegistration(context, receiver)).run();
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertEquals(0, player.playWhenReadyChangeReason);
    }

    @Test
    public void bandwidthMeterNetworkTypeChange() {
        // The country ISO is given in lower case; the meter is expected to hold it upper-cased as
        // "GB".
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso("gb");
        DefaultBandwidthMeter meter = new DefaultBandwidthMeter(context, true);
        // Seeds an estimate of 500 for network type 2, 7 transferred bytes and one percentile
        // sample, so the first change shows all of them being used or reset.
        meter.initialBitrateEstimates.put(2, 500L);
        meter.sampleBytesTransferred = 7;
        meter.slidingPercentile.samples.add(1);
        NetworkTypeObserver observer = new NetworkTypeObserver();
        observer.networkType = 2;
        DispatchRunnable change = new DispatchRunnable(18, new ListenerHolder(new BandwidthMeterNetworkListener(meter), observer));
        // First run: the estimate becomes 500, the percentile samples are cleared, and a sample is
        // recorded whose second element is the 7 transferred bytes.
        change.run();
        assertEquals("GB", meter.countryCode);
        assertEquals(500L, meter.bitrateEstimate);
        assertTrue(meter.slidingPercentile.samples.isEmpty());
        assertEquals(7L, meter.samples.get(0)[1]);
        // A repeat run with the same type and a later switch to type 1 both leave a single
        // recorded sample, while the meter takes type 1.
        change.run();
        observer.networkType = 1;
        change.run();
        assertEquals(1, meter.networkType);
        assertEquals(1, meter.samples.size());
    }

    @Test
    public void codecAndMediaPlayerAdapters() throws Exception {
        MediaCodec codec = MediaCodec.createByCodecName("c2.android.aac.decoder");
        SharedComponents components = new SharedComponents(new HashSet<>(), null, null);
        // Building the codec wrapper adds the codec to the shared set, and release removes it,
        // leaving the set empty.
        MultiTypeHolder codecAdapter = new MultiTypeHolder(codec, components);
        assertTrue(((Set) components.entries).contains(codec));
        codecAdapter.release();
        assertTrue(((Set) components.entries).isEmpty());

        PlayerCore core = new PlayerCore(new PlayerCore.Host(), new AudioSettings(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_MUSIC, false));
        core.host.context = context;
        MultiTypeHolder player = new MultiTypeHolder(core);
        // Robolectric's media player needs media info registered for a data source before that
        // source can be set; this one lasts 3000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.invalid/a.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        player.setDataSource(new PlayerSource("https://media.invalid/a.mp3"));
        player.applyAudioAttributes(new AudioSettings(AudioAttributes.USAGE_ALARM, AudioAttributes.CONTENT_TYPE_SONIFICATION, true));
        // Preparation completes through the looper, so the prepared flag and the 3000 ms duration
        // are read only after idle().
        player.prepareAsync2();
        idle();
        assertTrue(core.prepared);
        assertEquals(Integer.valueOf(3000), player.getDuration());
        // The seek also completes through the looper; one completion is expected after idle().
        player.seekTo2(1000);
        idle();
        assertEquals(1, core.seekCompletions);
        player.release();
    }

    @Test
    public void extractorFactoriesAndMappers() {
        String[] names = {"DefaultPlugin", "NoOpTask", "StatsTask", "RetryTask", "ExecutorTask", "ScheduledTask"};
        // Kind 10 maps a plugin to its name; each of kinds 0 to 5 is expected to create, as its
        // first plugin, the one named at the same index.
        Dispatcher naming = new Dispatcher(10);
        for (int kind = 0; kind < names.length; kind++) {
            Plugin[] plugins = new Dispatcher(kind).createPlugins();
            assertEquals(names[kind], naming.apply(plugins[0]));
        }
        // Kinds 0, 6 and 11 each flatten their input to a list of strings; kinds 14 and 3 pick the
        // first and second fields of a ClientRequest.
        assertEquals(List.of("a", "b"), new Dispatcher(0).apply(new InputEvent(new Object[]{"a", "b"})));
        assertEquals(List.of("x", "y"), new Dispatcher(6).apply(new action.ActionRequest(List.of(new RequestContext("x"), List.of(new RequestContext("y"))))));
        assertEquals(List.of("z"), new Dispatcher(11).apply(new ResponseHolder(new ResultHolder(List.of(new RequestContext("z"))))));
        assertEquals("k", new Dispatcher(14).apply(new ClientRequest("k", "v")));
        assertEquals("v", new Dispatcher(3).apply(new ClientRequest("k", "v")));
        // A result holder with a null list is expected to make kind 0's accept throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new Dispatcher(0).accept(new ResultHolder(null)));
    }

    /**
     * A fake parser keyed on the first byte: it reports its type when that byte matches, otherwise
     * UNKNOWN, and its orientation is the byte after the match, or -1. The buffer form masks with
     * 0xff because ByteBuffer.get returns a signed byte, so 0x89 would otherwise read as negative.
     */
    private static ImageHeaderParser parser(int magic, ImageType type) {
        return new ImageHeaderParser() {
            public ImageType getType(InputStream is) throws IOException { return is.read() == magic ? type : ImageType.UNKNOWN; }
            public ImageType getType(ByteBuffer buffer) { return (buffer.get() & 0xff) == magic ? type : ImageType.UNKNOWN; }
            public int getOrientation(InputStream is, BufferPool pool) throws IOException { return is.read() == magic ? is.read() : -1; }
        };
    }

    @Test
    public void imageHeadersAndFetchResults() throws Exception {
        // The GIF parser comes first, so it reads the PNG bytes before the PNG parser does.
        List<ImageHeaderParser> parsers = List.of(parser('G', ImageType.GIF), parser(0x89, ImageType.PNG));
        byte[] png = {(byte) 0x89, 6};
        BufferPool pool = new BufferPool();
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(png)) {
            public boolean markSupported() { return false; }
        };
        // The expected PNG result means each parser must see the stream from its first byte, even
        // though this stream cannot mark and reset itself.
        assertEquals(ImageType.PNG, CommonUtils.getImageType(parsers, unmarkable, pool));
        // Orientation 6 is the second byte, returned by the PNG parser after its magic matches.
        assertEquals(6, CommonUtils.getImageOrientation(parsers, new ByteArrayInputStream(png), pool));
        assertEquals(ImageType.PNG, CommonUtils.getImageTypeFromBuffer(parsers, ByteBuffer.wrap(png)));

        List<Object> events = new ArrayList<>();
        LoadRequest.Fetcher fetcher = () -> "REMOTE";
        SourceLoadJob job = new SourceLoadJob(new SourceLoadJob.Helper(new CachePolicy(Set.of("REMOTE"))), new SourceLoadJob.Callback() {
            public void onFetchReady(Object key, Object data, LoadRequest.Fetcher f, Object source, Object attempted) { events.add("ready " + key + " " + data); }
            public void onFetchFailed(Object attempted, Exception e, LoadRequest.Fetcher f, Object source) { events.add("failed " + attempted); }
            public void reschedule(int reason) { events.add("reschedule " + reason); }
        });
        LoadRequest request = new LoadRequest("key", fetcher);
        job.activeLoad = request;
        job.originalKey = "original";
        MultiTypeHolder load = new MultiTypeHolder(job, request);
        // Trace: data "bytes" is kept as pending and gives "reschedule 2". Null data gives "ready
        // key null", and the failure reports the original key. The holder with a different request
        // adds no event at all.
        load.onDataReady("bytes");
        load.onDataReady(null);
        load.onLoadFailed(new IOException());
        new MultiTypeHolder(job, new LoadRequest("stale", fetcher)).onDataReady("old");
        assertEquals("bytes", job.pendingData);
        assertEquals(List.of("reschedule 2", "ready key null", "failed original"), events);
    }

    @Test
    public void emojiLoadingSpansAndVideoEvents() throws Exception {
        var resolve = new ResolveInfo();
        resolve.providerInfo = new ProviderInfo();
        resolve.providerInfo.authority = "emoji.fonts";
        resolve.providerInfo.applicationInfo = new ApplicationInfo();
        resolve.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // A system-flagged provider that resolves the emoji-font intent at authority
        // "emoji.fonts", backed by EmojiFontProvider below.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), resolve);
        Robolectric.setupContentProvider(EmojiFontProvider.class, "emoji.fonts");
        EmojiFontProvider.font = File.createTempFile("emoji", ".ttf");
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("fonts/AndroidClock.ttf")) {
            // A bundled font is copied into a temp file so the provider has a real file to serve.
            Files.copy(bundled, EmojiFontProvider.font.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        LoadCallback found = loadEmojiFont();
        assertNull(found.failure);
        // The loaded metadata buffer is expected to be exactly the size of the font file.
        assertEquals(EmojiFontProvider.font.length(), ((MessageChannelOrMetadataRepo) found.loaded).metadataList.bb.capacity());
        EmojiFontProvider.font.delete();
        // The second load runs after the file is deleted and is expected to report a failure with
        // this message.
        assertEquals("Unable to open file.", loadEmojiFont().failure.getMessage());

        MultiTypeHolder spans = new MultiTypeHolder(11, null, new ThreadPolicy());
        SpannableString text = new SpannableString("ab");
        // A config of 4 makes setSpan2 return true without producing a result; a config of 0 wraps
        // the text and adds one SpanWrapper.
        assertTrue(spans.setSpan2(text, 0, 1, new SpanConfig(4)));
        assertNull(spans.getResult());
        spans.setSpan2(text, 0, 1, new SpanConfig(0));
        assertSame(text, ((SpannableWrapper) spans.getResult()).text);
        assertEquals(1, text.getSpans(0, 2, SpanWrapper.class).length);

        MultiTypeHolder video = new MultiTypeHolder(22);
        ((ArrayList) video.payload).add(new VideoEvent(Map.of("event", "initialized")));
        ((ArrayList) video.payload).add(new VideoErrorEvent("boom"));
        // With no target set, this dispatch keeps the queued events, and the later dispatch still
        // delivers both of them.
        video.dispatchVideoEvents();
        List<Object> sent = new ArrayList<>();
        EventSinkHolder sink = new EventSinkHolder();
        sink.sink = new EventChannel.EventSink() {
            public void success(Object event) { sent.add(((VideoEvent) event).values.get("event")); }
            public void error(String code, String message, Object details) { sent.add(code + ":" + message); }
        };
        video.target = sink;
        video.dispatchVideoEvents();
        // A plain event goes to success, and an error event goes to error with code "VideoError";
        // after delivery the queue is empty.
        assertEquals(List.of("initialized", "VideoError:boom"), sent);
        assertTrue(((ArrayList) video.payload).isEmpty());
    }

    private LoadCallback loadEmojiFont() throws InterruptedException {
        // A one-thread executor for the load; awaitTermination returns true only if the executor
        // was shut down, so the test expects the task to shut it down within 5 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        LoadCallback callback = new LoadCallback();
        new CallbackRunnable(new EmojiLoadTask(context), callback, executor, 6).run();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        return callback;
    }

    /** An emoji font provider: one font, whose file is {@link #font}. */
    public static class EmojiFontProvider extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates reads the file the test sets and
         * deletes.
         */
        static File font;

        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A single row of two values; MatrixCursor.addRow throws unless the projection asked
            // for has exactly two columns.
            cursor.addRow(new Object[]{1L, 0});
            return cursor;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the current font file read-only; once the test deletes the file, this open
            // throws FileNotFoundException.
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
