/*
 * Checks a message against the 16 characters this encoder accepts and turns it into a string of
 * "1" (bar) and "0" (space) in the static _bs. That string is built from a start pattern, one
 * fixed pattern per character each followed by a "0", and a stop pattern. It then draws the string
 * as rectangles on a bitmap with a caption, writes the bitmap to Code11.png and broadcasts a media
 * scan. Control runs _draw_code11, then _build_string, then _teken, and they share their results
 * only through the static fields. _process_globals must run first, because it creates _sf and
 * _rect1, which start as null.
 */
package QualaTix.V1;

import adr.stringfunctions.stringfunctions;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class code11 {

    private static code11 mostCurrent =  new code11();

    /**
     * _start and _fin keep their values between calls, so a start or stop code outside A to D
     * reuses the previous pattern.
     */
    public static String _start = "";
    public static String _fin = "";
    public static stringfunctions _sf = null;
    /**
     * Written by _build_string and read by _teken to size and draw the bitmap.
     */
    public static String _bs = "";
    /**
     * A single rectangle that _teken reuses for the background and for every bar.
     */
    public static CanvasWrapper.RectWrapper _rect1 = null;
    /**
     * Set by _draw_code11; _teken fills the background and the spaces with _bcolor and the bars
     * with _fcolor.
     */
    public static int _bcolor = 0;
    public static int _fcolor = 0;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public azteccode _azteccode = null;
    public qrcode _qrcode = null;
    public code25i _code25i = null;
    public ean13 _ean13 = null;
    public ean8 _ean8 = null;
    public code128 _code128 = null;
    public pdf417 _pdf417 = null;
    public code39 _code39 = null;
    public code93 _code93 = null;
    
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    
    // Builds the bar/space pattern ("1" = bar, "0" = space) and draws it.
    public static String  _build_string(BA ba,String _m,String _start_code,String _stop_code) throws Exception{
int _lgt = 0;
int _l = 0;
String _t = "";
// Clearing _bs first keeps the previous message's pattern from being prefixed to this one.
_bs = "";
// Only an exact "A" to "D" sets _start; any other start code leaves the value from the previous call,
// or "" after _process_globals.
if ((_start_code).equals("A")) { 
_start = "1011001001";};
if ((_start_code).equals("B")) { 
_start = "1001001011";};
if ((_start_code).equals("C")) { 
_start = "1010010011";};
if ((_start_code).equals("D")) { 
_start = "1010011001";};
_bs = _bs+_start;
// This "0" separates the start pattern from the first character's pattern.
_bs = _bs+"0";
_lgt = (int) (_sf._vvv7(_m));
{
final int step15 = 1;
final int limit15 = _lgt;
// _l runs from 1 up to the value _vvv7 returned, inclusive; the step is the constant 1, so only
// the first half of the loop test ever applies.
_l = (int) (1) ;
for (;(step15 > 0 && _l <= limit15) || (step15 < 0 && _l >= limit15) ;_l = ((int)(0 + _l + step15)) ) {
// A character that matches none of the cases below adds nothing but still gets the trailing "0"
// gap.
_t = _sf._vvvv5(_m,_l,(int) (1));
if ((_t).equals("0")) { 
_bs = _bs+"101010011";};
if ((_t).equals("1")) { 
_bs = _bs+"101011001";};
if ((_t).equals("2")) { 
_bs = _bs+"101001011";};
if ((_t).equals("3")) { 
_bs = _bs+"110010101";};
if ((_t).equals("4")) { 
_bs = _bs+"101101001";};
if ((_t).equals("5")) { 
_bs = _bs+"110101001";};
if ((_t).equals("6")) { 
_bs = _bs+"100101011";};
if ((_t).equals("7")) { 
_bs = _bs+"100101101";};
if ((_t).equals("8")) { 
_bs = _bs+"100110101";};
if ((_t).equals("9")) { 
_bs = _bs+"110100101";};
if ((_t).equals("-")) { 
_bs = _bs+"101001101";};
if ((_t).equals("$")) { 
_bs = _bs+"101100101";};
if ((_t).equals(":")) { 
_bs = _bs+"1101011011";};
if ((_t).equals("/")) { 
_bs = _bs+"1101101011";};
if ((_t).equals(".")) { 
_bs = _bs+"1101101101";};
if ((_t).equals("+")) { 
_bs = _bs+"1011011011";};
// inter-character gap
_bs = _bs+"0";
 }
};
// The stop code follows the same rule as the start code and sets _fin; e.g. message "12" with A
// and B gives 10+1+9+1+9+1+10 = 41 characters in _bs.
if ((_stop_code).equals("A")) { 
_fin = "1011001001";};
if ((_stop_code).equals("B")) { 
_fin = "1001001011";};
if ((_stop_code).equals("C")) { 
_fin = "1010010011";};
if ((_stop_code).equals("D")) { 
_fin = "1010011001";};
_bs = _bs+_fin;
// _teken gets the filtered message _m, which its caption is built from.
_teken(ba,_m,_start_code,_stop_code);
return "";
}
// Returns 0 when the message was drawn, 1 when it holds invalid characters.
public static int  _draw_code11(BA ba,String _msg,String _start_code,String _stop_code,int _backcolor,int _forecolor) throws Exception{
boolean _binvalid = false;
int _lgth = 0;
String _character = "";
String _m = "";
int _i = 0;
// Uses processBA when one is present and ba otherwise.
_sf._initialize(ba.processBA == null ? ba : ba.processBA);
_binvalid = false;
_bcolor = _backcolor;
_fcolor = _forecolor;
// Only lowercase a to d are upper-cased; any other code passes through unchanged.
if ((_start_code).equals("a")) { 
_start_code = "A";};
if ((_start_code).equals("b")) { 
_start_code = "B";};
if ((_start_code).equals("c")) { 
_start_code = "C";};
if ((_start_code).equals("d")) { 
_start_code = "D";};
if ((_stop_code).equals("a")) { 
_stop_code = "A";};
if ((_stop_code).equals("b")) { 
_stop_code = "B";};
if ((_stop_code).equals("c")) { 
_stop_code = "C";};
if ((_stop_code).equals("d")) { 
_stop_code = "D";};
_m = "";
_lgth = 0;
_character = "";
_lgth = (int) (_sf._vvv7(_msg));
{
final int step12 = 1;
final int limit12 = _lgth;
_i = (int) (1) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12)) ) {
_character = _sf._vvvv5(_msg,_i,(int) (1));
if ((_character).equals("0") || (_character).equals("1") || (_character).equals("2") || (_character).equals("3") || (_character).equals("4") || (_character).equals("5") || (_character).equals("6") || (_character).equals("7") || (_character).equals("8") || (_character).equals("9") || (_character).equals("-") || (_character).equals("$") || (_character).equals(":") || (_character).equals(".") || (_character).equals("/") || (_character).equals("+")) { 
// Resetting to False on each valid character has no effect on the result, since the loop stops at
// the first invalid one.
_binvalid = Common.False;
_m = _m+_character;
 }else {
// the flag is set when an invalid character is found
_binvalid = Common.True;
// Stops at the first bad character; the partial _m is then never drawn.
break;
 };
 }
};
// The two tests are exclusive, so a call either draws the code or shows the toast.
if (_binvalid==Common.False) { 
_build_string(ba,_m,_start_code,_stop_code);
 };
