/*
 * Renders text as a Code 128 barcode image and saves it as a PNG on external storage.
 * _draw_code128 stores the background and foreground colours in static fields and calls
 * _build_string. _build_string assembles a string of '1' and '0' modules in the static _bs: a
 * start pattern, one 11-module pattern per recognised character, a weighted checksum pattern and a
 * 13-module stop pattern. It then calls _teken, which sizes a bitmap from the length of _bs,
 * paints one rectangle per module, writes the input text underneath, saves the file and asks the
 * media scanner to index it. All of this state lives in static fields, and _process_globals must
 * run first because it creates the _sf helper and the _rect1 rectangle that the other methods
 * depend on.
 */
package QualaTix.V1;

import adr.stringfunctions.stringfunctions;

import android.graphics.Bitmap;
import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

/**
 * Every method here is static and getObject refuses to supply an instance, so the class is used
 * only through its static members.
 */
public class code128 {
	private static code128 mostCurrent = new code128();
	/**
	 * _start and _fin are assigned inside _build_string just before they are appended, so their
	 * values from _process_globals never reach the drawing.
	 */
	public static String _start = "";
	public static String _fin = "";
	/**
	 * _sf stays null until _process_globals creates it; _build_string and _teken call it for every
	 * length and character lookup, so calling them earlier ends in a NullPointerException.
	 */
	public static stringfunctions _sf = null;
	/**
	 * _bs collects the module string; _build_string clears it before each build and _teken reads
	 * it afterwards, so no other build may run between those two steps.
	 */
	public static String _bs = "";
	/**
	 * One rectangle is reused for the background and for every module, with its edges overwritten
	 * before each DrawRect.
	 */
	public static CanvasWrapper.RectWrapper _rect1 = null;
	/**
	 * _bcolor fills the background and the '0' modules, and _fcolor fills the '1' modules; both
	 * come from _draw_code128's arguments.
	 */
	public static int _bcolor = 0;
	public static int _fcolor = 0;
	public Common __c = null;
	public azteccode _azteccode = null;
	public qrcode _qrcode = null;
	public code25i _code25i = null;
	public ean13 _ean13 = null;
	public ean8 _ean8 = null;
	public pdf417 _pdf417 = null;
	public code39 _code39 = null;
	public code93 _code93 = null;
	public code11 _code11 = null;

