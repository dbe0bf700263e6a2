/*
 * Shows a scrollable grid of table buttons for the selected room and talks to a server over TCP to
 * load rooms and tables, check or mark a table and compare the menu version. The Activity half
 * hosts the B4A runtime: it wires lifecycle, menu, key and permission callbacks to events raised
 * on processBA, and the static subs below handle those events through mostCurrent. Every server
 * request follows one path: set _comandotrasm, call _getdati, which shows a progress dialog and
 * connects; _listatavolisocket_connected sends the command; _tcpstreams_newdata gathers the reply
 * up to a line feed, closes the socket and switches on _comandotrasm again. State shared across
 * these steps lives in the static fields and in _modulo's globals (selected room, typed table,
 * mode flags), and two timers start the table loads and refreshes.
 */
package b4a.stsdroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Only one instance is meant to be live: static fields carry the runtime and flags across
 * instances, and each new instance takes over mostCurrent.
 */
public class richtavolovis extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * sub below acts through it, so they rely on an instance being current.
	 */
	public static richtavolovis mostCurrent;
	/**
	 * Reset to false in each onCreate; WaitForLayout sets it so afterFirstLayout runs at most once
	 * per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that event gets it
	 * as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once by the first onCreate of the process and reused by later instances; all events
	 * are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether activity_keypress exists; null until the first key press, then
     * looked up once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance of the process builds processBA and loads the subs; any later
		// instance reuses it and finishes the earlier instance still referenced by previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.stsdroid", "b4a.stsdroid.richtavolovis");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (richtavolovis).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView a few steps below, or the
		// request fails.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the previous instance's activity BA until afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper; when that call returns true the wait is also posted
        // here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then runs afterFirstLayout once; it
	 * gives up silently if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so later code that reads the activity's
			// width and height gets fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, then raises the startup events in order: process
	 * globals, globals, activity_create, activity_resume. Globals must come first because
	 * _activity_create uses the wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "b4a.stsdroid", "b4a.stsdroid.richtavolovis");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids so the views loaded by this instance are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.stsdroid.richtavolovis", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main's process globals before this activity's own globals, so module state is in
        // place when _globals and activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (richtavolovis) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has been raised, so the first creation sees true
		// exactly once.
		isFirst = false;
		// activity_create can start another activity or pause this one; resume is then skipped,
		// since this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (richtavolovis) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps the call usable on older API levels; the menu is rebuilt so items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Items are kept in the order added and turned into menu entries by onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true builds the menu itself; with no items false is returned and no
		// menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked, through reflection, to show in the action
                    // bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul so that name_click matches the lowercase
			// sub names the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id is treated as the action bar home click and consumed; every other id goes
    // to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, so the lookup is not needed for each focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
            // The item's title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return richtavolovis.class;
	}
    /**
     * A hook can consume the key first. If activity_keypress exists, back on API 18 and later is
     * deferred and reported as handled at once; other keys run the sub now and fall through to the
     * default handling when it returns false.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                // Returning true here stops the default back action; HandleKeyDelayed then decides
                // later whether to finish.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return false;

	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from the sub consumes the key; false on back finishes the
         * activity. Here _activity_keypress returns True for back, so back never closes this
         * screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
 	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
        // Same pattern as key down: hook first, then activity_keyup, whose null or true result
        // consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause when the first layout has not finished or another instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (richtavolovis) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (richtavolovis) Pause event (activity is not paused). **");
        // activity_pause gets isFinishing as its userclosed argument, then the paused state and
        // mostCurrent are cleared unless dontPause is set.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a new onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A null activityBA means the first layout is still pending; afterFirstLayout raises
        // activity_resume itself in that case.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
    		BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from a posted message, and only if the instance that resumed is still
     * current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            richtavolovis mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (richtavolovis) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to the runtime first; the hook gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event per permission; a grant result of 0 is
    // PackageManager.PERMISSION_GRANTED, so the second value is true when granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

	/**
	 * Calls main's static initializeProcessGlobals through reflection; any failure is rethrown
	 * unchecked and stops the startup.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * The view, timer and list wrappers below are replaced with fresh objects by _globals before
 * activity_create runs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcameriere = null;
public anywheresoftware.b4a.phone.PhoneEvents _ph = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbatteria = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlista = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsale = null;
public anywheresoftware.b4a.objects.collections.List _lstsale = null;
public anywheresoftware.b4a.objects.Timer _timercaricasale = null;
public anywheresoftware.b4a.objects.Timer _timerrefresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _cmduscita = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _cmdrichieditavolo = null;
public b4a.example.dateutils _dateutils = null;
public QualaTix.V1.azteccode _azteccode = null;
public QualaTix.V1.qrcode _qrcode = null;
public QualaTix.V1.code25i _code25i = null;
public QualaTix.V1.ean13 _ean13 = null;
public QualaTix.V1.ean8 _ean8 = null;
public QualaTix.V1.code128 _code128 = null;
public QualaTix.V1.pdf417 _pdf417 = null;
public QualaTix.V1.code39 _code39 = null;
public QualaTix.V1.code93 _code93 = null;
public QualaTix.V1.code11 _code11 = null;
/**
 * Module references; the subs here read _modulo's globals and call _func's helpers through
 * mostCurrent.
 */
