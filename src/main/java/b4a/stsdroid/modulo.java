/*
 * Holds the app's shared static state and loads it from text files in internal storage and from
 * the preference store. _process_globals must run first, because it creates the shared lists and
 * the PreferenceManager that every loader writes into or reads. _caricaimpostazioni fills the
 * settings flags from impo.txt and the preferences, then checks unlocksts.txt against the unlock
 * key. _caricamenu clears the menu lists and calls _caricadatidaimpo once per table; each
 * non-blank line is split and passed to a matching _carica* builder, and articles and variants are
 * sorted afterwards. _elaborainfoscorte then updates stock on the articles already loaded, and the
 * remaining helpers build IDs, style views and pause.
 */
package b4a.stsdroid;

import anywheresoftware.b4a.BA;

public class modulo {


/**
 * Always throws a RuntimeException instead of returning an instance.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public static String _lasterrordescription = "";
public static String _result = "";
public static String _gblserverip = "";
public static String _gblnumterminale = "";
public static String _gblretewifi = "";
public static boolean _gblordersend = false;
public static boolean _gblautcameriere = false;
public static boolean _gblmodalitaristorante = false;
public static boolean _gblmodalitaconticlienti = false;
public static boolean _gblcontrollamenu = false;
public static boolean _gblcontrollascortetemporeale = false;
public static boolean _gbllistatavoli = false;
public static boolean _gblcalcoloresto = false;
public static boolean _gblprelevanumero = false;
public static String _gblnumeroprogressivo = "";
/**
 * Holds articolo objects built by _caricaarticolo. After articoli.txt is loaded they are in
 * _sortarticoli order, and _elaborainfoscorte changes their _scorta in place.
 */
public static anywheresoftware.b4a.objects.collections.List _gblarticoli = null;
public static anywheresoftware.b4a.objects.collections.List _gblvarianti = null;
public static anywheresoftware.b4a.objects.collections.List _gblreparti = null;
/**
 * Holds plain strings, not objects: the first three fields of each variantiassoc row joined with
 * "*".
 */
public static anywheresoftware.b4a.objects.collections.List _gblvariantiassoc = null;
public static anywheresoftware.b4a.objects.collections.List _gblsconti = null;
/**
 * First and last table numbers, taken from rows 0 and 1 of tavoli.txt by _caricadatidaimpo. They
 * stay 0 if those rows are missing or their first field is not numeric.
 */
public static int _gbltavoloda = 0;
public static int _gbltavoloa = 0;
public static String _gblversionemenu = "";
public static boolean _intrasmissione = false;
public static String _gblcameriere = "";
public static int _gbltipoconsulta = 0;
public static String _gblcodiceconsulta = "";
/**
 * Set true by _caricaimpostazioni only when the Unlock entry of unlocksts.txt equals
 * _chiavesblocco. It is reset to false on every call before that check.
 */
public static boolean _gblappsbloccata = false;
public static String _chiavesblocco = "";
public static String _gbltavolodigitato = "";
public static String _gblclientedigitato = "";
public static int _actiondown = 0;
public static int _actionup = 0;
public static boolean _gblmenucaricato = false;
public static String _gblnotifica = "";
public static boolean _gblscontrino = false;
public static boolean _gblordersenddettagliato = false;
public static boolean _gblordineweb = false;
public static b4a.stsdroid.ordineweb _gblordinewebsel = null;
public static boolean _gblabilitastampantebt = false;
public static String _gblnomestampantebt = "";
public static boolean _gblstampaclientebt = false;
public static boolean _gblstampacomandabt = false;
public static boolean _gbldividicomandabt = false;
public static String _gblfiltro1comandabt = "";
public static String _gblfiltro2comandabt = "";
/**
 * Created in _process_globals. _caricaimpostazioni seeds it when it holds no entries and reads the
 * Bluetooth printer settings from it rather than from impo.txt.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static String _ultimoprintbuffercliente = "";
public static String _ultimoprintbuffercomanda = "";
public static String _ultimonumeroprogressivo = "";
public static String _lastuniqueid = "";
public static String _lastqrsatispay = "";
public static String _lastidsatispay = "";
public static double _lasttotaleordine = 0;
public static String _salaselezionata = "";
/**
 * Comes from the Fattore key of impo.txt through func._notnull with 100 as the fallback. It stays
 * 0 if impo.txt does not exist.
 */
public static int _gblfattore = 0;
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
/**
 * Returns a new light gray drawable with corner radius 3 on each call, so views never share one
 * instance.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _backgroundedits(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _res = null;
_res = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_res.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (3));
return _res;
}
/**
 * Builds one articolo from a split row and appends it to _gblarticoli. Field 0 becomes the int
 * code and the rest are passed as strings. A row of 11 or 12 fields takes the else branch and uses
 * fields 0 to 10, ignoring a 12th field. A shorter row, or a non-numeric field 0, throws inside
 * the try: the exception is stored with setLastException, nothing is added, and the method still
 * returns an empty string.
 */
public static String  _caricaarticolo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _datiarticolo) throws Exception{
b4a.stsdroid.articolo _articoloapp = null;
try { _articoloapp = new b4a.stsdroid.articolo();
// 13 fields: full record; otherwise the two fields before the last one default to "0"
if (_datiarticolo.getSize()==13) { 
_articoloapp._initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (BA.ObjectToNumber(_datiarticolo.Get((int) (0)))),BA.ObjectToString(_datiarticolo.Get((int) (1))),BA.ObjectToString(_datiarticolo.Get((int) (2))),BA.ObjectToString(_datiarticolo.Get((int) (3))),BA.ObjectToString(_datiarticolo.Get((int) (4))),BA.ObjectToString(_datiarticolo.Get((int) (5))),BA.ObjectToString(_datiarticolo.Get((int) (6))),BA.ObjectToString(_datiarticolo.Get((int) (7))),BA.ObjectToString(_datiarticolo.Get((int) (8))),BA.ObjectToString(_datiarticolo.Get((int) (9))),BA.ObjectToString(_datiarticolo.Get((int) (10))),BA.ObjectToString(_datiarticolo.Get((int) (11))),BA.ObjectToString(_datiarticolo.Get((int) (12))));
 }
else {
_articoloapp._initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (BA.ObjectToNumber(_datiarticolo.Get((int) (0)))),BA.ObjectToString(_datiarticolo.Get((int) (1))),BA.ObjectToString(_datiarticolo.Get((int) (2))),BA.ObjectToString(_datiarticolo.Get((int) (3))),BA.ObjectToString(_datiarticolo.Get((int) (4))),BA.ObjectToString(_datiarticolo.Get((int) (5))),BA.ObjectToString(_datiarticolo.Get((int) (6))),BA.ObjectToString(_datiarticolo.Get((int) (7))),BA.ObjectToString(_datiarticolo.Get((int) (8))),BA.ObjectToString(_datiarticolo.Get((int) (9))),"0","0",BA.ObjectToString(_datiarticolo.Get((int) (10))));
 };
