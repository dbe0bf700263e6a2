/*
 * Settings screen that loads the stored options into three tabs, checks that the chosen options
 * fit together, and writes them to impo.txt before closing. It can also download data lists from
 * the server at the stored IP over TCP port 8888. Timer T steps through a fixed order of list
 * names in _comandotrasm, and _stoelaborando blocks the next step until the current reply has been
 * saved or has failed. Other buttons ping the server, unlock the app with a code kept in
 * unlocksts.txt, fetch an APK over SMB and hand it to the package installer, and open a Bluetooth
 * printer preference screen. The static event handlers all act on the single live instance held in
 * mostCurrent, which exists only after WaitForLayout has run afterFirstLayout.
 */
package b4a.stsdroid;

import QualaTix.V1.azteccode;
import QualaTix.V1.code11;
import QualaTix.V1.code128;
import QualaTix.V1.code25i;
import QualaTix.V1.code39;
import QualaTix.V1.code93;
import QualaTix.V1.ean13;
import QualaTix.V1.ean8;
import QualaTix.V1.pdf417;
import QualaTix.V1.qrcode;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TabHost;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SMB;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

/**
 * Static handlers reach this instance's views only through mostCurrent, so they assume an instance
 * is current and has gone through afterFirstLayout.
 */
public class impo extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; ResumeMessage
	 * and afterFirstLayout compare against it to drop work from an instance that has been
	 * replaced.
	 */
	public static impo mostCurrent;
	/**
	 * Reset to false in onCreate and set by WaitForLayout, so the layout setup runs once for each
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument and cleared after the first create in
	 * this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so a later onCreate can finish it if it
     * differs from the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps mostCurrent and does not mark the
     * activity as paused.
     */
    public static boolean dontPause;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
public TabHostWrapper _tabimpo = null;
public EditTextWrapper _txtip = null;
/**
 * Current download step: "" when idle, "STOP" to end the sequence on the next tick, or a list name
 * such as "ARTICOLI", which also names the file that _salvaarchivio writes.
 */
public static String _comandotrasm = "";
public Timer _t = null;
/**
 * Busy flag. _t_tick sets it and skips while it is true; it is cleared when a reply has been
 * handled or a connection or send error occurs.
 */
public static boolean _stoelaborando = false;
/**
 * Set when a download sequence starts, so _cmdok_click reloads the menu after saving.
 */
public static boolean _hoscaricatomenu = false;
public CheckBoxWrapper _chkordersend = null;
public CheckBoxWrapper _chkautcameriere = null;
public EditTextWrapper _txtterminale = null;
public CheckBoxWrapper _chkristorante = null;
public CheckBoxWrapper _chkclienti = null;
public CheckBoxWrapper _chkcontrollamenu = null;
public CheckBoxWrapper _chkcontrollascorte = null;
public CheckBoxWrapper _chklistatavoli = null;
/**
 * Collects reply chunks in _tcpstreams_newdata until a line feed arrives; cleared on each
 * successful connection.
 */
public static String _resulttot = "";
public ButtonWrapper _cmdsbloccaapp = null;
public LabelWrapper _lblrichiedinumero = null;
public CheckBoxWrapper _chkcalcoloresto = null;
public EditTextWrapper _txtrete = null;
public CheckBoxWrapper _chkscontrino = null;
public TabHostExtras _tabmanager = null;
 
public CheckBoxWrapper _chkabilitastampabt = null;
 
public static Phone _ph = null;
public static preferenceactivity.PreferenceScreenWrapper _screen = null;
public ButtonWrapper _cmdaggiornaapk = null;
public SMB _smb1 = null;
/**
 * Built in _cmdaggiornaapk_click and read again in _smb1_downloadcompleted, so both use the same
 * local file name.
 */
public static String _apkname = "";
public EditTextWrapper _txtfattore = null;
public CheckBoxWrapper _chkprelevanumero = null;


/**
 * Cached result of the activity_keypress lookup, null until the first key press.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Created once per process in _process_globals; the static wrappers are reinitialized for each
 * download step.
 */
