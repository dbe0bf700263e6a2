/*
 * Runs the start screen. On create it loads the "main" layout, has modulo load the settings and
 * menu, and starts the alerts service. Its buttons open settings, log in a waiter number through a
 * numeric dialog, or open an order screen picked from modulo flags. The lifecycle code matches the
 * other screens, except that initializeProcessGlobals here runs each listed module's process
 * globals once per process; the other activities reach it by reflection. The static mostCurrent
 * must point at the live instance, since each handler reads its views and activityBA through it.
 */
package b4a.stsdroid;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * This guard makes initializeProcessGlobals run the module initializers only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
public Common __c = null;
public LabelWrapper _lblrichiedinumero = null;
public modulo _modulo = null;
public alerts _alerts = null;
public impo _impo = null;
public ordersend _ordersend = null;
public richtavolovis _richtavolovis = null;
public richtavolo _richtavolo = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Settings load before the menu, and the alerts service starts only after both.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._modulo._caricaimpostazioni(mostCurrent.activityBA);
mostCurrent._modulo._caricamenu(mostCurrent.activityBA);
mostCurrent.__c.StartService(processBA,(Object)(mostCurrent._alerts.getObject()));
return "";
}
public static String  _cmdimpo_click() throws Exception{
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._impo.getObject()));
return "";
}
public static String  _cmdlogin_click() throws Exception{
String _cameriere = "";
_cameriere = _richiedinumero("Numero cameriere");
// An empty result means the dialog was cancelled or nothing was typed, and the current waiter is
// kept.
if ((_cameriere).equals("") == false) { 
mostCurrent._modulo._gblcameriere = _cameriere;
 };
return "";
}
public static String  _cmdnumerico_click() throws Exception{
ButtonWrapper _btnintero = null;
_btnintero = new ButtonWrapper();
_btnintero.setObject((android.widget.Button)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
// switchObjectToInt returns the index of the matching text, so "Canc" and "CANC" give 0 or 1 and
// clear the label; any other key text is appended, for example "12" then key 3 gives "123".
switch (BA.switchObjectToInt(_btnintero.getText(),"Canc","CANC")) {
case 0: case 1:
mostCurrent._lblrichiedinumero.setText(BA.ObjectToCharSequence(""));
 break;
default:
mostCurrent._lblrichiedinumero.setText(BA.ObjectToCharSequence(mostCurrent._lblrichiedinumero.getText()+_btnintero.getText()));
 break;
}
;
return "";
}
public static String  _cmdordin_click() throws Exception{
// the order screen follows the settings
if (mostCurrent._modulo._gblordersend) { 
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._ordersend.getObject()));
 }else if (mostCurrent._modulo._gbllistatavoli) { 
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._richtavolovis.getObject()));
 }else {
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._richtavolo.getObject()));
 };
return "";
}
public static String  _cmduscita_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows a dialog holding the "richiedinumero" layout at 100% of screen width and 80% of height.
 * The keypad handler fills _lblrichiedinumero, whose text is returned only for a positive
 * response; otherwise an empty string is returned.
 */
public static String  _richiedinumero(String _titolo) throws Exception{
InputDialog.CustomDialog _dialogo = null;
PanelWrapper _pannello1 = null;
_dialogo = new InputDialog.CustomDialog();
_pannello1 = new PanelWrapper();
_pannello1.Initialize(mostCurrent.activityBA,"");
_pannello1.LoadLayout("richiedinumero",mostCurrent.activityBA);
_dialogo.AddView((android.view.View)(_pannello1.getObject()),(int) (0),(int) (0),mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (80),mostCurrent.activityBA));
// Reading getResponse right after Show relies on Show returning only once the user has answered.
_dialogo.Show(_titolo,"OK","","ANNULLA",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent.__c.Null));
if (_dialogo.getResponse()==DialogResponse.POSITIVE) { 
return mostCurrent._lblrichiedinumero.getText();
 };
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
public static String  _process_globals() throws Exception{
return "";
}
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	mostCurrent = this;
    // processBA is created only by the first instance in the process and is shared by later ones.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "b4a.stsdroid", "b4a.stsdroid.main");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (main).");
			p.finish();
		}
	}
    processBA.setActivityPaused(true);
	if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    if (fullScreen) {
   		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
   				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
   	}
    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll starts 5 ms later, and only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means there has been no layout pass yet, so the poll retries every 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.stsdroid", "b4a.stsdroid.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals come before this screen's globals, and both before activity_create,
        // which calls into modulo.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can leave this screen, so resume is raised only if it is still
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
        return main.class;
    }
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused screen that is not finishing is remembered, so the next onCreate can finish it.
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
        	// A resume after a pause is posted to run later, and ResumeMessage ignores it if
        	// another instance has become current.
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
    // Runs main first, then the other modules in fixed order; an exception in any one stops the
    // rest and is rethrown unchecked, with the flag already set, so no later call retries.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
alerts._process_globals();
func._process_globals();
impo._process_globals();
modulo._process_globals();
ordersend._process_globals();
richtavolovis._process_globals();
QualaTix.V1.code11._process_globals();
QualaTix.V1.code128._process_globals();
QualaTix.V1.code25i._process_globals();
QualaTix.V1.code93._process_globals();
QualaTix.V1.ean13._process_globals();
QualaTix.V1.ean8._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
}
