// Stand-in for emoji2's EmojiEditTextHelper.HelperInternal, which is not public: the no-op helper.
package io.sentry.hints;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class i_2 {
    public i_2(int kind) {
    }

    public KeyListener l(KeyListener keyListener) {
        return keyListener;
    }

    public InputConnection s(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public void u(boolean enabled) {
    }
}