public static SocketWrapper _imposocket = null;
public static AsyncStreams _impotcpstreams = null;
public main _main = null;
public ordin _ordin = null;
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
public ordersend _ordersend = null;
public ordiniweb _ordiniweb = null;
public satispay _satispay = null;
public dateutils _dateutils = null;
public code11 _code11 = null;
public qrcode _qrcode = null;
public code25i _code25i = null;
public ean13 _ean13 = null;
public ean8 _ean8 = null;
public azteccode _azteccode = null;
public code128 _code128 = null;
public pdf417 _pdf417 = null;
public code39 _code39 = null;
public code93 _code93 = null;
/**
 * Sets the orientation, loads the "Impo" layout and its three tabs, fills each control from the
 * module's stored settings, resets the download state and builds the printer preference screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_ph.SetScreenOrientation(processBA,(int) (1));
mostCurrent._activity.LoadLayout("Impo",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Settings"));
mostCurrent._tabimpo.AddTab(mostCurrent.activityBA,"Connessione","impo1");
mostCurrent._tabimpo.AddTab(mostCurrent.activityBA,"Opzioni 1","impo2");
mostCurrent._tabimpo.AddTab(mostCurrent.activityBA,"Opzioni 2","impo3");
mostCurrent._tabmanager.setTabTextColor((TabHost)(mostCurrent._tabimpo.getObject()),Colors.DarkGray);
// Runs before the controls are filled, because each control below reads one of modulo's _gbl
// fields.
mostCurrent._modulo._caricaimpostazioni(mostCurrent.activityBA);
mostCurrent._txtip.setText(BA.ObjectToCharSequence(mostCurrent._modulo._gblserverip));
mostCurrent._txtterminale.setText(BA.ObjectToCharSequence(mostCurrent._modulo._gblnumterminale));
mostCurrent._chkordersend.setChecked(mostCurrent._modulo._gblordersend);
mostCurrent._chkautcameriere.setChecked(mostCurrent._modulo._gblautcameriere);
mostCurrent._chkristorante.setChecked(mostCurrent._modulo._gblmodalitaristorante);
mostCurrent._chkclienti.setChecked(mostCurrent._modulo._gblmodalitaconticlienti);
mostCurrent._chkcontrollamenu.setChecked(mostCurrent._modulo._gblcontrollamenu);
mostCurrent._chkcontrollascorte.setChecked(mostCurrent._modulo._gblcontrollascortetemporeale);
mostCurrent._chklistatavoli.setChecked(mostCurrent._modulo._gbllistatavoli);
mostCurrent._chkscontrino.setChecked(mostCurrent._modulo._gblscontrino);
mostCurrent._txtrete.setText(BA.ObjectToCharSequence(mostCurrent._modulo._gblretewifi));
mostCurrent._chkabilitastampabt.setChecked(mostCurrent._modulo._gblabilitastampantebt);
// The factor is passed through func._cint before being shown as text in the edit field.
mostCurrent._txtfattore.setText(BA.ObjectToCharSequence(mostCurrent._func._cint(mostCurrent.activityBA,(Object)(mostCurrent._modulo._gblfattore))));
mostCurrent._chkcalcoloresto.setChecked(mostCurrent._modulo._gblcalcoloresto);
mostCurrent._chkprelevanumero.setChecked(mostCurrent._modulo._gblprelevanumero);
// Disables the unlock button and sets the unlocked flag if a matching code is already stored.
_caricaunlock();
// Clears any download step left from a previous instance, so a new sequence starts from the first
// list.
mostCurrent._comandotrasm = "";
_stoelaborando = mostCurrent.__c.False;
_hoscaricatomenu = mostCurrent.__c.False;
// Each edit field gets the result of its own _backgroundedits call rather than one shared object.
mostCurrent._txtterminale.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modulo._backgroundedits(mostCurrent.activityBA).getObject()));
mostCurrent._txtip.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modulo._backgroundedits(mostCurrent.activityBA).getObject()));
mostCurrent._txtrete.setBackground((android.graphics.drawable.Drawable)(mostCurrent._modulo._backgroundedits(mostCurrent.activityBA).getObject()));
// Built here so _cmdimpobt_click can create its intent from _screen.
_createpreferencescreen();
// _smb1 is created anew with the activity's globals, so it is initialized each time
mostCurrent._smb1.Initialize("SMB1");
return "";
}
/**
 * The step is cleared only when the user closes the screen; on a pause the system causes, the
 * current step value is kept.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._comandotrasm = "";
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Reads the map in unlocksts.txt and compares its "Unlock" value with modulo._chiavesblocco; on a
 * match it disables the button and sets _gblappsbloccata. When the file is absent nothing changes
 * and the flag is not cleared here.
 */
public static String  _caricaunlock() throws Exception{
Map _mappa1 = null;
_mappa1 = new Map();
if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirInternal(),"unlocksts.txt")==mostCurrent.__c.True) { 
_mappa1.Initialize();
_mappa1 = mostCurrent.__c.File.ReadMap(mostCurrent.__c.File.getDirInternal(),"unlocksts.txt");
if ((_mappa1.Get((Object)("Unlock"))).equals((Object)(mostCurrent._modulo._chiavesblocco))) { 
mostCurrent._cmdsbloccaapp.setText(BA.ObjectToCharSequence("APP sbloccata"));
mostCurrent._cmdsbloccaapp.setEnabled(mostCurrent.__c.False);
mostCurrent._modulo._gblappsbloccata = mostCurrent.__c.True;
 };
 };
return "";
}
/**
 * Starts an SMB download from the server at the stored IP into the default external folder and
 * disables the button until _smb1_downloadcompleted runs.
 */