public b4a.stsdroid.main _main = null;
public b4a.stsdroid.ordin _ordin = null;
public b4a.stsdroid.impo _impo = null;
public b4a.stsdroid.richtavolo _richtavolo = null;
public b4a.stsdroid.richcliente _richcliente = null;
public b4a.stsdroid.caricamento _caricamento = null;
public b4a.stsdroid.modulo _modulo = null;
public b4a.stsdroid.consulta _consulta = null;
public b4a.stsdroid.func _func = null;
public b4a.stsdroid.alerts _alerts = null;
public b4a.stsdroid.batteria _batteria = null;
public b4a.stsdroid.calcoloresto _calcoloresto = null;
public b4a.stsdroid.notifiche _notifiche = null;
public b4a.stsdroid.ordersend _ordersend = null;
public b4a.stsdroid.ordiniweb _ordiniweb = null;
public b4a.stsdroid.satispay _satispay = null;
/**
 * One socket and one stream pair serve every request, so only one request can be in flight;
 * _getdati reinitializes the socket for each one.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _listatavolisocket = null;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _listatavolitcpstreams = null;
/**
 * Names the current request; it picks both what is sent on connect and how the reply is parsed.
 * After any error it is set to STOP, which matches no case in either switch.
 */
public static String _comandotrasm = "";
/**
 * Reply text gathered across data events; reset on each new connection.
 */
public static String _resulttot = "";
/**
 * Tag of the last tapped table button; cleared on each resume.
 */
public static String _tavolocliccato = "";
/**
 * Loads the layout, fills the header label, subscribes to phone events, styles the room spinner
 * and shows only one of the two exit buttons, chosen by _gbllistatavoli.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _spinnerbg = null;
mostCurrent._activity.LoadLayout("richtavolovis",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Selezionare tavolo"));
mostCurrent._lblcameriere.setText(BA.ObjectToCharSequence("Cameriere: "+mostCurrent._modulo._gblcameriere+"  -  Terminale: "+mostCurrent._modulo._gblnumterminale));
// The "ph" prefix routes the battery events to _ph_batterychanged.
mostCurrent._ph.Initialize(processBA,"ph");
_spinnerbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White background with a corner radius of 3.
_spinnerbg.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (3));
mostCurrent._spnsale.setBackground((android.graphics.drawable.Drawable)(_spinnerbg.getObject()));
mostCurrent._spnsale.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnsale.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._spnsale.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (mostCurrent._modulo._gbllistatavoli) { 
mostCurrent._cmdrichieditavolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmduscita.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cmdrichieditavolo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmduscita.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Startup first loads the rooms; the tables follow through TimerCaricaSale. With the menu check
// on, activity_resume sends CONTROLLOMENU at once on the same socket, so the rooms are asked after
// its reply instead.
_comandotrasm = "LISTASALE";
if (mostCurrent._modulo._gblcontrollamenu==anywheresoftware.b4a.keywords.Common.False) { 
_getdati();
 };
return "";
}
/**
 * Any key other than back returns False, so the default handling runs for it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// swallow the back key
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * No work on pause; timers and sockets are left as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// With the menu check on, CONTROLLOMENU is sent on every resume; its reply then asks for the rooms
// only while the spinner is still empty.
if (mostCurrent._modulo._gblcontrollamenu) { 
_comandotrasm = "CONTROLLOMENU";
_getdati();
 };
_tavolocliccato = "";
return "";
}
/**
 * Sender is the tapped button; its tag holds the table number set in _caricatavoli. Outside
 * restaurant mode the table is marked, in restaurant mode it is checked first.
 */
