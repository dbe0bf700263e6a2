/*
 * Turns a text into a Code 93 barcode image and saves it as a PNG file. _draw_code93 is the entry
 * point: it folds lowercase letters to uppercase and checks every character, then hands the text
 * to _build_string. _build_string appends two check characters and builds a string of '1' and '0'
 * modules in the static _bs. It then calls _teken, which paints those modules onto a bitmap,
 * writes it to external storage and broadcasts a media-scan request. The methods share state
 * through static fields (_sf, _bs, _rect1 and both colors), which _process_globals must create
 * first.
 */
package QualaTix.V1;

import adr.stringfunctions.stringfunctions;

import android.graphics.Bitmap;
import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;


public class code93 {
private static code93 mostCurrent = new code93();
public static String _start = "";
public static String _fin = "";
public static stringfunctions _sf = null;
/**
 * Module string written by _build_string and read by _teken: each '1' becomes a bar in _fcolor,
 * each '0' a space in _bcolor, each one module wide.
 */
public static String _bs = "";
/**
 * A single rectangle is reused for the background and for every module; all four edges are set
 * again before each draw.
 */
public static CanvasWrapper.RectWrapper _rect1 = null;
/**
 * The two colors are set by _draw_code93 on each call and read only by _teken.
 */
public static int _bcolor = 0;
public static int _fcolor = 0;
public static Object getObject()    {
    throw new RuntimeException("Code module does not support this method.");}
      

public anywheresoftware.b4a.keywords.Common __c = null;
public azteccode _azteccode = null;
public qrcode _qrcode = null;
public code25i _code25i = null;
public ean13 _ean13 = null;
public ean8 _ean8 = null;
public code128 _code128 = null;
public pdf417 _pdf417 = null;
public code39 _code39 = null;
public code11 _code11 = null;
/**
 * Precondition: _data holds only characters from _d[0..42], as _draw_code93 ensures. Any other
 * character matches no entry, so it adds nothing to either sum, does not advance the weight and
 * adds no pattern to _bs.
 */
public static String _build_string(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
String[] _d = null;
int _x = 0;
int _weight = 0;
int _sum = 0;
String _dig = "";
int _iii = 0;
int _z = 0;
int _i = 0;
String _checkdigit = "";
String _checkdigit2 = "";
// The last four stand for the shift characters ($) (%) (/) (+), values 43 to 46; they come only as
// check characters.
_d = new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","-","."," ","$","/","+","%",BA.ObjectToString(Common.Chr(200)),BA.ObjectToString(Common.Chr(201)),BA.ObjectToString(Common.Chr(202)),BA.ObjectToString(Common.Chr(203))};
 // first check character: weighted sum of the character values, read from right to left, with
 // weights 1 to 20 repeating
_x = (int) (code93._sf._vvv7 /*long*/ (_data));
// The rightmost character gets weight 1. For "AB": B is 11*1 and A is 10*2, so the sum is 31, and
// 31 mod 47 = 31 selects "V".
_weight = (int) (1);
_sum = (int) (0);
{
final int step7 = -1;
final int limit7 = (int) (1);
_iii = _x ;
for (;_iii >= limit7 ;_iii = _iii + step7 ) {
{
final int step8 = 1;
final int limit8 = (int) (46);
_z = (int) (0) ;
// _z runs 0..46, which covers every entry of _d; the value that counts is the index _z, not the
// character itself.
for (;_z <= limit8 ;_z = _z + step8 ) {
if ((code93._sf._vvvv5 /*String*/ (_data,_iii,(int) (1))).equals(_d[_z])) { 
_sum = (int) (_sum+_weight*_z);
// _weight%20+1 steps 1, 2, ... 20 and then back to 1, because 20%20+1 = 1. The weight advances
// only when a character matched an entry.
_weight = (int) (_weight%20+1);
 };
 }
};
 }
};
// sum%47 always lies in 0..46, so the index is valid, and the result may be one of the four shift
// entries 43..46.
_checkdigit = _d[(int) (_sum%47)];
_data = _data+_checkdigit;
 // second check character, computed over the text including the first one, with weights 1 to 15
 // repeating
_x = (int) (code93._sf._vvv7 /*long*/ (_data));
// Continuing the example, "ABV" gives V 31*1 + B 11*2 + A 10*3 = 83, and 83 mod 47 = 36 selects
// "-", so "AB" is encoded as "ABV-".
_weight = (int) (1);
_sum = (int) (0);
{
final int step20 = -1;
final int limit20 = (int) (1);
_iii = _x ;
for (;_iii >= limit20 ;_iii = _iii + step20 ) {
{
final int step21 = 1;
final int limit21 = (int) (46);
_z = (int) (0) ;
for (;_z <= limit21 ;_z = _z + step21 ) {
if ((code93._sf._vvvv5 /*String*/ (_data,_iii,(int) (1))).equals(_d[_z])) { 
_sum = (int) (_sum+_weight*_z);
_weight = (int) (_weight%15+1);
 };
 }
};
 }
};
_checkdigit2 = _d[(int) (_sum%47)];
_data = _data+_checkdigit2;
// _bs is static, so it must be cleared or the previous barcode's modules would stay in front.
_bs = "";
// The start and stop patterns are the same 9 modules, and every character pattern is also 9
// modules wide.
_start = "101011110";
_bs = _bs+_start;
{
final int step30 = 1;
final int limit30 = (int) (code93._sf._vvv7 /*long*/ (_data));
_i = (int) (1) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
// The tested strings are all different, so each character adds at most one 9-module pattern.
_dig = code93._sf._vvvv5 /*String*/ (_data,_i,(int) (1));
if ((_dig).equals("0")) { 
_bs = _bs+"100010100";
 };
if ((_dig).equals("1")) { 
_bs = _bs+"101001000";
 };
if ((_dig).equals("2")) { 
_bs = _bs+"101000100";
 };
if ((_dig).equals("3")) { 
_bs = _bs+"101000010";
 };
if ((_dig).equals("4")) { 
_bs = _bs+"100101000";
 };
if ((_dig).equals("5")) { 
_bs = _bs+"100100100";
 };
if ((_dig).equals("6")) { 
_bs = _bs+"100100010";
 };
if ((_dig).equals("7")) { 
_bs = _bs+"101010000";
 };
if ((_dig).equals("8")) { 
_bs = _bs+"100010010";
 };
if ((_dig).equals("9")) { 
_bs = _bs+"100001010";
 };
if ((_dig).equals("A")) { 
_bs = _bs+"110101000";
 };
if ((_dig).equals("B")) { 
_bs = _bs+"110100100";
 };
if ((_dig).equals("C")) { 
_bs = _bs+"110100010";
 };
if ((_dig).equals("D")) { 
_bs = _bs+"110010100";
 };
if ((_dig).equals("E")) { 
_bs = _bs+"110010010";
 };
if ((_dig).equals("F")) { 
_bs = _bs+"110001010";
 };
if ((_dig).equals("G")) { 
_bs = _bs+"101101000";
 };
if ((_dig).equals("H")) { 
_bs = _bs+"101100100";
 };
if ((_dig).equals("I")) { 
_bs = _bs+"101100010";
 };
if ((_dig).equals("J")) { 
_bs = _bs+"100110100";
 };
if ((_dig).equals("K")) { 
_bs = _bs+"100011010";
 };
if ((_dig).equals("L")) { 
_bs = _bs+"101011000";
 };
if ((_dig).equals("M")) { 
_bs = _bs+"101001100";
 };
if ((_dig).equals("N")) { 
_bs = _bs+"101000110";
 };
if ((_dig).equals("O")) { 
_bs = _bs+"100101100";
 };
if ((_dig).equals("P")) { 
_bs = _bs+"100010110";
 };
if ((_dig).equals("Q")) { 
_bs = _bs+"110110100";
 };
if ((_dig).equals("R")) { 
_bs = _bs+"110110010";
 };
if ((_dig).equals("S")) { 
_bs = _bs+"110101100";
 };
if ((_dig).equals("T")) { 
_bs = _bs+"110100110";
 };
if ((_dig).equals("U")) { 
_bs = _bs+"110010110";
 };
if ((_dig).equals("V")) { 
_bs = _bs+"110011010";
 };
if ((_dig).equals("W")) { 
_bs = _bs+"101101100";
 };
if ((_dig).equals("X")) { 
_bs = _bs+"101100110";
 };
if ((_dig).equals("Y")) { 
_bs = _bs+"100110110";
 };
if ((_dig).equals("Z")) { 
_bs = _bs+"100111010";
 };
if ((_dig).equals("-")) { 
_bs = _bs+"100101110";
 };
if ((_dig).equals(".")) { 
_bs = _bs+"111010100";
 };
if ((_dig).equals(" ")) { 
_bs = _bs+"111010010";
 };
if ((_dig).equals("$")) { 
_bs = _bs+"111001010";
 };
if ((_dig).equals("/")) { 
_bs = _bs+"101101110";
 };
if ((_dig).equals("+")) { 
_bs = _bs+"101110110";
 };
if ((_dig).equals("%")) { 
_bs = _bs+"110101110";
 };
// The shift characters are compared through _d because they are built with Chr; only the check
// characters can reach these branches.
if ((_dig).equals(_d[43])) { 
_bs = _bs+"100100110";
 };
if ((_dig).equals(_d[44])) { 
_bs = _bs+"111011010";
 };
if ((_dig).equals(_d[45])) { 
_bs = _bs+"111010110";
 };
if ((_dig).equals(_d[46])) { 
_bs = _bs+"100110010";
 };
 }
};
_fin = "101011110";
_bs = _bs+_fin;
 // termination bar
_bs = _bs+"1";
// _teken reads _bs, so it must run after the stop pattern is appended. _data now ends with both
// check characters, and _teken leaves those two out of the printed text.
_teken(_ba,_data);
return "";
}
 // returns 0 when the text was encoded, 1 when it holds a character that Code 93 cannot encode
