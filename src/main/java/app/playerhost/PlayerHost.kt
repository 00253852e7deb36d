package app.playerhost

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * The owner of a player: [instance] is passed with every event to each of its [listeners].
 */
interface PlayerHost {
    val instance: YouTubePlayer
    val listeners: Collection<YouTubePlayerListener>
}