public static String  _bottonetavolo_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tavolocliccato = BA.ObjectToString(_b.getTag());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modulo._gblmodalitaristorante)) { 
_comandotrasm = "MARCATAVOLO";
_getdati();
 }else {
_comandotrasm = "VERIFICA";
_getdati();
 };
return "";
}
/**
 * Outside restaurant mode the table is stored and the RichTavolo screen replaces this one; in
 * restaurant mode the table's consultation opens on top.
 */
public static String  _bottonetavolo_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modulo._gblmodalitaristorante)) { 
mostCurrent._modulo._gbltavolodigitato = BA.ObjectToString(_b.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"RichTavolo");
// Both timers are stopped before finishing, so no tick starts a request after the screen closes.
mostCurrent._timerrefresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timercaricasale.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 }else {
// restaurant mode: open the table's consultation
_tavolocliccato = BA.ObjectToString(_b.getTag());
mostCurrent._modulo._gbltipoconsulta = (int) (1);
mostCurrent._modulo._gblcodiceconsulta = _tavolocliccato;
mostCurrent._modulo._gbltavolodigitato = _tavolocliccato;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Consulta");
 };
return "";
}
/**
 * Fills the spinner with room names and _lstsale with room codes at the same indices. Example:
 * "A|Main;B|Patio" with saved room "B" gives spinner [Main, Patio], list [A, B] and index 1. Then
 * arms a 500 ms timer that loads the tables of that room.
 */
public static String  _caricasale(String _sale) throws Exception{
String[] _s = null;
String[] _ssale = null;
int _ii = 0;
int _indicesala = 0;
// Both collections are cleared so the spinner position and the list index stay aligned.
mostCurrent._spnsale.Clear();
mostCurrent._lstsale.Initialize();
mostCurrent._lstsale.Clear();
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_ssale = new String[(int) (0)];
java.util.Arrays.fill(_ssale,"");
// rooms arrive as "code|name;code|name;..."
_s = mostCurrent._func._split(mostCurrent.activityBA,_sale,";");
_ii = 0;
{
final int step8 = 1;
final int limit8 = (int) (_s.length-1);
for (_ii = (int) (0); (step8 > 0 && _ii <= limit8) || (step8 < 0 && _ii >= limit8); _ii = ((int)(0 + _ii + step8)) ) {
_ssale = mostCurrent._func._split(mostCurrent.activityBA,_s[_ii],"\\|");
if (_ssale.length>0) { 
mostCurrent._spnsale.Add(_ssale[(int) (1)]);
mostCurrent._lstsale.Add((Object)(_ssale[(int) (0)]));
// remember the position of the room selected before
if ((_ssale[(int) (0)]).equals(mostCurrent._modulo._salaselezionata)) { 
_indicesala = _ii;
 };
 };
 }
};
if (mostCurrent._spnsale.getSize()>0) { 
mostCurrent._spnsale.setSelectedIndex(_indicesala);
 };
// When the saved room is not found _indicesala stays 0, so the first room becomes the selected
// one.
mostCurrent._modulo._salaselezionata = BA.ObjectToString(mostCurrent._lstsale.Get(_indicesala));
mostCurrent._timercaricasale.Initialize(processBA,"TimerCaricaSale",(long) (500));
mostCurrent._timercaricasale.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// In restaurant mode the refresh timer is rebuilt at 4000 ms but left off; _caricatavoli turns it
// on once tables are drawn.
if (mostCurrent._modulo._gblmodalitaristorante) { 
mostCurrent._timerrefresh.Initialize(processBA,"TimerRefresh",(long) (4000));
mostCurrent._timerrefresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * With refresh false the panel is cleared and one button per table is laid out in a grid; with
 * refresh true only the existing buttons whose tag matches a table number are recolored, and
 * tables without a button are ignored.
 */
public static String  _caricatavoli(String _listadati,boolean _refresh) throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String[] _ss = null;
String[] _s = null;
int _i = 0;
int _lato = 0;
int _coltot = 0;
int _col = 0;
int _riga = 0;
_x = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._svlista.IsInitialized())) { 
mostCurrent._svlista.Initialize(mostCurrent.activityBA,(int) (500));
 };