// Reached only when construction succeeded, so a failing row leaves the list unchanged.
_gblarticoli.Add((Object)(_articoloapp));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);};
return "";
}
/**
 * Returns false when the table's file is absent and true after reading it. Each row's effect
 * depends on the table name.
 */
public static boolean  _caricadatidaimpo(anywheresoftware.b4a.BA _ba,String _nometabella) throws Exception{
String _dati = "";
anywheresoftware.b4a.objects.collections.List _listadati = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _righeimpo = null;
anywheresoftware.b4a.objects.collections.List _record = null;
adr.stringfunctions.stringfunctions _f = null;
_dati = "";
_record = new anywheresoftware.b4a.objects.collections.List();
// Lowercasing is applied to both the file name and the table switch below, so "Articoli" reads
// articoli.txt and takes the articoli branch.
_nometabella = _nometabella.toLowerCase();
// A missing file returns false without touching any list. _caricamenu relies on this for articoli.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nometabella+".txt")==false) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
else {
_listadati = new anywheresoftware.b4a.objects.collections.List();
_righeimpo = new anywheresoftware.b4a.objects.collections.List();
_f = new adr.stringfunctions.stringfunctions();
// Reading the "tavoli" table resets the menu version first, so it stays empty unless the file
// supplies a numeric row 5; the other tables leave it as it is.
if (_nometabella.equals("tavoli")) { 
_gblversionemenu = "";};
// ReadList yields one entry per line of the file.
_righeimpo = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nometabella+".txt");
{
final int step13 = 1;
final int limit13 = (int) (_righeimpo.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// Empty lines are skipped, but _i still counts them. The row numbers used for tavoli are therefore
// file line numbers, blank lines included.
if ((_righeimpo.Get(_i)).equals((Object)("")) == false) { 
_dati = BA.ObjectToString(_righeimpo.Get(_i));
_record.Initialize();
_f._initialize(_ba.processBA == null ? _ba : _ba.processBA);
// fields are separated by "|"
_listadati = _f._vvvvvv5(_dati,"\\|");
// Any other table name falls to default, where its lines are read and split but nothing is stored.
switch (BA.switchObjectToInt(_nometabella,"articoli","varianti","reparti","variantiassoc","sconti","tavoli")) {
case 0: {
_caricaarticolo(_ba,_listadati);
 break; }
case 1: {
_caricavariante(_ba,_listadati);
 break; }
case 2: {
_caricareparto(_ba,_listadati);
 break; }
case 3: {
_caricavariantiassoc(_ba,_listadati);
 break; }
case 4: {
_caricasconti(_ba,_listadati);
 break; }
case 5: {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_listadati.Get((int) (0))))) { 
// row 0: first table, row 1: last table, row 5: menu version
switch (_i) {
case 0: 
_gbltavoloda = (int) (BA.ObjectToNumber(_listadati.Get((int) (0))));
 break;
case 1: 
_gbltavoloa = (int) (BA.ObjectToNumber(_listadati.Get((int) (0))));
 break;
case 5: 
_gblversionemenu = BA.ObjectToString(_listadati.Get((int) (0)));
 break;
}
;
 };
 break; }
default: {
 break; }
}
;
 };
 }
};
// Sorting runs once after all rows have been added, not after each row.
if (_nometabella.equals("articoli")) { 
_sortarticoli(_ba);};
if (_nometabella.equals("varianti")) { 
_sortvarianti(_ba);};
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Returns an empty string. Its work is all in the shared flags it sets.
 */
