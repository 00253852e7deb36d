package app.emoji.text

import android.text.Editable
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import androidx.emoji2.text.EmojiCompat

/**
 * Wraps a key listener so that a delete key removes a whole emoji; every other call goes to the
 * wrapped listener.
 */
class EmojiKeyListener(private val keyListener: KeyListener) : KeyListener {
    override fun getInputType(): Int = keyListener.inputType

    override fun onKeyDown(view: View, content: Editable, keyCode: Int, event: KeyEvent): Boolean =
        EmojiCompat.handleOnKeyDown(content, keyCode, event) || keyListener.onKeyDown(view, content, keyCode, event)

    override fun onKeyUp(view: View, content: Editable, keyCode: Int, event: KeyEvent): Boolean =
        keyListener.onKeyUp(view, content, keyCode, event)

    override fun onKeyOther(view: View, content: Editable, event: KeyEvent): Boolean =
        keyListener.onKeyOther(view, content, event)

    override fun clearMetaKeyState(view: View, content: Editable, states: Int) =
        keyListener.clearMetaKeyState(view, content, states)
}
