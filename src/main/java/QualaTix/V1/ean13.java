/*
 * Encodes a 12-character numeric code as an EAN-13 barcode image and saves it as a PNG.
 * _draw_ean13 checks the input and appends a computed check digit. It passes the 13 characters to
 * _build_string, which builds the module string _bs from guard patterns and the two lookup tables.
 * _teken then paints _bs onto a bitmap, writes the file under the external storage root and
 * broadcasts a media scan. The methods share state through static fields, and _process_globals
 * must run first so that _sf and _rect1 exist.
 */
package QualaTix.V1;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

public class ean13 {
	private static ean13 mostCurrent = new ean13();
	public static String _start = "";
	public static String _fin = "";
	public static stringfunctions _sf = null;
	/**
	 * Module string written by _build_string and read by _teken; each '1' becomes a foreground bar
	 * and each '0' a background-coloured module.
	 */
	public static String _bs = "";
	public static CanvasWrapper.RectWrapper _rect1 = null;
	/**
	 * Background and bar colours, copied from the _brush and _filler arguments of _draw_ean13
	 * before anything is drawn.
	 */
	public static int _bcolor = 0;
	public static int _fcolor = 0;
	public Common __c = null;
	public azteccode _azteccode = null;
	public qrcode _qrcode = null;
	public code25i _code25i = null;
	public ean8 _ean8 = null;
	public code128 _code128 = null;
	public pdf417 _pdf417 = null;
	public code39 _code39 = null;
	public code93 _code93 = null;
	public code11 _code11 = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Expects the full 13-character code, check digit included. The return value is always empty;
	 * the real result is the image that _teken produces from _bs.
	 */
	public static String _build_string(BA ba, String _code) throws Exception {
		_bs = "";
		_start = "101";
		_bs += _start;
		String[] _char = new String[0];
		Arrays.fill(_char, "");
		// parity pattern of the left-hand digits, six entries per leading digit
		String[] _parity = new String[]{"Odd", "Odd", "Odd", "Odd", "Odd", "Odd", "Odd", "Odd", "Even", "Odd", "Even", "Even", "Odd", "Odd", "Even", "Even", "Odd", "Even", "Odd", "Odd", "Even", "Even", "Even", "Odd", "Odd", "Even", "Odd", "Odd", "Even", "Even", "Odd", "Even", "Even", "Odd", "Odd", "Even", "Odd", "Even", "Even", "Even", "Odd", "Odd", "Odd", "Even", "Odd", "Even", "Odd", "Even", "Odd", "Even", "Odd", "Even", "Even", "Odd", "Odd", "Even", "Even", "Odd", "Even", "Odd"};
		String[] _binary = new String[0];
		Arrays.fill(_binary, "");
		// per digit: odd-parity, even-parity and right-hand encodings
		_binary = new String[]{"0001101", "0100111", "1110010", "0011001", "0110011", "1100110", "0010011", "0011011", "1101100", "0111101", "0100001", "1000010", "0100011", "0011101", "1011100", "0110001", "0111001", "1001110", "0101111", "0000101", "1010000", "0111011", "0010001", "1000100", "0110111", "0001001", "1001000", "0001011", "0010111", "1110100"};
		double _a1 = 0;
		// The first character only selects a parity row, entries a1*6 to a1*6+5. For a1 = 1 that
		// row reads Odd, Odd, Even, Odd, Even, Even.
		_a1 = (int) (_sf._vvvvvvv6(_sf._vvvv5(_code,1,1)));
		String _c = "";
		double _a2 = 0;
		_c = _sf._vvvv5(_code,2,1);
		_a2 = (int) (_sf._vvvvvvv6(_c));
		// The second character always uses the odd encoding at index 3*a2, so entry a1*6 of the
		// row is never read; for example a2 = 4 gives _binary[12].
		_bs += _binary[(int) ((3 * _a2))];
		double _a3 = 0;
		_c = _sf._vvvv5(_code,3,1);
		_a3 = (int) (_sf._vvvvvvv6(_c));
		// Characters three to seven use row entries 1 to 5: Odd picks _binary[3*d] and Even picks
		// _binary[3*d+1]. With a1 = 1, entry 7 is Odd and entry 8 is Even.
		if (_parity[(int) ((_a1 * 6 + 1))].equals("Odd")) {
			_bs += _binary[(int) ((3 * _a3))];
		}
		else {
			_bs += _binary[(int) ((3 * _a3 + 1))];
		}
		double _a4 = 0;
		_c = _sf._vvvv5(_code,4,1);
		_a4 = (int) (_sf._vvvvvvv6(_c));
		if (_parity[(int) ((_a1 * 6 + 2))].equals("Odd")) {
			_bs += _binary[(int) ((3 * _a4))];
		}
		else {
			_bs += _binary[(int) ((3 * _a4 + 1))];
		}
		double _a5 = 0;
		_c = _sf._vvvv5(_code,5,1);
		_a5 = (int) (_sf._vvvvvvv6(_c));
		if (_parity[(int) ((_a1 * 6 + 3))].equals("Odd")) {
			_bs += _binary[(int) ((3 * _a5))];
		}
		else {
			_bs += _binary[(int) ((3 * _a5 + 1))];
		}
		double _a6 = 0;
		_c = _sf._vvvv5(_code,6,1);
		_a6 = (int) (_sf._vvvvvvv6(_c));
		if (_parity[(int) ((_a1 * 6 + 4))].equals("Odd")) {
			_bs += _binary[(int) ((3 * _a6))];
		}
		else {
			_bs += _binary[(int) ((3 * _a6 + 1))];
		}
		double _a7 = 0;
		_c = _sf._vvvv5(_code,7,1);
		_a7 = (int) (_sf._vvvvvvv6(_c));
		if (_parity[(int) ((_a1 * 6 + 5))].equals("Odd")) {
			_bs += _binary[(int) ((3 * _a7))];
		}
		else {
			_bs += _binary[(int) ((3 * _a7 + 1))];
		}
		// Centre guard. It fills modules 46 to 50, after the 3 start modules and six left
		// characters of 7 modules each.
		_bs += "01010";
		double _b1 = 0;
		_c = _sf._vvvv5(_code,8,1);
		_b1 = (int) (_sf._vvvvvvv6(_c));
		// Right-hand characters ignore parity and always use index 3*d+2.
		_bs += _binary[(int) ((3 * _b1 + 2))];
		double _b2 = 0;
		_c = _sf._vvvv5(_code,9,1);
		_b2 = (int) (_sf._vvvvvvv6(_c));
		_bs += _binary[(int) ((3 * _b2 + 2))];
		double _b3 = 0;
		_c = _sf._vvvv5(_code,10,1);
		_b3 = (int) (_sf._vvvvvvv6(_c));
		_bs += _binary[(int) ((3 * _b3 + 2))];
		double _b4 = 0;
		_c = _sf._vvvv5(_code,11,1);
		_b4 = (int) (_sf._vvvvvvv6(_c));
		_bs += _binary[(int) ((3 * _b4 + 2))];
		double _b5 = 0;
		_c = _sf._vvvv5(_code,12,1);
		_b5 = (int) (_sf._vvvvvvv6(_c));
		_bs += _binary[(int) ((3 * _b5 + 2))];
		double _b6 = 0;
		_c = _sf._vvvv5(_code,13,1);
		_b6 = (int) (_sf._vvvvvvv6(_c));
		_bs += _binary[(int) ((3 * _b6 + 2))];
		_fin = "101";
		_bs += _fin;
		// _bs now holds 95 modules: 3 + 42 + 5 + 42 + 3. _teken's guard-bar positions depend on
		// this layout.
		_teken(ba,_code);
		return "";
	}
	/**
	 * Returns 0 when the image was produced and 1 when the length check, the digit check or both
	 * fail. Each failure shows its own toast, so one call can show both.
	 */
	public static int _draw_ean13(BA ba, String _code,int _brush,int _filler) throws Exception{
		int _returncode = 0;
		int _err1 = 0;
		// _sf is only initialized here, not created. If _process_globals has not run, _sf is null
		// and this line throws a NullPointerException.
		_sf._initialize(ba.processBA == null ? ba : ba.processBA);
		_bcolor = _brush;
		_fcolor = _filler;
		_err1 = 0;
		// The check digit is computed below, so callers pass 12 characters, not 13.
		if (_sf._vvv7(_code)!=12) {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("You have entered the incorrect number of digits",anywheresoftware.b4a.keywords.Common.False);
			_err1 = 1;
		}
		int _i = 0;
		_returncode = 0;
		double _evensum = 0;
		double _oddsum = 0;
		double _total = 0;
		double _multiple = 0;
		double _checkdigit = 0;
		int _length = 0;
		_length = (int) (_sf._vvv7(_code));
		{
			final int step181 = 1;
			final int limit181 = _length;
			// Once _returncode is 1, the remaining positions are skipped, so only the first bad
			// character matters. An empty code passes this loop and fails only the length check.
			for (_i = (int) (1); (step181 > 0 && _i <= limit181) || (step181 < 0 && _i >= limit181); _i += step181) {
				if (_returncode==0) {
					if (_sf._vvvv5(_code,_i,1).equals("0")==false && _sf._vvvv5(_code,_i,1).equals("1")==false && _sf._vvvv5(_code,_i,1).equals("2")==false && _sf._vvvv5(_code,_i,1).equals("3")==false && _sf._vvvv5(_code,_i,1).equals("4")==false && _sf._vvvv5(_code,_i,1).equals("5")==false && _sf._vvvv5(_code,_i,1).equals("6")==false && _sf._vvvv5(_code,_i,1).equals("7")==false && _sf._vvvv5(_code,_i,1).equals("8")==false && _sf._vvvv5(_code,_i,1).equals("9")==false) 
 {_returncode = 1;};
				}
			}
		}
		;
		if (_returncode==1) {
			anywheresoftware.b4a.keywords.Common.ToastMessageShow("You are attempting to encode non-numeric characters",anywheresoftware.b4a.keywords.Common.False);
		}
		if (_returncode==0 && _err1==0) {
			// check digit: odd positions weigh 1, even positions weigh 3
			_evensum = 0;
			_oddsum = 0;
			int _j = 0;
			int limit196 = (int) (_sf._vvv7(_code));
			int step196 = 1;
			for (_j = (int) (1); step196 > 0 && _j <= limit196 || step196 < 0 && _j >= limit196; _j = ((int)(0 + _j + step196)) ) {
				if (_j%2==1) {
					_oddsum = _oddsum + _sf._vvvvvvv6(_sf._vvvv5(_code,_j,1));
				}
				else {
					_evensum = _evensum + _sf._vvvvvvv6(_sf._vvvv5(_code,_j,1));
				}
			}
			_total = (_oddsum + _evensum * 3);
			// Example: for 400638133393, oddsum is 4+0+3+1+3+9 = 20 and evensum is 0+6+8+3+3+3 =
			// 23. The total is 20 + 69 = 89, multiple is floor(8.9)+1 = 9, times 10 gives 90, so
			// the check digit is 1.
			_multiple = anywheresoftware.b4a.keywords.Common.Floor(_total / (double) 10) + 1;
			_multiple = _multiple * 10;
			_checkdigit = _multiple - _total;
			String _check = "";
			_check = _code;
			// When the total is already a multiple of 10, for example 80, multiple becomes 90 and
			// _checkdigit is 10, which must map to 0.
			if (_checkdigit==0 || _checkdigit==10) {
				_check += "0";
			}
			if (_checkdigit==1) {
				_check += "1";
			}
			if (_checkdigit==2) {
				_check += "2";
			}
			if (_checkdigit==3) {
				_check += "3";
			}
			if (_checkdigit==4) {
				_check += "4";
			}
			if (_checkdigit==5) {
				_check += "5";
			}
			if (_checkdigit==6) {
				_check += "6";
			}
			if (_checkdigit==7) {
				_check += "7";
			}
			if (_checkdigit==8) {
				_check += "8";
			}
			if (_checkdigit==9) {
				_check += "9";
			}
			_build_string(ba, _check);
		}
		// With both flags limited to 0 or 1, the OR is 1 whenever either check failed.
		return anywheresoftware.b4a.keywords.Common.Bit.Or(_returncode,_err1);
	}
	/**
	 * Resets the shared fields and creates the _sf and _rect1 objects that the drawing methods
	 * use. It must run before _draw_ean13.
	 */
	public static String _process_globals() throws Exception {
		_start = "";
		_fin = "";
		_sf = new stringfunctions();
		_bs = "";
		_rect1 = new CanvasWrapper.RectWrapper();
		_bcolor = 0;
		_fcolor = 0;
		return "";
	}
	/**
	 * Renders _bs at a fixed 9dip per module, prints _code beneath the bars, and saves the result
	 * to a fixed file name.
	 */
	public static String _teken(BA ba, String _code) throws Exception {
		CanvasWrapper.BitmapWrapper _source = null;
		int _xsize = 0;
		int _ysize = 0;
		int _leftpos = 0;
		int _toppos = 0;
		int _widthbar = 0;
		int _xpos = 0;
		int _ypos = 0;
		int _i = 0;
		_source = new CanvasWrapper.BitmapWrapper();
		_widthbar = anywheresoftware.b4a.keywords.Common.DipToCurrent(9);
		_xsize = 0;
		int limit9 = (int) (_sf._vvv7(_bs));
		int step9 = 1;
		// xsize becomes _widthbar times the _sf._vvv7 count of _bs; for 95 modules that is 95 ×
		// 9dip.
		for (_i = (int) (1); step9 > 0 && _i <= limit9 || step9 < 0 && _i >= limit9; _i = ((int)(0 + _i + step9)) ) {
			_xsize = (int) (_xsize + (_widthbar));
		}
		// Leaves a 20dip margin on each side. The height is one third of the bar width plus 40dip,
		// which gives room for the text.
		_source.InitializeMutable((int)(_xsize + anywheresoftware.b4a.keywords.Common.DipToCurrent(40)),(int)(anywheresoftware.b4a.keywords.Common.Floor(_xsize / (double) 3) + anywheresoftware.b4a.keywords.Common.DipToCurrent(40)));
		CanvasWrapper _c = new CanvasWrapper();
		_c.Initialize2(_source.getObject());
		_rect1.Initialize((int) 0,(int) 0,(int) 0,(int) 0);
		_rect1.setLeft((int) (0));
		_rect1.setRight((int) (_xsize + anywheresoftware.b4a.keywords.Common.DipToCurrent(40)));
		_rect1.setTop((int) (0));
		_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_xsize / (double) 3) + anywheresoftware.b4a.keywords.Common.DipToCurrent(40)));
		// Fills the whole bitmap with the background colour first, so the margins and '0' modules
		// match.
		_c.DrawRect(_rect1.getObject(),_bcolor,anywheresoftware.b4a.keywords.Common.True,(float) (0));
		// Drawing starts after the 20dip left margin and 3dip below the top.
		_xpos = anywheresoftware.b4a.keywords.Common.DipToCurrent(20);
		_ypos = anywheresoftware.b4a.keywords.Common.DipToCurrent(3);
		int limit25 = (int) (_sf._vvv7(_bs));
		int step25 = 1;
		for (_i = (int) (1); step25 > 0 && _i <= limit25 || step25 < 0 && _i >= limit25; _i = ((int)(0 + _i + step25)) ) {
			// '0' modules are painted, not skipped. Each '0' or '1' advances xpos by one bar
			// width, so positions stay aligned with the module index.
			if (_sf._vvvv5(_bs,_i,1).equals("0")) {
				_rect1.setLeft((int) (_xpos));
				_rect1.setRight((int) (_xpos + _widthbar));
				_rect1.setTop((int) (_ypos));
				_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_xsize / (double) 3) + anywheresoftware.b4a.keywords.Common.DipToCurrent(3)));
				_c.DrawRect(_rect1.getObject(),_bcolor,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
				_xpos = (int)(_xpos + _widthbar);
			}
			else if (_sf._vvvv5(_bs,_i,1).equals("1")) {
				_rect1.setLeft((int) (_xpos));
				_rect1.setRight((int) (_xpos + _widthbar));
				_rect1.setTop((int) (_ypos));
				// guard bars are drawn longer
				if (_i==1 || _i==3 || _i==93 || _i==95 || _i==47 || _i==49) {
					// Positions 1, 3, 47, 49, 93 and 95 are the '1' modules of the start, centre
					// and end guards. Their bottom edge sits at +9dip instead of +3dip, 6dip lower
					// than other bars.
					_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_xsize / (double) 3) + anywheresoftware.b4a.keywords.Common.DipToCurrent(9)));
				}
				else {
					_rect1.setBottom((int) (anywheresoftware.b4a.keywords.Common.Floor(_xsize / (double) 3) + anywheresoftware.b4a.keywords.Common.DipToCurrent(3)));
				}
				_c.DrawRect(_rect1.getObject(),_fcolor,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
				_xpos = (int)(_xpos + _widthbar);
			}
		}
		float _x = 0;
		int _y = 0;
		String _teksth = "";
		_teksth = "";
		int limit46 = (int) (_sf._vvv7(_code));
		int step46 = 1;
		// The characters are joined with eight spaces between neighbours and none after the last.
		// The check digit is printed too, because _code here is the 13-character string.
		for (_i = (int) (1); step46 > 0 && _i <= limit46 || step46 < 0 && _i >= limit46; _i = ((int)(0 + _i + step46)) ) {
			_teksth += _sf._vvvv5(_code,_i,1);
			if (_i<_sf._vvv7(_code)) {
				_teksth += "        ";
			}
		}
		// The text is centred on x = floor(xsize + 20) / 2. The baseline is 30dip below the
		// bar-height line, under the guard bars, which end at 9dip.
		_x = (float) (anywheresoftware.b4a.keywords.Common.Floor(_xsize + 20)/(double)2);
		_y = (int) (anywheresoftware.b4a.keywords.Common.Floor(_xsize / (double) 3) + anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
		_c.DrawText(ba,_teksth,(float) (_x),(float) (_y),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
		File.OutputStreamWrapper _out = new File.OutputStreamWrapper();
		// Each call writes to the same path, and append is False, so any earlier image is
		// overwritten.
		_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/pictures/EAN13.png",anywheresoftware.b4a.keywords.Common.False);
		_source.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
		_out.Flush();
		_out.Close();
		IntentWrapper _inten = new IntentWrapper();
		_inten.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
        		"file://" + anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(), "/pictures/EAN13.png"));
        anywheresoftware.b4a.phone.Phone phone = new anywheresoftware.b4a.phone.Phone();
        phone.SendBroadcastIntent(_inten.getObject());
		return "";
	}
}