if (_refresh==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._svlista.getPanel().RemoveAllViews();
mostCurrent._svlista.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_ss = new String[(int) (0)];
java.util.Arrays.fill(_ss,"");
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_i = 0;
_col = (int) (0);
_riga = (int) (0);
// side of a square table button; recomputed from the list width for each new button
_lato = (int) (mostCurrent._activity.getHeight()/(double)8);
anywheresoftware.b4a.keywords.Common.LogImpl("615269909",BA.NumberToString(mostCurrent._activity.getHeight()),0);
// tables arrive as "number|state;number|state;..." where state "1" means occupied
_s = mostCurrent._func._split(mostCurrent.activityBA,_listadati,";");
{
final int step15 = 1;
final int limit15 = (int) (_s.length-1);
for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_ss = new String[(int) (0)];
java.util.Arrays.fill(_ss,"");
_ss = mostCurrent._func._split(mostCurrent.activityBA,_s[_i],"\\|");
if (_ss.length>0) { 
if (_refresh==anywheresoftware.b4a.keywords.Common.True) { 
// refresh only recolors the existing button of the table
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._svlista.getPanel().getNumberOfViews()-1);
// Linear search over the panel's views for each table in the reply.
for (_x = (int) (0); (step19 > 0 && _x <= limit19) || (step19 < 0 && _x >= limit19); _x = ((int)(0 + _x + step19)) ) {
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(mostCurrent._svlista.getPanel().GetView(_x).getObject()));
if ((_b.getTag()).equals((Object)(_ss[(int) (0)]))) { 
if ((_ss[(int) (1)]).equals("1")) { 
// Through _getargb 255 is red 255 and 65280 is green 255, so occupied tables turn red and the
// others green; text color 0 is black.
_colorabottone(_b,(int) (255),(int) (0));
 }else {
_colorabottone(_b,(int) (65280),(int) (0));
 };
if (true) break;
 };
 }
};
 }else {
// The event name ties the button's clicks to _bottonetavolo_click and _bottonetavolo_longclick.
_b.Initialize(mostCurrent.activityBA,"BottoneTavolo");
_b.setText(BA.ObjectToCharSequence(_ss[(int) (0)]));
_b.setTag((Object)(_ss[(int) (0)]));
if ((_ss[(int) (1)]).equals("1")) { 
_colorabottone(_b,(int) (255),(int) (0));
 }else {
_colorabottone(_b,(int) (65280),(int) (0));
 };
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_b.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._func._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b.getObject())),(int) (5),(int) (5),(int) (5),(int) (5));
_b.setTextSize((float) (25));
// four columns in landscape, three in portrait
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
_lato = (int) (mostCurrent._svlista.getWidth()/(double)4);
_coltot = (int) (4);
 }else {
_lato = (int) (mostCurrent._svlista.getWidth()/(double)3);
_coltot = (int) (3);
 };
mostCurrent._svlista.getPanel().AddView((android.view.View)(_b.getObject()),(int) (_col*_lato+2),(int) (_riga*_lato+2),(int) (_lato-2),(int) (_lato-2));
_col = (int) (_col+1);
// Wraps to the next row after the last column. With 3 columns, 7 tables fill rows 0, 0, 0, 1, 1,
// 1, 2 and end at riga 2; 6 tables also end at riga 2, because the wrap runs after the sixth.
if (_col>_coltot-1) { 
_col = (int) (0);
_riga = (int) (_riga+1);};
 };
 }
 }
};
if (_refresh==anywheresoftware.b4a.keywords.Common.False) { 
// The panel is (riga+1)*lato tall, but never shorter than the scroll view, so it fills the visible
// area.
mostCurrent._svlista.getPanel().setHeight((int) ((_riga+1)*_lato));
if (mostCurrent._svlista.getPanel().getHeight()<mostCurrent._svlista.getHeight()) { 
mostCurrent._svlista.getPanel().setHeight(mostCurrent._svlista.getHeight());
 };
// Only a full rebuild scrolls back to the top; a refresh keeps the user's position.
mostCurrent._svlista.setScrollPosition((int) (0));
 };
