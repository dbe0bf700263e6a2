// Stand-in for the B4A runtime's modal dialog state, written from this app's callers.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    /** The modal dialog now open, if any. */
    public static volatile Dialog current;

    /** Closes the open modal dialog, as B4A does when its activity pauses. */
    public static void dismiss(boolean onlyIfFinishing) {
        Dialog d = current;
        if (d != null) {
            isDismissing = true;
            d.dismiss();
            current = null;
        }
    }
}
