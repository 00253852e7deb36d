/*
 * Immutable holder that keeps a media source together with the caller registered on it and its
 * w0_2 event listener, so all three travel as one value.
 */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class x0_2 {
    public final MediaSource.MediaSourceCaller caller;
    public final MediaSource mediaSource;
    public final w0_2 eventListener;

    public x0_2(MediaSource mediaSource, MediaSource.MediaSourceCaller caller, w0_2 eventListener) {
        this.mediaSource = mediaSource;
        this.caller = caller;
        this.eventListener = eventListener;
    }
}
