/*
 * Holds an integer code and a description as a B4A class instance that is filled in by
 * _initialize. _initialize first runs innerInitialize, which sets up the instance's BA runtime and
 * resets both fields through class_globals. Only after that does it copy the arguments in.
 */
package b4a.stsdroid;

public class reparto extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public int _codice = 0;
public String _descrizione = "";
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
// The BA is built only on this instance's first call. Later _initialize calls reuse it, but the
// globals below are still reset every time.
ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "b4a.stsdroid.reparto");
// htSubs is static, so the reflected method table is loaded once by the first instance and shared
// by all later ones.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}}
// in shell mode the globals are set through reflection, otherwise through the event
if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4a.stsdroid.reparto.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}}
public String  _class_globals() throws Exception{
// These defaults are applied inside every _initialize call, before the arguments are stored.
_codice = 0;
_descrizione = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _cod,String _nom) throws Exception{
// This call must come first because it resets both fields. Assigning earlier would be undone: a
// code of 5 would end as 0.
innerInitialize(_ba);
_codice = _cod;
_descrizione = _nom;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched here. The sender is recorded, and every name gets SubNotFound.
anywheresoftware.b4a.BA.senderHolder.set(sender);
return anywheresoftware.b4a.BA.SubDelegator.SubNotFound;
}
}