public static String  _cmdaggiornaapk_click() throws Exception{
// The suffix is the minute then the second with no padding: at 10:07:05 it becomes "75", giving a
// different local name for most runs.
_apkname = "kfoodmobile"+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+BA.NumberToString(DateTime.GetSecond(DateTime.getNow()))+".apk";
mostCurrent._smb1.DownloadFile(processBA,"smb://"+mostCurrent._modulo._gblserverip+"/sagratouchstation/cabs/","KfoodMobile.apk",mostCurrent.__c.File.getDirDefaultExternal(),_apkname);
mostCurrent._cmdaggiornaapk.setEnabled(mostCurrent.__c.False);
mostCurrent.__c.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Download in corso ..."));
return "";
}
/**
 * Opens the Bluetooth printer settings built in _createpreferencescreen; the values chosen there
 * are read back in _salvaimpostazioni.
 */
public static String  _cmdimpobt_click() throws Exception{
mostCurrent.__c.StartActivity(processBA,(Object)(_screen.CreateIntent()));
return "";
}
/**
 * Shared click handler for the keypad buttons of the number dialog, identified through Sender.
 * "Canc" or "CANC" empties the label and any other caption is appended; pressing 1, 2, Canc, 5
 * leaves "5".
 */
public static String  _cmdnumerico_click() throws Exception{
ButtonWrapper _btnintero = null;
_btnintero = new ButtonWrapper();
_btnintero.setObject((Button)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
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
/**
 * Saves and closes only when _controllavideata accepts the options; otherwise the screen stays
 * open with the toast shown.
 */
public static String  _cmdok_click() throws Exception{
if (_controllavideata()==mostCurrent.__c.True) { 
_salvaimpostazioni();
// Reloads the menu only if a download was started from this screen, so freshly saved lists are
// used.
if (_hoscaricatomenu==mostCurrent.__c.True) { 
mostCurrent._modulo._caricamenu(mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Does nothing when the IP field is empty. Otherwise it runs one ping (-c1) to the typed address,
 * collects its standard output in the builder and shows that text in a message box.
 */
public static String  _cmdping_click() throws Exception{
StringBuilderWrapper _sb = null;
if ((mostCurrent._txtip.getText()).equals("")) { 
return "";};
_sb = new StringBuilderWrapper();
mostCurrent.__c.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Pingo il server"));
_sb.Initialize();
_ph.Shell("ping",new String[] {"-c1",mostCurrent._txtip.getText()},_sb.getObject(),(java.lang.StringBuilder)(mostCurrent.__c.Null));
mostCurrent.__c.ProgressDialogHide();
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence(_sb.ToString()),BA.ObjectToCharSequence("RISULTATO PING"),mostCurrent.activityBA);
return "";
}
/**
 * Asks for the code with _richiedinumero, which returns "" for a wrong entry after OK, so only the
 * exact code passes the check below.
 */
public static String  _cmdsbloccaapp_click() throws Exception{
String _parola = "";
Map _mappa1 = null;
_parola = _richiedinumero("Inserire codice di sblocco",mostCurrent._modulo._chiavesblocco);
if ((_parola).equals(mostCurrent._modulo._chiavesblocco)) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Applicazione sbloccata con successo."),mostCurrent.__c.False);
_mappa1 = new Map();
_mappa1.Initialize();
_mappa1.Put((Object)("Unlock"),(Object)(mostCurrent._modulo._chiavesblocco));
// The stored map is what _caricaunlock compares on later starts, so the unlock persists across
// restarts.
mostCurrent.__c.File.WriteMap(mostCurrent.__c.File.getDirInternal(),"unlocksts.txt",_mappa1);
// Re-read at once so the button is disabled and the unlocked flag is set in this session.
_caricaunlock();
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence("La password per le impostazioni ora sar\u00e0 54321, ricordatela!"),BA.ObjectToCharSequence("ATTENZIONE"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Refused with a toast while the app is locked. Otherwise it starts timer T at 1000 ms, whose
 * ticks run one list download after another.
 */
public static String  _cmdscaricamenu_click() throws Exception{
if (mostCurrent._modulo._gblappsbloccata==mostCurrent.__c.False) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Modalit\u00e0 dimostrativa!"),mostCurrent.__c.False);
 }else {
// Saves first when the IP field differs from the loaded value, because _getmenu connects to
// modulo._gblserverip, not to the text field.
if ((mostCurrent._txtip.getText()).equals(mostCurrent._modulo._gblserverip) == false) { 
_salvaimpostazioni();};
// A new sequence starts only when no connection is open; the step is reset so the first tick moves
// to "ARTICOLI".
if (_imposocket.getConnected()==mostCurrent.__c.False) { 
_hoscaricatomenu = mostCurrent.__c.True;
mostCurrent._comandotrasm = "";
mostCurrent._t.Initialize(processBA,"T",(long) (1000));
mostCurrent._t.setEnabled(mostCurrent.__c.True);
 };
 };
return "";
}
/**
 * Returns true only when every rule passes; each failure shows one toast and returns false at the
 * first broken rule. Example: restaurant mode and receipt request both checked give "Opzioni
 * incongruenti (ristorante e chiedi scontrino)" and false.
 */
public static boolean  _controllavideata() throws Exception{
boolean _risposta = false;
if ((mostCurrent._txtip.getText()).equals("")) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Inserire un indirizzo IP"),mostCurrent.__c.False);
 }else if ((mostCurrent._txtterminale.getText()).equals("")) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Inserire il numero terminale"),mostCurrent.__c.False);
 }else {
// Menu checking is refused together with ordersend, restaurant mode or customer accounts.
if (mostCurrent._chkcontrollamenu.getChecked()==mostCurrent.__c.True) { 
if (mostCurrent._chkordersend.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("No controllo menu con ordersend"),mostCurrent.__c.False);
return _risposta;
 };
if (mostCurrent._chkristorante.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("No controllo menu con mod.ristorante"),mostCurrent.__c.False);
return _risposta;
 };
if (mostCurrent._chkclienti.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("No controllo menu con mod.conti clienti"),mostCurrent.__c.False);
return _risposta;
 };
 };
if (mostCurrent._chkordersend.getChecked()==mostCurrent.__c.True && mostCurrent._chkscontrino.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Opzioni incongruenti (ordersend e chiedi scontrino)"),mostCurrent.__c.False);
 }else if (mostCurrent._chkristorante.getChecked()==mostCurrent.__c.True && mostCurrent._chkscontrino.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Opzioni incongruenti (ristorante e chiedi scontrino)"),mostCurrent.__c.False);
 }else if (mostCurrent._chkristorante.getChecked()==mostCurrent.__c.False && mostCurrent._chklistatavoli.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Opzione lista tavoli solo per modalit\u00e0 ristorante"),mostCurrent.__c.False);
 }else if ((mostCurrent._chkristorante.getChecked()==mostCurrent.__c.True || mostCurrent._chkordersend.getChecked()==mostCurrent.__c.True) && mostCurrent._chkcalcoloresto.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Calcolo resto non disponibile per ordersend o per modalit\u00e0 ristorante"),mostCurrent.__c.False);
 }else if ((mostCurrent._chkristorante.getChecked()==mostCurrent.__c.True || mostCurrent._chkordersend.getChecked()==mostCurrent.__c.True) && mostCurrent._chkprelevanumero.getChecked()==mostCurrent.__c.True) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Assegnazione numero comanda non disponibile per ordersend o per modalit\u00e0 ristorante"),mostCurrent.__c.False);
 }else {
_risposta = mostCurrent.__c.True;
 }
 }
return _risposta;
}
/**
 * Builds the printer preference screen; its keys match those that _salvaimpostazioni reads back
 * through modulo._manager.
 */
