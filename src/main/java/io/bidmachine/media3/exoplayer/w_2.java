/*
 * Bundles many unrelated callback interfaces from the media player, its extractors, DRM, track
 * selection and several ad libraries into one object whose only state is the int tag b. Each
 * interface method either ignores the tag and forwards to one fixed static helper, or switches on
 * b to choose among several targets. The same tag can mean different things in different methods:
 * b = 12 sends accept to SampleQueue.a but sends apply to b_2.L. An instance is therefore only
 * meaningful for the interface it was built for. The tag is final and set once, and no call order
 * is required.
 */
package io.bidmachine.media3.exoplayer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.wl;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedAppStateChangeListener;
import com.appodeal.ads.utils.app.AppState;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.common.util.TimestampAdjuster;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.drm.r_2;
import io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory;
import io.bidmachine.media3.exoplayer.hls.HlsMediaChunkExtractor;
import io.bidmachine.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.media3.exoplayer.source.chunk.BundledChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.TrackOutput;
import io.bidmachine.media3.extractor.amr.AmrExtractor;
import io.bidmachine.media3.extractor.flac.FlacExtractor;
import io.bidmachine.media3.extractor.flv.FlvExtractor;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import adapters.ListenerAdapter;
import callbacks.EventCallback;

/**
 * Because it implements every interface at once, a single instance can be handed wherever any of
 * these callback types is expected; the caller's interface decides which method actually runs.
 */
public final class w_2 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference, HlsExtractorFactory, io.bidmachine.media3.exoplayer.mediacodec.w_2, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, Bundleable.Creator, ChunkExtractor.Factory, DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate, ListenerAdapter, EventCallback, LogListener, UnifiedAppStateChangeListener, com.appodeal.ads.segments.b_2 {
    // Selects which target each callback method forwards to.
    public final int b;

    /**
     * Any int is accepted. A value that a method's switch does not match falls to that method's
     * default branch, so b = 0 passed to createExtractors yields FragmentedMp4Extractor.a().
     */
    public w_2(int b) {
        this.b = b;
    }

    /**
     * Tags 3, 4 and 5 fire the matching DRM key event on the dispatcher passed in; if obj is
     * another type, the cast throws ClassCastException.
     */
    public void accept(Object obj) {
        switch (this.b) {
            case 3:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 4:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            case 5:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 12:
                SampleQueue.a((io.bidmachine.media3.exoplayer.source.v0_2) obj);
                return;
            // Every unlisted tag, including 0, passes the object uncast to e1_2.a.
            default:
                io.bidmachine.media3.exoplayer.source.e1_2.a(obj);
                return;
        }
    }

    /**
     * The cast to wl happens before the switch, so an argument of another type fails whatever the
     * tag.
     */
    public Object apply(Object obj) {
        wl input = (wl) obj;
        switch (this.b) {
            case 8:
                return com.applovin.impl.sdk.ad.b_2.M(input);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.D(input);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.x(input);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.S(input);
            case 12:
                return com.applovin.impl.sdk.ad.b_2.L(input);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.J(input);
            case 14:
                return com.applovin.impl.sdk.ad.b_2.B(input);
            case 15:
                return com.applovin.impl.sdk.ad.b_2.G(input);
            case 16:
                return com.applovin.impl.sdk.ad.b_2.U(input);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.H(input);
            // Tags outside 8 to 17 all go to the native ad implementation's x.
            default:
                return AppLovinNativeAdImpl.x(input);
        }
    }

    /**
     * The tag is not consulted: every instance builds the same MediaParser-backed HLS chunk
     * extractor from the seven arguments.
     */
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    /**
     * Ignores the tag and delegates to r_2.a with no arguments.
     */
    public void release() {
        r_2.a();
    }