// Re-arms the refresh timer after every table load, since _getdati turned it off before the
// request.
if (mostCurrent._modulo._gblmodalitaristorante) { 
mostCurrent._timerrefresh.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _cmdok_click() throws Exception{
_comandotrasm = "VERIFICA";
_getdati();
return "";
}
public static String  _cmdrefresh_click() throws Exception{
// Stops the pending initial load so it does not send a second request for the same tables.
mostCurrent._timercaricasale.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_comandotrasm = "LISTATAVOLI";
_getdati();
return "";
}
/**
 * With _gbllistatavoli set the typed table is cleared; otherwise the RichTavolo screen is opened.
 * In both cases the timers stop and this screen closes.
 */
public static String  _cmdrichieditavolo_click() throws Exception{
if (mostCurrent._modulo._gbllistatavoli) { 
mostCurrent._modulo._gbltavolodigitato = "";
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"RichTavolo");
 };
mostCurrent._timerrefresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timercaricasale.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
public static String  _cmduscita_click() throws Exception{
// Outside restaurant mode the exit opens RichTavolo; in restaurant mode it behaves like the
// request button.
if (mostCurrent._modulo._gblmodalitaristorante==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"RichTavolo");
mostCurrent._timerrefresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timercaricasale.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 }else {
_cmdrichieditavolo_click();
 };
return "";
}
/**
 * Gives the button a state list: plain white when pressed, otherwise a rounded gradient from the
 * color to each channel minus 60, floored at 0. Example: 65280 becomes (0,255,0) fading to
 * (0,195,0); the text takes the second color.
 */
public static String  _colorabottone(anywheresoftware.b4a.objects.ButtonWrapper _b,int _coloredefault,int _colorete) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdp = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grd = null;
int[] _crgbtot = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_cdp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_grd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// pressed state: plain white
_cdp.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_crgbtot = _getargb(mostCurrent._func._cint(mostCurrent.activityBA,_coloredefault));
// normal state: gradient from the color to a darker shade of it
_grd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(_crgbtot[(int) (1)],_crgbtot[(int) (2)],_crgbtot[(int) (3)]),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (anywheresoftware.b4a.keywords.Common.Max(0,(double)(_crgbtot[(int) (1)]-60))),(int) (anywheresoftware.b4a.keywords.Common.Max(0,(double)(_crgbtot[(int) (2)]-60))),(int) (anywheresoftware.b4a.keywords.Common.Max(0,(double)(_crgbtot[(int) (3)]-60))))});
_grd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
_states.AddState(_states.State_Pressed, (android.graphics.drawable.Drawable)(_cdp.getObject()));
_states.AddState(_states.State_Enabled, (android.graphics.drawable.Drawable)(_grd.getObject()));
_b.setBackground((android.graphics.drawable.Drawable)(_states.getObject()));
_crgbtot = _getargb(mostCurrent._func._cint(mostCurrent.activityBA,_colorete));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_crgbtot[(int) (1)],_crgbtot[(int) (2)],_crgbtot[(int) (3)]));
return "";
}
/**
 * Example with 65280: 65280 mod 256 is 0, 65280/256 is 255, 255 mod 256 is 255, then 0, so the
 * result is [0, 0, 255, 0].
 */
public static int[]  _getargb(int _c) throws Exception{
int[] _crgb = null;
// index 1 = lowest byte (red), 2 = green, 3 = blue; index 0 stays 0
_crgb = new int[(int) (4)];
_crgb[(int) (1)] = (int) (_c%256);
_c = (int) (_c/(double)256);
_crgb[(int) (2)] = (int) (_c%256);
_c = (int) (_c/(double)256);
_crgb[(int) (3)] = (int) (_c%256);
_c = (int) (_c/(double)256);
if (true) return _crgb;
return null;
}
/**
 * Turns off the refresh timer so no tick overlaps this request, shows a dialog naming the command
 * and starts connecting to the server at port 8888 with a 3000 ms timeout. REFRESHTAVOLI matches
 * no case, so refreshes run without a dialog.
 */
public static String  _getdati() throws Exception{
mostCurrent._timerrefresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_comandotrasm,"LISTASALE","VERIFICA","MARCATAVOLO","CONTROLLOMENU","LISTATAVOLI")) {
case 0:
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Caricamento sale"));
 break;
case 1:
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Verifica tavolo"));
 break;
case 2:
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Contrassegno tavolo"));
 break;
case 3:
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Verifica versione menu"));
 break;
case 4:
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Caricamento tavoli"));
 break;
}
;
// the request is sent once ListaTavoliSocket_Connected fires
_listatavolisocket.Initialize("ListaTavoliSocket");
try { 
_listatavolisocket.Connect(processBA,mostCurrent._modulo._gblserverip,(int) (8888),(int) (3000));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13); 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error connecting"),mostCurrent.activityBA);
_comandotrasm = "STOP";
_listatavolisocket.Close();
 };