public static int  _draw_code93(anywheresoftware.b4a.BA _ba,String _data,int _bcolor,int _fcolor) throws Exception{
// An empty text passes the check, so it returns 0 and still draws a barcode made only of the start
// and stop patterns and the check characters.
int _invalid = 0;
int _i = 0;
String _character = "";
String _upper = "";
// _sf is dereferenced here, so _process_globals must already have created it.
code93._sf._initialize((_ba.processBA == null ? _ba : _ba.processBA));
// The parameters have the same names as the static fields, hence the class-qualified assignments.
code93._bcolor = _bcolor;
code93._fcolor = _fcolor;
_invalid = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (code93._sf._vvv7 /*long*/ (_data));
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_character = code93._sf._vvvv5 /*String*/ (_data,_i,(int) (1));
// Only ASCII a to z are folded; any other lowercase character fails the check below.
if ((_character).equals("a")) { 
_character = "A";};
if ((_character).equals("b")) { 
_character = "B";};
if ((_character).equals("c")) { 
_character = "C";};
if ((_character).equals("d")) { 
_character = "D";};
if ((_character).equals("e")) { 
_character = "E";};
if ((_character).equals("f")) { 
_character = "F";};
if ((_character).equals("g")) { 
_character = "G";};
if ((_character).equals("h")) { 
_character = "H";};
if ((_character).equals("i")) { 
_character = "I";};
if ((_character).equals("j")) { 
_character = "J";};
if ((_character).equals("k")) { 
_character = "K";};
if ((_character).equals("l")) { 
_character = "L";};
if ((_character).equals("m")) { 
_character = "M";};
if ((_character).equals("n")) { 
_character = "N";};
if ((_character).equals("o")) { 
_character = "O";};
if ((_character).equals("p")) { 
_character = "P";};
if ((_character).equals("q")) { 
_character = "Q";};
if ((_character).equals("r")) { 
_character = "R";};
if ((_character).equals("s")) { 
_character = "S";};
if ((_character).equals("t")) { 
_character = "T";};
if ((_character).equals("u")) { 
_character = "U";};
if ((_character).equals("v")) { 
_character = "V";};
if ((_character).equals("w")) { 
_character = "W";};
if ((_character).equals("x")) { 
_character = "X";};
if ((_character).equals("y")) { 
_character = "Y";};
if ((_character).equals("z")) { 
_character = "Z";};
if (!(_character).equals("0") && !(_character).equals("1") && !(_character).equals("2") && !(_character).equals("3") && !(_character).equals("4")
        && !(_character).equals("5") && !(_character).equals("6") && !(_character).equals("7") && !(_character).equals("8") && !(_character).equals("9")
        && !(_character).equals("A") && !(_character).equals("B") && !(_character).equals("C") && !(_character).equals("D") && !(_character).equals("E")
        && !(_character).equals("F") && !(_character).equals("G") && !(_character).equals("H") && !(_character).equals("I") && !(_character).equals("J")
        && !(_character).equals("K") && !(_character).equals("L") && !(_character).equals("M") && !(_character).equals("N") && !(_character).equals("O")
        && !(_character).equals("P") && !(_character).equals("Q") && !(_character).equals("R") && !(_character).equals("S") && !(_character).equals("T")
        && !(_character).equals("U") && !(_character).equals("V") && !(_character).equals("W") && !(_character).equals("X") && !(_character).equals("Y")
        && !(_character).equals("Z") && !(_character).equals("-") && !(_character).equals(".") && !(_character).equals(" ") && !(_character).equals("$")
        && !(_character).equals("/") && !(_character).equals("+") && !(_character).equals("%")) { 
// Scanning stops at the first invalid character. _upper is left partial, but it is passed on only
// when _invalid is 0.
_invalid = (int) (1);
break;
 };
_upper = _upper+_character;
 }
};
if (_invalid==0) { 
_build_string(_ba,_upper);};
if (_invalid==1) { 
Common.ToastMessageShow("You are attempting to encode invalid Code93 characters",anywheresoftware.b4a.keywords.Common.False);
 };
