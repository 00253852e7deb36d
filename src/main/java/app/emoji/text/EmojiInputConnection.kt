package app.emoji.text

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import app.util.SharedDelegate

/**
 * Wraps the editor's input connection so that deleting around the cursor removes whole emojis;
 * the editor info tells the keyboard which emoji metadata is in use.
 */
class EmojiInputConnection(
    private val editText: EditText,
    inputConnection: InputConnection?,
    editorInfo: EditorInfo?
) : InputConnectionWrapper(inputConnection, false) {
    init {
        if (editorInfo != null && androidx.emoji2.text.EmojiCompat.isConfigured()) {
            androidx.emoji2.text.EmojiCompat.get().updateEditorInfo(editorInfo)
        }
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean =
        SharedDelegate.deleteEmojiAround(this, editText.editableText, beforeLength, afterLength, false) ||
            super.deleteSurroundingText(beforeLength, afterLength)

    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean =
        SharedDelegate.deleteEmojiAround(this, editText.editableText, beforeLength, afterLength, true) ||
            super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
}
