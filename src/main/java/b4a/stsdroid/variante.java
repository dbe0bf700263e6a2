/*
 * Holds an integer code, a description, a price, a group text, a _sottrazione text and an integer
 * _backcolor for one entry, all filled by _initialize. The price and _backcolor arrive as text and
 * are converted through the func module, while the other arguments are stored as given.
 * innerInitialize must run before these assignments, since it resets all six fields through
 * class_globals.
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

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class variante extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * A single map is shared by all instances: the first instance to initialize loads it, and
     * every later BA reuses it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
	public int _codice = 0;
	public String _descrizione = "";
	public double _prezzo = 0;
	public String _gruppo = "";
	public String _sottrazione = "";
	public int _backcolor = 0;
	public dateutils _dateutils;
	public azteccode _azteccode;
	public qrcode _qrcode;
	public code25i _code25i;
	public ean13 _ean13;
	public ean8 _ean8;
	public code128 _code128;
	public pdf417 _pdf417;
	public code39 _code39;
	public code93 _code93;
	public code11 _code11;
	public main _main;
	public ordin _ordin;
	public impo _impo;
	public richtavolo _richtavolo;
	public richcliente _richcliente;
	public caricamento _caricamento;
	public modulo _modulo;
	public consulta _consulta;
	public richtavolovis _richtavolovis;
	public func _func;
	public alerts _alerts;
	public batteria _batteria;
	public calcoloresto _calcoloresto;
	public notifiche _notifiche;
	public ordersend _ordersend;
	public ordiniweb _ordiniweb;
	public satispay _satispay;

    private void innerInitialize(BA _ba) throws Exception {
        // The wrapper is built only once per instance, so repeated _initialize calls reuse the
        // same BA while still resetting the fields below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.stsdroid.variante");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // in shell mode the globals are set up through reflection
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", variante.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
/**
 * Restores every field to its default, with zero for the numbers and empty text for the strings,
 * and runs before each _initialize assigns new values.
 */
public String  _class_globals() throws Exception{
_codice = 0;
_descrizione = "";
_prezzo = 0;
_gruppo = "";
_sottrazione = "";
_backcolor = 0;
return "";
}
/**
 * _pre and _bc are text, and the fields store the double from cdbl and the int from cint, both
 * read against the activity BA.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _co,String _des,String _pre,String _gr,String _sot,String _bc) throws Exception{
innerInitialize(_ba);
_codice = _co;
_descrizione = _des;
_prezzo = _func._cdbl(getActivityBA(),_pre);
_gruppo = _gr;
_sottrazione = _sot;
_backcolor = _func._cint(getActivityBA(),_bc);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Stores the sender, then answers SubNotFound whatever sub name is passed.
return BA.SubDelegator.SubNotFound;
}
}
