/*
 * Drives a four-step order-sending screen for a handheld terminal and talks to a server over TCP.
 * Steps are: receipt number on a keypad, customer name, table number, and optionally a choice of
 * items from the receipt. Then a summary overlay sends the order. The static `_fase` selects what
 * the Avanti, Indietro and keypad buttons do. The static `_comandotrasm` picks both the request
 * written in `_ossocket_connected` and how `_tcpstreams_newdata` reads the reply. The lifecycle
 * methods create the per-process and per-activity `BA` objects, wait for the first layout, and
 * then raise the `activity_create`, `activity_resume` and `globals` events that the static
 * handlers below answer.
 */
package b4a.stsdroid;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ordersend extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; it is set in `onCreate` and `onResume`, and cleared in
	 * `onPause` unless `dontPause` is set. Every static handler below reaches its views through
	 * it, so they need it to be non-null.
	 */
	public static ordersend mostCurrent;
	/**
	 * Set by `WaitForLayout` once the layout has a size, and reset in each `onCreate` so the wait
	 * runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `activity_create` of the process has been raised; it is passed to
	 * `activity_create` as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process: it is built in the first `onCreate` and reused by every later instance. All
	 * events and hooks are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance paused without finishing, so that the next `onCreate` can finish it
     * and keep only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, `onPause` still raises `activity_pause` but leaves the activity marked as running
     * and keeps `mostCurrent`.
     */
    public static boolean dontPause;
    
    public static Class<?> getObject() {
		return ordersend.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in a process creates `processBA`, loads the event subs and
        // records the screen density; later instances go through the else branch.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "b4a.stsdroid", "b4a.stsdroid.ordersend");
             processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// A previous instance that is still alive and is not this one is finished here.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ordersend).");
				p.finish();
			}
		}
        // Marked paused until `afterFirstLayout` raises the resume event, so events raised during
        // creation see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// `requestFeature` has to run before `setContentView` below, which Android enforces, so
		// the title and fullscreen setup must stay above it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the weak link to the old activity `BA` until `afterFirstLayout` sets the new one,
        // so no event is routed to the previous instance's views meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // `WaitForLayout` is posted here, 5 ms later, only when the starter helper call returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item; while it is null, `onCreateOptionsMenu`
		// returns false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then runs `afterFirstLayout` on the
	 * current instance exactly once per `onCreate`.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when another run already finished the wait or when no instance is current, for
			// example after a pause.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size, so that views added later are
			// placed against a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that is no longer current skips creation, so only the front instance raises
        // `activity_create`.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.stsdroid", "b4a.stsdroid.ordersend");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, `SHELL` is raised once per process and `CREATE` on every instance, before
        // the wrapper is re-initialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.stsdroid.ordersend", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here. Process globals come first, then this activity's `globals` event,
        // which rebuilds the view wrappers and reads the server address, and only then
        // `activity_create`, which uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ordersend) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Creation can start another activity; if that made a different instance current, the
		// resume step is left to it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ordersend) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // `invalidateOptionsMenu` is called by reflection on API 11 and later so that the menu is
        // rebuilt with items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when the module has an
            // `activity_actionbarhomeclick` sub; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, and the items added by the module are then
		// not shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            // `setShowAsAction` is looked up by reflection on API 11 and later, and only for items
            // marked `addToBar`.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event is the lowercase event name plus `_click`. For example, the item
			// added with `ScaricaOrdiniWeb` raises `scaricaordiniweb_click`, which reaches
			// `_scaricaordiniweb_click`.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is routed to the `activity_actionbarhomeclick` event and consumed; every other
    // id goes to the default handling.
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
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the module defines the sub, so focus changes cost nothing
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lowercase event name per menu item and raises `<name>_click` with the item title
	 * as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before the module sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is answered with true now and handled later
			// through the handler, so the module's `activity_keypress` runs after this callback
			// returns.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// Other keys are handled at once; the key goes to the default handling only when the
			// module returns false.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
    }
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as handled, just like true, so the default key-up handling runs
			// only on an explicit false.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    /**
     * Both caches stay null until the first key-down or key-up event and then hold the result of
     * the sub lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises `activity_keypress`; true or null means handled. A false result for the back key
		 * finishes the activity and still reports handled, and false for any other key returns
		 * false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
    	
    }
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// `setIntent` stores the new intent, so later calls to `getIntent` return it instead of
		// the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout `_activity` is null and there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// An open message box is dismissed before the pause event reaches the module.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (ordersend) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ordersend) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless `dontPause` is set, the activity is marked paused and `mostCurrent` is cleared,
        // which stops pending `WaitForLayout` and `ResumeMessage` runs.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next `onCreate` can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the link so that a later `onCreate` has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised here, so it runs after `onResume` returns; during
        	// creation the resume is raised by `afterFirstLayout` instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises `activity_resume` only if that same activity is still
     * current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ordersend) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to `processBA` first; the hook receives only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the `globals` event, which `_globals` answers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one `activity_permissionresult` event per permission, pairing each name with
		// whether its grant result equals 0. This relies on both arrays having the same length.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    // Process globals are owned by the main module, which is looked up by name.
    public static void initializeProcessGlobals() {
		try {
			// A failure to find or run the main module's method is rethrown unchecked and aborts
			// `afterFirstLayout`.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlordersend = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlordiniaperti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdavanti = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlordersend1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlordersend3 = null;
/**
 * Current step of the flow: 1 receipt number, 2 customer, 3 table, 4 item selection. It is 0 only
 * between `_globals` and the first `_preparafase1`.
 */
public static int _fase = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblordersend = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltavolo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumero = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcliente = null;
/**
 * One socket shared by every request; `_connetti` re-initialises it for each command, and it is
 * closed after each reply or failure.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _ossocket = null;
/**
 * Names the pending request. It selects the text sent in `_ossocket_connected` and the reply
 * branch in `_tcpstreams_newdata`, so it must be set before `_connetti` is called.
 */
public static String _comandotrasm = "";
/**
 * Collects reply chunks until a line feed arrives; it is emptied on each successful connection.
 */
public static String _resulttot = "";
/**
 * True from a connection attempt until the reply is handled, the connection fails, or it is lost.
 * `_timerfase2_tick` reads it to avoid starting a second request.
 */
public static boolean _stotrasmettendo = false;
/**
 * Copied from `_modulo._gblserverip` in `_globals`, so a change there takes effect only after the
 * next activity create.
 */
public static String _serverip = "";
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _ostcpstreams = null;
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _osinputstream1 = null;
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _osoutputstream1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdannulla = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdindietro = null;
/**
 * A one-shot 300 ms timer. It is enabled in steps 2 and 4 to start the `CLIENTE` or
 * `DETTAGLIOORDERSEND` request, and it disables itself on the first tick.
 */
public anywheresoftware.b4a.objects.Timer _timerfase2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcameriere = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbatteria = null;
public anywheresoftware.b4a.phone.PhoneEvents _phev = null;
public anywheresoftware.b4a.phone.Phone _ph = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlriepilogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumeroriep = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltavoloriep = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclienteriep = null;
/**
 * Last battery percentage from `_phev_batterychanged`; it stays 0 until the first battery event,
 * and `_preparafase1` checks it.
 */
public static float _livellobatteria = 0f;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdvedi = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllista = null;
/**
 * The item list of step 4. Each entry's value is a `rigaordersend` row whose `_flaggato` marks it
 * as selected.
 */
public customlistview _lstordersend = null;
/**
 * Selected detail ids, each followed by `<sep>`, built by `_controllalstordersend` and sent inside
 * the order payload.
 */
public static String _stringdettaglioordersend = "";
public anywheresoftware.b4a.objects.ListViewWrapper _lstordiniaperti = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgseltutto = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdeseltutto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmduscitaordini = null;
public static String _uniqueid = "";
public anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibra = null;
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
public main _main = null;
public ordin _ordin = null;
public impo _impo = null;
public richtavolo _richtavolo = null;
public richcliente _richcliente = null;
public caricamento _caricamento = null;
public modulo _modulo = null;
public consulta _consulta = null;
public richtavolovis _richtavolovis = null;
public func _func = null;
public alerts _alerts = null;
public batteria _batteria = null;
public calcoloresto _calcoloresto = null;
public notifiche _notifiche = null;
public ordiniweb _ordiniweb = null;
public satispay _satispay = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Every create starts in detailed mode; a reply to the `CLIENTE` request can switch it off.
mostCurrent._modulo._gblordersenddettagliato = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.LoadLayout("OrderSend",mostCurrent.activityBA);
mostCurrent._ph.SetScreenOrientation(processBA,(int) (1));
mostCurrent._lblcameriere.setText(BA.ObjectToCharSequence("ORDERSEND - Terminale: "+mostCurrent._modulo._gblnumterminale));
// The list raises its events with the prefix `lstOrderSend`, which reach
// `_lstordersend_itemclick`.
mostCurrent._lstordersend._initialize(mostCurrent.activityBA,ordersend.getObject(),"lstOrderSend");
mostCurrent._lstordersend._listaordersend = anywheresoftware.b4a.keywords.Common.True;
// The list fills the panel below the deselect image, and its height is reduced by that image's
// height plus 10.
mostCurrent._pnllista.AddView((android.view.View)(mostCurrent._lstordersend._asview().getObject()),(int) (0),mostCurrent._imgdeseltutto.getHeight(),mostCurrent._pnllista.getWidth(),(int) (mostCurrent._pnllista.getHeight()-mostCurrent._imgdeseltutto.getHeight()-10));
_preparafase1();
// Ticks reach `_timerfase2_tick`; the timer stays off until step 2 or step 4 enables it.
mostCurrent._timerfase2.Initialize(processBA,"TimerFase2",(long) (300));
mostCurrent._timerfase2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Battery broadcasts reach `_phev_batterychanged` through the `phEv` prefix.
mostCurrent._phev.Initialize(processBA,"phEv");
// The menu item's event name `ScaricaOrdiniWeb` leads to `_scaricaordiniweb_click`.
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("Ordini Web"),"ScaricaOrdiniWeb",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Plays a single tone of 300 ms at 5000 Hz; it is used together with vibration when an order is
 * rejected.
 */
public static String  _alarm() throws Exception{
anywheresoftware.b4a.audio.Beeper _tn = null;
_tn = new anywheresoftware.b4a.audio.Beeper();
_tn.Initialize((int) (300),(int) (5000));
_tn.Beep();
return "";
}
/**
 * Rebuilds the step 4 list from a reply such as `5;Pizza;1%%9;Acqua;0`. That reply gives two rows,
 * `1 x Pizza` flagged with id 5 and `1 x Acqua` unflagged with id 9. A flag field other than `1`
 * leaves the row unflagged.
 */
public static String  _caricalistadettaglioordersend(String _string) throws Exception{
String[] _elenco = null;
String[] _vettore = null;
rigaordersend _riga = null;
int _i = 0;
_elenco = new String[(int) (0)];
java.util.Arrays.fill(_elenco,"");
mostCurrent._lstordersend._clear();
_elenco = mostCurrent._func._split(mostCurrent.activityBA,_string,"%%");
if (_elenco.length>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_elenco.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Entries that are blank after trimming, such as a trailing empty one, are skipped.
if ((_elenco[_i]).trim().equals("") == false) { 
_vettore = mostCurrent._func._split(mostCurrent.activityBA,_elenco[_i],";");
_riga = new rigaordersend();
if ((_vettore[(int) (2)]).equals(BA.NumberToString(1))) { 
_riga._initialize(processBA,mostCurrent._func._cint(mostCurrent.activityBA,_vettore[(int) (0)]),_vettore[(int) (1)],anywheresoftware.b4a.keywords.Common.True);
 }else {
_riga._initialize(processBA,mostCurrent._func._cint(mostCurrent.activityBA,_vettore[(int) (0)]),_vettore[(int) (1)],anywheresoftware.b4a.keywords.Common.False);
 };
// The list's `_flaggato` is set to the row's flag right before the add. The same pairing is used
// wherever a row is inserted again.
mostCurrent._lstordersend._flaggato = _riga._flaggato;
mostCurrent._lstordersend._addtextitem("1 x "+_riga._descrizione,(Object)(_riga));
 };
 }
};
 };
return "";
}
/**
 * Shows the open orders overlay from a reply split on `%%`. Each shown line keeps the server text,
 * and its value holds `table;number`.
 */
