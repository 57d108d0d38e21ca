/*
 * The launch loop builds each activity named by a started intent with a full setup, then idles the
 * main looper in 100 ms steps. It stops after 30 rounds pass with no new activity, and the last
 * activity built is the one captured. printText walks the decor view tree depth-first, parents
 * before children. The saved image is the decor view drawn at its laid-out size.
 */
package com.loopeer.android.apps.marukoya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.server.ServerRule;
import com.loopeer.android.apps.marukoya.shadow.ShadowRealTabHost;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, in Robolectric: the manifest's application and launcher activity, with the
 * server stand-in running. Follows the splash to the screen it reaches, prints that screen's visible text and
 * saves it as target/launcher.png. Not part of the test suite (its name matches no test pattern); run it with
 * {@code mvn -q test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowRealTabHost.class, ShadowRealTabHost.ShadowRealTabSpec.class})
public class Launcher {

    // Static, as a class rule needs, so one server runs for the whole class on ServerRule's
    // default port.
    @ClassRule
    public static final ServerRule server = new ServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // The intent for the activity the manifest declares as MAIN/LAUNCHER.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Runs while an intent is pending or fewer than 30 quiet rounds have passed. idle resets
        // to 0 on each new activity, so the loop ends 30 rounds, or 3 s of looper time, after the
        // last start.
        for (int idle = 0; intent != null || idle < 30; idle++) {
            if (intent != null) {
                // The intent carries only the class name, so the class is loaded reflectively; the
                // cast is unchecked, hence the suppression.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup() runs create, start, postCreate, resume and visible, so the activity is
                // laid out and can be drawn.
                activity = Robolectric.buildActivity(type, intent).setup().get();
                System.out.println("-> " + type.getSimpleName());
                idle = 0;
            }
            // Advances the paused looper clock by 100 ms, running delayed posts such as timers;
            // the real sleep gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // Takes and removes the next activity this one started; null counts as a quiet round.
            intent = shadowOf(activity).getNextStartedActivity();
        }

        View decor = activity.getWindow().getDecorView();
        printText(decor);
        // Sized from the decor's layout; in NATIVE graphics mode, draw renders real pixels into
        // it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        // Creates target/ if it is missing; a directory that already exists is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void printText(View view) {
        // Skips hidden subtrees and views with no on-screen area, which getGlobalVisibleRect
        // reports as false.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Only text views with non-empty text print, one line each.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
