/*
 * Holds one article record (code, description, price, category, department, colours, cover flags,
 * order, web code, automatic-variant flags and stock) for the B4A runtime. Callers use
 * _initialize, which first sets up the BA context through innerInitialize and then fills the
 * fields. Most fields arrive as strings and are converted with the func module's helpers. The
 * reflected sub table is cached in a static map, so every instance after the first reuses it.
 */
package b4a.stsdroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class articolo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; filled from the first instance's class and passed to each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per object, so repeated initialization keeps the same
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.stsdroid.articolo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, which resets every data field to its default. In shell
        // mode it is called by reflection with a null argument; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4a.stsdroid.articolo.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
        }

public anywheresoftware.b4a.keywords.Common __c = null;
public int _codice = 0;
public String _descrizione = "";
public double _prezzo = 0;
public String _categoria = "";
public String _reparto = "";
public int _backcolor = 0;
public int _forecolor = 0;
public boolean _richcoperto = false;
public boolean _coperto = false;
public int _ordine = 0;
public String _webcode = "";
public boolean _varianteautomatica = false;
public boolean _variantiautomatiche = false;
public int _scorta = 0;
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
/**
 * Gives each data field its starting value. The module and library references are not touched
 * here.
 */
public String  _class_globals() throws Exception{
_codice = 0;
_descrizione = "";
_prezzo = 0;
_categoria = "";
_reparto = "";
_backcolor = 0;
_forecolor = 0;
_richcoperto = false;
_coperto = false;
_ordine = 0;
_webcode = "";
_varianteautomatica = false;
_variantiautomatiche = false;
_scorta = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _ccodice,String _cdescrizione,String _cprezzo,String _ccategoria,String _creparto,String _cbackcolor,String _cforecolor,String _crichcoperto,String _ccoperto,String _cwebcode,String _cvarianteautomatica,String _cvariantiautomatiche,String _cordine) throws Exception{
// Must come first, because the class_globals reset inside it would otherwise overwrite the values
// assigned below.
innerInitialize(_ba);
_codice = _ccodice;
_descrizione = _cdescrizione;
_prezzo = _func._cdbl(getActivityBA(),_cprezzo);
_categoria = _ccategoria;
_reparto = _creparto;
_backcolor = _func._cint(getActivityBA(),_cbackcolor);
_forecolor = _func._cint(getActivityBA(),_cforecolor);
// Each flag string is turned into an int and then into a boolean through the func helpers.
_richcoperto = _func._cbool(getActivityBA(),_func._cint(getActivityBA(),_crichcoperto));
_coperto = _func._cbool(getActivityBA(),_func._cint(getActivityBA(),_ccoperto));
_ordine = _func._cint(getActivityBA(),_cordine);
_webcode = _cwebcode;
_varianteautomatica = _func._cbool(getActivityBA(),_func._cint(getActivityBA(),_cvarianteautomatica));
_variantiautomatiche = _func._cbool(getActivityBA(),_func._cint(getActivityBA(),_cvariantiautomatiche));
// Stock is always set to 9999, whatever the inputs are.
_scorta = (int) (9999);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored, but no sub is ever dispatched here: SubNotFound is returned for every
// name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
