/*
 * Passes each inserted range of an EditText to EmojiCompat so emojis get EmojiSpans. If
 * EmojiCompat has not finished loading, onTextChanged registers an init callback, kept in the
 * callback field and reused on later edits, whose onInitialized runs updateText over the whole
 * text. updateText reads the selection before processing and puts it back afterwards.
 */
package app.emoji.text

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Replaces emojis typed into the view by EmojiSpans. While EmojiCompat still loads, an init
 * callback reprocesses the whole text once loading ends.
 */
class EmojiTextWatcher(val editText: EditText) : TextWatcher {
    /**
     * While false, onTextChanged returns at once and the text is left unprocessed.
     */
    var enabled = true
    var callback: EmojiCompat.InitCallback? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A change that only removes characters (before > count, e.g. 3 removed and 1 typed) adds
        // nothing to scan, and text that is not Spannable cannot hold spans.
        if (!enabled || !EmojiCompat.isConfigured() || before > count || s !is Spannable) return
        when (EmojiCompat.get().loadState) {
            // Only the new range [start, start + count) is scanned, with no cap on the number of
            // emojis replaced.
            EmojiCompat.LOAD_STATE_SUCCEEDED -> EmojiCompat.get().process(s, start, start + count, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT)
            EmojiCompat.LOAD_STATE_LOADING, EmojiCompat.LOAD_STATE_DEFAULT -> {
                // The callback created on the first edit during loading is stored and reused on
                // later edits.
                val initCallback = callback ?: object : EmojiCompat.InitCallback() {
                    override fun onInitialized() = updateText(editText, EmojiCompat.LOAD_STATE_SUCCEEDED)
                }
                callback = initCallback
                EmojiCompat.get().registerInitCallback(initCallback)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    companion object {
        /** Processes the whole text of an attached view once loading succeeded, keeping the selection. */
        @JvmStatic
        fun updateText(editText: EditText, loadState: Int) {
            // Does nothing if loading failed or the view is detached.
            if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || !editText.isAttachedToWindow) return
            val text = editText.editableText
            val start = Selection.getSelectionStart(text)
            val end = Selection.getSelectionEnd(text)
            EmojiCompat.get().process(text)
            if (start >= 0 && end >= 0) Selection.setSelection(text, start, end)
        }
    }
}
