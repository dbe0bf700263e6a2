// Stand-in for the B4A runtime's keywords (Common), written from this app's callers. Modal
// dialogs run a nested message loop on the main thread until they close, as B4A does.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final Colors Colors = null;
    public static final Bit Bit = null;
    public static final TypefaceWrapper Typeface = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    private static ProgressDialog progressDialog;

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
        return new String(data, start, length, charset);
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, false));
    }

    private static int size(BA ba, boolean width) {
        if (ba.vg != null && ba.vg.getLayoutParams() != null) {
            int s = width ? ba.vg.getLayoutParams().width : ba.vg.getLayoutParams().height;
            if (s > 0)
                return s;
        }
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static void LogImpl(String id, String msg, int color) {
        Log.i("B4A", String.valueOf(msg));
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())
                ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        try {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null)
                throw new RuntimeException("Error loading bitmap: " + fileName);
            CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
            bw.setObject(b);
            return bw;
        } finally {
            in.close();
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(activityOf(ba));
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a modal dialog and returns the DialogResponse of the button pressed. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        AlertDialog d = dialog(ba, title, message, null, positive, cancel, negative, icon, click);
        d.show();
        modalLoop(d);
        return result[0];
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        // Unlike B4A, whose MsgboxAsync raises Msgbox_Result with the button pressed when the
        // dialog closes, this stub passes a null click listener, so no result of the dialog
        // reaches the caller.
        dialog(ba, title, message, null, "OK", "", "", null, null).show();
    }

    /** A dialog showing the message or the view, with the buttons whose text is not empty. */
    public static AlertDialog dialog(BA ba, CharSequence title, CharSequence message, View view, String positive,
            String cancel, String negative, Bitmap icon, DialogInterface.OnClickListener click) {
        Activity a = activityOf(ba);
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setView(view);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        return b.create();
    }

    static Activity activityOf(BA ba) {
        Activity a = ba.currentActivity();
        if (a == null && ba.processBA != null)
            a = ba.processBA.currentActivity();
        if (a == null)
            throw new RuntimeException("No activity is shown for this dialog.");
        return a;
    }

    /** Runs the main thread's messages until the dialog closes. */
    public static void modalLoop(Dialog d) {
        Dialog outer = Msgbox.current;
        Msgbox.current = d;
        try {
            while (d.isShowing())
                dispatchNext();
        } finally {
            Msgbox.current = outer;
        }
    }

    /** Lets the messages that are due now run, then returns. */
    public static void DoEvents() {
        MessageQueue q = Looper.myQueue();
        for (int i = 0; i < 1000 && !q.isIdle(); i++)
            dispatchNext();
    }

    private static Method next, recycle;

    private static void dispatchNext() {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
                recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
            }
            Message msg = (Message) next.invoke(Looper.myQueue());
            if (msg == null)
                throw new IllegalStateException("The main looper has quit.");
            msg.getTarget().dispatchMessage(msg);
            recycle.invoke(msg);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context from = ba.currentActivity();
        if (from == null)
            from = BA.applicationContext;
        Intent i = intentOf(from, activity);
        if (!(from instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(i);
    }

    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        BA.applicationContext.startService(intentOf(BA.applicationContext, service));
    }

    private static Intent intentOf(Context from, Object component) throws ClassNotFoundException {
        if (component instanceof Intent)
            return (Intent) component;
        return new Intent(from, componentClass(component));
    }

    /** A module given as its class or as its name ("Ordin" is b4a.stsdroid.ordin). */
    private static Class<?> componentClass(Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        return Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(component).toLowerCase(BA.cul));
    }

    private static BA processBAOf(Class<?> module) {
        try {
            return (BA) module.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean IsPaused(BA ba, Object module) throws ClassNotFoundException {
        BA target = processBAOf(componentClass(module));
        return target == null || target.isActivityPaused();
    }

    /** Calls the sub of the module now. */
    public static Object CallSubNew3(BA ba, Object module, String sub, Object argument1, Object argument2)
            throws ClassNotFoundException {
        // Unlike B4A's CallSub3, which does nothing and returns an empty string when the target
        // activity is paused, this stub checks no pause state: it calls raiseEvent on the module's
        // processBA directly. A module whose processBA field is null makes this line throw
        // NullPointerException.
        return processBAOf(componentClass(module)).raiseEvent(null, sub, argument1, argument2);
    }

    /** Calls the sub once the module runs: at once for a running one, else when its activity resumes. */
    public static void CallSubDelayed2(BA ba, Object module, final String sub, final Object argument)
            throws ClassNotFoundException {
        final Class<?> cls = componentClass(module);
        BA.handler.post(new Runnable() {
            public void run() {
                BA target = processBAOf(cls);
                // Unlike B4A's CallSubDelayed, which starts a module that is not running (and
                // brings a paused activity to the front) before calling the sub, this stub starts
                // nothing. It only files the call under the class name in BA.waitingCalls.
                if (target == null || (Activity.class.isAssignableFrom(cls) && target.isActivityPaused())) {
                    if (!BA.waitingCalls.containsKey(cls.getName()))
                        BA.waitingCalls.put(cls.getName(), new ArrayList<Runnable>());
                    BA.waitingCalls.get(cls.getName()).add(this);
                } else {
                    target.raiseEvent(null, sub, argument);
                }
            }
        });
    }
}