public static String  _caricaordiniaperti(String _string) throws Exception{
String[] _elenco = null;
int _i = 0;
String[] _vettore = null;
String _tavolo = "";
String _comanda = "";
_elenco = new String[(int) (0)];
java.util.Arrays.fill(_elenco,"");
_i = 0;
_vettore = new String[(int) (0)];
java.util.Arrays.fill(_vettore,"");
_tavolo = "";
_comanda = "";
// The overlay panel is added to the activity the first time; later calls clear it and show it
// again before reloading the layout.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pnlordiniaperti.IsInitialized())) { 
mostCurrent._pnlordiniaperti.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlordiniaperti.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
mostCurrent._pnlordiniaperti.RemoveAllViews();
mostCurrent._pnlordiniaperti.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._pnlordiniaperti.LoadLayout("OrdiniAperti",mostCurrent.activityBA);
mostCurrent._pnlordiniaperti.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
mostCurrent._pnlordiniaperti.BringToFront();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._lstordiniaperti.IsInitialized())) { 
mostCurrent._lstordiniaperti.Initialize(mostCurrent.activityBA,"");
 };
mostCurrent._lstordiniaperti.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._modulo._setdivider(mostCurrent.activityBA,mostCurrent._lstordiniaperti,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._lstordiniaperti.Clear();
_elenco = mostCurrent._func._split(mostCurrent.activityBA,_string,"%%");
{
final int step10 = 1;
final int limit10 = (int) (_elenco.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
if ((_elenco[_i]).equals("") == false) { 
// each entry reads "Tavolo <n> - Comanda n. <n>"
_vettore = mostCurrent._func._split(mostCurrent.activityBA,_elenco[_i]," - ");
_tavolo = "";
_comanda = "";
// A line such as `Tavolo 4 - Comanda n. 17` gives the value `4;17`. A line without ` - ` keeps
// both parts empty, giving the value `;`.
if (_vettore.length>=2) { 
_tavolo = _vettore[(int) (0)].replace("Tavolo","").trim();
_comanda = _vettore[(int) (1)].replace("Comanda n.","").trim();
 };
mostCurrent._lstordiniaperti.AddSingleLine2(BA.ObjectToCharSequence(_elenco[_i]),(Object)(_tavolo+";"+_comanda));
 };
 }
};
return "";
}
/**
 * Closes the summary without sending and shows the navigation buttons again, leaving the entered
 * data as it was.
 */
