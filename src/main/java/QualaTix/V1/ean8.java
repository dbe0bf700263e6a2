/*
 * Builds an EAN-8 bar pattern from a numeric code, draws it into a bitmap with the digits
 * underneath, and saves the image as a PNG. All methods share static state. _draw_ean8 is the
 * entry point: it stores the colours, rejects input whose _sf._vvv7 count is not 7 or that
 * contains a character outside 0 to 9, appends a computed check digit and passes the code to
 * _build_string. _build_string assembles the module string in _bs and calls _teken, which draws
 * one rectangle per module, writes the file to external storage and asks the media scanner to
 * index it. _process_globals must run first because it creates _sf and _rect1.
 */
package QualaTix.V1;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;


/**
 * Static code module: every member used at run time is static, so successive calls overwrite the
 * same _bs, colours and rectangle.
 */
public class ean8 {
private static ean8 mostCurrent = new ean8();
/**
 * _start and _fin hold the start and end guard patterns, which _build_string sets before appending
 * them to _bs.
 */
public static String _start = "";
public static String _fin = "";
public static stringfunctions _sf = null;
/**
 * Module string of '0' and '1' characters built by _build_string and read by _teken; it is rebuilt
 * from empty on each build.
 */
public static String _bs = "";
/**
 * A single rectangle reused for the background and for every bar, so its bounds are rewritten
 * before each DrawRect.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect1 = null;
/**
 * Background colour, also used to paint '0' modules; _fcolor paints '1' modules. Both are set by
 * _draw_ean8 before any drawing.
 */
public static int _bcolor = 0;
public static int _fcolor = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public QualaTix.V1.azteccode _azteccode = null;
public QualaTix.V1.qrcode _qrcode = null;
public QualaTix.V1.code25i _code25i = null;
public QualaTix.V1.ean13 _ean13 = null;
public QualaTix.V1.code128 _code128 = null;
public QualaTix.V1.pdf417 _pdf417 = null;
public QualaTix.V1.code39 _code39 = null;
public QualaTix.V1.code93 _code93 = null;
public QualaTix.V1.code11 _code11 = null;

public static Object getObject() {
    // A code module has no instance to return, so this always throws.
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Expects an 8-character code with a digit in each position. Each digit n selects row n of
 * _binary, whose three entries occupy indices 3n, 3n+1 and 3n+2. Always returns an empty string;
 * the result is the side effect in _bs plus the drawn file.
 */
public static String  _build_string(anywheresoftware.b4a.BA _ba,String _code) throws Exception{
String[] _parity = null;
String[] _binary = null;
int _number = 0;
// Clearing first keeps a second call from appending to the previous pattern.
ean8._bs /*String*/  = "";
ean8._start /*String*/  = "101";
ean8._bs /*String*/  = ean8._bs /*String*/ +ean8._start /*String*/ ;
_parity = new String[]{"Odd", "Odd", "Odd", "Odd", "Odd", "Odd", "Odd", "Odd", "Even", "Odd", "Even", "Even", "Odd",
        "Odd", "Even", "Even", "Odd", "Even", "Odd", "Odd", "Even", "Even", "Even", "Odd", "Odd", "Even", "Odd",
        "Odd", "Even", "Even", "Odd", "Even", "Even", "Odd", "Odd", "Even", "Odd", "Even", "Even", "Even",
        "Odd", "Odd", "Odd", "Even", "Odd", "Even", "Odd", "Even", "Odd", "Even", "Odd", "Even", "Even", "Odd",
        "Odd", "Even", "Even", "Odd", "Even", "Odd"};
// three patterns per digit: left odd, left even, right
_binary = new String[]{"0001101", "0100111", "1110010", "0011001", "0110011", "1100110", "0010011", "0011011",
        "1101100", "0111101", "0100001", "1000010", "0100011", "0011101", "1011100", "0110001", "0111001",
        "1001110", "0101111", "0000101", "1010000", "0111011", "0010001", "1000100", "0110111", "0001001",
        "1001000", "0001011", "0010111", "1110100"};
// left half: digits 1 to 4
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (1),(int) (1))));
// Left-half digits use index n*3; for example, digit 4 gives index 12, "0100011".
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3];
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (2),(int) (1))));
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3];
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (3),(int) (1))));
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3];
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (4),(int) (1))));
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3];
// centre guard
ean8._bs /*String*/  = ean8._bs /*String*/ +"01010";
// right half: digits 5 to 8
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (5),(int) (1))));
// Right-half digits use index n*3+2; for example, digit 4 gives index 14, "1011100".
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3+2];
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (6),(int) (1))));
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3+2];
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (7),(int) (1))));
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3+2];
_number = (int) (ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,(int) (8),(int) (1))));
ean8._bs /*String*/  = ean8._bs /*String*/ +_binary[_number*3+2];
// Once this end guard is added, _bs has 3+28+5+28+3 = 67 characters. The guard-bar positions
// tested in _teken (1, 3, 33, 35, 65, 67) rely on this layout.
ean8._fin /*String*/  = "101";
ean8._bs /*String*/  = ean8._bs /*String*/ +ean8._fin /*String*/ ;