public static String  _createpreferencescreen() throws Exception{
preferenceactivity.PreferenceCategoryWrapper _category1 = null;
preferenceactivity.PreferenceCategoryWrapper _cat2 = null;
preferenceactivity.PreferenceCategoryWrapper _cat3 = null;
List _l = null;
reparto _reparto1 = null;
int _j = 0;
_screen.Initialize("Impostazioni stampante BlueTooth","");
_category1 = new preferenceactivity.PreferenceCategoryWrapper();
_cat2 = new preferenceactivity.PreferenceCategoryWrapper();
_cat3 = new preferenceactivity.PreferenceCategoryWrapper();
_category1.Initialize("Nome dispositivo associato");
_category1.AddEditText("NomeStampanteBT","Nome dispositivo","Inserire il nome dispositivo associato","");
_screen.AddPreferenceCategory(_category1);
_cat2.Initialize("Altre impostazioni");
_cat2.AddCheckBox("StampaClienteBT","Stampa ricevuta cliente","Stampa una ricevuta per il cliente",mostCurrent.__c.False);
_cat2.AddCheckBox("StampaComandaBT","Stampa comanda senza importi","Stampa una comanda senza importi",mostCurrent.__c.False);
_cat2.AddCheckBox("DividiComandaBT","Divisione comanda per reparto","Divisione comanda per reparto",mostCurrent.__c.False);
// The filter choices start with "NESSUNO" followed by each department description; with two
// departments the list holds three entries, and with no department list loaded only "NESSUNO".
_l = new List();
_l.Initialize();
_l.Add((Object)("NESSUNO"));
_reparto1 = new reparto();
if (mostCurrent._modulo._gblreparti.IsInitialized()) { 
{
final int step29 = 1;
// For an empty department list the limit is -1 and the loop body does not run.
final int limit29 = (int) (mostCurrent._modulo._gblreparti.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit29 ;_j = _j + step29 ) {
_reparto1 = (reparto)(mostCurrent._modulo._gblreparti.Get(_j));
_l.Add((Object)(_reparto1._descrizione));
 }
};
 };
// Both filters share the same choice list.
_cat2.AddList("Filtro1ComandaBT","Filtro 1 reparto comanda","Aggiornare lista con ricezione menu e riavvio app","",_l);
_cat2.AddList("Filtro2ComandaBT","Filtro 2 reparto comanda","Aggiornare lista con ricezione menu e riavvio app","",_l);
_screen.AddPreferenceCategory(_cat2);
_cat3.Initialize("Stampa cliente");
_cat3.Initialize("Intestazione stampe");
_cat3.AddEditText("IntestazioneBT","Intestazione ricevuta cliente","Inserire intestazione per la stampa","");
_cat3.AddEditText("IntestazioneComandaBT","Intestazione comanda","Inserire intestazione per la stampa","");
_screen.AddPreferenceCategory(_cat3);
return "";
}
/**
 * Shows progress and starts a connection to port 8888 with a 20000 ms timeout; the outcome arrives
 * in _imposocket_connected.
 */