return _invalid;
}
/**
 * This method creates _sf and _rect1, which _draw_code93 and _teken use without checking them, so
 * it must run before either.
 */
public static String  _process_globals() throws Exception{
_start = "";
_fin = "";
_sf = new stringfunctions();
_bs = "";
_rect1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_bcolor = 0;
_fcolor = 0;
return "";
}
public static String  _teken(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _barwidth = 0;
int _width = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
int _x = 0;
int _y = 0;
int _k = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out1 = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _tekst = "";
int _j = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Every module, whether bar or space, is 9dip wide.
_barwidth = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(9));
_width = (int) (0);
 // total width of all modules
{
final int step3 = 1;
final int limit3 = (int) (code93._sf._vvv7 /*long*/ (_bs));
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((code93._sf._vvvv5 /*String*/ (_bs,_i,(int) (1))).equals("1")) { 
_width = (int) (_width+_barwidth);
 };
if ((code93._sf._vvvv5 /*String*/ (_bs,_i,(int) (1))).equals("0")) { 
_width = (int) (_width+_barwidth);
 };
 }
};
// Each module, whether bar or space, is _barwidth wide, and 75dip is left clear on each side. For
// "AB" plus its two check characters there are 9 + 4*9 + 9 + 1 = 55 modules, so _width is 495 at
// scale 1 and the bitmap is 645 by 315.
_bmp.InitializeMutable((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(150)+_width),(int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent(150)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
// The first rectangle covers the whole bitmap and fills it with _bcolor.
_rect1.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_rect1.setLeft((int) (0));
_rect1.setRight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(150)+_width));
_rect1.setTop((int) (0));
_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent(150)));
_cvs.DrawRect((android.graphics.Rect)(_rect1.getObject()),_bcolor,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// There is a 75dip left margin, and bars run from 20dip down to floor(_width/3)+65dip; in the "AB"
// example that is from 20 to 230.
_x = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(75));
_y = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_k = 0;
{
final int step43 = 1;
final int limit43 = (int) (code93._sf._vvv7 /*long*/ (_bs));
_k = (int) (1) ;
for (;_k <= limit43 ;_k = _k + step43 ) {
if ((code93._sf._vvvv5 /*String*/ (_bs,_k,(int) (1))).equals("0")) { 
_rect1.setLeft(_x);
_rect1.setRight((int) (_x+_barwidth));
_rect1.setTop(_y);
_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent(65)));
// Spaces are painted in _bcolor over a background of the same color, so only the '1' modules show.
// Both branches advance _x by one module.
_cvs.DrawRect((android.graphics.Rect)(_rect1.getObject()),_bcolor,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
_x = (int) (_x+_barwidth);
 }else if((code93._sf._vvvv5 /*String*/ (_bs,_k,(int) (1))).equals("1")) { 
_rect1.setLeft(_x);
_rect1.setRight((int) (_x+_barwidth));
_rect1.setTop(_y);
_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent(65)));
_cvs.DrawRect((android.graphics.Rect)(_rect1.getObject()),_fcolor,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
_x = (int) (_x+_barwidth);
 };
 }
};
 // human-readable text without the two check characters
