package b4a.stsdroid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (README: the start command): main is launched under Robolectric, its screen is
 * printed, and the app keeps running for -Dstart.seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        main m = App.start(main.class);
        print(m.getWindow().getDecorView(), "");
        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 0);
        while (System.currentTimeMillis() < end) {
            App.settle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void print(View v, String indent) {
        if (v.getId() != View.NO_ID && v.getVisibility() == View.VISIBLE) {
            String name = v.getResources().getResourceEntryName(v.getId());
            System.out.println(indent + name + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
