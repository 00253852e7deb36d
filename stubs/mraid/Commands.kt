// Stand-in for the MRAID renderer's command list (not available here): the MRAID 3.0 commands.
package mraid

object Commands {
    val supported: Collection<String> = setOf(
        "close", "expand", "open", "playVideo", "resize", "setOrientationProperties",
        "setResizeProperties", "storePicture", "createCalendarEvent", "useCustomClose", "unload"
    )
}