public static String  _caricaimpostazioni(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _datiimpo = null;
anywheresoftware.b4a.objects.collections.Map _mapappsbloccata = null;
_datiimpo = new anywheresoftware.b4a.objects.collections.Map();
// first run: seed the Bluetooth printer preferences
if (_manager.GetAll().getSize()==0) { 
_manager.SetString("NomeStampanteBT","");
_manager.SetBoolean("StampaClienteBT",anywheresoftware.b4a.keywords.Common.False);
_manager.SetBoolean("StampaComandaBT",anywheresoftware.b4a.keywords.Common.False);
_manager.SetString("IntestazioneBT","");
 };
_datiimpo.Initialize();
// This whole block runs only when impo.txt exists, including the Bluetooth values read from
// _manager. Otherwise those globals keep whatever values they already had.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"impo.txt")) { 
_datiimpo = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"impo.txt");
// ServerIp is the only key read without a func._notnull fallback.
_gblserverip = BA.ObjectToString(_datiimpo.Get((Object)("ServerIp")));
_gblordersend = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("OrderSend")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblautcameriere = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("AutCameriere")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
// The terminal number falls back to "01". _getuniqueid puts it at the start of every ID.
_gblnumterminale = BA.ObjectToString(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("NumTerminale")),(Object)("01")));
_gblretewifi = BA.ObjectToString(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("ReteWifi")),(Object)("")));
_gblmodalitaristorante = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("ModalitaRistorante")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblmodalitaconticlienti = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("ModalitaContiClienti")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblcontrollamenu = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("ControllaMenu")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblcontrollascortetemporeale = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("ControllaScorte")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gbllistatavoli = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("ListaTavoli")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblscontrino = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("Scontrino")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblabilitastampantebt = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("AbilitaStampanteBT")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblnomestampantebt = _manager.GetString("NomeStampanteBT");
_gblstampaclientebt = _manager.GetBoolean("StampaClienteBT");
_gblstampacomandabt = _manager.GetBoolean("StampaComandaBT");
_gbldividicomandabt = _manager.GetBoolean("DividiComandaBT");
_gblfiltro1comandabt = _manager.GetString("Filtro1ComandaBT");
_gblfiltro2comandabt = _manager.GetString("Filtro2ComandaBT");
_gblfattore = (int) (BA.ObjectToNumber(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("Fattore")),(Object)(100))));
_gblcalcoloresto = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("CalcoloResto")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_gblprelevanumero = BA.ObjectToBoolean(b4a.stsdroid.func._notnull(_ba,_datiimpo.Get((Object)("PrelevaNumero")),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 };
_mapappsbloccata = new anywheresoftware.b4a.objects.collections.Map();
_mapappsbloccata.Initialize();
// The flag is reset before the file check, so a true value from an earlier call does not survive
// once unlocksts.txt is gone or no longer matches.
_gblappsbloccata = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"unlocksts.txt")) { 
_mapappsbloccata = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"unlocksts.txt");
// The stored value must equal _chiavesblocco exactly, using a case-sensitive String.equals.
if ((b4a.stsdroid.func._notnull(_ba,_mapappsbloccata.Get((Object)("Unlock")),(Object)(""))).equals(_chiavesblocco)) { 
_gblappsbloccata = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Returns false only when articoli.txt is missing, in which case the message is shown and no other
 * table is read.
 */
public static boolean  _caricamenu(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _esito = false;
_esito = anywheresoftware.b4a.keywords.Common.True;
// Initialize empties each list, so a reload replaces the menu instead of appending to it. The
// lists must already exist from _process_globals.
_gblarticoli.Initialize();
_gblvarianti.Initialize();
_gblreparti.Initialize();
_gblvariantiassoc.Initialize();
_gblsconti.Initialize();
if ((_caricadatidaimpo(_ba,"articoli")==anywheresoftware.b4a.keywords.Common.False)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Menu non presente, effettuare la ricezione dal server"),BA.ObjectToCharSequence("Attenzione"),_ba);
// The loaded flag is set in both branches. Whether articoli was found is told only by the return
// value.
_gblmenucaricato = anywheresoftware.b4a.keywords.Common.True;
_esito = anywheresoftware.b4a.keywords.Common.False;
 }else {
// The results of these calls are ignored, so a missing file just leaves its list empty.
// _gblversionemenu is cleared and set again only by the tavoli call.
_caricadatidaimpo(_ba,"varianti");
_caricadatidaimpo(_ba,"reparti");
_caricadatidaimpo(_ba,"variantiassoc");
_caricadatidaimpo(_ba,"tavoli");
_caricadatidaimpo(_ba,"sconti");
_gblmenucaricato = anywheresoftware.b4a.keywords.Common.True;
 };
return _esito;
}
/**
 * Field 0 becomes the int code and field 1 a string. There is no try here, unlike _caricaarticolo,
 * so a short row or a non-numeric field 0 throws out through _caricadatidaimpo and stops the load.
 */
public static String  _caricareparto(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _datireparto) throws Exception{
b4a.stsdroid.reparto _repartoapp = null;
_repartoapp = new b4a.stsdroid.reparto();
_repartoapp._initialize(_ba.processBA != null ? _ba.processBA : _ba,(int) (BA.ObjectToNumber(_datireparto.Get((int) (0)))),BA.ObjectToString(_datireparto.Get((int) (1))));
_gblreparti.Add((Object)(_repartoapp));
return "";
}
/**
 * Needs at least two fields and keeps both as strings. A shorter row throws out through
 * _caricadatidaimpo.
 */
public static String  _caricasconti(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _datisconti) throws Exception{
b4a.stsdroid.sconto _scontoapp = null;
_scontoapp = new b4a.stsdroid.sconto();
_scontoapp._initialize(_ba.processBA != null ? _ba.processBA : _ba,BA.ObjectToString(_datisconti.Get((int) (0))),BA.ObjectToString(_datisconti.Get((int) (1))));
_gblsconti.Add((Object)(_scontoapp));
return "";
}
/**
 * Needs at least six fields: field 0 as the int code and fields 1 to 5 as strings. A shorter row
 * throws out through _caricadatidaimpo.
 */
public static String  _caricavariante(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _dativariante) throws Exception{
b4a.stsdroid.variante _varianteapp = null;
_varianteapp = new b4a.stsdroid.variante();
_varianteapp._initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (BA.ObjectToNumber(_dativariante.Get((int) (0)))),BA.ObjectToString(_dativariante.Get((int) (1))),BA.ObjectToString(_dativariante.Get((int) (2))),BA.ObjectToString(_dativariante.Get((int) (3))),BA.ObjectToString(_dativariante.Get((int) (4))),BA.ObjectToString(_dativariante.Get((int) (5))));
_gblvarianti.Add((Object)(_varianteapp));
return "";
}
/**
 * For example, the fields "12", "3", "7" are stored as "12*3*7". Fields after the third are
 * dropped.
 */