    /**
     * Tag 25 defers to Id3Decoder.a; any other tag, such as 0, uses Mp3Extractor.b. The major
     * version and the four id values are passed through unchanged in both cases.
     */
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.b) {
            case 25:
                return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
            default:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
        }
    }

    /**
     * The default label sits between the cases, but Java still matches 14 and 17 first, so only
     * other tags reach SelectionOverride.a.
     */
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.b) {
            case 14:
                return TrackGroupArray.a(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
            case 17:
                return DefaultTrackSelector.Parameters.a(bundle);
        }
    }

    /**
     * Tag 19 returns DefaultExtractorsFactory.a() and all other tags return b(); either result is
     * a reflective Constructor.
     */
    public Constructor getConstructor() {
        switch (this.b) {
            case 19:
                return DefaultExtractorsFactory.a();
            default:
                return DefaultExtractorsFactory.b();
        }
    }

    /**
     * obj must be a MediaCodecInfo. Tag 8 picks MediaCodecUtil.a and every other tag picks
     * MediaCodecUtil.b as the scoring function.
     */
    public int getScore(Object obj) {
        switch (this.b) {
            case 8:
                return MediaCodecUtil.a((MediaCodecInfo) obj);
            default:
                return MediaCodecUtil.b((MediaCodecInfo) obj);
        }
    }

    /**
     * Tag 0 hands the listener to e0_2.c; any other tag calls onRenderedFirstFrame on it directly.
     */
    public void invoke(Object obj) {
        switch (this.b) {
            case 0:
                e0_2.c((Player.Listener) obj);
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    /**
     * Forwards all three arguments to IronSourceNetwork.a regardless of the tag.
     */
    public void onAppStateChanged(Activity activity, AppState appState, boolean flag) {
        IronSourceNetwork.a(activity, appState, flag);
    }

    /**
     * Forwards the log tag, message and level to IronSourceNetwork.b regardless of the tag.
     */
    public void onLog(IronSourceLogger.IronSourceTag ironSourceTag, String message, int logLevel) {
        IronSourceNetwork.b(ironSourceTag, message, logLevel);
    }

    /**
     * Passes this instance itself, together with the renderer, to k_2.a.
     */
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        io.bidmachine.media3.exoplayer.trackselection.k_2.a(this, renderer);
    }

    /**
     * Delegates to DownloadHelper.a without arguments, whatever the tag.
     */
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.a();
    }

    /**
     * As in fromBundle, default sits mid-switch. Tags 21 to 24, 26 and 27 select their own
     * extractor arrays, and everything else, including 25, gets FragmentedMp4Extractor.a().
     */
    public Extractor[] createExtractors() {
        switch (this.b) {
            case 21:
                return io.bidmachine.media3.extractor.g_2.b();
            case 22:
                return AmrExtractor.a();
            case 23:
                return FlacExtractor.a();
            case 24:
                return FlvExtractor.a();
            default:
                return FragmentedMp4Extractor.a();
            case 26:
                return MatroskaExtractor.a();
            case 27:
                return Mp3Extractor.a();
        }
    }

    /**
     * Creates a new adapter for the given player on every call; the tag is not consulted.
     */
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    /**
     * Hands this object, the uri and the map to g_2.a, which therefore receives the tag-driven
     * factory above as well.
     */
    public Extractor[] createExtractors(Uri uri, Map map) {
        return io.bidmachine.media3.extractor.g_2.a(this, uri, map);
    }

    /**
     * The two-argument invoke ignores the tag and passes the listener, cast to AnalyticsListener,
     * and the flag set to DefaultAnalyticsCollector.W.
     */
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.W((AnalyticsListener) obj, flagSet);
    }

    /**
     * Despite its name, this overload returns a ChunkExtractor. Tag 15 selects the bundled
     * extractor and every other tag selects the MediaParser one, with identical arguments.
     */
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        switch (this.b) {
            case 15:
                return BundledChunkExtractor.a(trackType, format, enableEventMessageTrack, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(trackType, format, enableEventMessageTrack, list, trackOutput, playerId);
        }
    }
}
