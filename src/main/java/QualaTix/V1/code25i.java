/*
 * Turns a string of digits into a bar-and-space barcode image, saves it as a PNG under external
 * storage and asks the media scanner to index it. _draw_code25i checks that every character is a
 * digit and, if so, pads the input and appends a check digit so the digit count is even. It then
 * calls _build_string, which turns each digit pair into a ten-element narrow/wide pattern between
 * start and stop patterns in the shared _bs. _build_string calls _teken, which measures _bs, sizes
 * the bitmap, paints bars and spaces with the colours stored in _bcolor and _fcolor, and writes
 * the digits beneath. All state is static, so _process_globals must run first to create _sf and
 * _rect1, and concurrent calls would share _bs and _rect1.
 */
package QualaTix.V1;

import adr.stringfunctions.stringfunctions;

import android.graphics.Bitmap;
import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class code25i {

    private static code25i mostCurrent = new code25i();
    /**
     * Start and stop patterns of the latest build; _build_string sets both before use, so their
     * initial empty values are never drawn.
     */
    public static String _start = "";
    public static String _fin = "";
    /**
     * Every character test and count in this module goes through _sf; _process_globals creates it
     * and each _draw_code25i call initialises it again, so any call made before _process_globals
     * throws a NullPointerException.
     */
    public static stringfunctions _sf = null;
    // bar pattern: "N" = narrow element, "W" = wide element, bars and spaces alternate
    public static String _bs = "";
    /**
     * One rectangle is reused for the background and for every bar and space; _teken sets all four
     * edges before each draw, so no earlier values carry over.
     */
    public static CanvasWrapper.RectWrapper _rect1 = null;
    /**
     * _draw_code25i sets _bcolor and _fcolor, and _teken reads them for the background and spaces
     * and for the bars; calling _build_string directly draws with whatever colours the last
     * _draw_code25i call left.
     */
    public static int _bcolor = 0;
    public static int _fcolor = 0;

    /**
     * A code module exists only as statics, so asking for an instance always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

	public Common __c = null;
	public azteccode _azteccode = null;
	public qrcode _qrcode = null;
	public ean13 _ean13 = null;
	public ean8 _ean8 = null;
	public code128 _code128 = null;
	public pdf417 _pdf417 = null;
	public code39 _code39 = null;
	public code93 _code93 = null;
	public code11 _code11 = null;

	// encodes the digits pairwise; each pair interleaves the bars of the first digit with the spaces of the second
	public static String _build_string(BA ba, String _s) throws Exception {
		// _bs is rebuilt from empty on every call, so patterns from an earlier barcode never leak
		// into this one.
		_bs = "";
		_start = "NNNN";
		_bs = _bs + _start;
		// The limit comes from _sf._vvv7 once and the step is 2, so each pass reads the
		// two-character window at _i; for the even-length strings that _draw_code25i passes in,
		// each window is a whole digit pair.
		final int limit = (int) _sf._vvv7(_s);
		for (int _i = 1; _i <= limit; _i += 2) {
			String _code = _sf._vvvv5(_s, _i, 2);
			// Each test runs independently of the others; a window equal to none of "00" to "99"
			// appends nothing, and the barcode is then shorter by that pair.
			if (_code.equals("00")) {
				_bs = _bs + "NNNNWWWWNN";
			}
			if (_code.equals("01")) {
				_bs = _bs + "NWNNWNWNNW";
			}
			if (_code.equals("02")) {
				_bs = _bs + "NNNWWNWNNW";
			}
			if (_code.equals("03")) {
				_bs = _bs + "NWNWWNWNNN";
			}
			if (_code.equals("04")) {
				_bs = _bs + "NNNNWWWNNW";
			}
			if (_code.equals("05")) {
				_bs = _bs + "NWNNWWWNNN";
			}
			if (_code.equals("06")) {
				_bs = _bs + "NNNWWWWNNN";
			}
			if (_code.equals("07")) {
				_bs = _bs + "NNNNWNWWNW";
			}
			if (_code.equals("08")) {
				_bs = _bs + "NWNNWNWWNN";
			}
			if (_code.equals("09")) {
				_bs = _bs + "NNNWWNWWNN";
			}
			if (_code.equals("10")) {
				_bs = _bs + "WNNNNWNWWN";
			}
			if (_code.equals("11")) {
				_bs = _bs + "WWNNNNNNWW";
			}
			if (_code.equals("12")) {
				_bs = _bs + "WNNWNNNNWW";
			}
			if (_code.equals("13")) {
				_bs = _bs + "WWNWNNNNWN";
			}
			if (_code.equals("14")) {
				_bs = _bs + "WNNNNWNNWW";
			}
			if (_code.equals("15")) {
				_bs = _bs + "WWNNNWNNWN";
			}
			if (_code.equals("16")) {
				_bs = _bs + "WNNWNWNNWN";
			}
			if (_code.equals("17")) {
				_bs = _bs + "WNNNNNNWWW";
			}
			if (_code.equals("18")) {
				_bs = _bs + "WWNNNNNWWN";
			}
			if (_code.equals("19")) {
				_bs = _bs + "WNNWNNNWWN";
			}
			if (_code.equals("20")) {
				_bs = _bs + "NNWNNWNWWN";
			}
			if (_code.equals("21")) {
				_bs = _bs + "NWWNNNNNWW";
			}
			if (_code.equals("22")) {
				_bs = _bs + "NNWWNNNNWW";
			}
			if (_code.equals("23")) {
				_bs = _bs + "NWWWNNNNWN";
			}
			if (_code.equals("24")) {
				_bs = _bs + "NNWNNWNNWW";
			}
			if (_code.equals("25")) {
				_bs = _bs + "NWWNNWNNWN";
			}
			if (_code.equals("26")) {
				_bs = _bs + "NNWWNWNNWN";
			}
			if (_code.equals("27")) {
				_bs = _bs + "NNWNNNNWWW";
			}
			if (_code.equals("28")) {
				_bs = _bs + "NWWNNNNWWN";
			}
			if (_code.equals("29")) {
				_bs = _bs + "NNWWNNNWWN";
			}
			if (_code.equals("30")) {
				_bs = _bs + "WNWNNWNWNN";
			}
			if (_code.equals("31")) {
				_bs = _bs + "WWWNNNNNNW";
			}
			if (_code.equals("32")) {
				_bs = _bs + "WNWWNNNNNW";
			}
			if (_code.equals("33")) {
				_bs = _bs + "WWWWNNNNNN";
			}
			if (_code.equals("34")) {
				_bs = _bs + "WNWNNWNNNW";
			}
			if (_code.equals("35")) {
				_bs = _bs + "WWWNNWNNNN";
			}
			if (_code.equals("36")) {
				_bs = _bs + "WNWWNWNNNN";
			}
			if (_code.equals("37")) {
				_bs = _bs + "WNWNNNNWNW";
			}
			if (_code.equals("38")) {
				_bs = _bs + "WWWNNNNWNN";
			}
			if (_code.equals("39")) {
				_bs = _bs + "WNWWNNNWNN";
			}
			if (_code.equals("40")) {
				_bs = _bs + "NNNNWWNWWN";
			}
			if (_code.equals("41")) {
				_bs = _bs + "NWNNWNNNWW";
			}
			if (_code.equals("42")) {
				_bs = _bs + "NNNWWNNNWW";
			}
			if (_code.equals("43")) {
				_bs = _bs + "NWNWWNNNWN";
			}
			if (_code.equals("44")) {
				_bs = _bs + "NNNNWWNNWW";
			}
			if (_code.equals("45")) {
				_bs = _bs + "NWNNWWNNWN";
			}
			if (_code.equals("46")) {
				_bs = _bs + "NNNWWWNNWN";
			}
			if (_code.equals("47")) {
				_bs = _bs + "NNNNWNNWWW";
			}
			if (_code.equals("48")) {
				_bs = _bs + "NWNNWNNWWN";
			}
			if (_code.equals("49")) {
				_bs = _bs + "NNNWWNNWWN";
			}
			if (_code.equals("50")) {
				_bs = _bs + "WNNNWWNWNN";
			}
			if (_code.equals("51")) {
				_bs = _bs + "WWNNWNNNNW";
			}
			if (_code.equals("52")) {
				_bs = _bs + "WNNWWNNNNW";
			}
			if (_code.equals("53")) {
				_bs = _bs + "WWNWWNNNNN";
			}
			if (_code.equals("54")) {
				_bs = _bs + "WNNNWWNNNW";
			}
			if (_code.equals("55")) {
				_bs = _bs + "WWNNWWNNNN";
			}
			if (_code.equals("56")) {
				_bs = _bs + "WNNWWWNNNN";
			}
			if (_code.equals("57")) {
				_bs = _bs + "WNNNWNNWNW";
			}
			if (_code.equals("58")) {
				_bs = _bs + "WWNNWNNWNN";
			}
			if (_code.equals("59")) {
				_bs = _bs + "WNNWWNNWNN";
			}
			if (_code.equals("60")) {
				_bs = _bs + "NNWNWWNWNN";
			}
			if (_code.equals("61")) {
				_bs = _bs + "NWWNWNNNNW";
			}
			if (_code.equals("62")) {
				_bs = _bs + "NNWWWNNNNW";
			}
			if (_code.equals("63")) {
				_bs = _bs + "NWWWWNNNNN";
			}
			if (_code.equals("64")) {
				_bs = _bs + "NNWNWWNNNW";
			}
			if (_code.equals("65")) {
				_bs = _bs + "NWWNWWNNNN";
			}
			if (_code.equals("66")) {
				_bs = _bs + "NNWWWWNNNN";
			}
			if (_code.equals("67")) {
				_bs = _bs + "NNWNWNNWNW";
			}
			if (_code.equals("68")) {
				_bs = _bs + "NWWNWNNWNN";
			}
			if (_code.equals("69")) {
				_bs = _bs + "NNWWWNNWNN";
			}
			if (_code.equals("70")) {
				_bs = _bs + "NNNNNWWWWN";
			}
			if (_code.equals("71")) {
				_bs = _bs + "NWNNNNWNWW";
			}
			if (_code.equals("72")) {
				_bs = _bs + "NNNWNNWNWW";
			}
			if (_code.equals("73")) {
				_bs = _bs + "NWNWNNWNWN";
			}
			if (_code.equals("74")) {
				_bs = _bs + "NNNNNWWNWW";
			}
			if (_code.equals("75")) {
				_bs = _bs + "NWNNNWWNWN";
			}
			if (_code.equals("76")) {
				_bs = _bs + "NNNWNWWNWN";
			}
			if (_code.equals("77")) {
				_bs = _bs + "NNNNNNWWWW";
			}
			if (_code.equals("78")) {
				_bs = _bs + "NWNNNNWWWN";
			}
			if (_code.equals("79")) {
				_bs = _bs + "NNNWNNWWWN";
			}
			if (_code.equals("80")) {
				_bs = _bs + "WNNNNWWWNN";
			}
			if (_code.equals("81")) {
				_bs = _bs + "WWNNNNWNNW";
			}
			if (_code.equals("82")) {
				_bs = _bs + "WNNWNNWNNW";
			}
			if (_code.equals("83")) {
				_bs = _bs + "WWNWNNWNNN";
			}
			if (_code.equals("84")) {
				_bs = _bs + "WNNNNWWNNW";
			}
			if (_code.equals("85")) {
				_bs = _bs + "WWNNNWWNNN";
			}
			if (_code.equals("86")) {
				_bs = _bs + "WNNWNWWNNN";
			}
			if (_code.equals("87")) {
				_bs = _bs + "WNNNNNWWNW";
			}
			if (_code.equals("88")) {
				_bs = _bs + "WWNNNNWWNN";
			}
			if (_code.equals("89")) {
				_bs = _bs + "WNNWNNWWNN";
			}
			if (_code.equals("90")) {
				_bs = _bs + "NNWNNWWWNN";
			}
			if (_code.equals("91")) {
				_bs = _bs + "NWWNNNWNNW";
			}
			if (_code.equals("92")) {
				_bs = _bs + "NNWWNNWNNW";
			}
			if (_code.equals("93")) {
				_bs = _bs + "NWWWNNWNNN";
			}
			if (_code.equals("94")) {
				_bs = _bs + "NNWNNWWNNW";
			}
			if (_code.equals("95")) {
				_bs = _bs + "NWWNNWWNNN";
			}
			if (_code.equals("96")) {
				_bs = _bs + "NNWWNWWNNN";
			}
			if (_code.equals("97")) {
				_bs = _bs + "NNWNNNWWNW";
			}
			if (_code.equals("98")) {
				_bs = _bs + "NWWNNNWWNN";
			}
			if (_code.equals("99")) {
				_bs = _bs + "NNWWNNWWNN";
			}
		}
		// The stop pattern adds one wide and two narrow elements; with the four narrow start
		// elements this gives the 9 modules that _teken counts for start plus stop.
		_fin = "WNN";
		_bs = _bs + _fin;
		// The string passed on, check digit included, becomes the caption under the bars; the
		// empty return value carries nothing.
		_teken(ba, _s);
		return "";
	}

	// returns 1 when the input holds non-digit characters, else 0
	public static int _draw_code25i(BA ba, String _s, int _backcolor, int _forecolor) throws Exception {
		int _nonnumeric = 0;
		double _subtotal = 0;
		String _symbool = "";
		int _oddlength = 0;
		double _checksum = 0;
		// _sf gets ba.processBA when it is set, and ba otherwise; the colours go into statics
		// because _teken, reached through _build_string, reads them there rather than taking them
		// as parameters.
		_sf._initialize(ba.processBA == null ? ba : ba.processBA);
		_bcolor = _backcolor;
		_fcolor = _forecolor;
		// Parity is taken from the input before any padding and selects exactly one of the two
		// branches below.
		if (_sf._vvv7(_s) % 2L == 1L) {
			_oddlength = 1;
		}
		final int limitCheck = (int) _sf._vvv7(_s);
		// Every character is checked, and a single non-digit flags the whole input; with the flag
		// set neither branch runs, so no image is made and only the toast and the return value
		// report it.
		for (int _i = 1; _i <= limitCheck; _i++) {
			if (!_sf._vvvv5(_s, _i, 1).equals("0") && !_sf._vvvv5(_s, _i, 1).equals("1")
					&& !_sf._vvvv5(_s, _i, 1).equals("2") && !_sf._vvvv5(_s, _i, 1).equals("3")
					&& !_sf._vvvv5(_s, _i, 1).equals("4") && !_sf._vvvv5(_s, _i, 1).equals("5")
					&& !_sf._vvvv5(_s, _i, 1).equals("6") && !_sf._vvvv5(_s, _i, 1).equals("7")
					&& !_sf._vvvv5(_s, _i, 1).equals("8") && !_sf._vvvv5(_s, _i, 1).equals("9")) {
				_nonnumeric = 1;
			}
		}
		if (_nonnumeric == 1) {
			Common.ToastMessageShow("You are attempting to encode non-numeric characters", false);
		}
		// odd digit count: the check digit makes the length even
		if (_nonnumeric == 0 && _oddlength == 1) {
			_subtotal = 0;
			final int limitOdd = (int) _sf._vvv7(_s);
			for (int _i = 1; _i <= limitOdd; _i += 2) {
				_symbool = _sf._vvvv5(_s, _i, 1);
				// Positions 1, 3, 5 and onward up to the last character are summed and then
				// tripled, and the next loop adds positions 2, 4 and onward stopping before the
				// last; with an odd length the last position is odd, so every character is counted
				// once.
				_subtotal = _subtotal + _sf._vvvvvvv6(_symbool);
			}
			_subtotal = (_subtotal) * 3;
			final int limitEven = (int) (_sf._vvv7(_s) - 1L);
			for (int _i = 2; _i <= limitEven; _i += 2) {
				_symbool = _sf._vvvv5(_s, _i, 1);
				_subtotal = _subtotal + _sf._vvvvvvv6(_symbool);
			}
			// The subtotal is raised to the next multiple of ten strictly above it and the gap is
			// taken, so a whole-number subtotal gives 1 to 10. Example: 37 gives Floor(3.7) + 1 =
			// 4 and 40 - 37 = 3, so "3" is appended; 40 gives 50 - 40 = 10, which the first test
			// maps to "0".
			_checksum = Common.Floor(_subtotal / 10.0) + 1;
			_checksum = (_checksum * 10) - _subtotal;
			if (_checksum == 0 || _checksum == 10) {
				_s = _s + "0";
			}
			if (_checksum == 1) {
				_s = _s + "1";
			}
			if (_checksum == 2) {
				_s = _s + "2";
			}
			if (_checksum == 3) {
				_s = _s + "3";
			}
			if (_checksum == 4) {
				_s = _s + "4";
			}
			if (_checksum == 5) {
				_s = _s + "5";
			}
			if (_checksum == 6) {
				_s = _s + "6";
			}
			if (_checksum == 7) {
				_s = _s + "7";
			}
			if (_checksum == 8) {
				_s = _s + "8";
			}
			if (_checksum == 9) {
				_s = _s + "9";
			}
			// The length is now even, which _build_string needs so that every window is a whole
			// pair.
			_build_string(ba, _s);
		}
		// even digit count: a leading zero keeps the length even after the check digit
		if (_nonnumeric == 0 && _oddlength == 0) {
			// Prepending a zero makes the length odd, so the weighting below matches the odd
			// branch exactly. Example: "1234" becomes "01234" and, with its check digit, six
			// characters, which is three pairs.
			_s = "0" + _s;
			_subtotal = 0;
			final int limitOdd = (int) _sf._vvv7(_s);
			for (int _i = 1; _i <= limitOdd; _i += 2) {
				_symbool = _sf._vvvv5(_s, _i, 1);
				_subtotal = _subtotal + _sf._vvvvvvv6(_symbool);
			}
			_subtotal = (_subtotal) * 3;
			final int limitEven = (int) (_sf._vvv7(_s) - 1L);
			for (int _i = 2; _i <= limitEven; _i += 2) {
				_symbool = _sf._vvvv5(_s, _i, 1);
				_subtotal = _subtotal + _sf._vvvvvvv6(_symbool);
			}
			_checksum = Common.Floor(_subtotal / 10.0) + 1;
			_checksum = (_checksum * 10) - _subtotal;
			if (_checksum == 0 || _checksum == 10) {
				_s = _s + "0";
			}
			if (_checksum == 1) {
				_s = _s + "1";
			}
			if (_checksum == 2) {
				_s = _s + "2";
			}
			if (_checksum == 3) {
				_s = _s + "3";
			}
			if (_checksum == 4) {
				_s = _s + "4";
			}
			if (_checksum == 5) {
				_s = _s + "5";
			}
			if (_checksum == 6) {
				_s = _s + "6";
			}
			if (_checksum == 7) {
				_s = _s + "7";
			}
			if (_checksum == 8) {
				_s = _s + "8";
			}
			if (_checksum == 9) {
				_s = _s + "9";
			}
			_build_string(ba, _s);
		}
		return _nonnumeric;
	}

	/**
	 * Resets every static to its starting value and creates _sf and _rect1; it must run before any
	 * other method here, because each of them dereferences one or both.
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

	// draws the bar pattern with the digits below it and saves the image
	public static String _teken(BA ba, String _symbool) throws Exception {
		CanvasWrapper.BitmapWrapper _resultbitmap = new CanvasWrapper.BitmapWrapper();
		int _barwidth = Common.DipToCurrent(9);
		// A narrow element is one module of _barwidth (9 dip) and a wide one is three modules. Each digit
		// pair holds four wide and six narrow elements, which is 18 modules, and start plus stop
		// add 9. Example: "0123" gives 9 + 2*18 = 45 modules, which is 405 dip.
		int _total = 0;
		// The whole of _bs is read, so the start and stop elements count towards the width;
		// characters other than N and W add nothing.
		final int limitWidth = (int) _sf._vvv7(_bs);
		for (int _i = 1; _i <= limitWidth; _i++) {
			if (_sf._vvvv5(_bs, _i, 1).equals("N")) {
				_total = _total + _barwidth;
			}
			if (_sf._vvvv5(_bs, _i, 1).equals("W")) {
				_total = _total + 3 * _barwidth;
			}
		}
		// The bitmap is 150 dip wider than the bars, and its height is a third of the bar width
		// plus 150 dip. Continuing the 405 dip example, that gives 555 by 285 dip.
		_resultbitmap.InitializeMutable(Common.DipToCurrent(150) + _total,
				(int) (Common.Floor(_total / 3.0) + Common.DipToCurrent(150)));
		CanvasWrapper _cvs = new CanvasWrapper();
		_cvs.Initialize2((Bitmap) _resultbitmap.getObject());
		_rect1.Initialize(0, 0, 0, 0);
		_rect1.setLeft(0);
		_rect1.setRight(Common.DipToCurrent(150) + _total);
		_rect1.setTop(0);
		_rect1.setBottom((int) (Common.Floor(_total / 3.0) + Common.DipToCurrent(150)));
		// The whole bitmap is filled with _bcolor first, so the margins and the caption area take
		// the space colour.
		_cvs.DrawRect((android.graphics.Rect) _rect1.getObject(), _bcolor, true, 0.0F);
		// Bars start 75 dip in, half of the extra width, so the same 75 dip margin is left on the
		// right after the last element.
		int _left = Common.DipToCurrent(75);
		int _top = Common.DipToCurrent(20);
		final int limitBars = (int) _sf._vvv7(_bs);
		// odd positions are bars, even positions are spaces
		for (int _i = 1; _i <= limitBars; _i++) {
			// Each element moves _left by its own width of one or three modules, so positions
			// follow from the running sum; bars are painted in _fcolor and spaces in _bcolor. Bars
			// run from 20 dip down to a third of the total plus 75 dip, which is 210 dip in the
			// 405 dip example.
			if (_i % 2 == 1 && _sf._vvvv5(_bs, _i, 1).equals("N")) {
				_rect1.setLeft(_left);
				_rect1.setRight(_left + _barwidth);
				_rect1.setTop(_top);
				_rect1.setBottom((int) (Common.Floor(_total / 3.0) + Common.DipToCurrent(75)));
				_cvs.DrawRect((android.graphics.Rect) _rect1.getObject(), _fcolor, true, Common.DipToCurrent(5));
				_left = _left + _barwidth;
			} else if (_i % 2 == 1 && _sf._vvvv5(_bs, _i, 1).equals("W")) {
				_rect1.setLeft(_left);
				_rect1.setRight(_left + 3 * _barwidth);
				_rect1.setTop(_top);
				_rect1.setBottom((int) (Common.Floor(_total / 3.0) + Common.DipToCurrent(75)));
				_cvs.DrawRect((android.graphics.Rect) _rect1.getObject(), _fcolor, true, Common.DipToCurrent(5));
				_left = _left + 3 * _barwidth;
			} else if (_i % 2 == 0 && _sf._vvvv5(_bs, _i, 1).equals("N")) {
				_rect1.setLeft(_left);
				_rect1.setRight(_left + _barwidth);
				_rect1.setTop(_top);
				_rect1.setBottom((int) (Common.Floor(_total / 3.0) + Common.DipToCurrent(75)));
				_cvs.DrawRect((android.graphics.Rect) _rect1.getObject(), _bcolor, true, Common.DipToCurrent(5));
				_left = _left + _barwidth;
			} else if (_i % 2 == 0 && _sf._vvvv5(_bs, _i, 1).equals("W")) {
				_rect1.setLeft(_left);
				_rect1.setRight(_left + 3 * _barwidth);
				_rect1.setTop(_top);
				_rect1.setBottom((int) (Common.Floor(_total / 3.0) + Common.DipToCurrent(75)));
				_cvs.DrawRect((android.graphics.Rect) _rect1.getObject(), _bcolor, true, Common.DipToCurrent(5));
				_left = _left + 3 * _barwidth;
			}
		}
		// The caption starts with five spaces and puts six spaces between digits, and it shows the
		// check digit and any padding zero as well. Example: "123" becomes five spaces, 1, six
		// spaces, 2, six spaces, 3.
		String _separated = "     ";
		final int limitText = (int) _sf._vvv7(_symbool);
		for (int _i = 1; _i <= limitText; _i++) {
			_separated = _separated + _sf._vvvv5(_symbool, _i, 1);
			if (_i < _sf._vvv7(_symbool)) {
				_separated = _separated + "      ";
			}
		}
		// x is the bitmap's horizontal centre, matching CENTER alignment; y is 55 dip below the
		// bar bottom, which leaves 20 dip between the baseline and the bitmap's lower edge.
		float _xpos = (float) (Common.Floor(_total + Common.DipToCurrent(150)) / 2.0);
		float _ypos = (float) (Common.Floor(_total / 3.0) + Common.DipToCurrent(130));
		_cvs.DrawText(ba, _separated, _xpos, _ypos, TypefaceWrapper.DEFAULT_BOLD, 35.0F, Colors.Black,
				BA.getEnumFromString(Paint.Align.class, "CENTER"));
		// The file is opened with append set to false, so each barcode overwrites the previous
		// Code25I.png under the external storage root.
		File.OutputStreamWrapper _out = File.OpenOutput(File.getDirRootExternal(), "/pictures/Code25I.png", false);
		// PNG compression is lossless, so the quality argument of 100 makes no difference to the
		// output.
		_resultbitmap.WriteToStream((java.io.OutputStream) _out.getObject(), 100,
				BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
		// The stream is flushed and closed before the broadcast so that the scanner reads a
		// complete file.
		_out.Flush();
		_out.Close();
		IntentWrapper _i1 = new IntentWrapper();
		_i1.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
				"file://" + File.Combine(File.getDirRootExternal(), "/pictures/Code25I.png"));
		Phone _p = new Phone();
		_p.SendBroadcastIntent((android.content.Intent) _i1.getObject());
		return "";
	}
}
