/*
 * Holds one line's data: code, quantity, description, price, an articolo reference, two boolean
 * flags and a List in _varianti. _initialize first runs innerInitialize, which sets up the BA
 * runtime and, through class_globals, resets the scalars. class_globals also replaces _varianti
 * and _larticolo with new objects. The arguments are then copied in, and _varianti is initialized
 * empty. The static htSubs table is loaded once and shared by all instances.
 */
package b4a.stsdroid;

public class rigascontrino extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public int _codice = 0;
public String _descrizione = "";
public anywheresoftware.b4a.objects.collections.List _varianti = null;
public double _prezzo = 0;
public int _quantita = 0;
public boolean _segue = false;
public b4a.stsdroid.articolo _larticolo = null;
public boolean _rigavuota = false;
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
// The BA is created only the first time. Later _initialize calls reuse it while still running
// class_globals again.
ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "b4a.stsdroid.rigascontrino");
// The reflected method table is loaded by the first instance and reused by all later ones.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}}
// in shell mode the globals are set through reflection, otherwise through the event
if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", b4a.stsdroid.rigascontrino.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}}
public String  _class_globals() throws Exception{
_codice = 0;
_descrizione = "";
// A fresh List wrapper is made on each reset, so calling _initialize twice discards any variants
// added before.
_varianti = new anywheresoftware.b4a.objects.collections.List();
_prezzo = 0;
_quantita = 0;
_segue = false;
// This new articolo is replaced by the _articolo argument in _initialize.
_larticolo = new b4a.stsdroid.articolo();
_rigavuota = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _cod,int _qta,String _nom,double _prez,b4a.stsdroid.articolo _articolo,boolean _primariga) throws Exception{
// This must run first because it resets every field. Assigning before it would be lost: a quantity
// of 3 would end as 0.
innerInitialize(_ba);
_codice = _cod;
_quantita = _qta;
_descrizione = _nom;
_prezzo = _prez;
// The List wrapper from class_globals must be initialized before use. Here it starts empty.
_varianti.Initialize();
_larticolo = _articolo;
// _segue takes the _primariga argument.
_segue = _primariga;
// Every initialized line starts with _rigavuota false. Nothing shown here sets it to true.
_rigavuota = __c.False;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
anywheresoftware.b4a.BA.senderHolder.set(sender);
// No sub is handled here. Every call returns SubNotFound after the sender is stored.
return anywheresoftware.b4a.BA.SubDelegator.SubNotFound;
}
}
