package b4a.stsdroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Consumer;

/** Runs the app under Robolectric as Android would: activities are created, laid out and resumed. */
final class App {
    private App() {
    }

    /** Lets the main thread run its messages for the given time. */
    static void settle(long millis) {
        // Idles in 10 ms steps, so 100 gives 10 steps and 15 rounds up to 20 ms.
        for (long t = 0; t < millis; t += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main thread in real time until the condition holds, for 30 s at most. */
    static boolean waitUntil(java.util.function.BooleanSupplier condition) {
        // At most 3000 rounds of 10 ms idle plus 10 ms sleep. It returns the last check instead of
        // throwing.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            settle(10);
            try {
                // Real sleeping lets background threads, such as a download, make progress between
                // idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    static <T extends Activity> T start(Class<T> cls) {
        BA.applicationContext = RuntimeEnvironment.getApplication();
        // setup creates, starts and resumes the activity. The layout wait it posts then runs in
        // settle.
        T a = Robolectric.buildActivity(cls).setup().get();
        settle(100);
        return a;
    }

    /** Writes the settings file impo.txt that main reads, one key=value line each. */
    static void writeSettings(String... lines) {
        try {
            java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "impo.txt").toPath(),
                    java.util.Arrays.asList(lines));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app without a menu: main warns, and the warning is answered. */
    static main startMain() {
        // The answer must be armed before start, because main's dialog holds the main thread in
        // its loop.
        onDialog(press(AlertDialog.BUTTON_POSITIVE));
        return start(main.class);
    }

    /** The activity that the app started last, created and resumed. */
    static Activity follow() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                    .setup().get();
            settle(100);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The service that the app started last, created and started. */
    static android.app.Service followService() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        try {
            return Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i)
                    .create().startCommand(0, 0).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers the next modal dialog: from a helper thread, once it shows, each step runs on the main
     * thread, which is waiting in the dialog's loop.
     */
    @SafeVarargs
    static void onDialog(final Consumer<Dialog>... steps) {
        new Thread(() -> {
            Dialog d;
            long end = System.currentTimeMillis() + 30000;
            // Busy-waits for Msgbox.current to show, and gives up silently after 30 s.
            while ((d = Msgbox.current) == null || !d.isShowing()) {
                if (System.currentTimeMillis() > end)
                    return;
                Thread.yield();
            }
            Handler h = new Handler(Looper.getMainLooper());
            for (Consumer<Dialog> step : steps) {
                final Dialog dialog = d;
                // The steps are posted in order, and all act on the same dialog.
                h.post(() -> step.accept(dialog));
            }
        }).start();
    }

    /** A dialog step: presses the button (AlertDialog.BUTTON_POSITIVE, ...). */
    static Consumer<Dialog> press(int which) {
        return d -> ((AlertDialog) d).getButton(which).performClick();
    }

    /** The view of the activity whose id is the given B4A name. */
    static <V extends View> V view(Activity a, String name) {
        return view(a.getWindow(), name);
    }

    /** The view of the dialog whose id is the given B4A name. */
    static <V extends View> V view(Dialog d, String name) {
        return view(d.getWindow(), name);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V view(Window w, String name) {
        // An unknown name gives id 0, which finds no view, so the error names the missing view.
        int id = w.getContext().getResources().getIdentifier(name, "id", w.getContext().getPackageName());
        V v = (V) w.getDecorView().findViewById(id);
        if (v == null)
            throw new AssertionError("no view " + name);
        return v;
    }
}
