/*
 * Tests EmojiEditTextHelper on a real EditText under Robolectric. One test checks which key
 * listeners and input connections come back wrapped and which are returned as given; the other
 * toggles the helper's text watcher while EmojiCompat has not finished loading.
 */
package app.emoji.text

import android.text.method.*
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.SpannableBuilder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmojiEditTextHelperTest {
    private val editText = EditText(RuntimeEnvironment.getApplication())
    private val helper = EmojiEditTextHelper(editText)

    @Test
    fun wrapsListenersAndConnectionsOnce() {
        editText.setText("hi")
        // Once the helper is attached, text set on the EditText comes back as a SpannableBuilder.
        assertTrue(editText.text is SpannableBuilder)
        val keyListener = helper.l(TextKeyListener.getInstance())
        assertTrue(keyListener is EmojiKeyListener)
        // An already wrapped listener is expected back as the same object, so wrapping happens
        // once.
        assertSame(keyListener, helper.l(keyListener))
        assertNull(helper.l(null))
        val digits = DigitsKeyListener.getInstance("0123")
        // The digits-only listener is expected back unwrapped, as is null.
        assertSame(digits, helper.l(digits))
        val connection = helper.s(BaseInputConnection(editText, true), EditorInfo())
        assertTrue(connection is EmojiInputConnection)
        // An already wrapped connection is likewise returned as given.
        assertSame(connection, helper.s(connection, EditorInfo()))
    }

    @Test
    fun toggleStopsWaitingForEmojiCompat() {
        // The loader never calls back, so EmojiCompat stays in its loading state, and after
        // setText the watcher is expected to hold a callback.
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { }) {})
        editText.setText("loading")
        assertNotNull(helper.watcher.callback)
        helper.u(false)
        assertFalse(helper.watcher.enabled)
        helper.u(true)
        assertTrue(helper.watcher.enabled)
    }
}