// _bs must be complete before this call, because _teken sizes and draws from it; _code is passed
// only for the printed label.
_teken(_ba,_code);
return "";
}
/**
 * Returns 0 when the code was accepted and drawn, and 1 when the length check, the character check
 * or both failed. In those cases nothing is drawn and one or two toasts are shown.
 */
public static int  _draw_ean8(anywheresoftware.b4a.BA _ba,String _code,int _vbcolor,int _vfcolor) throws Exception{
boolean _validatie = false;
boolean _nonnumeric = false;
int _i = 0;
double _total = 0;
double _nummer = 0;
// Uses processBA when one exists, otherwise the caller's BA, so _sf is set up against the
// process-level context.
ean8._sf._initialize(_ba.processBA == null ? _ba : _ba.processBA);
ean8._bcolor /*int*/  = _vbcolor;
ean8._fcolor /*int*/  = _vfcolor;
_validatie = anywheresoftware.b4a.keywords.Common.False;
// _validatie set to true marks a rejected length; only a count of exactly 7 passes.
if (ean8._sf._vvv7 /*long*/ (_code)==7) { 
_validatie = anywheresoftware.b4a.keywords.Common.False;
 }else {
_validatie = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You have entered the incorrect number of digits"),anywheresoftware.b4a.keywords.Common.False);
 };
{
final int step14 = 1;
final int limit14 = (int) (ean8._sf._vvv7 /*long*/ (_code));
for (_i = (int) (1) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
if ((ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("0") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("1") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("2") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("3") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("4") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("5") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("6") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("7") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("8") || ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)).equals("9"))) { 
 }else {
// Setting the counter to the count times 7 ends the scan at the first bad character; for a count
// of 7, _i becomes 49 and then 50, which exceeds the limit of 7.
_nonnumeric = anywheresoftware.b4a.keywords.Common.True;
// moves the counter past the end to leave the loop
_i = (int) ((ean8._sf._vvv7 /*long*/ (_code)*7));
 };
 }
};
if (_nonnumeric==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You are attempting to encode non-numeric characters"),anywheresoftware.b4a.keywords.Common.False);
 };
// The check digit is computed only when both checks passed, so _build_string never receives
// rejected input from here.
if (_nonnumeric==anywheresoftware.b4a.keywords.Common.False && _validatie==anywheresoftware.b4a.keywords.Common.False) { 
// check digit: odd positions weigh 3, even positions weigh 1
_total = 0;
{
final int step41 = 1;
final int limit41 = (int) (ean8._sf._vvv7 /*long*/ (_code));
for (_i = (int) (1) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41)) ) {
// Odd positions (1, 3, 5, 7) are weighted 3 and even positions are weighted 1.
if (_i%2==1) { 
_total = (double) (_total+ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)))*3);
 }else {
_total = (double) (_total+ean8._sf._vvvvvvv6 /*double*/ (ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1)))*1);
 };
 }
};
// Distance from the total up to the next multiple of ten; for example, a total of 57 gives
// (5+1)*10-57 = 3. A total of 60 gives (6+1)*10-60 = 10, which the next test maps to digit 0.
_nummer = (double) ((anywheresoftware.b4a.keywords.Common.Floor(_total/(double)10)+1)*10-_total);
if (_nummer==0 || _nummer==10) { 
_code = _code+"0";};
if (_nummer==1) { 
_code = _code+"1";};
if (_nummer==2) { 
_code = _code+"2";};
if (_nummer==3) { 
_code = _code+"3";};
if (_nummer==4) { 
_code = _code+"4";};
if (_nummer==5) { 
_code = _code+"5";};
if (_nummer==6) { 
_code = _code+"6";};
if (_nummer==7) { 
_code = _code+"7";};
if (_nummer==8) { 
_code = _code+"8";};
if (_nummer==9) { 
_code = _code+"9";};
// _code now holds the seven input digits plus the check digit, eight in all, which _build_string
// expects.
_build_string(_ba,_code);
 };
// Bitwise Or of the two flags gives 0 only when both are false.
return anywheresoftware.b4a.keywords.Common.Bit.Or((int) ((_nonnumeric?1:0)),(int) ((_validatie?1:0)));
}
/**
 * Resets the shared strings and colours and creates the _sf and _rect1 instances that the other
 * methods use without checking for null.
 */
