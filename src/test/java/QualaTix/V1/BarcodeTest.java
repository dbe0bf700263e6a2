/*
 * Checks the barcode drawers under Robolectric with native graphics. Each draw call must return 0
 * and write a PNG into the external pictures folder. The test reads the PNG back and samples one
 * pixel at the centre of every module along a fixed row. The samples must spell the module pattern
 * from the standard, with one light module on each side, and the last broadcast must ask the media
 * scanner to scan that file. The second test feeds rejected input and expects status 1, the exact
 * toast text and no file at all.
 */
package QualaTix.V1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

import b4a.stsdroid.main;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeTest {
    /**
     * Lets each row hold its draw call as a lambda that may throw; the tests expect 0 for a drawn
     * symbol and 1 for rejected input.
     */
    interface Draw {
        int draw() throws Exception;
    }

    private BA ba;
    private File pictures;

    @Before
    public void setUp() {
        // The application context is set before the process globals and the BA are built, so both
        // use the Robolectric application.
        BA.applicationContext = RuntimeEnvironment.getApplication();
        main.initializeProcessGlobals();
        ba = new BA(BA.applicationContext, null, null, "b4a.stsdroid", "b4a.stsdroid.main");
        // A device's external storage has the Pictures folder (and ignores case); Robolectric's starts empty.
        pictures = new File(Environment.getExternalStorageDirectory(), "pictures");
        pictures.mkdirs();
    }

    @Test
    public void eachSymbologyDrawsTheStandardPatternToItsPicture() throws Exception {
        int white = Colors.White, black = Colors.Black;
        // file, left margin (dip), the call, the standard's modules (1 = bar) symbol by symbol
        Object[][] rows = {
            // code11 encodes Codabar (start/stop A-D, 0-9 - $ : / . +): B 1 + 2 C, a narrow space between characters
            {"Code11", 75, (Draw) () -> code11._draw_code11(ba, "1+2", "b", "c", white, black),
                "1001001011 0 101011001 0 1011011011 0 101001011 0 1010010011"},
            // Code 128 set B: start B, "Wikipedia", check value (104 + sum of position * value) mod 103 = 88, stop
            {"Code128", 75, (Draw) () -> code128._draw_code128(ba, "Wikipedia", white, black),
                "11010010000 11101000110 10000110100 11000010010 10000110100 10100111100 10110010000 10000100110"
                    + " 10000110100 10010110000 11110010010 1100011101011"},
            // Interleaved 2 of 5 (wide = 3 modules): start, pairs 12 34 56 70 (check digit 0), stop
            {"Code25I", 75, (Draw) () -> code25i._draw_code25i(ba, "1234567", white, black),
                "1010 111010001010111000 111011101000101000 111010001110001010 101010001110001110 11101"},
            // Code 93: start, the 21 characters, C = shift (%) (value 44, weights 1..20 repeating),
            // K = N (value 23, weights 1..15 repeating), stop, termination bar
            {"Code93", 75, (Draw) () -> code93._draw_code93(ba, "TABLE 12 ORDER 345.67", white, black),
                "101011110 110100110 110101000 110100100 101011000 110010010 111010010 101001000 101000100"
                    + " 111010010 100101100 110110010 110010100 110010010 110110010 111010010 101000010 100101000"
                    + " 100100100 111010100 100100010 101010000 111011010 101000110 101011110 1"},
            // EAN-13 5901234123457: guard, 901234 as L G G L L G (first digit 5), centre, 123457 right-hand, guard
            {"EAN13", 20, (Draw) () -> ean13._draw_ean13(ba, "590123412345", white, black),
                "101 0001011 0100111 0110011 0010011 0111101 0011101 01010 1100110 1101100 1000010 1011100 1001110"
                    + " 1000100 101"},
            // EAN-8 96385074: guard, 9638 left-hand, centre, 5074 right-hand (check digit 4), guard
            {"EAN8", 10, (Draw) () -> ean8._draw_ean8(ba, "9638507", white, black),
                "101 0001011 0101111 0111101 0110111 01010 1001110 1110010 1000100 1011100 101"},
        };
        // A module is 9 dip wide and the scan row is 30 dip from the top; both are converted to
        // pixels at the current density.
        int module = Common.DipToCurrent(9), y = Common.DipToCurrent(30);
        for (Object[] r : rows) {
            // The expected string gets a 0 on each side, because sampling starts one module before
            // the margin and ends one after the last bar; the Code11 row becomes
            // "01001001011010101100…0".
            String name = (String) r[0], want = "0" + ((String) r[3]).replace(" ", "") + "0";
            assertEquals(name, 0, ((Draw) r[2]).draw());
            File png = new File(pictures, name + ".png");
            Bitmap bmp = BitmapFactory.decodeFile(png.getPath());
            // Starts at the centre of the module just left of the margin: with a scale of 1,
            // module 9 and margin 75, x is 75 - 9 + 4 = 70, then 79, 88 and so on.
            int x = Common.DipToCurrent((Integer) r[1]) - module + module / 2;
            StringBuilder seen = new StringBuilder();
            for (int i = 0; i < want.length(); i++, x += module)
                seen.append(Color.red(bmp.getPixel(x, y)) < 128 ? '1' : '0');
            assertEquals(name, want, seen.toString());
            // The last broadcast must be the scan of this row's file, so the check runs right
            // after each draw.
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            Intent scan = sent.get(sent.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(png.getPath(), scan.getData().getPath());
        }
    }

    @Test
    public void invalidInputGivesItsToastAndNoPicture() throws Exception {
        int white = Colors.White, black = Colors.Black;
        Object[][] rows = {
            {(Draw) () -> code11._draw_code11(ba, "12A4", "A", "B", white, black),
                "You are attempting to encode invalid Code11 characters"},
            {(Draw) () -> code25i._draw_code25i(ba, "12a", white, black), "You are attempting to encode non-numeric characters"},
            {(Draw) () -> code93._draw_code93(ba, "AB#", white, black), "You are attempting to encode invalid Code93 characters"},
            {(Draw) () -> ean13._draw_ean13(ba, "12345", white, black), "You have entered the incorrect number of digits"},
            {(Draw) () -> ean13._draw_ean13(ba, "59012341234X", white, black), "You are attempting to encode non-numeric characters"},
            {(Draw) () -> ean8._draw_ean8(ba, "963850", white, black), "You have entered the incorrect number of digits"},
            {(Draw) () -> ean8._draw_ean8(ba, "963850X", white, black), "You are attempting to encode non-numeric characters"},
        };
        // Each rejected input must return 1, and its message must be the latest toast.
        for (Object[] r : rows) {
            // Resetting per row ensures that the latest toast can only come from this row's call.
            ShadowToast.reset();
            assertEquals((String) r[1], 1, ((Draw) r[0]).draw());
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // Checked once after all rows: the folder starts empty, so any file here came from a
        // rejected input.
        assertEquals(0, pictures.list().length);
    }
}
