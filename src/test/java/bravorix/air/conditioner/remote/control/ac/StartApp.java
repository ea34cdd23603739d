/*
 * Walks through the first three screens and records each one for a person to look at; it makes no
 * assertions. start follows the launcher intent, next turns the last started intent into a fully
 * set-up activity, and show idles the looper, prints an outline through describe and draws the
 * window into a PNG. The test fails only if a lookup, build or file step throws.
 */
package bravorix.air.conditioner.remote.control.ac;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Starts the app the way its host would: Robolectric boots it from its manifest, the launcher
 * intent opens the splash screen, and a user taps Start, then "add remote". Each screen's visible
 * texts and buttons are printed and its picture saved in target/screens.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher activity is read from the manifest, so the splash class is never named
        // here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Two seconds of fake time lets the splash's delayed work finish, so the screenshot shows
        // the Start label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show("splash", splash);

        splash.findViewById(R.id.tv_splash_start).performClick();
        Activity main = next(splash);
        show("main", main);

        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.aiv_main_add).performClick();
        show("brands", next(main));
    }

    /**
     * Builds and sets up the activity that from started last. getNextStartedActivity consumes that
     * intent, so a second call without a new start finds nothing.
     */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static void show(String name, Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== " + name + " (" + screen.getClass().getSimpleName() + ")\n");
        describe(root, out);
        System.out.print(out);
        // The window must already have a size after idling: a width or height of 0 makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative, so files land under target/screens in the working directory.
        // mkdirs creates the folder on the first run.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    static void describe(View view, StringBuilder out) {
        // A hidden view is skipped together with its whole subtree, because isShown also checks
        // every ancestor.
        if (!view.isShown()) return;
        // Views without an id get an empty name. Only clickable ones with an id are printed by
        // that name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A TextView with text is printed by its text and marked [button] when clickable: a
            // clickable Start label prints "  [button] Start".
            out.append(view.isClickable() ? "  [button] " : "  ").append(((TextView) view).getText()).append('\n');
        } else if (view.isClickable() && !id.isEmpty()) {
            out.append("  [button] ").append(id).append('\n');
        }
        // Recursion is depth-first in child order, so the printout follows the layout tree from
        // top to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
