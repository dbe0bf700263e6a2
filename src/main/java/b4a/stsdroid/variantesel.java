/*
 * Records one chosen entry: its code, description, type text and price, plus the flag _libera and
 * a linked variante. _initialize stores the caller's variante only when _libera is false.
 * Otherwise the field keeps the variante that class_globals creates. Unlike in variante, the price
 * arrives already as a double and is stored without conversion.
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

public class variantesel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
	public int _codice = 0;
	public boolean _libera = false;
	/**
	 * class_globals sets this to a new variante, and _initialize replaces it only when _libera is
	 * false.
	 */
	public variante _lavariante = null;
	public String _descrizione = "";
	public String _tipovariante = "";
	public double _prezzo = 0;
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
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.stsdroid.variantesel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // in shell mode the globals are set up through reflection
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", variantesel.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public String  _class_globals() throws Exception{
_codice = 0;
_libera = false;
// The object is created with new, but its _initialize is not called, so its fields keep their
// declared defaults until something else sets them.
_lavariante = new variante();
_descrizione = "";
_tipovariante = "";
_prezzo = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _co,boolean _lib,variante _lavar,String _des,String _tip,double _pre) throws Exception{
innerInitialize(_ba);
_libera = _lib;
// When _libera is true, _lavar is ignored even if it is non-null, and the variante from
// class_globals stays in place.
if (_libera==__c.False) { 
_lavariante = _lavar;};
_descrizione = _des;
_codice = _co;
_tipovariante = _tip;
_prezzo = _pre;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Sets the sender, then reports that no sub of any name is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
