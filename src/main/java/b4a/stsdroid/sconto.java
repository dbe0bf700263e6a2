/*
 * Holds a description text and a numeric percentage that _initialize parses from text.
 * innerInitialize builds this instance's BA and fills the class-wide sub table on first use. It
 * then runs class_globals, which resets both fields, so _initialize assigns its arguments only
 * after that reset.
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

public class sconto extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it from this class's
     * methods, and each later BA receives it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
	public String _descrizione = "";
	public double _percentuale = 0;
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
            ba = new BA(_ba, this, htSubs, "b4a.stsdroid.sconto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // in shell mode the globals are set up through reflection
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", sconto.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public String  _class_globals() throws Exception{
_descrizione = "";
_percentuale = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _des,String _perc) throws Exception{
// This call must come first, because it runs class_globals, which would otherwise overwrite the
// two values set below with empty text and zero.
innerInitialize(_ba);
_descrizione = _des;
// The percentage arrives as text, and the field stores the double that the func module's cdbl
// returns for it, read against the activity BA.
_percentuale = _func._cdbl(getActivityBA(),_perc);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the caller as sender, then reports that this class provides no sub for any name asked.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
