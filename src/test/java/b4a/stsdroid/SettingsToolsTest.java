/*
 * Tests three tools of the Settings screen. The unlock button opens a keypad dialog that checks a
 * typed code, the ping button shows the ping output in a dialog, and the Bluetooth printer
 * preference screen holds values that are saved with the other settings when OK is pressed.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Settings' tools: the unlock keypad, ping and the Bluetooth printer preferences. */
@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class SettingsToolsTest {
    @Test
    public void wrongUnlockCodeKeepsTheAppLocked() {
        Activity impo = SettingsTest.openSettings(App.startMain());
        Button unlock = App.view(impo, "cmdsbloccaapp");
        String text = unlock.getText().toString();
        // On the keypad, 9 is typed, cmdcanc removes it and then 1 is typed, so the label shows 1
        // when OK is pressed.
        App.onDialog(d -> App.<Button>view(d, "button9").performClick(), d -> App.<Button>view(d, "cmdcanc").performClick(),
                d -> App.<Button>view(d, "button1").performClick(), App.press(AlertDialog.BUTTON_POSITIVE));
        unlock.performClick();
        assertEquals("1", ((impo) impo)._lblrichiedinumero.getText());
        assertEquals("Inserito dato ERRATO", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the flag false and the button unchanged and enabled, and writes no
        // unlock file.
        assertFalse(modulo._gblappsbloccata);
        assertEquals(text, unlock.getText().toString());
        assertTrue(unlock.isEnabled());
        assertFalse(new File(impo.getFilesDir(), "unlocksts.txt").exists());
    }

    @Test
    public void pingShowsItsResultAndNeedsAnIp() {
        Activity impo = SettingsTest.openSettings(App.startMain());
        Dialog before = ShadowDialog.getLatestDialog();
        App.<EditText>view(impo, "txtip").setText("");
        App.view(impo, "cmdping").performClick();
        // With an empty IP no dialog opens, so the latest dialog is still the one from before the
        // click.
        assertSame(before, ShadowDialog.getLatestDialog());

        App.<EditText>view(impo, "txtip").setText("127.0.0.1");
        App.onDialog(App.press(AlertDialog.BUTTON_POSITIVE));
        App.view(impo, "cmdping").performClick();
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // The queued positive press has closed the result dialog, and its message is the ping
        // output for one packet sent to 127.0.0.1.
        assertFalse(result.isShowing());
        assertEquals("RISULTATO PING", shadowOf(result).getTitle().toString());
        String out = shadowOf(result).getMessage().toString();
        assertTrue(out, out.startsWith("PING 127.0.0.1") && out.contains("1 packets transmitted, 1 received"));
    }

    @Test
    public void bluetoothPreferencesListTheDepartmentsAndAreSavedWithTheSettings() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // One article and two departments are written before start, so the department lists have
        // entries.
        Files.write(new File(dir, "articoli.txt").toPath(), Arrays.asList("1|Panino|3,50|Cibo|1|0|0|0|0|0|0|0|1"));
        Files.write(new File(dir, "reparti.txt").toPath(), Arrays.asList("1|Cucina", "2|Bar"));
        // Starting main seeds four printer preferences, the two text ones empty and the two
        // switches false.
        Activity impo = SettingsTest.openSettings(App.start(main.class));
        // the first run seeded the printer preferences
        HashMap<String, Object> seeded = new HashMap<>();
        seeded.put("NomeStampanteBT", "");
        seeded.put("StampaClienteBT", false);
        seeded.put("StampaComandaBT", false);
        seeded.put("IntestazioneBT", "");
        assertEquals(seeded, PreferenceManager.getDefaultSharedPreferences(impo).getAll());

        App.view(impo, "cmdimpobt").performClick();
        PreferenceActivity bt = (PreferenceActivity) App.follow();
        // The list has 3 + 1 + 5 + 2 = 11 rows; positions 3 and 6 below are the client print
        // switch and the first department filter.
        assertEquals(3 + 1 + 5 + 2, bt.getListView().getCount());
        // Each department filter offers NESSUNO first, then the departments in file order.
        CharSequence[] departments = {"NESSUNO", "Cucina", "Bar"};
        assertArrayEquals(departments, ((ListPreference) bt.findPreference("Filtro1ComandaBT")).getEntries());
        assertArrayEquals(departments, ((ListPreference) bt.findPreference("Filtro2ComandaBT")).getEntries());
        shadowOf(bt.getListView()).performItemClick(3); // StampaClienteBT
        shadowOf(bt.getListView()).performItemClick(6); // Filtro1ComandaBT, then its department
        App.settle(100);
        // Item 2 of the filter's choice dialog is Bar.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        App.settle(100);
        ((EditTextPreference) bt.findPreference("NomeStampanteBT")).setText("BT-01");
        bt.finish();

        // Calling fill with no options clears every check box, so only the IP and the terminal are
        // set.
        SettingsTest.fill(impo, "127.0.0.1", "01");
        // Pressing OK on Settings then writes the printer preferences into impo.txt as key=value
        // lines and loads them into the globals.
        App.view(impo, "cmdok").performClick();
        List<String> saved = Files.readAllLines(new File(dir, "impo.txt").toPath());
        assertTrue(saved.toString(), saved.containsAll(Arrays.asList("Filtro1ComandaBT=Bar", "NomeStampanteBT=BT-01",
                "StampaClienteBT=true", "StampaComandaBT=false")));
        assertEquals("Bar", modulo._gblfiltro1comandabt);
        assertEquals("BT-01", modulo._gblnomestampantebt);
        assertTrue(modulo._gblstampaclientebt && !modulo._gblstampacomandabt);
    }
}