public static String  _getmenu() throws Exception{
mostCurrent.__c.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Getting "+_comandotrasm));
_imposocket.Initialize("ImpoSocket");
try {
_imposocket.Connect(processBA,mostCurrent._modulo._gblserverip,(int) (8888),(int) (20000));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
mostCurrent.__c.ProgressDialogHide();
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence(mostCurrent.__c.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error connecting"),mostCurrent.activityBA);
mostCurrent._comandotrasm = "STOP";
_stoelaborando = mostCurrent.__c.False;
_imposocket.Close();
 };
return "";
}
/**
 * Recreates the view wrappers and resets the download state for each new instance, before
 * activity_create runs.
 */
public static String  _globals() throws Exception{
mostCurrent._txtip = new EditTextWrapper();
mostCurrent._comandotrasm = "";
mostCurrent._t = new Timer();
_stoelaborando = false;
_hoscaricatomenu = false;
mostCurrent._chkordersend = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkautcameriere = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._txtterminale = new EditTextWrapper();
mostCurrent._chkristorante = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkclienti = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkcontrollamenu = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkcontrollascorte = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chklistatavoli = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkcalcoloresto = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkprelevanumero = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._resulttot = "";
mostCurrent._cmdsbloccaapp = new ButtonWrapper();
mostCurrent._lblrichiedinumero = new LabelWrapper();
mostCurrent._txtrete = new EditTextWrapper();
mostCurrent._chkscontrino = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._tabimpo = new TabHostWrapper();
mostCurrent._tabmanager = new TabHostExtras();
mostCurrent._chkabilitastampabt = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cmdaggiornaapk = new ButtonWrapper();
mostCurrent._smb1 = new SMB();
mostCurrent._apkname = "";
mostCurrent._txtfattore = new EditTextWrapper();
return "";
}
/**
 * On failure, shows the error, sets "STOP" and frees the busy flag. On success, it clears the
 * reply buffer, wraps the socket streams under the prefix "tcpStreams" so replies reach
 * _tcpstreams_newdata and _tcpstreams_terminated, then sends the current step name between dollar
 * signs.
 */
public static String  _imposocket_connected(boolean _success) throws Exception{
if (_success==mostCurrent.__c.False) { 
mostCurrent.__c.ProgressDialogHide();
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence(mostCurrent.__c.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error connecting"),mostCurrent.activityBA);
mostCurrent._comandotrasm = "STOP";
_stoelaborando = mostCurrent.__c.False;
_imposocket.Close();
 }else {
mostCurrent._resulttot = "";
_impotcpstreams.Initialize(processBA,_imposocket.getInputStream(),_imposocket.getOutputStream(),"tcpStreams");
// A step name outside this list sends nothing.
switch (BA.switchObjectToInt(mostCurrent._comandotrasm,"ARTICOLI","TESTCONNESSIONE","VARIANTI","VARIANTIASSOC","REPARTI","TAVOLI","SCONTI")) {
case 0:
_senddata("$ARTICOLI$");
 break;
case 1:
_senddata("$TESTCONNESSIONE$");
 break;
case 2:
_senddata("$VARIANTI$");
 break;
case 3:
_senddata("$VARIANTIASSOC$");
 break;
case 4:
_senddata("$REPARTI$");
 break;
case 5:
_senddata("$TAVOLI$");
 break;
case 6:
_senddata("$SCONTI$");
 break;
}
;
 };
return "";
}
/**
 * Creates the socket, stream, phone and preference screen objects used by all instances of this
 * screen.
 */
public static String  _process_globals() throws Exception{
_imposocket = new SocketWrapper();
_impotcpstreams = new AsyncStreams();
_ph = new Phone();
_screen = new preferenceactivity.PreferenceScreenWrapper();
return "";
}
/**
 * Shows the "richiedinumero" keypad layout in a dialog and reads the response right after Show, so
 * the label text is read once the dialog has closed. After OK with a non-empty fixed password that
 * differs from the label, it shows a toast and returns "". Otherwise, including after ANNULLA or
 * with an empty fixed password, it returns the label text.
 */
public static String  _richiedinumero(String _titolo,String _passwordfissa) throws Exception{
InputDialog.CustomDialog _dialogo = null;
PanelWrapper _pannello1 = null;
int _risultato = 0;
String _risposta = "";
_dialogo = new InputDialog.CustomDialog();
_pannello1 = new PanelWrapper();
_pannello1.Initialize(mostCurrent.activityBA,"");
_pannello1.LoadLayout("richiedinumero",mostCurrent.activityBA);
// The panel fills the full width and 80 percent of the height of the current screen.
_dialogo.AddView((android.view.View)(_pannello1.getObject()),(int) (0),(int) (0),mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (80),mostCurrent.activityBA));
_dialogo.Show(_titolo,"OK","","ANNULLA",mostCurrent.activityBA,(Bitmap)(mostCurrent.__c.Null));
_risultato = _dialogo.getResponse();
if (_risultato==DialogResponse.POSITIVE && _passwordfissa.equals("") == false && mostCurrent._lblrichiedinumero.getText().equals(_passwordfissa) == false) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Inserito dato ERRATO"),mostCurrent.__c.False);
_risposta = "";
 }else {
_risposta = mostCurrent._lblrichiedinumero.getText();
 };
return _risposta;
}
/**
 * Saves one downloaded list: the pieces that _stringutils._vvvvvv5 returns for the separator ";"
 * are copied as strings into a new list and written one per line to the lowercased key plus
 * ".txt", e.g. "ARTICOLI" to articoli.txt in the internal folder.
 */
