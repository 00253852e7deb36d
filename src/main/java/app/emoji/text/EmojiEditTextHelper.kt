/*
 * Adds emoji support to an EditText. Construction registers an emoji text watcher and installs an
 * editable factory that is shared by every instance. That factory is created once under a lock.
 * Key listeners and input connections are wrapped in emoji-aware versions. Turning the helper on
 * re-processes the current text.
 */
package app.emoji.text

import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.emoji2.text.EmojiCompat

class EmojiEditTextHelper(
    val editText: EditText
) : io.sentry.hints.i_2(6) {
    val watcher = EmojiTextWatcher(editText)

    init {
        editText.addTextChangedListener(watcher)
        // Double-checked locking makes sure that only one factory is ever created. The watcher
        // class is looked up before the factory is published.
        if (EditableFactoryHolder.factory == null) {
            synchronized(EditableFactoryHolder.lock) {
                if (EditableFactoryHolder.factory == null) {
                    val created = EditableFactoryHolder()
                    try {
                        // Passing false loads the class without initializing it. If the lookup
                        // fails, watcherClass keeps its previous value.
                        EditableFactoryHolder.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EditableFactoryHolder::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    EditableFactoryHolder.factory = created
                }
            }
        }
        editText.setEditableFactory(EditableFactoryHolder.factory)
    }

    /**
     * An existing emoji listener is returned as is to avoid double wrapping. Null stays null, and
     * number key listeners are passed through unwrapped.
     */
    override fun l(keyListener: KeyListener?): KeyListener? {
        return when {
            keyListener is EmojiKeyListener -> keyListener
            keyListener == null -> null
            keyListener is NumberKeyListener -> keyListener
            else -> EmojiKeyListener(keyListener)
        }
    }

    override fun s(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return if (inputConnection is EmojiInputConnection) {
            inputConnection
        } else {
            EmojiInputConnection(editText, inputConnection, editorInfo)
        }
    }

    /**
     * Only a real change has any effect. A pending init callback is unregistered first, and
     * enabling re-processes the text using the current load state.
     */
    override fun u(enabled: Boolean) {
        if (watcher.enabled != enabled) {
            watcher.callback?.let { callback ->
                EmojiCompat.get().unregisterInitCallback(callback)
            }
            watcher.enabled = enabled
            if (enabled) {
                EmojiTextWatcher.updateText(watcher.editText, EmojiCompat.get().loadState)
            }
        }
    }
}