public static String  _cmdannriepilogo_click() throws Exception{
mostCurrent._pnlriepilogo.RemoveAllViews();
mostCurrent._pnlriepilogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdavanti.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdannulla.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Clears everything entered, the item list and the pending timer, and returns to step 1.
 */
public static String  _cmdannulla_click() throws Exception{
mostCurrent._lblnumero.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbltavolo.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtcliente.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblordersend.setText(BA.ObjectToCharSequence(""));
mostCurrent._lstordersend._clear();
mostCurrent._pnllista.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerfase2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_preparafase1();
return "";
}
/**
 * Moves forward according to `_fase`. Step 1 checks the receipt number with the server, step 2
 * goes to step 3, and step 3 needs a table and leads to item selection or straight to the summary.
 * Step 4 needs at least one selected item.
 */
public static String  _cmdavanti_click() throws Exception{
switch (_fase) {
case 1: {
if ((mostCurrent._lblnumero.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Compilare il numero scontrino!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._comandotrasm = "NUMERO";
_connetti();
 };
 break; }
// The customer name is not checked, so it may be left empty.
case 2: {
_preparafase3();
 break; }
case 3: {
if ((mostCurrent._lbltavolo.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Compilare il numero TAVOLO!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// In detailed mode the items must be chosen in step 4; otherwise the summary opens directly and no
// detail ids are sent.
if (mostCurrent._modulo._gblordersenddettagliato) { 
_preparafase4();
 }else {
_riepilogo();
 };
 };
 break; }
case 4: {
if (_controllalstordersend()) { 
_riepilogo();
 };
 break; }
}
;
return "";
}
public static String  _cmdindietro_click() throws Exception{
switch (_fase) {
case 1: {
// In step 1 the button reads `Lista` and requests the open orders of the current waiter, but only
// when a waiter is set.
if ((mostCurrent._modulo._gblcameriere).equals("") == false) { 
mostCurrent._comandotrasm = "DETTAGLIOORDERSENDTAVOLIAPERTI";
_connetti();
 };
 break; }
case 2: {
_preparafase1();
 break; }
case 3: {
_preparafase2();
 break; }
case 4: {
_preparafase3();
 break; }
}
;
return "";
}
/**
 * Handles every keypad button by its text, writing into the receipt label in step 1 or the table
 * label in step 3.
 */
public static String  _cmdnumerico_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (_fase) {
case 1: {
_lbl = mostCurrent._lblnumero;
 break; }
case 3: {
_lbl = mostCurrent._lbltavolo;
 break; }
}
;
// `Canc` and `<` both clear the whole label. `OK` acts like Avanti, and `.` is added only if the
// label has none yet. Any other text is appended, so `12` followed by `3` gives `123`.
switch (BA.switchObjectToInt(_btn.getText(),"Canc","<","OK",".")) {
case 0: 
case 1: {
_lbl.setText(BA.ObjectToCharSequence(""));
 break; }
case 2: {
_cmdavanti_click();
 break; }
case 3: {
if (_lbl.getText().indexOf(".")==-1) { 
_lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+"."));
 };
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("622675487",_lbl.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("622675488",_btn.getText(),0);
_lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+_btn.getText()));
 break; }
}
;
return "";
}
/**
 * Confirms the summary and starts the `INVIOORDINE` request, whose payload `_ossocket_connected`
 * builds from the current labels.
 */