public static String  _salvaarchivio(String _archiviotxt,String _chiave) throws Exception{
Map _mappa = null;
stringfunctions _stringutils = null;
List _lista = null;
List _lista2 = null;
int _i = 0;
_mappa = new Map();
_mappa.Initialize();
_stringutils = new stringfunctions();
_stringutils._initialize(processBA);
_lista = new List();
_lista2 = new List();
_lista.Initialize();
_lista = _stringutils._vvvvvv5(_archiviotxt,";");
_lista2.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_lista.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_lista2.Add((Object)(BA.ObjectToString(_lista.Get(_i))));
 }
};
mostCurrent.__c.File.WriteList(mostCurrent.__c.File.getDirInternal(),_chiave.toLowerCase()+".txt",_lista2);
// Lets pending UI messages run after the file write.
mostCurrent.__c.DoEvents();
return "";
}
/**
 * Writes every option to impo.txt as a key/value map, then calls _caricaimpostazioni so modulo's
 * globals match what was just saved.
 */
public static String  _salvaimpostazioni() throws Exception{
Map _mappa1 = null;
_mappa1 = new Map();
_mappa1.Initialize();
_mappa1.Put((Object)("ServerIp"),(Object)(mostCurrent._txtip.getText()));
_mappa1.Put((Object)("OrderSend"),(Object)(mostCurrent._chkordersend.getChecked()));
_mappa1.Put((Object)("NumTerminale"),(Object)(mostCurrent._txtterminale.getText()));
_mappa1.Put((Object)("AutCameriere"),(Object)(mostCurrent._chkautcameriere.getChecked()));
_mappa1.Put((Object)("ModalitaRistorante"),(Object)(mostCurrent._chkristorante.getChecked()));
_mappa1.Put((Object)("ModalitaContiClienti"),(Object)(mostCurrent._chkclienti.getChecked()));
_mappa1.Put((Object)("ControllaMenu"),(Object)(mostCurrent._chkcontrollamenu.getChecked()));
_mappa1.Put((Object)("ControllaScorte"),(Object)(mostCurrent._chkcontrollascorte.getChecked()));
_mappa1.Put((Object)("ListaTavoli"),(Object)(mostCurrent._chklistatavoli.getChecked()));
_mappa1.Put((Object)("Scontrino"),(Object)(mostCurrent._chkscontrino.getChecked()));
_mappa1.Put((Object)("ReteWifi"),(Object)(mostCurrent._txtrete.getText()));
// The factor is saved as the raw field text; it is not checked here.
_mappa1.Put((Object)("Fattore"),(Object)(mostCurrent._txtfattore.getText()));
_mappa1.Put((Object)("AbilitaStampanteBT"),(Object)(mostCurrent._chkabilitastampabt.getChecked()));
// The Bluetooth values come from modulo._manager, the store behind the preference screen, not from
// controls on this screen.
_mappa1.Put((Object)("NomeStampanteBT"),(Object)(mostCurrent._modulo._manager.GetString("NomeStampanteBT")));
_mappa1.Put((Object)("StampaClienteBT"),(Object)(mostCurrent._modulo._manager.GetBoolean("StampaClienteBT")));
_mappa1.Put((Object)("StampaComandaBT"),(Object)(mostCurrent._modulo._manager.GetBoolean("StampaComandaBT")));
_mappa1.Put((Object)("DividiComandaBT"),(Object)(mostCurrent._modulo._manager.GetBoolean("DividiComandaBT")));
_mappa1.Put((Object)("Filtro1ComandaBT"),(Object)(mostCurrent._modulo._manager.GetString("Filtro1ComandaBT")));
_mappa1.Put((Object)("Filtro2ComandaBT"),(Object)(mostCurrent._modulo._manager.GetString("Filtro2ComandaBT")));
_mappa1.Put((Object)("CalcoloResto"),(Object)(mostCurrent._chkcalcoloresto.getChecked()));
_mappa1.Put((Object)("PrelevaNumero"),(Object)(mostCurrent._chkprelevanumero.getChecked()));
mostCurrent.__c.File.WriteMap(mostCurrent.__c.File.getDirInternal(),"impo.txt",_mappa1);
mostCurrent._modulo._caricaimpostazioni(mostCurrent.activityBA);
return "";
}
/**
 * Sends the text as UTF-8 bytes through the async stream. If the socket is not connected or the
 * write throws, it shows a message titled with the current step, sets "STOP", frees the busy flag
 * and closes the socket.
 */
