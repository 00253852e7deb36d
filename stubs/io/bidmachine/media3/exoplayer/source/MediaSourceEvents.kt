// Stand-in for the media3 player's media-source event types (not available here).
package io.bidmachine.media3.exoplayer.source

interface MediaSourceEventListener {
    class EventDispatcher {
        companion object {
            fun d(dispatcher: EventDispatcher, listener: MediaSourceEventListener, id: MediaSource.MediaPeriodId?, data: MediaLoadData) {}
        }
    }
}
class MediaLoadData
