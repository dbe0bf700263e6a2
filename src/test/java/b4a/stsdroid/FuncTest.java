/*
 * Checks func's conversions and its string helpers by calling them directly with a null first
 * argument, each assertion pairing one input with its expected result.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversions and string helpers of func that the jobs rest on (job 13). */
@RunWith(RobolectricTestRunner.class)
public class FuncTest {
    @Test
    public void conversionsAcceptTheAppsTextForms() throws Exception {
        assertTrue(func._cbool(null, 1) && func._cbool(null, -1));
        // 1 and -1 count as true, while 0 and the double 1.0 both give false.
        assertFalse(func._cbool(null, 0) || func._cbool(null, 1.0));
        // A comma is read as the decimal mark, and an empty string gives 0 rather than failing, as
        // it also does for _cint below.
        assertEquals(3.5, func._cdbl(null, "3,5"), 0);
        assertEquals(0, func._cdbl(null, ""), 0);
        assertEquals(7, func._cint(null, "007"));
        assertEquals(0, func._cint(null, ""));
    }

    @Test
    public void stringHelpersCountFromOneAndClamp() throws Exception {
        assertEquals("00042", func._fixandpad(null, "42", 5, "0", "L"));
        assertEquals("42   ", func._fixandpad(null, "42", -5, "", ""));
        assertEquals("bcd", func._mid(null, "abcdef", 2, 3));
        assertEquals("ab", func._left(null, "ab", 5));
        assertEquals("ef", func._right(null, "abcdef", 2));
        assertArrayEquals(new String[] {"1", "2"}, func._split(null, "1|2", "\\|"));
    }
}