public static String  _cmdokriepilogo_click() throws Exception{
mostCurrent._pnlriepilogo.RemoveAllViews();
mostCurrent._pnlriepilogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._comandotrasm = "INVIOORDINE";
_connetti();
return "";
}
public static String  _cmduscitaordini_click() throws Exception{
mostCurrent._pnlordiniaperti.RemoveAllViews();
mostCurrent._pnlordiniaperti.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the `Consulta` activity with type 2 and the entered receipt number; nothing happens
 * without a number.
 */
public static String  _cmdvedi_click() throws Exception{
if ((mostCurrent._lblnumero.getText()).equals("") == false) { 
mostCurrent._modulo._gbltipoconsulta = (int) (2);
mostCurrent._modulo._gblcodiceconsulta = mostCurrent._lblnumero.getText();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Consulta");
 };
return "";
}
/**
 * Shows a progress dialog and starts the connection for `_comandotrasm`. The outcome arrives in
 * `_ossocket_connected`, so this method returns before any data is sent.
 */
public static String  _connetti() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Getting "+mostCurrent._comandotrasm));
_ossocket.Initialize("OSSocket");
try {
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.True;
// Port 8888 with a 20000 ms connect timeout; the address is `_serverip` as read in `_globals`.
_ossocket.Connect(processBA,BA.ObjectToString(""+_serverip),(int) (8888),(int) (20000));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error connecting"),mostCurrent.activityBA);
_ossocket.Close();
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Rebuilds `_stringdettaglioordersend` from the flagged rows. With rows 5 and 9 flagged it becomes
 * `5<sep>9<sep>` and the result is true; with none flagged a toast is shown and the result is
 * false.
 */
public static boolean  _controllalstordersend() throws Exception{
boolean _res = false;
rigaordersend _riga = null;
int _i = 0;
int _n = 0;
_res = false;
_riga = new rigaordersend();
_i = 0;
_n = 0;
mostCurrent._stringdettaglioordersend = "";
{
final int step3 = 1;
final int limit3 = mostCurrent._lstordersend._lastitem();
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_riga = (rigaordersend)(mostCurrent._lstordersend._getvalue(_i));
if (_riga._flaggato) { 
mostCurrent._stringdettaglioordersend = mostCurrent._stringdettaglioordersend+BA.NumberToString(_riga._iddettaglio)+"<sep>";
_n = (int) (_n+1);
 };
 }
};
if (_n==0) { 
_res = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun articolo selezionato"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_res = anywheresoftware.b4a.keywords.Common.True;
 };
return _res;
}
/**
 * Runs on each create through the `globals` event. It gives every view field a new wrapper, resets
 * `_fase` to 0 and the transfer flag to false, and takes the server address from `_modulo`.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlordersend = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlordiniaperti = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cmdavanti = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlordersend1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlordersend3 = new anywheresoftware.b4a.objects.PanelWrapper();
_fase = (int) (0);
mostCurrent._lblordersend = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltavolo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnumero = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtcliente = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._comandotrasm = "";
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cmdannulla = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdindietro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._serverip = mostCurrent._modulo._gblserverip;
mostCurrent._timerfase2 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._lblcameriere = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgbatteria = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._phev = new anywheresoftware.b4a.phone.PhoneEvents();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone();
mostCurrent._pnlriepilogo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnumeroriep = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltavoloriep = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblclienteriep = new anywheresoftware.b4a.objects.LabelWrapper();
_livellobatteria = (float) (0);
mostCurrent._cmdvedi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnllista = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstordersend = new customlistview();
mostCurrent._stringdettaglioordersend = "";
mostCurrent._lstordiniaperti = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._imgseltutto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdeseltutto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cmduscitaordini = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._uniqueid = "";
mostCurrent._vibra = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
return "";
}
/**
 * Unflags every flagged row. Each row is removed and inserted again at the same index, so it is
 * drawn with the new state.
 */
public static String  _imgdeseltutto_click() throws Exception{
rigaordersend _riga = null;
int _i = 0;
_riga = new rigaordersend();
_i = 0;
{
final int step3 = 1;
final int limit3 = mostCurrent._lstordersend._lastitem();
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_riga = (rigaordersend)(mostCurrent._lstordersend._getvalue(_i));
if (_riga._flaggato) { 
mostCurrent._lstordersend._removeat(_i);
_riga._flaggato = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lstordersend._flaggato = _riga._flaggato;
mostCurrent._lstordersend._insertattextitem(_i,"1 x "+_riga._descrizione,(Object)(_riga));
 };
 }
};
return "";
}
/**
 * Flags every unflagged row, using the same remove and re-insert step to redraw it.
 */