public static String  _senddata(String _tobesent) throws Exception{
byte[] _bytetobesent = null;
if (_imposocket.getConnected()==mostCurrent.__c.True) { 
try {
_bytetobesent = _tobesent.getBytes("UTF8");
_impotcpstreams.Write(_bytetobesent);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
mostCurrent.__c.ProgressDialogHide();
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence("Errore invio dati"),BA.ObjectToCharSequence(_comandotrasm),mostCurrent.activityBA);
mostCurrent._comandotrasm = "STOP";
_stoelaborando = mostCurrent.__c.False;
_imposocket.Close();
 };
 }else {
mostCurrent.__c.ProgressDialogHide();
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence("Connessione persa"),BA.ObjectToCharSequence(_comandotrasm),mostCurrent.activityBA);
mostCurrent._comandotrasm = "STOP";
_stoelaborando = mostCurrent.__c.False;
_imposocket.Close();
 };
return "";
}
/**
 * Hides the progress dialog and re-enables the update button whatever the result; only a
 * successful download opens the file with a VIEW intent of the package-archive type.
 */
public static String  _smb1_downloadcompleted(String _directory,String _filename,boolean _success) throws Exception{
IntentWrapper _intent1 = null;
mostCurrent.__c.ProgressDialogHide();
if (_success) { 
_intent1 = new IntentWrapper();
// The path is rebuilt from _apkname in the default external folder, the same target given to
// DownloadFile.
_intent1.Initialize("android.intent.action.VIEW","file://"+mostCurrent.__c.File.Combine(mostCurrent.__c.File.getDirDefaultExternal(),_apkname));
_intent1.SetType("application/vnd.android.package-archive");
mostCurrent.__c.StartActivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
 };
mostCurrent._cmdaggiornaapk.setEnabled(mostCurrent.__c.True);
return "";
}
/**
 * Timer handler that drives the download order: "" to ARTICOLI, then REPARTI, VARIANTI,
 * VARIANTIASSOC, SCONTI, TAVOLI, and after TAVOLI back to "" with a completion toast and a menu
 * reload. "STOP" and "TESTCONNESSIONE" return to "".
 */
public static String  _t_tick() throws Exception{
// A step needs several ticks to finish, so this guard stops a tick from starting a second
// connection while a reply is still pending.
if (_stoelaborando==mostCurrent.__c.False) { 
_stoelaborando = mostCurrent.__c.True;
// each tick advances to the next archive to download
switch (BA.switchObjectToInt(mostCurrent._comandotrasm,"","ARTICOLI","REPARTI","VARIANTI","VARIANTIASSOC","SCONTI","TAVOLI","STOP","TESTCONNESSIONE")) {
case 0:
mostCurrent._comandotrasm = "ARTICOLI";
 break;
case 1:
mostCurrent._comandotrasm = "REPARTI";
 break;
case 2:
mostCurrent._comandotrasm = "VARIANTI";
 break;
case 3:
mostCurrent._comandotrasm = "VARIANTIASSOC";
 break;
case 4:
mostCurrent._comandotrasm = "SCONTI";
 break;
case 5:
mostCurrent._comandotrasm = "TAVOLI";
 break;
case 6:
mostCurrent._comandotrasm = "";
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Scarico dati completato"),mostCurrent.__c.False);
mostCurrent._modulo._caricamenu(mostCurrent.activityBA);
 break;
case 7:
mostCurrent._comandotrasm = "";
 break;
case 8:
mostCurrent._comandotrasm = "";
 break;
}
;
// A non-empty step starts its download; an empty one stops the timer and frees the busy flag,
// ending the sequence.
if ((mostCurrent._comandotrasm).equals("") == false) { 
_getmenu();
 }else {
mostCurrent._t.setEnabled(mostCurrent.__c.False);
_stoelaborando = mostCurrent.__c.False;
 };
 };
return "";
}
/**
 * Decodes each chunk as UTF-8 and appends it to _resulttot. Once the buffer holds a line feed, it
 * treats the reply as complete, saves it under the step name or confirms the test connection,
 * closes the socket and frees the busy flag so the next tick moves on.
 */