_tekst = "     ";
_j = 0;
{
final int step60 = 1;
final int limit60 = (int) (code93._sf._vvv7 /*long*/ (_data)-2);
_j = (int) (1) ;
for (;_j <= limit60 ;_j = _j + step60 ) {
_tekst = _tekst+code93._sf._vvvv5 /*String*/ (_data,_j,(int) (1));
// _j never goes past the character count less two, so this test holds on every pass, and each
// shown character, the last included, is followed by eight spaces.
if (_j<code93._sf._vvv7 /*long*/ (_data)) { 
_tekst = _tekst+"        ";};
 }
};
// The text is centered on half the bitmap width (322.5 in the example), and its baseline is at
// floor(_width/3)+130dip, 295 of 315. It is always black, bold and size 45, whatever _fcolor is.
_cvs.DrawText(_ba,_tekst,(float) (anywheresoftware.b4a.keywords.Common.Floor(_width+anywheresoftware.b4a.keywords.Common.DipToCurrent(150))/(double)2),(float) (anywheresoftware.b4a.keywords.Common.Floor(_width/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent(130)),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (45),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_out1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// With append False the file is overwritten. The name is fixed, so each barcode replaces the
// previous image.
_out1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/pictures/Code93.png",anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_out1.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out1.Flush();
_out1.Close();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Asks the Android media scanner to index the file just written, using the same directory and name
// as the write above.
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/pictures/Code93.png"));
Phone.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
return "";
}
}