return "";
}
/**
 * Creates fresh wrappers for this instance and resets the request state; it runs through the
 * "globals" event before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._lblcameriere = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ph = new anywheresoftware.b4a.phone.PhoneEvents();
mostCurrent._imgbatteria = new anywheresoftware.b4a.objects.ImageViewWrapper();
_comandotrasm = "";
_resulttot = "";
_tavolocliccato = "";
mostCurrent._svlista = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._spnsale = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lstsale = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._timercaricasale = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timerrefresh = new anywheresoftware.b4a.objects.Timer();
mostCurrent._cmduscita = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cmdrichieditavolo = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _listatavolisocket_connected(boolean _success) throws Exception{
// A failed connect shows the last exception's message and ends the request.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error connecting"),mostCurrent.activityBA);
_comandotrasm = "STOP";
_listatavolisocket.Close();
 }else {
// The "tcpStreams" prefix routes incoming data and disconnects to _tcpstreams_newdata and
// _tcpstreams_terminated; the data can arrive in chunks, so _resulttot is reset here and filled
// there.
_listatavolitcpstreams.Initialize(processBA,_listatavolisocket.getInputStream(),_listatavolisocket.getOutputStream(),"tcpStreams");
_resulttot = "";
// Example: VERIFICA with table 12 sends "$CONTROLLOTAVOLO=12$". LISTATAVOLI and REFRESHTAVOLI send
// the same message and differ only in how the reply is drawn.
switch (BA.switchObjectToInt(_comandotrasm,"VERIFICA","MARCATAVOLO","CONTROLLOMENU","LISTASALE","LISTATAVOLI","REFRESHTAVOLI")) {
case 0:
_senddata("$CONTROLLOTAVOLO="+_tavolocliccato+"$");
 break;
case 1:
_senddata("$MARCATAVOLO="+_tavolocliccato+"$");
 break;
case 2:
_senddata("$CONTROLLOMENU$");
 break;
case 3:
_senddata("$LISTASALE$");
 break;
case 4:
_senddata("$LISTATAVOLI="+mostCurrent._modulo._salaselezionata+"$");
 break;
case 5:
_senddata("$LISTATAVOLI="+mostCurrent._modulo._salaselezionata+"$");
 break;
}
;
 };
return "";
}
public static String  _ph_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
float _percent = 0f;
// Example: level 50 on scale 100 gives 50, which falls in the (35, 60] band and shows the half
// icon; a percent above 100 matches no band and leaves the image unchanged.
_percent = (float) ((_level*100)/(double)_scale);
if (_percent<=35) { 
mostCurrent._imgbatteria.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria25.png").getObject());
 };
if (_percent>35 && _percent<=60) { 
mostCurrent._imgbatteria.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria50.png").getObject());
 };
if (_percent>60 && _percent<=85) { 
mostCurrent._imgbatteria.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria75.png").getObject());
 };
if (_percent>85 && _percent<=100) { 
mostCurrent._imgbatteria.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria100.png").getObject());
 };
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process; _getdati and the connect handler initialize them again for each
// request.
_listatavolisocket = new anywheresoftware.b4a.objects.SocketWrapper();
_listatavolitcpstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
return "";
}
/**
 * Writes the command as UTF-8 bytes. If the socket is no longer connected or the write throws, the
 * dialog closes, a message titled with the command appears and the request ends as STOP.
 */