	/**
	 * Always throws, since this module has no instance to hand out.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Builds the module string for _string into _bs and then draws it via _teken. The returned
	 * string is always empty, so callers see the result only as the saved image.
	 */
	public static String _build_string(BA ba, String _string) throws Exception {
		// _bs is cleared first so that modules from a previous call are not carried over into this
		// barcode.
		_bs = "";
		_start = "11010010000";
		_bs = _bs+_start;
		// The checksum is seeded with 104, the value of the start symbol appended just above.
		int _initcheck = (int) (104);
		final int step = (int) (1);
		// The loop runs _i from 1 up to the value _sf._vvv7 returns for _string; when that value
		// is below 1 the body never runs, and only the start, checksum and stop patterns are
		// emitted.
		final int limit = (int) (_sf._vvv7(_string));
		int _i = (int) (1) ;
		// The switch compares the piece _sf._vvvv5 returns for position _i and length 1 against a
		// list and yields its index there, or -1 when nothing matches. No case handles -1, so such
		// a character adds no modules and nothing to the checksum. From index 2 on, the list runs
		// Chr(33) to Chr(126) and then Chr(200) to Chr(211), and the symbol value is the index
		// minus one. Chr(33) is therefore value 1, Chr(126) value 94 and Chr(211) value 106.
		for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
			// Each case appends the symbol's bar pattern and adds its value, weighted by position, to the checksum
			switch (BA.switchObjectToInt(_sf._vvvv5(_string,_i,(int) (1)),BA.ObjectToString(Common.Chr(32)),BA.ObjectToString(Common.Chr(212)),BA.ObjectToString(Common.Chr(33)),BA.ObjectToString(Common.Chr(34)),BA.ObjectToString(Common.Chr(35)),BA.ObjectToString(Common.Chr(36)),BA.ObjectToString(Common.Chr(37)),BA.ObjectToString(Common.Chr(38)),BA.ObjectToString(Common.Chr(39)),BA.ObjectToString(Common.Chr(40)),BA.ObjectToString(Common.Chr(41)),BA.ObjectToString(Common.Chr(42)),BA.ObjectToString(Common.Chr(43)),BA.ObjectToString(Common.Chr(44)),BA.ObjectToString(Common.Chr(45)),BA.ObjectToString(Common.Chr(46)),BA.ObjectToString(Common.Chr(47)),BA.ObjectToString(Common.Chr(48)),BA.ObjectToString(Common.Chr(49)),BA.ObjectToString(Common.Chr(50)),BA.ObjectToString(Common.Chr(51)),BA.ObjectToString(Common.Chr(52)),BA.ObjectToString(Common.Chr(53)),BA.ObjectToString(Common.Chr(54)),BA.ObjectToString(Common.Chr(55)),BA.ObjectToString(Common.Chr(56)),BA.ObjectToString(Common.Chr(57)),BA.ObjectToString(Common.Chr(58)),BA.ObjectToString(Common.Chr(59)),BA.ObjectToString(Common.Chr(60)),BA.ObjectToString(Common.Chr(61)),BA.ObjectToString(Common.Chr(62)),BA.ObjectToString(Common.Chr(63)),BA.ObjectToString(Common.Chr(64)),BA.ObjectToString(Common.Chr(65)),BA.ObjectToString(Common.Chr(66)),BA.ObjectToString(Common.Chr(67)),BA.ObjectToString(Common.Chr(68)),BA.ObjectToString(Common.Chr(69)),BA.ObjectToString(Common.Chr(70)),BA.ObjectToString(Common.Chr(71)),BA.ObjectToString(Common.Chr(72)),BA.ObjectToString(Common.Chr(73)),BA.ObjectToString(Common.Chr(74)),BA.ObjectToString(Common.Chr(75)),BA.ObjectToString(Common.Chr(76)),BA.ObjectToString(Common.Chr(77)),BA.ObjectToString(Common.Chr(78)),BA.ObjectToString(Common.Chr(79)),BA.ObjectToString(Common.Chr(80)),BA.ObjectToString(Common.Chr(81)),BA.ObjectToString(Common.Chr(82)),BA.ObjectToString(Common.Chr(83)),BA.ObjectToString(Common.Chr(84)),BA.ObjectToString(Common.Chr(85)),BA.ObjectToString(Common.Chr(86)),BA.ObjectToString(Common.Chr(87)),BA.ObjectToString(Common.Chr(88)),BA.ObjectToString(Common.Chr(89)),BA.ObjectToString(Common.Chr(90)),BA.ObjectToString(Common.Chr(91)),BA.ObjectToString(Common.Chr(92)),BA.ObjectToString(Common.Chr(93)),BA.ObjectToString(Common.Chr(94)),BA.ObjectToString(Common.Chr(95)),BA.ObjectToString(Common.Chr(96)),BA.ObjectToString(Common.Chr(97)),BA.ObjectToString(Common.Chr(98)),BA.ObjectToString(Common.Chr(99)),BA.ObjectToString(Common.Chr(100)),BA.ObjectToString(Common.Chr(101)),BA.ObjectToString(Common.Chr(102)),BA.ObjectToString(Common.Chr(103)),BA.ObjectToString(Common.Chr(104)),BA.ObjectToString(Common.Chr(105)),BA.ObjectToString(Common.Chr(106)),BA.ObjectToString(Common.Chr(107)),BA.ObjectToString(Common.Chr(108)),BA.ObjectToString(Common.Chr(109)),BA.ObjectToString(Common.Chr(110)),BA.ObjectToString(Common.Chr(111)),BA.ObjectToString(Common.Chr(112)),BA.ObjectToString(Common.Chr(113)),BA.ObjectToString(Common.Chr(114)),BA.ObjectToString(Common.Chr(115)),BA.ObjectToString(Common.Chr(116)),BA.ObjectToString(Common.Chr(117)),BA.ObjectToString(Common.Chr(118)),BA.ObjectToString(Common.Chr(119)),BA.ObjectToString(Common.Chr(120)),BA.ObjectToString(Common.Chr(121)),BA.ObjectToString(Common.Chr(122)),BA.ObjectToString(Common.Chr(123)),BA.ObjectToString(Common.Chr(124)),BA.ObjectToString(Common.Chr(125)),BA.ObjectToString(Common.Chr(126)),BA.ObjectToString(Common.Chr(200)),BA.ObjectToString(Common.Chr(201)),BA.ObjectToString(Common.Chr(202)),BA.ObjectToString(Common.Chr(203)),BA.ObjectToString(Common.Chr(204)),BA.ObjectToString(Common.Chr(205)),BA.ObjectToString(Common.Chr(206)),BA.ObjectToString(Common.Chr(207)),BA.ObjectToString(Common.Chr(208)),BA.ObjectToString(Common.Chr(209)),BA.ObjectToString(Common.Chr(210)),BA.ObjectToString(Common.Chr(211)))) {
			// Index 0 (a space) and index 1 (Chr(212)) both stand for symbol value 0, so they give
			// identical modules and add nothing to the checksum.
			case 0: {
				_bs = _bs+"11011001100";
				_initcheck = (int) (_initcheck+(_i*0));
				break; }
			case 1: {
				_bs = _bs+"11011001100";
				_initcheck = (int) (_initcheck+(_i*0));
				break; }
			case 2: {
				_bs = _bs+"11001101100";
				// The weight is _i, the position counted from 1, so the same character adds more
				// the later it appears. For example, Chr(33) at position 3 adds 3 × 1 = 3.
				_initcheck = (int) (_initcheck+(_i*1));
				break; }
			case 3: {
				_bs = _bs+"11001100110";
				_initcheck = (int) (_initcheck+(_i*2));
				break; }
			case 4: {
				_bs = _bs+"10010011000";
				_initcheck = (int) (_initcheck+(_i*3));
				break; }
			case 5: {
				_bs = _bs+"10010001100";
				_initcheck = (int) (_initcheck+(_i*4));
				break; }
			case 6: {
				_bs = _bs+"10001001100";
				_initcheck = (int) (_initcheck+(_i*5));
				break; }
			case 7: {
				_bs = _bs+"10011001000";
				_initcheck = (int) (_initcheck+(_i*6));
				break; }
			case 8: {
				_bs = _bs+"10011000100";
				_initcheck = (int) (_initcheck+(_i*7));
				break; }
			case 9: {
				_bs = _bs+"10001100100";
				_initcheck = (int) (_initcheck+(_i*8));
				break; }
			case 10: {
				_bs = _bs+"11001001000";
				_initcheck = (int) (_initcheck+(_i*9));
				break; }
			case 11: {
				_bs = _bs+"11001000100";
				_initcheck = (int) (_initcheck+(_i*10));
				break; }
			case 12: {
				_bs = _bs+"11000100100";
				_initcheck = (int) (_initcheck+(_i*11));
				break; }
			case 13: {
				_bs = _bs+"10110011100";
				_initcheck = (int) (_initcheck+(_i*12));
				break; }
			case 14: {
				_bs = _bs+"10011011100";
				_initcheck = (int) (_initcheck+(_i*13));
				break; }
			case 15: {
				_bs = _bs+"10011001110";
				_initcheck = (int) (_initcheck+(_i*14));
				break; }
			case 16: {
				_bs = _bs+"10111001100";
				_initcheck = (int) (_initcheck+(_i*15));
				break; }
			case 17: {
				_bs = _bs+"10011101100";
				_initcheck = (int) (_initcheck+(_i*16));
				break; }
			case 18: {
				_bs = _bs+"10011100110";
				_initcheck = (int) (_initcheck+(_i*17));
				break; }
			case 19: {
				_bs = _bs+"11001110010";
				_initcheck = (int) (_initcheck+(_i*18));
				break; }
			case 20: {
				_bs = _bs+"11001011100";
				_initcheck = (int) (_initcheck+(_i*19));
				break; }
			case 21: {
				_bs = _bs+"11001001110";
				_initcheck = (int) (_initcheck+(_i*20));
				break; }
			case 22: {
				_bs = _bs+"11011100100";
				_initcheck = (int) (_initcheck+(_i*21));
				break; }
			case 23: {
				_bs = _bs+"11001110100";
				_initcheck = (int) (_initcheck+(_i*22));
				break; }
			case 24: {
				_bs = _bs+"11101101110";
				_initcheck = (int) (_initcheck+(_i*23));
				break; }
			case 25: {
				_bs = _bs+"11101001100";
				_initcheck = (int) (_initcheck+(_i*24));
				break; }
			case 26: {
				_bs = _bs+"11100101100";
				_initcheck = (int) (_initcheck+(_i*25));
				break; }
			case 27: {
				_bs = _bs+"11100100110";
				_initcheck = (int) (_initcheck+(_i*26));
				break; }
			case 28: {
				_bs = _bs+"11101100100";
				_initcheck = (int) (_initcheck+(_i*27));
				break; }
			case 29: {
				_bs = _bs+"11100110100";
				_initcheck = (int) (_initcheck+(_i*28));
				break; }
			case 30: {
				_bs = _bs+"11100110010";
				_initcheck = (int) (_initcheck+(_i*29));
				break; }
			case 31: {
				_bs = _bs+"11011011000";
				_initcheck = (int) (_initcheck+(_i*30));
				break; }
			case 32: {
				_bs = _bs+"11011000110";
				_initcheck = (int) (_initcheck+(_i*31));
				break; }
			case 33: {
				_bs = _bs+"11000110110";
				_initcheck = (int) (_initcheck+(_i*32));
				break; }
			case 34: {
				_bs = _bs+"10100011000";
				_initcheck = (int) (_initcheck+(_i*33));
				break; }
			case 35: {
				_bs = _bs+"10001011000";
				_initcheck = (int) (_initcheck+(_i*34));
				break; }
			case 36: {
				_bs = _bs+"10001000110";
				_initcheck = (int) (_initcheck+(_i*35));
				break; }
			case 37: {
				_bs = _bs+"10110001000";
				_initcheck = (int) (_initcheck+(_i*36));
				break; }
			case 38: {
				_bs = _bs+"10001101000";
				_initcheck = (int) (_initcheck+(_i*37));
				break; }
			case 39: {
				_bs = _bs+"10001100010";
				_initcheck = (int) (_initcheck+(_i*38));
				break; }
			case 40: {
				_bs = _bs+"11010001000";
				_initcheck = (int) (_initcheck+(_i*39));
				break; }
			case 41: {
				_bs = _bs+"11000101000";
				_initcheck = (int) (_initcheck+(_i*40));
				break; }
			case 42: {
				_bs = _bs+"11000100010";
				_initcheck = (int) (_initcheck+(_i*41));
				break; }
			case 43: {
				_bs = _bs+"10110111000";
				_initcheck = (int) (_initcheck+(_i*42));
				break; }
			case 44: {
				_bs = _bs+"10110001110";
				_initcheck = (int) (_initcheck+(_i*43));
				break; }
			case 45: {
				_bs = _bs+"10001101110";
				_initcheck = (int) (_initcheck+(_i*44));
				break; }
			case 46: {
				_bs = _bs+"10111011000";
				_initcheck = (int) (_initcheck+(_i*45));
				break; }
			case 47: {
				_bs = _bs+"10111000110";
				_initcheck = (int) (_initcheck+(_i*46));
				break; }
			case 48: {
				_bs = _bs+"10001110110";
				_initcheck = (int) (_initcheck+(_i*47));
				break; }
			case 49: {
				_bs = _bs+"11101110110";
				_initcheck = (int) (_initcheck+(_i*48));
				break; }
			case 50: {
				_bs = _bs+"11010001110";
				_initcheck = (int) (_initcheck+(_i*49));
				break; }
			case 51: {
				_bs = _bs+"11000101110";
				_initcheck = (int) (_initcheck+(_i*50));
				break; }
			case 52: {
				_bs = _bs+"11011101000";
				_initcheck = (int) (_initcheck+(_i*51));
				break; }
			case 53: {
				_bs = _bs+"11011100010";
				_initcheck = (int) (_initcheck+(_i*52));
				break; }
			case 54: {
				_bs = _bs+"11011101110";
				_initcheck = (int) (_initcheck+(_i*53));
				break; }
			case 55: {
				_bs = _bs+"11101011000";
				_initcheck = (int) (_initcheck+(_i*54));
				break; }
			case 56: {
				_bs = _bs+"11101000110";
				_initcheck = (int) (_initcheck+(_i*55));
				break; }
			case 57: {
				_bs = _bs+"11100010110";
				_initcheck = (int) (_initcheck+(_i*56));
				break; }
			case 58: {
				_bs = _bs+"11101101000";
				_initcheck = (int) (_initcheck+(_i*57));
				break; }
			case 59: {
				_bs = _bs+"11101100010";
				_initcheck = (int) (_initcheck+(_i*58));
				break; }
			case 60: {
				_bs = _bs+"11100011010";
				_initcheck = (int) (_initcheck+(_i*59));
				break; }
			case 61: {
				_bs = _bs+"11101111010";
				_initcheck = (int) (_initcheck+(_i*60));
				break; }
			case 62: {
				_bs = _bs+"11001000010";
				_initcheck = (int) (_initcheck+(_i*61));
				break; }
			case 63: {
				_bs = _bs+"11110001010";
				_initcheck = (int) (_initcheck+(_i*62));
				break; }
			case 64: {
				_bs = _bs+"10100110000";
				_initcheck = (int) (_initcheck+(_i*63));
				break; }
			case 65: {
				_bs = _bs+"10100001100";
				_initcheck = (int) (_initcheck+(_i*64));
				break; }
			case 66: {
				_bs = _bs+"10010110000";
				_initcheck = (int) (_initcheck+(_i*65));
				break; }
			case 67: {
				_bs = _bs+"10010000110";
				_initcheck = (int) (_initcheck+(_i*66));
				break; }
			case 68: {
				_bs = _bs+"10000101100";
				_initcheck = (int) (_initcheck+(_i*67));
				break; }
			case 69: {
				_bs = _bs+"10000100110";
				_initcheck = (int) (_initcheck+(_i*68));
				break; }
			case 70: {
				_bs = _bs+"10110010000";
				_initcheck = (int) (_initcheck+(_i*69));
				break; }
			case 71: {
				_bs = _bs+"10110000100";
				_initcheck = (int) (_initcheck+(_i*70));
				break; }
			case 72: {
				_bs = _bs+"10011010000";
				_initcheck = (int) (_initcheck+(_i*71));
				break; }
			case 73: {
				_bs = _bs+"10011000010";
				_initcheck = (int) (_initcheck+(_i*72));
				break; }
			case 74: {
				_bs = _bs+"10000110100";
				_initcheck = (int) (_initcheck+(_i*73));
				break; }
			case 75: {
				_bs = _bs+"10000110010";
				_initcheck = (int) (_initcheck+(_i*74));
				break; }
			case 76: {
				_bs = _bs+"11000010010";
				_initcheck = (int) (_initcheck+(_i*75));
				break; }
			case 77: {
				_bs = _bs+"11001010000";
				_initcheck = (int) (_initcheck+(_i*76));
				break; }
			case 78: {
				_bs = _bs+"11110111010";
				_initcheck = (int) (_initcheck+(_i*77));
				break; }
			case 79: {
				_bs = _bs+"11000010100";
				_initcheck = (int) (_initcheck+(_i*78));
				break; }
			case 80: {
				_bs = _bs+"10001111010";
				_initcheck = (int) (_initcheck+(_i*79));
				break; }
			case 81: {
				_bs = _bs+"10100111100";
				_initcheck = (int) (_initcheck+(_i*80));
				break; }
			case 82: {
				_bs = _bs+"10010111100";
				_initcheck = (int) (_initcheck+(_i*81));
				break; }
			case 83: {
				_bs = _bs+"10010011110";
				_initcheck = (int) (_initcheck+(_i*82));
				break; }
			case 84: {
				_bs = _bs+"10111100100";
				_initcheck = (int) (_initcheck+(_i*83));
				break; }
			case 85: {
				_bs = _bs+"10011110100";
				_initcheck = (int) (_initcheck+(_i*84));
				break; }
			case 86: {
				_bs = _bs+"10011110010";
				_initcheck = (int) (_initcheck+(_i*85));
				break; }
			case 87: {
				_bs = _bs+"11110100100";
				_initcheck = (int) (_initcheck+(_i*86));
				break; }
			case 88: {
				_bs = _bs+"11110010100";
				_initcheck = (int) (_initcheck+(_i*87));
				break; }
			case 89: {
				_bs = _bs+"11110010010";
				_initcheck = (int) (_initcheck+(_i*88));
				break; }
			case 90: {
				_bs = _bs+"11011011110";
				_initcheck = (int) (_initcheck+(_i*89));
				break; }
			case 91: {
				_bs = _bs+"11011110110";
				_initcheck = (int) (_initcheck+(_i*90));
				break; }
			case 92: {
				_bs = _bs+"11110110110";
				_initcheck = (int) (_initcheck+(_i*91));
				break; }
			case 93: {
				_bs = _bs+"10101111000";
				_initcheck = (int) (_initcheck+(_i*92));
				break; }
			case 94: {
				_bs = _bs+"10100011110";
				_initcheck = (int) (_initcheck+(_i*93));
				break; }
			case 95: {
				_bs = _bs+"10001011110";
				_initcheck = (int) (_initcheck+(_i*94));
				break; }
			case 96: {
				_bs = _bs+"10111101000";
				_initcheck = (int) (_initcheck+(_i*95));
				break; }
			case 97: {
				_bs = _bs+"10111100010";
				_initcheck = (int) (_initcheck+(_i*96));
				break; }
			case 98: {
				_bs = _bs+"11110101000";
				_initcheck = (int) (_initcheck+(_i*97));
				break; }
			case 99: {
				_bs = _bs+"11110100010";
				_initcheck = (int) (_initcheck+(_i*98));
				break; }
			case 100: {
				_bs = _bs+"10111011110";
				_initcheck = (int) (_initcheck+(_i*99));
				break; }
			case 101: {
				_bs = _bs+"10111101110";
				_initcheck = (int) (_initcheck+(_i*100));
				break; }
			case 102: {
				_bs = _bs+"11101011110";
				_initcheck = (int) (_initcheck+(_i*101));
				break; }
			case 103: {
				_bs = _bs+"11110101110";
				_initcheck = (int) (_initcheck+(_i*102));
				break; }
			case 104: {
				_bs = _bs+"11010000100";
				_initcheck = (int) (_initcheck+(_i*103));
				break; }
			// Index 105 (Chr(209), value 104) appends the same 11 modules as _start.
			case 105: {
				_bs = _bs+"11010010000";
				_initcheck = (int) (_initcheck+(_i*104));
				break; }
			case 106: {
				_bs = _bs+"11010011100";
				_initcheck = (int) (_initcheck+(_i*105));
				break; }
			// Index 107 (Chr(211), value 106) appends 13 modules, the same pattern as _fin, where
			// every other case appends 11.
			case 107: {
				_bs = _bs+"1100011101011";
				_initcheck = (int) (_initcheck+(_i*106));
				break; }
		}
		}
		// Checksum symbol: the weighted sum modulo 103
		switch (BA.switchObjectToInt(BA.numberCast(int.class, ((double) (_initcheck)) % ((double) 103)),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29),(int) (30),(int) (31),(int) (32),(int) (33),(int) (34),(int) (35),(int) (36),(int) (37),(int) (38),(int) (39),(int) (40),(int) (41),(int) (42),(int) (43),(int) (44),(int) (45),(int) (46),(int) (47),(int) (48),(int) (49),(int) (50),(int) (51),(int) (52),(int) (53),(int) (54),(int) (55),(int) (56),(int) (57),(int) (58),(int) (59),(int) (60),(int) (61),(int) (62),(int) (63),(int) (64),(int) (65),(int) (66),(int) (67),(int) (68),(int) (69),(int) (70),(int) (71),(int) (72),(int) (73),(int) (74),(int) (75),(int) (76),(int) (77),(int) (78),(int) (79),(int) (80),(int) (81),(int) (82),(int) (83),(int) (84),(int) (85),(int) (86),(int) (87),(int) (88),(int) (89),(int) (90),(int) (91),(int) (92),(int) (93),(int) (94),(int) (95),(int) (96),(int) (97),(int) (98),(int) (99),(int) (100),(int) (101),(int) (102),(int) (103),(int) (104),(int) (105),(int) (106))) {
			// Here the case number is the symbol value itself, one lower than the index used in
			// the character switch. The remainder modulo 103 can only select cases 0 to 102.
			// Example: if the two positions yield 'A' (value 33) and '1' (value 17), the sum is
			// 104 + 1×33 + 2×17 = 171. Since 171 modulo 103 is 68, case 68 appends 10000100110.
			// When no character is recognised, the sum stays 104, which gives 1 and the pattern
			// 11001101100.
			case 0: {
				_bs = _bs+"11011001100";
				break; }
			case 1: {
				_bs = _bs+"11001101100";
				break; }
			case 2: {
				_bs = _bs+"11001100110";
				break; }
			case 3: {
				_bs = _bs+"10010011000";
				break; }
			case 4: {
				_bs = _bs+"10010001100";
				break; }
			case 5: {
				_bs = _bs+"10001001100";
				break; }
			case 6: {
				_bs = _bs+"10011001000";
				break; }
			case 7: {
				_bs = _bs+"10011000100";
				break; }
			case 8: {
				_bs = _bs+"10001100100";
				break; }
			case 9: {
				_bs = _bs+"11001001000";
				break; }
			case 10: {
				_bs = _bs+"11001000100";
				break; }
			case 11: {
				_bs = _bs+"11000100100";
				break; }
			case 12: {
				_bs = _bs+"10110011100";
				break; }
			case 13: {
				_bs = _bs+"10011011100";
				break; }
			case 14: {
				_bs = _bs+"10011001110";
				break; }
			case 15: {
				_bs = _bs+"10111001100";
				break; }
			case 16: {
				_bs = _bs+"10011101100";
				break; }
			case 17: {
				_bs = _bs+"10011100110";
				break; }
			case 18: {
				_bs = _bs+"11001110010";
				break; }
			case 19: {
				_bs = _bs+"11001011100";
				break; }
			case 20: {
				_bs = _bs+"11001001110";
				break; }
			case 21: {
				_bs = _bs+"11011100100";
				break; }
			case 22: {
				_bs = _bs+"11001110100";
				break; }
			case 23: {
				_bs = _bs+"11101101110";
				break; }
			case 24: {
				_bs = _bs+"11101001100";
				break; }
			case 25: {
				_bs = _bs+"11100101100";
				break; }
			case 26: {
				_bs = _bs+"11100100110";
				break; }
			case 27: {
				_bs = _bs+"11101100100";
				break; }
			case 28: {
				_bs = _bs+"11100110100";
				break; }
			case 29: {
				_bs = _bs+"11100110010";
				break; }
			case 30: {
				_bs = _bs+"11011011000";
				break; }
			case 31: {
				_bs = _bs+"11011000110";
				break; }
			case 32: {
				_bs = _bs+"11000110110";
				break; }
			case 33: {
				_bs = _bs+"10100011000";
				break; }
			case 34: {
				_bs = _bs+"10001011000";
				break; }
			case 35: {
				_bs = _bs+"10001000110";
				break; }
			case 36: {
				_bs = _bs+"10110001000";
				break; }
			case 37: {
				_bs = _bs+"10001101000";
				break; }
			case 38: {
				_bs = _bs+"10001100010";
				break; }
			case 39: {
				_bs = _bs+"11010001000";
				break; }
			case 40: {
				_bs = _bs+"11000101000";
				break; }
			case 41: {
				_bs = _bs+"11000100010";
				break; }
			case 42: {
				_bs = _bs+"10110111000";
				break; }
			case 43: {
				_bs = _bs+"10110001110";
				break; }
			case 44: {
				_bs = _bs+"10001101110";
				break; }
			case 45: {
				_bs = _bs+"10111011000";
				break; }
			case 46: {
				_bs = _bs+"10111000110";
				break; }
			case 47: {
				_bs = _bs+"10001110110";
				break; }
			case 48: {
				_bs = _bs+"11101110110";
				break; }
			case 49: {
				_bs = _bs+"11010001110";
				break; }
			case 50: {
				_bs = _bs+"11000101110";
				break; }
			case 51: {
				_bs = _bs+"11011101000";
				break; }
			case 52: {
				_bs = _bs+"11011100010";
				break; }
			case 53: {
				_bs = _bs+"11011101110";
				break; }
			case 54: {
				_bs = _bs+"11101011000";
				break; }
			case 55: {
				_bs = _bs+"11101000110";
				break; }
			case 56: {
				_bs = _bs+"11100010110";
				break; }
			case 57: {
				_bs = _bs+"11101101000";
				break; }
			case 58: {
				_bs = _bs+"11101100010";
				break; }
			case 59: {
				_bs = _bs+"11100011010";
				break; }
			case 60: {
				_bs = _bs+"11101111010";
				break; }
			case 61: {
				_bs = _bs+"11001000010";
				break; }
			case 62: {
				_bs = _bs+"11110001010";
				break; }
			case 63: {
				_bs = _bs+"10100110000";
				break; }
			case 64: {
				_bs = _bs+"10100001100";
				break; }
			case 65: {
				_bs = _bs+"10010110000";
				break; }
			case 66: {
				_bs = _bs+"10010000110";
				break; }
			case 67: {
				_bs = _bs+"10000101100";
				break; }
			case 68: {
				_bs = _bs+"10000100110";
				break; }
			case 69: {
				_bs = _bs+"10110010000";
				break; }
			case 70: {
				_bs = _bs+"10110000100";
				break; }
			case 71: {
				_bs = _bs+"10011010000";
				break; }
			case 72: {
				_bs = _bs+"10011000010";
				break; }
			case 73: {
				_bs = _bs+"10000110100";
				break; }
			case 74: {
				_bs = _bs+"10000110010";
				break; }
			case 75: {
				_bs = _bs+"11000010010";
				break; }
			case 76: {
				_bs = _bs+"11001010000";
				break; }
			case 77: {
				_bs = _bs+"11110111010";
				break; }
			case 78: {
				_bs = _bs+"11000010100";
				break; }
			case 79: {
				_bs = _bs+"10001111010";
				break; }
			case 80: {
				_bs = _bs+"10100111100";
				break; }
			case 81: {
				_bs = _bs+"10010111100";
				break; }
			case 82: {
				_bs = _bs+"10010011110";
				break; }
			case 83: {
				_bs = _bs+"10111100100";
				break; }
			case 84: {
				_bs = _bs+"10011110100";
				break; }
			case 85: {
				_bs = _bs+"10011110010";
				break; }
			case 86: {
				_bs = _bs+"11110100100";
				break; }
			case 87: {
				_bs = _bs+"11110010100";
				break; }
			case 88: {
				_bs = _bs+"11110010010";
				break; }
			case 89: {
				_bs = _bs+"11011011110";
				break; }
			case 90: {
				_bs = _bs+"11011110110";
				break; }
			case 91: {
				_bs = _bs+"11110110110";
				break; }
			case 92: {
				_bs = _bs+"10101111000";
				break; }
			case 93: {
				_bs = _bs+"10100011110";
				break; }
			case 94: {
				_bs = _bs+"10001011110";
				break; }
			case 95: {
				_bs = _bs+"10111101000";
				break; }
			case 96: {
				_bs = _bs+"10111100010";
				break; }
			case 97: {
				_bs = _bs+"11110101000";
				break; }
			case 98: {
				_bs = _bs+"11110100010";
				break; }
			case 99: {
				_bs = _bs+"10111011110";
				break; }
			case 100: {
				_bs = _bs+"10111101110";
				break; }
			case 101: {
				_bs = _bs+"11101011110";
				break; }
			case 102: {
				_bs = _bs+"11110101110";
				break; }
			case 103: {
				_bs = _bs+"11010000100";
				break; }
			case 104: {
				_bs = _bs+"11010010000";
				break; }
			case 105: {
				_bs = _bs+"11010011100";
				break; }
			case 106: {
				_bs = _bs+"1100011101011";
				break; }
		}
		// The stop pattern is 13 modules wide. For 'A1' the total is 11 start + 22 data + 11
		// checksum + 13 stop = 57 modules.
		_fin = "1100011101011";
		_bs = _bs+_fin;
		// _teken reads _bs, _bcolor and _fcolor from the statics rather than from parameters, so
		// it must run after they are set; _string is passed only for the caption.
		_teken(ba,_string);
		return "";
	}
	/**
	 * The colours are stored before the build because _teken, reached through _build_string, reads
	 * them from the static fields; the return value is always 0.
	 */
	public static int _draw_code128(BA ba,String _string,int _backcolor,int _forecolor) throws Exception{
		_bcolor = _backcolor;
		_fcolor = _forecolor;
		_build_string(ba,_string);
		return 0;
	}
	/**
	 * Sets up the shared statics and must run before _draw_code128, because _sf and _rect1 are
	 * null otherwise. Calling it again replaces the helper and the rectangle and resets both
	 * colours to 0.
	 */
	public static String _process_globals() throws Exception{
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
	 * Turns _bs into a bitmap with one rectangle per module and the text below, then writes
	 * Code128.png under the external storage root. It then broadcasts a media-scanner request for
	 * that file. Every module has the same width, and the bars keep a 75 dip margin on each side.
	 */
	public static String _teken(BA ba, String _string) throws Exception{
		CanvasWrapper.BitmapWrapper bmp = null;
		int xfactor = 0;
		int numbits = 0;
		int countbits = 0;
		int count = 0;
		CanvasWrapper cvs = new CanvasWrapper();
		int x = 0;
		int teken_lengte = 0;
		int y = 0;
		int barcodetekstlengte = 0;
		String teks = "";
		String caption = "";
		File.OutputStreamWrapper out = null;
		IntentWrapper si = null;
		Phone ph = null;
		bmp = new CanvasWrapper.BitmapWrapper();
		// xfactor is the width of one module, 9 dip converted to pixels. countbits starts at 0 and
		// becomes the total bar width in pixels.
		xfactor = Common.DipToCurrent((int) (9));
		countbits = Common.DipToCurrent((int) (0));
		numbits = (int) (_sf._vvv7(_bs));
		// Total bar width: one module of xfactor per bit
		{
			final int step = (int) (1);
			final int limit = (int) (numbits);
			count = (int) (1) ;
			for (;(step > 0 && count <= limit) || (step < 0 && count >= limit) ;count = ((int)(0 + count + step)) ) {
				countbits = (int) (countbits+xfactor);
			}
		};
		// The width is the bar width plus 150 dip, and the height is one third of the bar width
		// plus 150 dip, so longer barcodes are also taller. At one pixel per dip, 57 modules give
		// countbits 513 and a 663 × 321 bitmap.
		bmp.InitializeMutable((int) (countbits+Common.DipToCurrent((int) (150))),(int) ((Common.Floor(countbits/(double)3)+Common.DipToCurrent((int) (150)))));
		cvs.Initialize2((Bitmap)(bmp.getObject()));
		// The whole bitmap is filled with _bcolor first, so the '0' modules drawn later blend into
		// the background and only the '1' modules stand out.
		_rect1.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
		_rect1.setLeft((int) (0));
		_rect1.setRight((int) ((countbits+Common.DipToCurrent((int) (150)))));
		_rect1.setTop((int) (0));
		_rect1.setBottom((int) ((Common.Floor(countbits/(double)3)+Common.DipToCurrent((int) (150)))));
		cvs.DrawRect(_rect1.getObject(),_bcolor,Common.True,(float) (0));
		// Bars start 75 dip from the left, half of the 150 dip extra width, so they sit centred
		// horizontally; their top edge is 20 dip down.
		x = Common.DipToCurrent((int) (75));
		y = Common.DipToCurrent((int) (20));
		teken_lengte = (int) (0);
		teken_lengte = (int) (_sf._vvv7(_bs));
		{
			final int step = (int) (1);
			final int limit = (int) (teken_lengte);
			count = (int) (1) ;
			for (;(step > 0 && count <= limit) || (step < 0 && count >= limit) ;count = ((int)(0 + count + step)) ) {
				// Each character of _bs becomes one rectangle xfactor wide, running from y down to
				// one third of the bar width plus 65 dip (236 in the 513-pixel example). x
				// advances only for '0' or '1', and _build_string appends nothing else, so the
				// modules stay contiguous.
				if ((_sf._vvvv5(_bs,count,(int) (1))).equals("0")) { 
					_rect1.setLeft(x);
					_rect1.setRight((int) (_rect1.getLeft()+xfactor));
					_rect1.setTop(y);
					_rect1.setBottom((int) ((Common.Floor(countbits/(double)3)+Common.DipToCurrent((int) (65)))));
					// The fill flag is True, so the rectangle is painted solid in the module's
					// colour across its full width.
					cvs.DrawRect(_rect1.getObject(),_bcolor,Common.True,(float) (Common.DipToCurrent((int) (5))));
					x = (int) (x+xfactor);
				}else if((_sf._vvvv5(_bs,count,(int) (1))).equals("1")) { 
					_rect1.setLeft(x);
					_rect1.setRight((int) (_rect1.getLeft()+xfactor));
					_rect1.setTop(y);
					_rect1.setBottom((int) ((Common.Floor(countbits/(double)3)+Common.DipToCurrent((int) (65)))));
					cvs.DrawRect(_rect1.getObject(),_fcolor,Common.True,(float) (Common.DipToCurrent((int) (5))));
					x = (int) (x+xfactor);
				}
			}
		};
		// The caption uses the original _string, not _bs, so characters that matched no case and
		// produced no bars still appear in the text.
		barcodetekstlengte = (int) (0);
		teks = "";
		teks = _string;
		barcodetekstlengte = (int) (_sf._vvv7(teks));
		caption = "";
		// Spread the human-readable text under the bars
		{
			final int step = (int) (1);
			final int limit = (int) (barcodetekstlengte);
			count = (int) (1) ;
			// Eight spaces follow every character except the last, so 'A1' becomes 'A', eight
			// spaces, '1', spreading the text roughly under the bars.
			for (;(step > 0 && count <= limit) || (step < 0 && count >= limit) ;count = ((int)(0 + count + step)) ) {
				caption = caption+_sf._vvvv5(teks,count,(int) (1));
				if (count<_sf._vvv7(teks)) { 
					caption = caption+"        ";
				}
			}
		};
		// The caption is centred on half the bitmap width, with its baseline at one third of the
		// bar width plus 130 dip. It is drawn in bold at size 50 and always in black, whatever
		// _fcolor and _bcolor are. Any text wider than the bitmap falls outside the canvas and is
		// not shown.
		cvs.DrawText(ba,caption,(float) ((Common.Floor(countbits+Common.DipToCurrent((int) (150)))/(double)2)),(float) ((Common.Floor(countbits/(double)3)+Common.DipToCurrent((int) (130)))),Common.Typeface.DEFAULT_BOLD,(float) (50),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"CENTER"));
		out = new File.OutputStreamWrapper();
		// The append flag is False, so every call overwrites the same file at the same path rather
		// than creating a new one.
		out = Common.File.OpenOutput(Common.File.getDirRootExternal(),"/pictures/Code128.png",Common.False);
		// PNG is lossless, so the quality argument of 100 does not change the output.
		bmp.WriteToStream((java.io.OutputStream)(out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
		// The stream is flushed and closed before the broadcast, so the media scanner finds a
		// complete file.
		out.Flush();
		out.Close();
		si = new IntentWrapper();
		// The intent carries a file URI for the same path that was just written, so the scanner
		// indexes the new image and it becomes visible in the device's media store.
		si.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+Common.File.Combine(Common.File.getDirRootExternal(),"/pictures/Code128.png"));
		ph = new Phone();
		ph.SendBroadcastIntent((android.content.Intent)(si.getObject()));
		// The empty string is returned to _build_string, whose own result is also empty.
		return "";
	}
}