if (_binvalid==Common.True) { 
Common.ToastMessageShow("You are attempting to encode invalid Code11 characters",Common.False);
 };
return (int) ((_binvalid?1:0));
}
/**
 * Must run before _draw_code11, since _sf and _rect1 are created only here.
 */
public static String  _process_globals() throws Exception{
_start = "";
_fin = "";
_sf = new stringfunctions();
_bs = "";
_rect1 = new CanvasWrapper.RectWrapper();
_bcolor = 0;
_fcolor = 0;
return "";
}
// Draws the pattern in _bs with its caption and saves it as a PNG on external storage.
public static String  _teken(BA ba,String _msg,String _start_code,String _stop_code) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
int _thickness = 0;
int _lngth = 0;
int _horizontal_pos = 0;
int _y1 = 0;
int _i = 0;
int _lengte = 0;
int _j = 0;
String _m = "";
String _s2 = "";
int _k = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _iw = null;
anywheresoftware.b4a.phone.Phone _phone = null;
_mbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_thickness = 0;
// One module is 9 dip wide, converted to pixels on the next line.
_thickness = (int) (9);
_thickness = anywheresoftware.b4a.keywords.Common.DipToCurrent(_thickness);
_lngth = 0;
_lngth = (int) (_sf._vvv7(_bs));
_i = 0;
// total width of all bars and spaces
{
// Each "0" or "1" adds one module width; e.g. 41 characters at 9 px give _lengte = 369.
final int step8 = 1;
final int limit8 = _lngth;
_i = (int) (1) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
if ((_sf._vvvv5(_bs,_i,(int) (1))).equals("0")) { 
_lengte = (int) (_lengte+_thickness);};
if ((_sf._vvvv5(_bs,_i,(int) (1))).equals("1")) { 
_lengte = (int) (_lengte+_thickness);};
 }
};
// The bitmap adds a 150 dip margin to the bar width, and its height is a third of the bar width
// plus 150 dip; at density 1, 369 gives 519 by 123+150 = 273.
_mbmp.InitializeMutable((int) (_lengte+anywheresoftware.b4a.keywords.Common.DipToCurrent(150)),(int) (anywheresoftware.b4a.keywords.Common.Floor((double)(_lengte/(double)3))+anywheresoftware.b4a.keywords.Common.DipToCurrent(150)));
_canvas1.Initialize2((android.graphics.Bitmap)(_mbmp.getObject()));
_rect1.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_rect1.setLeft((int) (0));
_rect1.setRight((int) (_lengte+anywheresoftware.b4a.keywords.Common.DipToCurrent(150)));
_rect1.setTop((int) (0));
_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor((double)(_lengte/(double)3))+anywheresoftware.b4a.keywords.Common.DipToCurrent(150)));
// The whole bitmap is filled with the background colour before any bars are drawn.
_canvas1.DrawRect((android.graphics.Rect)(_rect1.getObject()),_bcolor,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_horizontal_pos = 0;
_y1 = 0;
// The 75 dip left offset is half the 150 dip margin, so the bars sit centred horizontally.
_horizontal_pos = anywheresoftware.b4a.keywords.Common.DipToCurrent(75);
_y1 = anywheresoftware.b4a.keywords.Common.DipToCurrent(20);
_j = 0;
{
final int step25 = 1;
final int limit25 = (int) (_sf._vvv7(_bs));
_j = (int) (1) ;
for (;(step25 > 0 && _j <= limit25) || (step25 < 0 && _j >= limit25) ;_j = ((int)(0 + _j + step25)) ) {
if ((_sf._vvvv5(_bs,_j,(int) (1))).equals("0")) { 
_rect1.setLeft(_horizontal_pos);
_rect1.setRight((int) (_horizontal_pos+_thickness));
_rect1.setTop(_y1);
// The bars end at a third of _lengte plus 65 dip, e.g. 123+65 = 188 px, which leaves room for the
// caption below.
_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor((double)(_lengte/(double)3))+anywheresoftware.b4a.keywords.Common.DipToCurrent(65)));
_canvas1.DrawRect((android.graphics.Rect)(_rect1.getObject()),_bcolor,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
// The x position advances only for "0" or "1", keeping the bars contiguous.
_horizontal_pos = (int) (_horizontal_pos+_thickness);
 }else 
{
if ((_sf._vvvv5(_bs,_j,(int) (1))).equals("1")) { 
_rect1.setLeft(_horizontal_pos);
_rect1.setRight((int) (_horizontal_pos+_thickness));
_rect1.setTop(_y1);
_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor((double)(_lengte/(double)3))+anywheresoftware.b4a.keywords.Common.DipToCurrent(65)));
_canvas1.DrawRect((android.graphics.Rect)(_rect1.getObject()),_fcolor,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
_horizontal_pos = (int) (_horizontal_pos+_thickness);
 }}
;
 }
};
_m = "";
// The caption is the start code, the filtered message and the stop code, e.g. "A12B".
_m = _start_code+_msg+_stop_code;
_s2 = "";
// Five leading spaces, then six spaces between characters; the test on the next lines adds none
// after the last character.
_s2 = "     ";
// caption with the characters spaced out under the bars
{
final int step38 = 1;
final int limit38 = (int) (_sf._vvv7(_m));
_k = (int) (1) ;
for (;(step38 > 0 && _k <= limit38) || (step38 < 0 && _k >= limit38) ;_k = ((int)(0 + _k + step38)) ) {
_s2 = _s2+_sf._vvvv5(_m,_k,(int) (1));
if (_k<_sf._vvv7(_m)) { 
_s2 = _s2+"      ";};
 }
};
// The text is centred at x = Floor(_lengte+100)/2 (100 is not converted from dip), e.g. 234.5, and
// y = a third of _lengte plus 130 dip, at size 45 in bold black.
_canvas1.DrawText(ba,_s2,(float) (anywheresoftware.b4a.keywords.Common.Floor(_lengte+100)/(double)2),(float) (anywheresoftware.b4a.keywords.Common.Floor((double)(_lengte/(double)3))+anywheresoftware.b4a.keywords.Common.DipToCurrent(130)),TypefaceWrapper.DEFAULT_BOLD,(float) (45),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False and the name is fixed, so each call overwrites the previous image.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/pictures/Code11.png",anywheresoftware.b4a.keywords.Common.False);
_mbmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
// Flushing before Close makes sure all PNG bytes reach the file.
_out.Flush();
_out.Close();
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
// let the media scanner pick up the new image
_iw.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/pictures/Code11.png"));
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.SendBroadcastIntent(_iw.getObject());
return "";
}
}