public static String  _caricavariantiassoc(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _dativariantiassoc) throws Exception{
_gblvariantiassoc.Add((Object)(BA.ObjectToString(_dativariantiassoc.Get((int) (0)))+"*"+BA.ObjectToString(_dativariantiassoc.Get((int) (1)))+"*"+BA.ObjectToString(_dativariantiassoc.Get((int) (2)))));
return "";
}
/**
 * Matches each code in the message against _gblarticoli and writes the stock value into every
 * matching article. The articles must already be loaded, or nothing changes.
 */
public static String  _elaborainfoscorte(anywheresoftware.b4a.BA _ba,String _infoscorte) throws Exception{
String _elenco = "";
String[] _articoli = null;
String[] _dettagli = null;
int _i = 0;
int _k = 0;
b4a.stsdroid.articolo _articoloscorta = null;
// format: SCORTE=codice;scorta|codice;scorta|...
_elenco = _infoscorte.replace("SCORTE=","");
if ((_elenco).equals("") == false) { 
_articoli = b4a.stsdroid.func._split(_ba,_elenco,"\\|");
if (_articoli.length>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_articoli.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// Blank entries are skipped, such as the empty piece left by a trailing "|".
if ((_articoli[_i]).trim().equals("") == false) { 
_dettagli = new String[(int) (0)];
java.util.Arrays.fill(_dettagli,"");
_dettagli = b4a.stsdroid.func._split(_ba,_articoli[_i],";");
{
final int step14 = 1;
final int limit14 = (int) (_gblarticoli.getSize()-1);
_k = (int) (0) ;
// Every article is scanned and the loop does not stop at the first match, so duplicate codes all
// receive the value. The cost is entries times articles.
for (;_k <= limit14 ;_k = _k + step14 ) {
_articoloscorta = new b4a.stsdroid.articolo();
_articoloscorta = (b4a.stsdroid.articolo)(_gblarticoli.Get(_k));
// For example, "SCORTE=101;5|102;9999" sets _scorta to 5 on article 101 and to 9999 on article
// 102. An entry with no ";" throws on field 1 only if its code matches an article.
if (_articoloscorta._codice==b4a.stsdroid.func._cint(_ba,_dettagli[(int) (0)])) { 
// The value 9999 is stored like any other value but is not logged.
if ((_dettagli[(int) (1)]).equals("9999") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("613041680",_dettagli[(int) (1)],0);};
_articoloscorta._scorta = b4a.stsdroid.func._cint(_ba,_dettagli[(int) (1)]);
 };
 }
};
 };
 }
};
 };
 };
