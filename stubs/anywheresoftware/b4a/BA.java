// Stand-in for the B4A runtime's BA, written from this app's callers: it holds a module's subs
// and raises its events by name on the main thread.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Calls waiting for a paused or not yet created module, by class name (CallSubDelayed). */
    public static final HashMap<String, ArrayList<Runnable>> waitingCalls = new HashMap<String, ArrayList<Runnable>>();

    public final Context context;
    public final BALayout vg;
    public final String className;
    public Activity activity;
    public Service service;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private final Object eventsTarget;
    private boolean activityPaused = true;
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The BA of an activity or service module (processBA null), or of its activity (processBA given). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (context != null)
            applicationContext = (Application) context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            htSubs = processBA.htSubs;
    }

    /** The BA of a class instance: its subs are raised on that instance. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.vg = ba.vg;
        this.activity = ba.activity;
        this.processBA = ba.processBA == null ? ba : ba.processBA;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null)
            htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean throwErrorIfMissingSub, String event, boolean throwErrorIfThrown,
            Object... params) {
        // A missing sub gives null here even when throwErrorIfMissingSub is true, unlike B4A,
        // which throws in that case. throwErrorIfThrown is ignored as well: an exception from a
        // sub is always rethrown below, unwrapped when it is unchecked.
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
        if (m == null)
            return null;
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            Log.e("B4A", "Error in sub " + m.getName(), cause);
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
        return null;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
        if (!paused) {
            ArrayList<Runnable> calls = waitingCalls.remove(className);
            if (calls != null)
                for (Runnable r : calls)
                    handler.post(r);
        }
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    /** Results of activities started for a result: this app starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        (processBA != null ? processBA : this).lastException = e;
    }

    public Exception getLastException() {
        return (processBA != null ? processBA : this).lastException;
    }

    /** The activity shown for this module now, or null. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> cls, Object o) {
        Number n = (Number) o;
        if (cls == Integer.class || cls == int.class)
            return (T) Integer.valueOf(n.intValue());
        if (cls == Long.class || cls == long.class)
            return (T) Long.valueOf(n.longValue());
        if (cls == Float.class || cls == float.class)
            return (T) Float.valueOf(n.floatValue());
        return (T) Double.valueOf(n.doubleValue());
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    /** The index of the first value equal to o (numbers by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (o != null && o.equals(v)) {
                return i;
            }
        }
        return -1;
    }
}