public static String  _imgseltutto_click() throws Exception{
rigaordersend _riga = null;
int _i = 0;
_riga = new rigaordersend();
_i = 0;
{
final int step3 = 1;
final int limit3 = mostCurrent._lstordersend._lastitem();
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_riga = (rigaordersend)(mostCurrent._lstordersend._getvalue(_i));
if (_riga._flaggato==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lstordersend._removeat(_i);
_riga._flaggato = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lstordersend._flaggato = _riga._flaggato;
mostCurrent._lstordersend._insertattextitem(_i,"1 x "+_riga._descrizione,(Object)(_riga));
 };
 }
};
return "";
}
/**
 * Toggles the clicked row's flag and redraws it at the same index. The row is read from the list
 * by index, so `_value` is not used.
 */
public static String  _lstordersend_itemclick(int _index,Object _value) throws Exception{
rigaordersend _riga = null;
_riga = new rigaordersend();
_riga = (rigaordersend)(mostCurrent._lstordersend._getvalue(_index));
if (_riga._flaggato) { 
_riga._flaggato = anywheresoftware.b4a.keywords.Common.False;
 }else {
_riga._flaggato = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._lstordersend._removeat(_index);
mostCurrent._lstordersend._flaggato = _riga._flaggato;
mostCurrent._lstordersend._insertattextitem(_index,"1 x "+_riga._descrizione,(Object)(_riga));
return "";
}
/**
 * Takes the `table;number` value of a long-pressed open order, fills the table and receipt labels
 * with it, and closes the overlay. A value without `;` leaves both labels unchanged.
 */
public static String  _lstordiniaperti_itemlongclick(int _index,Object _value) throws Exception{
String[] _vettore = null;
_vettore = new String[(int) (0)];
java.util.Arrays.fill(_vettore,"");
_vettore = mostCurrent._func._split(mostCurrent.activityBA,BA.ObjectToString(_value),";");
if (_vettore.length>1) { 
mostCurrent._lblnumero.setText(BA.ObjectToCharSequence(_vettore[(int) (1)]));
mostCurrent._lbltavolo.setText(BA.ObjectToCharSequence(_vettore[(int) (0)]));
 };
mostCurrent._pnlordiniaperti.RemoveAllViews();
mostCurrent._pnlordiniaperti.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Called when the connection attempt ends. On failure it shows the error and clears the busy flag;
 * on success it opens the streams and sends the request that `_comandotrasm` names.
 */
public static String  _ossocket_connected(boolean _success) throws Exception{
stringfunctions _stringfunctions = null;
String _r = "";
String _r1 = "";
String _r2 = "";
String _r3 = "";
String _id = "";
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error connecting"),mostCurrent.activityBA);
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.False;
_ossocket.Close();
 }else {
_stringfunctions = new stringfunctions();
_stringfunctions._initialize(processBA);
// Replies from now on reach `_tcpstreams_newdata`, and a dropped connection reaches
// `_tcpstreams_terminated`, through the `tcpStreams` prefix.
_ostcpstreams.Initialize(processBA,_ossocket.getInputStream(),_ossocket.getOutputStream(),"tcpStreams");
_resulttot = "";
_osinputstream1 = (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), (java.io.InputStream)(_ossocket.getInputStream()));
_osoutputstream1 = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ossocket.getOutputStream()));
switch (BA.switchObjectToInt(_comandotrasm,"NUMERO","CLIENTE","DETTAGLIOORDERSEND","DETTAGLIOORDERSENDTAVOLIAPERTI","INVIOORDINE")) {
case 0: {
_senddata("$CONTROLLONUMERO="+mostCurrent._lblnumero.getText().trim()+"$");
 break; }
case 1: {
// The customer lookup sends the receipt number, not the name field.
_senddata("$CONTROLLONOMECLIENTE="+mostCurrent._lblnumero.getText().trim()+"$");
 break; }
case 2: {
_senddata("$DETTAGLIOORDERSEND="+mostCurrent._lblnumero.getText().trim()+"$");
 break; }
case 3: {
_senddata("$DETTAGLIOORDERSENDTAVOLIAPERTI="+mostCurrent._modulo._gblcameriere+"$");
 break; }
case 4: {
// The payload is joined with `%%`: table, customer, terminal, waiter, `ORDERSEND:` plus the
// receipt number, then the detail ids. With table 7 and an empty customer it starts `7%%%%`.
_r = mostCurrent._lbltavolo.getText()+"%%";
_r1 = _r+mostCurrent._txtcliente.getText()+"%%";
_r2 = _r1+anywheresoftware.b4a.keywords.Common.NumberFormat(_stringfunctions._vvvvvvv6(mostCurrent._modulo._gblnumterminale),(int) (2),(int) (0))+"%%";
_r3 = _r2+mostCurrent._modulo._gblcameriere+"%%";
_r3 = _r3+"ORDERSEND:"+mostCurrent._lblnumero.getText()+"%%";
_r3 = _r3+mostCurrent._stringdettaglioordersend+"%%";
// order id: terminal, hour, minute and second, two digits each, followed by "00"
_id = anywheresoftware.b4a.keywords.Common.NumberFormat(_stringfunctions._vvvvvvv6(mostCurrent._modulo._gblnumterminale),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_stringfunctions._vvvvvvv6(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_stringfunctions._vvvvvvv6(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_stringfunctions._vvvvvvv6(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))),(int) (2),(int) (0))+"00";
// The whole order is framed as `$ORD`, then the id, then the trimmed payload, then `$`.
_senddata("$ORD"+_id+_r3.trim()+"$");
 break; }
default: {
// A command not listed above is sent as is between `$` signs.
_senddata("$"+mostCurrent._comandotrasm+"$");
 break; }
}
;
 };
