package app.emoji.text

import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

/**
 * Editable factory shared by every helper. With the layout's change watcher class known, it
 * builds SpannableBuilders, which keep EmojiSpans intact while the layout watches the text.
 */
class EditableFactoryHolder : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable =
        watcherClass?.let { SpannableBuilder.create(it, source) } ?: super.newEditable(source)

    companion object {
        val lock = Any()

        @Volatile
        var factory: Editable.Factory? = null

        var watcherClass: Class<*>? = null
    }
}
