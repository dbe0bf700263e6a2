package b4a.stsdroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Runs the app under Robolectric as Android would: activities are created, laid out and resumed. */
final class App {
    private App() {
    }

    /** Lets the main thread run its messages for the given time. */
    static void settle(long millis) {
        for (long t = 0; t < millis; t += 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    static <T extends Activity> T start(Class<T> cls) {
        BA.applicationContext = RuntimeEnvironment.getApplication();
        T a = Robolectric.buildActivity(cls).setup().get();
        settle(100);
        return a;
    }

    /** The view of the activity whose id is the given B4A name. */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity a, String name) {
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        V v = (V) a.getWindow().getDecorView().findViewById(id);
        if (v == null)
            throw new AssertionError("no view " + name);
        return v;
    }
}
