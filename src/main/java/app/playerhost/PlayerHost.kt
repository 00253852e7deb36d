package app.playerhost

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

/**
 * The owner of a player: [instance] is passed with every event to each of its [listeners].
 */
typealias PlayerHost = YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

val PlayerHost.instance: YouTubePlayer get() = getInstance()
