/*
 * Exercises the Settings screen, impo, opened from main: it saves its fields to impo.txt and to
 * modulo's globals, shows them again when reopened, and refuses incompatible option sets with a
 * toast. openSettings visits every tab so that views on later tabs can be found, and fill sets the
 * IP, the terminal and exactly the listed check boxes.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These are the check boxes that fill manages; any of them not passed to fill is cleared.
     */
    static final String[] OPTIONS = {"chkordersend", "chkristorante", "chkclienti", "chkcontrollamenu",
            "chklistatavoli", "chkscontrino", "chkcalcoloresto", "chkprelevanumero"};

    /** Opens Settings and shows each of its tabs once, so that all their views are in the window. */
    static Activity openSettings(main m) {
        App.view(m, "cmdimpo").performClick();
        Activity impo = App.follow();
        TabHost tabs = App.view(impo, "tabimpo");
        // The tabs are visited from last to first, so the first tab ends up as the current one.
        for (int i = tabs.getTabWidget().getTabCount() - 1; i >= 0; i--)
            tabs.setCurrentTab(i);
        return impo;
    }

    static void fill(Activity impo, String ip, String terminal, String... checked) {
        App.<EditText>view(impo, "txtip").setText(ip);
        App.<EditText>view(impo, "txtterminale").setText(terminal);
        for (String option : OPTIONS)
            App.<CheckBox>view(impo, option).setChecked(java.util.Arrays.asList(checked).contains(option));
    }

    @Test
    public void settingsAreSavedAndShownAgain() throws Exception {
        main m = App.startMain();
        Activity impo = openSettings(m);
        TabHost tabs = App.view(impo, "tabimpo");
        assertEquals(3, tabs.getTabWidget().getTabCount());
        assertEquals(Color.DKGRAY, ((TextView) tabs.getTabWidget().getChildAt(2).findViewById(android.R.id.title)).getCurrentTextColor());
        fill(impo, "127.0.0.1", "07", "chkristorante", "chklistatavoli");
        App.<EditText>view(impo, "txtfattore").setText("80");
        App.view(impo, "cmdok").performClick();
        assertTrue(impo.isFinishing());
        // Saving finishes the screen, writes the IP as a key=value line, and loads the terminal,
        // the factor and the options into the globals.
        assertTrue(Files.readAllLines(new File(impo.getFilesDir(), "impo.txt").toPath()).contains("ServerIp=127.0.0.1"));
        assertEquals("07", modulo._gblnumterminale);
        assertEquals(80, modulo._gblfattore);
        assertTrue(modulo._gblmodalitaristorante && modulo._gbllistatavoli && !modulo._gblordersend);

        App.view(m, "cmdordin").performClick();
        // With the table list on and ordersend off, the order button now opens richtavolovis.
        assertEquals(richtavolovis.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // Reopening the screen reads the saved file back into the fields.
        impo = openSettings(m);
        assertEquals("127.0.0.1", App.<EditText>view(impo, "txtip").getText().toString());
        assertEquals("80", App.<EditText>view(impo, "txtfattore").getText().toString());
        assertTrue(App.<CheckBox>view(impo, "chklistatavoli").isChecked());
        assertFalse(App.<CheckBox>view(impo, "chkclienti").isChecked());
    }

    @Test
    public void okRefusesIncompatibleOptions() {
        Activity impo = openSettings(App.startMain());
        // Each case lists the IP, the terminal, the expected toast, then the options to check. The
        // first two cases leave the IP or the terminal empty, and the rest check option
        // combinations that the screen refuses together.
        String[][] cases = {
                {"", "1", "Inserire un indirizzo IP"},
                {"1.2.3.4", "", "Inserire il numero terminale"},
                {"1.2.3.4", "1", "No controllo menu con ordersend", "chkcontrollamenu", "chkordersend"},
                {"1.2.3.4", "1", "No controllo menu con mod.ristorante", "chkcontrollamenu", "chkristorante"},
                {"1.2.3.4", "1", "No controllo menu con mod.conti clienti", "chkcontrollamenu", "chkclienti"},
                {"1.2.3.4", "1", "Opzioni incongruenti (ordersend e chiedi scontrino)", "chkordersend", "chkscontrino"},
                {"1.2.3.4", "1", "Opzioni incongruenti (ristorante e chiedi scontrino)", "chkristorante", "chkscontrino"},
                {"1.2.3.4", "1", "Opzione lista tavoli solo per modalit\u00e0 ristorante", "chklistatavoli"},
                {"1.2.3.4", "1", "Calcolo resto non disponibile per ordersend o per modalit\u00e0 ristorante", "chkordersend", "chkcalcoloresto"},
                {"1.2.3.4", "1", "Assegnazione numero comanda non disponibile per ordersend o per modalit\u00e0 ristorante",
                        "chkristorante", "chkprelevanumero"}};
        for (String[] c : cases) {
            // copyOfRange from index 3 takes only the option names, which gives an empty list for
            // the first two cases.
            fill(impo, c[0], c[1], java.util.Arrays.copyOfRange(c, 3, c.length));
            App.view(impo, "cmdok").performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A refused OK leaves the screen open, and after all the cases no settings file has
            // been written.
            assertFalse(c[2], impo.isFinishing());
        }
        assertFalse(new File(impo.getFilesDir(), "impo.txt").exists());
    }
}
