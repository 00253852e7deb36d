/*
 * Builds w_2 and x_2 with different integer case arguments and checks which listener method,
 * created object, returned value or static field each of their calls reaches. It then checks that
 * x0_2 keeps the three references passed to it.
 */
package io.bidmachine.media3.exoplayer;

import static org.junit.Assert.*;

import com.applovin.impl.wl;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.media3.exoplayer.source.e1_2;
import io.bidmachine.media3.exoplayer.source.v0_2;
import io.bidmachine.media3.exoplayer.source.chunk.BundledChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.extractor.amr.AmrExtractor;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;

import org.junit.Test;

public class ExoplayerCallbacksTest {

    @Test
    public void w2AcceptPicksTheDrmEventOrForwards() {
        // Records the dispatcher methods in call order, so one string shows both which methods ran
        // and in what order.
        StringBuilder seen = new StringBuilder();
        DrmSessionEventListener.EventDispatcher dispatcher = new DrmSessionEventListener.EventDispatcher() {
            @Override public void drmKeysRemoved() { seen.append("removed "); }
            @Override public void drmKeysLoaded() { seen.append("loaded "); }
            @Override public void drmKeysRestored() { seen.append("restored"); }
        };
        new w_2(3).accept(dispatcher);
        new w_2(4).accept(dispatcher);
        new w_2(5).accept(dispatcher);
        assertEquals("removed loaded restored", seen.toString());
        v0_2 queue = new v0_2();
        // The queue passed to accept is expected in SampleQueue's static last field. A plain
        // string passed in case 0 lands in e1_2.last.
        new w_2(12).accept(queue);
        assertSame(queue, SampleQueue.last);
        new w_2(0).accept("event");
        assertEquals("event", e1_2.last);
    }

    @Test
    public void w2ApplyCastsFirstThenPicksTheAppLovinHelper() {
        wl ad = new wl();
        // Cases 8 and 17 give different strings for the same argument, while cases 7 and 18 both
        // give x.
        assertEquals("M", new w_2(8).apply(ad));
        assertEquals("H", new w_2(17).apply(ad));
        assertEquals("x", new w_2(7).apply(ad));
        assertEquals("x", new w_2(18).apply(ad));
        // An argument of the wrong type throws ClassCastException even in case 8, so the cast
        // comes before the choice of case.
        assertThrows(ClassCastException.class, () -> new w_2(8).apply("not an ad"));
    }

    @Test
    public void w2FactoriesPickByTheirOwnCases() {
        // Each factory call is checked only by the type of what it returns for its case.
        assertTrue(new w_2(22).createExtractors()[0] instanceof AmrExtractor);
        assertTrue(new w_2(27).createExtractors()[0] instanceof Mp3Extractor);
        assertTrue(new w_2(25).createExtractors()[0] instanceof FragmentedMp4Extractor);
        assertTrue(new w_2(14).fromBundle(null) instanceof TrackGroupArray);
        assertTrue(new w_2(17).fromBundle(null) instanceof DefaultTrackSelector.Parameters);
        assertTrue(new w_2(16).fromBundle(null) instanceof DefaultTrackSelector.SelectionOverride);
        assertTrue(new w_2(15).createProgressiveMediaExtractor(1, null, false, null, null, null) instanceof BundledChunkExtractor);
        assertTrue(new w_2(16).createProgressiveMediaExtractor(1, null, false, null, null, null) instanceof MediaParserChunkExtractor);
        w_2 factory = new w_2(0);
        // Two calls on the same factory must return distinct objects.
        assertNotSame(factory.createProgressiveMediaExtractor(null), factory.createProgressiveMediaExtractor(null));
    }

    @Test
    public void w2PredicatesScoresAndListenerEventsPickByTheirOwnCases() {
        // The same arguments give false for case 25 and true for case 27.
        assertFalse(new w_2(25).evaluate(3, 'C', 'O', 'M', 'M'));
        assertTrue(new w_2(27).evaluate(3, 'C', 'O', 'M', 'M'));
        assertEquals(1, new w_2(8).getScore(new MediaCodecInfo()));
        assertEquals(2, new w_2(9).getScore(new MediaCodecInfo()));
        int[] frames = {0};
        Player.Listener listener = () -> frames[0]++;
        // Cleared first, so the assertion below cannot pass on a value left by an earlier test.
        e0_2.last = null;
        new w_2(0).invoke(listener);
        assertEquals("c", e0_2.last);
        // Case 0 leaves the frame counter alone, while case 1 increments it once.
        assertEquals(0, frames[0]);
        new w_2(1).invoke(listener);
        assertEquals(1, frames[0]);
    }

    @Test
    public void x2HandsItsFlagToTheHintAndPicksTheListenerEvent() {
        boolean[] got = {false};
        // The cast gives the lambda the hint type that accept expects, and the true flag reaches
        // it unchanged.
        new x_2(true, 3).accept((io.sentry.hints.g_2) flag -> got[0] = flag);
        assertTrue(got[0]);
        Player.Listener listener = () -> { };
        new x_2(true, 0).invoke(listener);
        // Each x_2 case writes an event name and its flag to a static field: e0_2.last for cases 0
        // and 1, and b0_2.last for case 2.
        assertEquals("B true", e0_2.last);
        new x_2(false, 1).invoke(listener);
        assertEquals("k false", e0_2.last);
        new x_2(true, 2).invoke(listener);
        assertEquals("f true", b0_2.last);
    }

    @Test
    public void x0_2KeepsSourceCallerAndListener() {
        MediaSource source = new MediaSource() { };
        MediaSource.MediaSourceCaller caller = new MediaSource.MediaSourceCaller() { };
        w0_2 listener = new w0_2();
        // The constructor arguments are expected back as the very same references.
        x0_2 record = new x0_2(source, caller, listener);
        assertSame(source, record.mediaSource);
        assertSame(caller, record.caller);
        assertSame(listener, record.eventListener);
    }
}