public static String _process_globals() throws Exception{
ean8._start /*String*/  = "";
ean8._fin /*String*/  = "";
ean8._bs /*String*/  = "";
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/  = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
ean8._bcolor /*int*/  = 0;
ean8._fcolor /*int*/  = 0;
ean8._sf  = new stringfunctions();
return "";
}
/**
 * Draws _bs as vertical bars on a bitmap, prints the code's digits below them, saves the result as
 * EAN8.png under the external root and broadcasts a media-scan intent for that file.
 */
public static String  _teken(anywheresoftware.b4a.BA _ba,String _code) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
int _width = 0;
int _left = 0;
int _i = 0;
int _barwidth = 0;
int _top = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
String _tekst = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _inn = null;
anywheresoftware.b4a.phone.Phone _phone = null;
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Every module, '0' or '1', is 9dip wide.
_barwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9));
// total width of all modules
{
// The width accumulates one _barwidth per iteration, so it is _barwidth times the count that
// _sf._vvv7 returns for _bs.
final int step3 = 1;
final int limit3 = (int) (ean8._sf._vvv7 /*long*/ (_bs));
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_width = (int) (_width+_barwidth);
 }
};
// The bitmap is the bar width plus 40dip across, and a third of the bar width plus 40dip high; for
// example, a width of 603 px gives a height of 201 px plus 40dip.
_bm.InitializeMutable((int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) ((anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))));
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize2((android.graphics.Bitmap)(_bm.getObject()));
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .Initialize((int) (0),(int) (0),(int) (0),(int) (0));
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setLeft((int) (0));
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setRight((int) (_width+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setTop((int) (0));
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
// Fills the whole bitmap with _bcolor before any bar is drawn.
_cv.DrawRect((android.graphics.Rect)(ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .getObject()),ean8._bcolor /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// The bars start 10dip from the left edge and 3dip from the top.
_left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
{
final int step17 = 1;
final int limit17 = (int) (ean8._sf._vvv7 /*long*/ (_bs));
for (_i = (int) (1) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
// A '0' module is painted in the background colour, but it still advances _left, so the spaces
// keep their width.
if ((ean8._sf._vvvv5 /*String*/ (ean8._bs /*String*/ ,_i,(int) (1)).equals("0"))) { 
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setLeft(_left);
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setRight((int) (_left+_barwidth));
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setTop(_top);
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_cv.DrawRect((android.graphics.Rect)(ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .getObject()),ean8._bcolor /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_left = (int) (_left+_barwidth);
 }else 
{ if ((ean8._sf._vvvv5 /*String*/ (ean8._bs /*String*/ ,_i,(int) (1)).equals("1"))) { 
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setLeft(_left);
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setRight((int) (_left+_barwidth));
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setTop(_top);
// guard bars are drawn longer
if ((_i==1 || _i==3 || _i==65 || _i==67 || _i==33 || _i==35)) { 
// Guard bars extend 6dip further down than data bars (9dip instead of 3dip past a third of the
// width).
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))));
 }else {
ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 };
_cv.DrawRect((android.graphics.Rect)(ean8._rect1 /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper*/ .getObject()),ean8._fcolor /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_left = (int) (_left+_barwidth);
 }}
;
 }
};
// The label is the code's characters separated by nine spaces each, with none after the last.
_tekst = "";
{
final int step32 = 1;
final int limit32 = (int) (ean8._sf._vvv7 /*long*/ (_code));
for (_i = (int) (1) ; (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32)) ) {
_tekst = _tekst+ean8._sf._vvvv5 /*String*/ (_code,_i,(int) (1));
if (_i<ean8._sf._vvv7 /*long*/ (_code)) { 
_tekst = _tekst+"         ";
 };
 }
};
// The label is centred at half of (width + 20) pixels, with its baseline a third of the width plus
// 30dip down, below the bars. It uses bold 25-point black text regardless of _fcolor.
_cv.DrawText(_ba,_tekst,(float) (anywheresoftware.b4a.keywords.Common.Floor(_width+20)/(double)2),(float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens with append set to false, so each drawing replaces the previous EAN8.png.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/pictures/EAN8.png",anywheresoftware.b4a.keywords.Common.False);
_bm.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Flush();
_out.Close();
_inn = new anywheresoftware.b4a.objects.IntentWrapper();
// The media-scanner broadcast points at the same path that was just written, so the saved image
// gets indexed.
_inn.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/pictures/EAN8.png"));
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.SendBroadcastIntent((android.content.Intent)(_inn.getObject()));
return "";
}
}
