package app.player

/**
 * Carries a player event to the main thread; [player] is the host whose listeners get it.
 */
class PlayerEventDispatcher(@JvmField val player: Any?)
