package b4a.stsdroid;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import station.Station;

/**
 * Starts the app (README: the start command): the station stand-in serves a copy of its data, main
 * is launched under Robolectric with the server set to this machine, its screen is printed, and the
 * app keeps running for -Dstart.seconds: the services and screens it starts are run, and each new
 * screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Station station = Station.start(new File("stubs/station/data"));
        System.out.println("station on port " + Station.PORT + ", data in " + station.data());
        // The settings are written only when impo.txt is missing, so settings already in the app's
        // files dir are kept. ServerIp points the app at the station on this machine.
        if (!new File(RuntimeEnvironment.getApplication().getFilesDir(), "impo.txt").exists())
            App.writeSettings("ServerIp=127.0.0.1");
        // This is registered before main starts, so a dialog shown while it starts gets its
        // positive button pressed.
        App.onDialog(App.press(android.app.AlertDialog.BUTTON_POSITIVE));
        main m = App.start(main.class);
        print(m.getWindow().getDecorView(), "");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // start.seconds defaults to 0, and the do-while still runs one pass. For example,
        // -Dstart.seconds=30 keeps the loop going for 30000 ms.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 0);
        do {
            // what the app starts runs as Android would run it
            if (app.peekNextStartedService() != null)
                App.followService();
            if (app.peekNextStartedActivity() != null)
                print(App.follow().getWindow().getDecorView(), "");
            App.settle(10);
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Prints only visible views that have an id or text, indenting two spaces per level. Children
     * of a hidden group are still visited.
     */
    private static void print(View v, String indent) {
        if ((v.getId() != View.NO_ID || v instanceof TextView) && v.getVisibility() == View.VISIBLE) {
            // A view with an id is named by its resource entry; one without an id is named by its
            // class.
            String name = v.getId() != View.NO_ID ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
            System.out.println(indent + name + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