return "";
}
/**
 * Converts the level to a percentage and picks an icon. Level 42 of scale 100 gives 42.0, which
 * shows the 50 icon, and level 3 of scale 4 gives 75.0, which shows the 75 icon.
 */
public static String  _phev_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_livellobatteria = (float) ((_level*100)/(double)_scale);
// Any value up to 35, 0 included, shows the lowest icon; a value above 100 matches no range and
// keeps the current icon.
if (_livellobatteria<=35) { 
mostCurrent._imgbatteria.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria25.png").getObject()));
 };
if (_livellobatteria>35 && _livellobatteria<=60) { 
mostCurrent._imgbatteria.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria50.png").getObject()));
 };
if (_livellobatteria>60 && _livellobatteria<=85) { 
mostCurrent._imgbatteria.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria75.png").getObject()));
 };
if (_livellobatteria>85 && _livellobatteria<=100) { 
mostCurrent._imgbatteria.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"batteria100.png").getObject()));
 };
return "";
}
/**
 * Shows the keypad for the receipt number, with Annulla disabled and Indietro labelled `Lista`.
 */
public static String  _preparafase1() throws Exception{
mostCurrent._pnllista.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerfase2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlordersend.RemoveAllViews();
mostCurrent._pnlordersend.LoadLayout("Numerico",mostCurrent.activityBA);
_fase = (int) (1);
mostCurrent._txtcliente.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltavolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnumero.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdannulla.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdannulla.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdindietro.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setText(BA.ObjectToCharSequence("Lista"));
mostCurrent._cmdavanti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setText(BA.ObjectToCharSequence("Avanti"));
mostCurrent._cmdvedi.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblordersend.setText(BA.ObjectToCharSequence("Numero scontrino"));
// A known level between 0 and 10, both excluded, opens the battery activity each time step 1 is
// prepared.
if (_livellobatteria>0 && _livellobatteria<10) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._batteria.getObject()));
 };
return "";
}
/**
 * Step 2 has no keypad. The timer starts the `CLIENTE` request 300 ms later, and its reply can
 * fill in the customer, the table and the detailed mode.
 */
public static String  _preparafase2() throws Exception{
mostCurrent._lblordersend.setText(BA.ObjectToCharSequence("Nominativo cliente"));
mostCurrent._pnlordersend.RemoveAllViews();
_fase = (int) (2);
mostCurrent._txtcliente.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtcliente.setBackground(mostCurrent._modulo._backgroundedits(mostCurrent.activityBA).getObject());
mostCurrent._lbltavolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnumero.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdannulla.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdannulla.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setText(BA.ObjectToCharSequence("Indietro"));
mostCurrent._cmdavanti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setText(BA.ObjectToCharSequence("Avanti"));
mostCurrent._cmdvedi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtcliente.RequestFocus();
mostCurrent._comandotrasm = "CLIENTE";
mostCurrent._timerfase2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Any earlier item selection is dropped, so the ids are rebuilt in step 4.
mostCurrent._stringdettaglioordersend = "";
return "";
}
/**
 * Shows the keypad again for the table number and stops any timer still pending from step 2.
 */
