/*
 * Starts the app, waits until the category screen has either categories or a visible error layout,
 * then prints every visible non-empty text in the window and draws the window into
 * target/start.png. printTexts walks the view tree depth-first, each parent before its children.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.video.CategoryFragment;

import com.beltebex.diycardideas.AppTestBase;
import com.beltebex.diycardideas.MenuActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the app from its launcher to the category list, with the API
 * server stand-in on 127.0.0.1:${apiserver.port}. Prints the screen's texts and saves
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("API server stand-in: " + server.baseUrl());
        MenuActivity menu = startApp();
        CategoryFragment home = home(menu);
        // Either outcome ends the wait, so the run goes on whether the categories arrived or the
        // request failed.
        waitFor(() -> home.categories.size() > 0 || home.errorLayout.getVisibility() == View.VISIBLE);
        View screen = menu.getWindow().getDecorView();
        layout(screen);
        printTexts(screen);
        // The bitmap size is fixed and does not follow the display, so anything beyond 1080x1920
        // is cut off.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Android ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/start.png");
    }

    static void printTexts(View view) {
        // Returning here skips the whole subtree of an invisible or gone view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