public static String  _senddata(String _buffer) throws Exception{
byte[] _s = null;
if (_listatavolisocket.getConnected()) { 
try { 
_s = _buffer.getBytes("UTF8");
_listatavolitcpstreams.Write(_s);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Errore invio dati"),BA.ObjectToCharSequence(_comandotrasm),mostCurrent.activityBA);
_comandotrasm = "STOP";
_listatavolisocket.Close();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connessione persa"),BA.ObjectToCharSequence(_comandotrasm),mostCurrent.activityBA);
_comandotrasm = "STOP";
_listatavolisocket.Close();
 };
return "";
}
public static String  _spnsale_itemclick(int _position,Object _value) throws Exception{
// The position indexes _lstsale, which holds the room codes in the spinner's order, so the room
// code is stored before its tables are loaded.
mostCurrent._modulo._salaselezionata = BA.ObjectToString(mostCurrent._lstsale.Get(_position));
_comandotrasm = "LISTATAVOLI";
_getdati();
return "";
}
public static String  _tcpstreams_newdata(byte[] _buffer) throws Exception{
String _dati = "";
String _dati2 = "";
int _choice = 0;
_dati = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
anywheresoftware.b4a.keywords.Common.LogImpl("615007747",_dati,0);
// The reply may arrive in several parts; a line feed (char 10) marks its end.
_resulttot = _resulttot+_dati;
if (_resulttot.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The socket and its streams are closed once the whole reply is in.
_listatavolitcpstreams.Close();
_listatavolisocket.Close();
// replies are wrapped in '$'
_dati2 = _resulttot.replace("$","");
switch (BA.switchObjectToInt(_comandotrasm,"VERIFICA","CONTROLLOMENU","LISTASALE","LISTATAVOLI","REFRESHTAVOLI","MARCATAVOLO")) {
case 0:
// A VERIFICA reply of OCCUPATO asks before opening the order screen, LIBERO opens it directly and
// NON PRESENTE only shows a toast; any other text does nothing.
switch (BA.switchObjectToInt(_dati2.trim(),"OCCUPATO","LIBERO","NON PRESENTE")) {
case 0:
_choice = 0;
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Tavolo OCCUPATO, vuoi inserire o modificare l'ordinazione ?"),BA.ObjectToCharSequence("AVVISO"),"SI","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._modulo._gbltavolodigitato = _tavolocliccato;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Ordin");
mostCurrent._activity.Finish();
 };
 break;
case 1:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tavolo libero"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modulo._gbltavolodigitato = _tavolocliccato;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Ordin");
mostCurrent._activity.Finish();
 break;
case 2:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tavolo non presente !"),anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 break;
case 1:
// warn when the server reports a different numeric menu version
if (mostCurrent._modulo._gblversionemenu.equals(_dati2.trim())==anywheresoftware.b4a.keywords.Common.False && _dati2.trim().equals("")==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.IsNumber(_dati2.trim())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Si consiglia di aggiornare il menu prima di procedere con l'ordinazione"),BA.ObjectToCharSequence("AGGIORNARE MENU"),mostCurrent.activityBA);
 };
// the rooms held back by activity_create
if (mostCurrent._spnsale.getSize()==0) { 
_comandotrasm = "LISTASALE";
_getdati();
 };
 break;
case 2:
_caricasale(_dati2.trim());
 break;
case 3:
_caricatavoli(_dati2.trim(),anywheresoftware.b4a.keywords.Common.False);
 break;
case 4:
_caricatavoli(_dati2.trim(),anywheresoftware.b4a.keywords.Common.True);
 break;
case 5:
// MARCATAVOLO replies either RIPROVA, shown without blocking, or a table list that recolors the
// existing buttons; an empty reply changes nothing.
if ((_dati2.trim()).equals("RIPROVA")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Errore, riprovare"),BA.ObjectToCharSequence("RIPROVARE"),processBA);
 }else {
if ((_dati2.trim()).equals("") == false) { 
_caricatavoli(_dati2.trim(),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 break;
}
;
return "";
}
public static String  _tcpstreams_terminated() throws Exception{
// The server closed the connection before its reply came.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connessione persa"),BA.ObjectToCharSequence(_comandotrasm),mostCurrent.activityBA);
// STOP keeps the command from matching any case if data still arrives.
_comandotrasm = "STOP";
_listatavolisocket.Close();
return "";
}
/**
 * Works as a one-shot: it turns itself off and rebuilds the grid for the selected room.
 */
public static String  _timercaricasale_tick() throws Exception{
mostCurrent._timercaricasale.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerrefresh.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_comandotrasm = "LISTATAVOLI";
_getdati();
return "";
}
/**
 * Sends REFRESHTAVOLI; _getdati turns the timer off and _caricatavoli turns it back on after the
 * reply, so at most one refresh is in flight.
 */
public static String  _timerrefresh_tick() throws Exception{
mostCurrent._timercaricasale.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_comandotrasm = "REFRESHTAVOLI";
_getdati();
// slow the refresh down step by step: 4s, then 5s, then 8s
if (mostCurrent._timerrefresh.getInterval()==4000) { 
mostCurrent._timerrefresh.setInterval((long) (5000));
}else if(mostCurrent._timerrefresh.getInterval()==5000) { 
mostCurrent._timerrefresh.setInterval((long) (8000));
 };
return "";
}
}
