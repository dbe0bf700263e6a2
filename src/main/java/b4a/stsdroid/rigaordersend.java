/*
 * Stores a detail id, an item description and a boolean flag as a B4A class instance. _initialize
 * sets up the runtime through innerInitialize, which also resets the three fields to 0, "" and
 * false via class_globals. The caller's values are written only afterwards, so they survive the
 * reset. The reflected method table htSubs is static and shared across instances.
 */
package b4a.stsdroid;

public class rigaordersend extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public int _iddettaglio = 0;
public String _descrizione = "";
public boolean _flaggato = false;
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
public b4a.stsdroid.main _main = null;
public b4a.stsdroid.ordin _ordin = null;
public b4a.stsdroid.impo _impo = null;
public b4a.stsdroid.richtavolo _richtavolo = null;
public b4a.stsdroid.richcliente _richcliente = null;
public b4a.stsdroid.caricamento _caricamento = null;
public b4a.stsdroid.modulo _modulo = null;
public b4a.stsdroid.consulta _consulta = null;
public b4a.stsdroid.richtavolovis _richtavolovis = null;
public b4a.stsdroid.func _func = null;
public b4a.stsdroid.alerts _alerts = null;
public b4a.stsdroid.batteria _batteria = null;
public b4a.stsdroid.calcoloresto _calcoloresto = null;
public b4a.stsdroid.notifiche _notifiche = null;
public b4a.stsdroid.ordersend _ordersend = null;
public b4a.stsdroid.ordiniweb _ordiniweb = null;
public b4a.stsdroid.satispay _satispay = null;
private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
if (ba == null) {
// The BA is created only when this instance has none yet, so repeated _initialize calls keep the
// same runtime object.
ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "b4a.stsdroid.rigaordersend");
// The static table is filled by whichever instance initializes first. Every other instance passes
// it into the BA constructor above.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}}
// in shell mode the globals are set through reflection, otherwise through the event
if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4a.stsdroid.rigaordersend.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}}
public String  _class_globals() throws Exception{
// These are the defaults every _initialize call passes through before its own values are assigned.
_iddettaglio = 0;
_descrizione = "";
_flaggato = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _piddettaglio,String _pnomearticolo,boolean _pflaggato) throws Exception{
// This must precede the assignments: class_globals runs inside it and would overwrite them. For
// example, a true flag would revert to false.
innerInitialize(_ba);
_iddettaglio = _piddettaglio;
// The parameter for the item name is stored in _descrizione.
_descrizione = _pnomearticolo;
_flaggato = _pflaggato;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
anywheresoftware.b4a.BA.senderHolder.set(sender);
// All names return SubNotFound, so this class exposes no subs through callSub.
return anywheresoftware.b4a.BA.SubDelegator.SubNotFound;
}
}