return "";
}
/**
 * Builds a short ID from the terminal number and the current time.
 */
public static String  _getuniqueid(anywheresoftware.b4a.BA _ba) throws Exception{
adr.stringfunctions.stringfunctions _f = null;
int _minuti = 0;
int _ore = 0;
int _secondi = 0;
_f = new adr.stringfunctions.stringfunctions();
_f._initialize(_ba.processBA != null ? _ba.processBA : _ba);
_minuti = anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_ore = anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_secondi = anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// terminal number, hour, minute and second, two digits each
return anywheresoftware.b4a.keywords.Common.NumberFormat(_f._vvvvvvv6(_gblnumterminale),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_f._vvvvvvv6(BA.NumberToString(_ore)),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_f._vvvvvvv6(BA.NumberToString(_minuti)),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(_f._vvvvvvv6(BA.NumberToString(_secondi)),(int) (2),(int) (0));
}
/**
 * Resets every static to its default and creates fresh lists, a new preference manager and an
 * empty ordineweb. It must run before the loaders, which call Initialize and Add on these lists
 * and read _manager.
 */
public static String  _process_globals() throws Exception{
_lasterrordescription = "";
_result = "";
_gblserverip = "";
_gblnumterminale = "";
_gblretewifi = "";
_gblordersend = false;
_gblautcameriere = false;
_gblmodalitaristorante = false;
_gblmodalitaconticlienti = false;
_gblcontrollamenu = false;
_gblcontrollascortetemporeale = false;
_gbllistatavoli = false;
_gblcalcoloresto = false;
_gblprelevanumero = false;
_gblnumeroprogressivo = "";
_gblarticoli = new anywheresoftware.b4a.objects.collections.List();
_gblvarianti = new anywheresoftware.b4a.objects.collections.List();
_gblreparti = new anywheresoftware.b4a.objects.collections.List();
_gblvariantiassoc = new anywheresoftware.b4a.objects.collections.List();
_gblsconti = new anywheresoftware.b4a.objects.collections.List();
_gbltavoloda = 0;
_gbltavoloa = 0;
_gblversionemenu = "";
_intrasmissione = false;
_gblcameriere = "";
_gbltipoconsulta = 0;
_gblcodiceconsulta = "";
_gblappsbloccata = false;
// The key that _caricaimpostazioni compares with the Unlock entry of unlocksts.txt.
_chiavesblocco = "UNLOCK_KEY_PLACEHOLDER";
_gbltavolodigitato = "";
_gblclientedigitato = "";
_actiondown = 0;
_actionup = 0;
_gblmenucaricato = false;
_gblnotifica = "";
_gblscontrino = false;
_gblordersenddettagliato = false;
_gblordineweb = false;
_gblordinewebsel = new b4a.stsdroid.ordineweb();
_gblabilitastampantebt = false;
_gblnomestampantebt = "";
_gblstampaclientebt = false;
_gblstampacomandabt = false;
_gbldividicomandabt = false;
_gblfiltro1comandabt = "";
_gblfiltro2comandabt = "";
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_ultimoprintbuffercliente = "";
_ultimoprintbuffercomanda = "";
_ultimonumeroprogressivo = "";
_lastuniqueid = "";
_lastqrsatispay = "";
_lastidsatispay = "";
_lasttotaleordine = 0;
_salaselezionata = "";
_gblfattore = 0;
return "";
}
/**
 * Sets a ListView divider of colour _cline and height _sline through Reflection on the view's
 * underlying object.
 */
public static String  _setdivider(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _lv,int _cline,int _sline) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _linecolor = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_lv.getObject());
_linecolor = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The second argument is the corner radius, set to 0 for a plain line.
_linecolor.Initialize(_cline,(int) (0));
// The parameter type string selects the Drawable overload of setDivider. The height below is
// passed as text and converted by RunMethod2 using the type name given.
_ref.RunMethod4("setDivider",new Object[]{(Object)(_linecolor.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_ref.RunMethod2("setDividerHeight",BA.NumberToString(_sline),"java.lang.int");
return "";
}
/**
 * Bubble-sorts _gblarticoli in place, so equal keys keep their file order.
 */
public static String  _sortarticoli(anywheresoftware.b4a.BA _ba) throws Exception{
int _limit = 0;
b4a.stsdroid.articolo _first = null;
b4a.stsdroid.articolo _second = null;
b4a.stsdroid.articolo _temp = null;
int _i = 0;
_limit = (int) (_gblarticoli.getSize()-1);
_first = new b4a.stsdroid.articolo();
_second = new b4a.stsdroid.articolo();
_temp = new b4a.stsdroid.articolo();
{
final int step4 = -1;
final int limit4 = (int) (0);
// With 4 articles _limit is 3, and the first pass (i = 2) compares pairs (0,1), (1,2) and (2,3),
// moving the largest key to index 3. The index j+1 never goes past _limit. With 0 or 1 articles
// the outer loop does not run.
_i = (int) (_limit-1) ;
for (;_i >= limit4 ;_i = _i + step4 ) {
{
final int step5 = 1;
final int limit5 = _i;
int _j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
_first = (b4a.stsdroid.articolo)(_gblarticoli.Get(_j));
_second = (b4a.stsdroid.articolo)(_gblarticoli.Get((int) (_j+1)));
 // The key is reparto then ordine, each passed through func._fixandpad with widths 10 and 5 and
 // pad "0". The two combined strings are compared with String.compareTo, so the order is
 // lexicographic on that key.
 if (((b4a.stsdroid.func._fixandpad(_ba,_first._reparto,(int) (10),"0","L")+b4a.stsdroid.func._fixandpad(_ba,BA.NumberToString(_first._ordine),(int) (5),"0","L"))).compareTo((b4a.stsdroid.func._fixandpad(_ba,_second._reparto,(int) (10),"0","L")+b4a.stsdroid.func._fixandpad(_ba,BA.NumberToString(_second._ordine),(int) (5),"0","L")))>0) { 
_gblarticoli.Set(_j,(Object)(_second));
_gblarticoli.Set((int) (_j+1),(Object)(_first));
 };
 }
};
// Logs the outer index once per pass.
anywheresoftware.b4a.keywords.Common.LogImpl("612386326",BA.NumberToString(_i),0);
 }
};
return "";
}
/**
 * Uses the same pass bounds as _sortarticoli, so lists of 0 or 1 variants are left as they are.
 */
public static String  _sortvarianti(anywheresoftware.b4a.BA _ba) throws Exception{
int _limit = 0;
b4a.stsdroid.variante _first = null;
b4a.stsdroid.variante _second = null;
b4a.stsdroid.variante _temp = null;
int _i = 0;
_limit = (int) (_gblvarianti.getSize()-1);
_first = new b4a.stsdroid.variante();
_second = new b4a.stsdroid.variante();
_temp = new b4a.stsdroid.variante();
// bubble sort by description
{
final int step4 = -1;
final int limit4 = (int) (0);
_i = (int) (_limit-1) ;
for (;_i >= limit4 ;_i = _i + step4 ) {
{
final int step5 = 1;
final int limit5 = _i;
int _j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
_first = (b4a.stsdroid.variante)(_gblvarianti.Get(_j));
_second = (b4a.stsdroid.variante)(_gblvarianti.Get((int) (_j+1)));
// String.compareTo is case-sensitive and orders by character code, so uppercase letters sort
// before lowercase. Equal descriptions are not swapped, so they keep file order.
if ((_first._descrizione).compareTo(_second._descrizione)>0) { 
_gblvarianti.Set(_j,(Object)(_second));
_gblvarianti.Set((int) (_j+1),(Object)(_first));
 };
 }
};
 }
};
return "";
}
/**
 * Blocks the caller until _secondi seconds have passed, then returns an empty string.
 */
public static String  _wait(anywheresoftware.b4a.BA _ba,int _secondi) throws Exception{
long _stoptime = 0L;
// busy wait for the given number of seconds, keeping the UI responsive
_stoptime = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_secondi*1000;
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_stoptime) {
// DoEvents is called on every iteration, so the loop keeps the CPU busy until the stop time.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
