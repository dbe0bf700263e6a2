/*
 * Shows, in a label, the table number that another screen stored in modulo's _gbltavolodigitato
 * field. The rest is the B4A activity glue. onCreate builds a process-wide BA once, finishes a
 * stale paused instance, installs an empty BALayout and polls through WaitForLayout until that
 * layout has a size. afterFirstLayout then creates the activity BA and raises the globals,
 * activity_create and activity_resume events, which processBA dispatches by name to the
 * underscore-prefixed static subs. onPause and onResume keep the static mostCurrent pointing at
 * the live instance, which is how _activity_create reaches its views.
 */
package b4a.stsdroid;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class ordin extends Activity {
	/**
	 * Instance whose events are being served. It is set in onCreate and onResume and cleared in
	 * onPause, so code running while the screen is paused finds null here.
	 */
	public static ordin mostCurrent;
	/**
	 * Stops WaitForLayout from running afterFirstLayout twice; onCreate sets it back to false for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed as
	 * the create event's FirstTime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltavoloaperto = null;
public modulo _modulo = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// LoadLayout has to run first: it attaches the layout's views to the view fields, and
// _lbltavoloaperto is null before it.
mostCurrent._activity.LoadLayout("ordin",mostCurrent.activityBA);
// the table opened by RichTavolo or by the table map
mostCurrent._lbltavoloaperto.setText(BA.ObjectToCharSequence(mostCurrent._modulo._gbltavolodigitato));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	mostCurrent = this;
    // Only the first instance in the process builds processBA and sets the device scale; later
    // instances instead finish the one that onPause remembered.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "b4a.stsdroid", "b4a.stsdroid.ordin");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (ordin).");
			p.finish();
		}
	}
    // Stays paused until afterFirstLayout or a ResumeMessage clears the flag.
    processBA.setActivityPaused(true);
	if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    if (fullScreen) {
   		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
   				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
   	}
    // Drops the link to the previous activity BA until afterFirstLayout registers the new one.
    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the layout poll posted here, 5 ms later; wl
        // is also handed to the helper itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is retried
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured height and width before any view is loaded
			// into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; only the
        // current one is set up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.stsdroid", "b4a.stsdroid.ordin");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals (through main, by reflection) and this class's globals are raised before
        // activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (ordin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create event left this instance no longer current, for example because onPause
		// ran meanwhile, no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ordin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
        return ordin.class;
    }
    @Override
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no create for a pause
        // event to match.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ordin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is taken from isFinishing: true when the activity is closing, false when it
        // only goes to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered here so that the next onCreate finishes
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is raised later through the handler, not inside onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped if another instance became current, or this one was paused,
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ordin) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // Looks up the class named by the application's package name plus ".main"; any
                // failure, whether a missing class, a missing method or an exception inside the
                // call, becomes a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }
}