public static String  _tcpstreams_newdata(byte[] _buffer) throws Exception{
String _s = "";
_s = mostCurrent.__c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
Common.LogImpl("67208963",_s,0);
mostCurrent._resulttot = mostCurrent._resulttot+_s;
// a line feed marks the end of the server's reply
if (mostCurrent._resulttot.contains(BA.ObjectToString(mostCurrent.__c.Chr((int) (10))))) { 
// Every "$" and carriage return is removed, so a reply "$a;b$" followed by CR LF becomes "a;b"
// followed by LF.
mostCurrent._resulttot = mostCurrent._resulttot.replace("$","");
mostCurrent._resulttot = mostCurrent._resulttot.replace(BA.ObjectToString(mostCurrent.__c.Chr((int) (13))),"");
// The stream is closed before saving, so later chunks of this connection are not read.
_impotcpstreams.Close();
mostCurrent.__c.ProgressDialogHide();
switch (BA.switchObjectToInt(mostCurrent._comandotrasm,"ARTICOLI","REPARTI","VARIANTI","VARIANTIASSOC","TAVOLI","SCONTI","TESTCONNESSIONE")) {
case 0:
_salvaarchivio(mostCurrent._resulttot,mostCurrent._comandotrasm);
 break;
case 1:
_salvaarchivio(mostCurrent._resulttot,mostCurrent._comandotrasm);
 break;
case 2:
_salvaarchivio(mostCurrent._resulttot,mostCurrent._comandotrasm);
 break;
case 3:
_salvaarchivio(mostCurrent._resulttot,mostCurrent._comandotrasm);
 break;
case 4:
_salvaarchivio(mostCurrent._resulttot,mostCurrent._comandotrasm);
 break;
case 5:
_salvaarchivio(mostCurrent._resulttot,mostCurrent._comandotrasm);
 break;
case 6:
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence("Connessione riuscita"),BA.ObjectToCharSequence("OK"),mostCurrent.activityBA);
 break;
}
;
_imposocket.Close();
_stoelaborando = mostCurrent.__c.False;
 };
return "";
}
public static String  _tcpstreams_terminated() throws Exception{
// The server closed the connection before its reply ended.
mostCurrent.__c.ProgressDialogHide();
mostCurrent.__c.Msgbox(BA.ObjectToCharSequence("Connessione persa"),BA.ObjectToCharSequence(mostCurrent._comandotrasm),mostCurrent.activityBA);
// "STOP" makes the next tick end the whole sequence rather than moving on to the next list.
mostCurrent._comandotrasm = "STOP";
_stoelaborando = mostCurrent.__c.False;
_imposocket.Close();
return "";
}
/**
 * Creates processBA once per process and finishes any older paused instance. It applies the window
 * flags before setContentView, as Android requires for requestFeature, then installs an empty
 * layout and waits for it to be measured before any handler runs.
 */
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	mostCurrent = this;
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "b4a.stsdroid", "b4a.stsdroid.impo");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (impo).");
			p.finish();
		}
	}		
    // Marked paused until afterFirstLayout finishes create and resume.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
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
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls every 5 ms until the layout has a width, pins the layout params to the measured size,
	 * and then runs afterFirstLayout once for the current instance.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns if another instance has become current. It then creates activityBA, initializes
	 * process globals and then instance globals, raises activity_create with isFirst, and then
	 * raises activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.stsdroid", "b4a.stsdroid.impo");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.stsdroid.impo", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        } 
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (impo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent may no longer be this instance after activity_create, in which case resume
		// is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (impo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated through reflection, so it is rebuilt
        // with the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The list is created on the first item, so menuItems stays null when no item is added, and
	 * onCreateOptionsMenu then returns false.
	 */
	@Override
	
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick handler exists, lets
	 * the hook take over, and otherwise adds each stored item with its title, optional icon and
	 * click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
	         if (processBA.subExists("activity_actionbarhomeclick")) {
	             Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            		 getClass().getMethod("getActionBar").invoke(this), true);   
	         }
        } catch (Exception e) {
        	e.printStackTrace();
		} 
        
   	 if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
   		 return true;
				
		boolean res = false;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is the value of MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection for
				        // items marked addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased so the raised name is the item's event name plus
			// "_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		res = true;
        
		
		return res;
	}
/**
 * Turns a menu click into the named click event, with the item title as sender, and reports the
 * click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the action bar home button.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
    @Override
     public boolean onPrepareOptionsMenu(Menu menu) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    public static Class<?> getObject() {
        return impo.class;
    }
	/**
	 * runDirectly raises activity_keypress; a null or true result means the key is consumed, and
	 * otherwise the back key (code 4) finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == 4) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later pass of the message loop and
			// reported as consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * A null or true result from activity_keyup consumes the key; with no handler the key goes to
	 * the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	/**
	 * setIntent makes getIntent return the new intent from now on.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has created _activity or when another instance is
     * current. It raises activity_pause with isFinishing as the userclosed argument that
     * _activity_pause checks.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (impo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (impo) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Posts the resume event only when activityBA already exists; during creation,
     * afterFirstLayout raises resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the message loop, but only if the instance it was built for
     * is still mostCurrent.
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
            BA.LogInfo("** Activity (impo) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	/**
	 * Raises the "globals" event, handled by _globals, which rebuilds this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with true when its result is 0
     * (PackageManager.PERMISSION_GRANTED) and false otherwise.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown as a RuntimeException, which stops the screen from starting.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        
       }
}
