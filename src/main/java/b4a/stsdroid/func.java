/*
 * Static helpers for a B4A app that coerce loosely typed values to boolean, double and int, slice
 * and pad strings, scale a font size to screen height, set a view's padding by reflection and
 * split text by regex. Each takes a BA context it never uses, shares no state and needs no call
 * order.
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

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import b4a.example.dateutils;

public class func {
private static func mostCurrent = new func();
public Common __c = null;
public dateutils _dateutils = null;
public azteccode _azteccode = null;
public qrcode _qrcode = null;
public code25i _code25i = null;
public ean13 _ean13 = null;
public ean8 _ean8 = null;
public code128 _code128 = null;
public pdf417 _pdf417 = null;
public code39 _code39 = null;
public code93 _code93 = null;
public code11 _code11 = null;
public main _main = null;
public ordin _ordin = null;
public impo _impo = null;
public richtavolo _richtavolo = null;
public richcliente _richcliente = null;
public caricamento _caricamento = null;
public modulo _modulo = null;
public consulta _consulta = null;
public richtavolovis _richtavolovis = null;
public alerts _alerts = null;
public batteria _batteria = null;
public calcoloresto _calcoloresto = null;
public notifiche _notifiche = null;
public ordersend _ordersend = null;
public ordiniweb _ordiniweb = null;
public satispay _satispay = null;
/**
 * Always throws, because this class acts as a code module with no object to return.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
// Both 1 and -1 count as true
public static boolean  _cbool(BA _ba,Object _value) throws Exception{
// equals compares boxed values, so only an Integer 1 or -1 matches; a Double 1.0 or the String "1"
// gives false.
if (_value.equals((Object)(1)) || _value.equals((Object)(-1))) { 
return anywheresoftware.b4a.keywords.Common.True;}
return anywheresoftware.b4a.keywords.Common.False;
}
// Accepts a comma as decimal separator
public static double  _cdbl(BA _ba,Object _value) throws Exception{
// An empty string gives 0 instead of a parse error; anything else is turned to text and parsed, so
// "3,5" becomes 3.5.
if (_value.equals((Object)(""))) { 
return 0;};
return Double.parseDouble(BA.ObjectToString(_value).replace(",","."));
}
public static int  _cint(BA _ba,Object _value) throws Exception{
if (_value.equals((Object)(""))) { 
return (int) (0);};
// The double from ObjectToNumber is truncated toward zero by the cast, so 2.9 becomes 2.
return (int) (BA.ObjectToNumber(_value));
}
// Pads qStr with pad to exactly |ixs| characters; "R" pads on the right, anything else on the left
public static String  _fixandpad(BA _ba,String _qstr,int _ixs,String _pad,String _align) throws Exception{
String _qpad = "";
int _ix = 0;
// A negative width is used as its absolute value.
_ixs = (int) (Common.Abs(_ixs));
if (_pad.length()==0) { 
_pad = " ";};
if (_align.length()==0) { 
_align = "R";};
_qpad = "";
{
final int step4 = 1;
final int limit4 = _ixs;
_ix = (int) (0) ;
// The loop runs ixs+1 times, so qpad always has at least ixs characters and the substrings below
// never run short.
for (;_ix <= limit4 ;_ix = _ix + step4 ) {
_qpad = _qpad+_pad;
 }
};
// With qStr "ab", ixs 5 and a space pad, "R" gives "ab   " and other aligns give "   ab"; a longer
// qStr keeps its first ixs characters on the right branch and its last ixs on the left.
if (_align.equals("R")) { 
return (_qstr+_qpad).substring((int) (0),_ixs);
 }else {
_qstr = _qpad+_qstr;
return _qstr.substring((int) (_qstr.length()-_ixs),_qstr.length());
 }
}
public static String  _left(BA _ba,String _stx,long _ix) throws Exception{
// Asking for more characters than exist returns the whole string.
if (_ix>_stx.length()) { 
_ix = _stx.length();};
return _stx.substring((int) (0),(int) (_ix));
}
// ixs is 1-based, ixe is the length
public static String  _mid(BA _ba,String _stx,int _ixs,int _ixe) throws Exception{
// For "abcdef" with ixs 2 and ixe 3 this is substring(1,4), giving "bcd"; nothing clamps the range
// here, so it must lie inside the string.
return _stx.substring((int) (_ixs-1),_ixs+_ixe-1);
}
public static Object  _notnull(BA _ba,Object _valore,Object _predefinito) throws Exception{
return (_valore== null ? _predefinito : _valore);
}
public static String  _process_globals() throws Exception{
return "";
}
public static int  _proporzionafont(BA _ba,ActivityWrapper _actv,String _txt) throws Exception{
// Scales by 800 over the activity height, so "20" on a 1600-pixel activity gives 10, with any
// fraction dropped.
return (int) (Double.parseDouble(_txt)*800/(double)_actv.getHeight());
}
public static String  _right(BA _ba,String _stx,long _ix) throws Exception{
if (_ix>_stx.length()) { 
_ix = _stx.length();};
// The cut text and the input length are logged before the same substring is returned.
Common.LogImpl("616121858",_stx.substring((int) (_stx.length()-_ix)),0);
Common.LogImpl("616121859",BA.NumberToString(_stx.length()),0);
return _stx.substring((int) (_stx.length()-_ix));
}
public static String  _setpadding(BA _ba,ConcreteViewWrapper _pnl,int _sinistra,int _alto,int _destra,int _basso) throws Exception{
Reflection _reflectorclass = null;
_reflectorclass = new Reflection();
_reflectorclass.Target = (Object)(_pnl.getObject());
// The target is the underlying Android view, whose setPadding takes left, top, right and bottom in
// the same order as these arguments.
_reflectorclass.RunMethod4("setPadding",new Object[]{(Object)(_sinistra),(Object)(_alto),(Object)(_destra),(Object)(_basso)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
return "";
}
// Splits str1 using the regex str2
public static String[]  _split(BA _ba,String _str1,String _str2) throws Exception{
String[] _m = null;
// The text is the first argument and the regex the second, the reverse of Regex.Split.
_m = Regex.Split(_str2,_str1);
return _m;
}
}