public static String  _preparafase3() throws Exception{
mostCurrent._pnllista.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerfase2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblordersend.setText(BA.ObjectToCharSequence("Numero del tavolo"));
mostCurrent._pnlordersend.RemoveAllViews();
mostCurrent._pnlordersend.LoadLayout("Numerico",mostCurrent.activityBA);
_fase = (int) (3);
mostCurrent._txtcliente.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltavolo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnumero.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdannulla.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdannulla.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdvedi.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The Avanti label shows where the next step leads: item selection in detailed mode, or the
// summary otherwise.
if (mostCurrent._modulo._gblordersenddettagliato) { 
mostCurrent._cmdavanti.setText(BA.ObjectToCharSequence("Seleziona"));
 }else {
mostCurrent._cmdavanti.setText(BA.ObjectToCharSequence("Riepilogo"));
 };
return "";
}
/**
 * Shows the item list; the timer fetches the receipt's items with `DETTAGLIOORDERSEND` 300 ms
 * later and fills the list in `_caricalistadettaglioordersend`.
 */
public static String  _preparafase4() throws Exception{
mostCurrent._lblordersend.setText(BA.ObjectToCharSequence("Selezionare prodotti"));
mostCurrent._pnlordersend.RemoveAllViews();
mostCurrent._pnllista.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgseltutto.setVisible(anywheresoftware.b4a.keywords.Common.True);
_fase = (int) (4);
mostCurrent._txtcliente.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltavolo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnumero.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdannulla.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdannulla.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdindietro.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdavanti.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdvedi.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdavanti.setText(BA.ObjectToCharSequence("Riepilogo"));
mostCurrent._comandotrasm = "DETTAGLIOORDERSEND";
mostCurrent._timerfase2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the shared socket and stream wrappers once per process.
 */
public static String  _process_globals() throws Exception{
_ossocket = new anywheresoftware.b4a.objects.SocketWrapper();
_ostcpstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_osinputstream1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_osoutputstream1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
return "";
}
/**
 * Shows a summary overlay with the receipt, table and customer, and hides the navigation buttons.
 * OK sends the order, and the cancel button brings the buttons back.
 */
public static String  _riepilogo() throws Exception{
mostCurrent._uniqueid = mostCurrent._modulo._getuniqueid(mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pnlriepilogo.IsInitialized())) { 
mostCurrent._pnlriepilogo.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlriepilogo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
mostCurrent._pnlriepilogo.RemoveAllViews();
mostCurrent._pnlriepilogo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._pnlriepilogo.LoadLayout("OrderSendRiepilogo",mostCurrent.activityBA);
// Black at alpha 220 of 255, so the screen below stays faintly visible.
mostCurrent._pnlriepilogo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlriepilogo.BringToFront();
mostCurrent._lblnumeroriep.setText(BA.ObjectToCharSequence(mostCurrent._lblnumero.getText()));
mostCurrent._lbltavoloriep.setText(BA.ObjectToCharSequence(mostCurrent._lbltavolo.getText()));
mostCurrent._lblclienteriep.setText(BA.ObjectToCharSequence(mostCurrent._txtcliente.getText()));
mostCurrent._cmdavanti.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdindietro.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdannulla.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _scaricaordiniweb_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Ordiniweb");
return "";
}
/**
 * Sends the text as UTF-8 through `AsyncStreams`. A failure, or a socket that is no longer
 * connected, closes the socket, clears the busy flag and shows a message.
 */
public static String  _senddata(String _stringa) throws Exception{
byte[] _buffer = null;
if (_ossocket.getConnected()) { 
try {
_buffer = _stringa.getBytes("UTF8");
_ostcpstreams.Write(_buffer);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Errore invio dati"),BA.ObjectToCharSequence(mostCurrent._comandotrasm),mostCurrent.activityBA);
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.False;
_ossocket.Close();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connessione persa"),BA.ObjectToCharSequence(mostCurrent._comandotrasm),mostCurrent.activityBA);
// `STOP` matches no reply branch in `_tcpstreams_newdata`, so nothing is done with any reply for
// it.
mostCurrent._comandotrasm = "STOP";
_ossocket.Close();
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Adds each chunk to `_resulttot` and handles the reply once a line feed is present. For example,
 * chunks `$VERIFI` and `CATO OK$` plus a line feed give `VERIFICATO OK`.
 */
public static String  _tcpstreams_newdata(byte[] _buffer) throws Exception{
String _data = "";
String[] _vdata = null;
// The reply may arrive in several parts; a line feed (char 10) marks its end.
_resulttot = _resulttot+anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
if (_resulttot.contains(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Strips every "$" framing character and every line feed before matching, so replies compare as
// bare text such as "VERIFICATO OK" or "OK"; a "$" inside the payload is removed too.
_data = _resulttot.replace("$","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"");
_vdata = new String[(int) (0)];
java.util.Arrays.fill(_vdata,"");
// The stream is closed once the whole reply is in.
_ostcpstreams.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
switch (BA.switchObjectToInt(_comandotrasm,"NUMERO","CLIENTE","DETTAGLIOORDERSEND","DETTAGLIOORDERSENDTAVOLIAPERTI","INVIOORDINE")) {
case 0: {
// For `NUMERO`, `VERIFICATO OK` moves to step 2. The completed-order text is shown as a warning,
// and any other reply is shown as is while the flow stays in step 1.
switch (BA.switchObjectToInt(_data,"VERIFICATO OK","ORDINE GIA\' COMPLETATO")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("NUMERO CORRETTO"),anywheresoftware.b4a.keywords.Common.False);
_preparafase2();
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_data),BA.ObjectToCharSequence("ATTENZIONE"),mostCurrent.activityBA);
 break; }
default: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_data),BA.ObjectToCharSequence("RISPOSTA DAL SERVER"),mostCurrent.activityBA);
 break; }
}
;
 break; }
case 1: {
// For `CLIENTE`, an empty reply, `KO` or a lone `;` clears the customer and table. A reply such as
// `Bar;12;1` sets customer `Bar`, table `12` and detailed mode with the label `Seleziona`.
if ((_data).equals("") == false && (_data).equals("KO") == false && (_data.trim()).equals(";") == false) { 
mostCurrent._txtcliente.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbltavolo.setText(BA.ObjectToCharSequence(""));
// reply: customer;table;detailed flag
_vdata = mostCurrent._func._split(mostCurrent.activityBA,_data,";");
mostCurrent._txtcliente.setText(BA.ObjectToCharSequence(_vdata[(int) (0)]));
if (_vdata.length>1) { 
mostCurrent._lbltavolo.setText(BA.ObjectToCharSequence(_vdata[(int) (1)]));};
if (_vdata.length>2) { 
if ((_vdata[(int) (2)]).equals(BA.NumberToString(1))) { 
mostCurrent._modulo._gblordersenddettagliato = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._cmdavanti.setText(BA.ObjectToCharSequence("Seleziona"));
 };
// A third field of `0` switches detailed mode off, so step 3 leads straight to the summary.
if ((_vdata[(int) (2)]).equals(BA.NumberToString(0))) { 
mostCurrent._modulo._gblordersenddettagliato = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cmdavanti.setText(BA.ObjectToCharSequence("Avanti"));
 };
 };
 }else {
mostCurrent._txtcliente.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbltavolo.setText(BA.ObjectToCharSequence(""));
 };
 break; }
case 2: {
// For `DETTAGLIOORDERSEND`, an empty reply or `KO` leaves the item list as it was.
if ((_data).equals("") == false && (_data).equals("KO") == false) { 
_caricalistadettaglioordersend(_data);
 };
 break; }
case 3: {
if ((_data).equals("") == false && (_data).equals("KO") == false) { 
_caricaordiniaperti(_data);
 };
 break; }
case 4: {
// For `INVIOORDINE`, `OK` confirms and resets the flow. Any other reply vibrates for 1000 ms and
// beeps.
switch (BA.switchObjectToInt(_data,"OK")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Invio completato"),anywheresoftware.b4a.keywords.Common.True);
_cmdannulla_click();
 break; }
default: {
if (_data.trim().contains("STPKO")) { 
// A printer error such as `STPKO=P1%%P2` is shown as two lines, `P1` and `P2`; an empty list after
// the prefix shows a general printer message instead.
_data = _data.replace("STPKO=","").replace("%%",anywheresoftware.b4a.keywords.Common.CRLF);
mostCurrent._vibra.Vibrate(processBA,(long) (1000));
_alarm();
if ((_data.trim()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_data),BA.ObjectToCharSequence("ANOMALIA STAMPANTI"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemi sulle stampanti, verificare messaggi nel server"),BA.ObjectToCharSequence("ERRORE STAMPANTI"),mostCurrent.activityBA);
 };
 }else {
mostCurrent._vibra.Vibrate(processBA,(long) (1000));
_alarm();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Risposta dal server: "+_data),BA.ObjectToCharSequence("RISPOSTA DAL SERVER!"),mostCurrent.activityBA);
 };
 break; }
}
;
 break; }
}
;
// Every handled reply ends the connection and clears the busy flag, so each command uses a new
// connection.
_ossocket.Close();
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Called when the stream ends: it hides the dialog, shows the pending command as the title, closes
 * the socket and clears the busy flag.
 */
public static String  _tcpstreams_terminated() throws Exception{
// The server closed the connection before its reply ended.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Connessione persa"),BA.ObjectToCharSequence(mostCurrent._comandotrasm),mostCurrent.activityBA);
_ossocket.Close();
_stotrasmettendo = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Fires once, since it turns itself off. If a transfer is still running, the tick does nothing and
 * no new tick follows.
 */
public static String  _timerfase2_tick() throws Exception{
mostCurrent._timerfase2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_stotrasmettendo==anywheresoftware.b4a.keywords.Common.False) { 
_connetti();
 };
return "";
}
/**
 * Enter in the customer field acts like the Avanti button.
 */
public static String  _txtcliente_enterpressed() throws Exception{
_cmdavanti_click();
return "";
}
}
