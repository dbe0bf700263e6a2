/*
 * Drives the menu download from the Settings screen against a Station started from a data folder,
 * and checks how modulo parses its table files and stock updates. Each test gets a fresh Station
 * and a settings file that points at 127.0.0.1. The download test stops the station, restarts it
 * and hides a data file, so that each failure shows in turn before the download succeeds.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import station.Station;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Station station;

    @Before
    public void startStation() throws Exception {
        station = Station.start(new File("stubs/station/data"));
        App.writeSettings("ServerIp=127.0.0.1");
    }

    @After
    public void stopStation() throws Exception {
        station.stop();
    }

    /**
     * Joins the codes of the loaded articles in list order, which exposes the order the loader
     * sorted them into.
     */
    static String codes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < modulo._gblarticoli.getSize(); i++)
            sb.append(((articolo) modulo._gblarticoli.Get(i))._codice).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void downloadLoadsTheMenuSortedByDepartmentAndOrder() throws Exception {
        Activity impo = SettingsTest.openSettings(App.startMain());
        // The download runs only with this flag set to true; lockedAppDownloadsNothing shows what
        // happens with the other value.
        modulo._gblappsbloccata = true;
        station.stop();
        String[] title = {null};
        App.onDialog(d -> title[0] = shadowOf((AlertDialog) d).getTitle().toString(), App.press(AlertDialog.BUTTON_POSITIVE));
        App.view(impo, "cmdscaricamenu").performClick();
        // With the station stopped the connection fails, and that failure shows as a dialog with
        // this title; the second failure is read from the dialog's message instead.
        assertTrue(App.waitUntil(() -> "Error connecting".equals(title[0])));
        App.settle(2000);
        station = Station.start(new File("stubs/station/data"));
        // the station closes the connection without a reply when it cannot read its articles
        File articles = new File(station.data(), "articoli.txt"), away = new File(station.data(), "away.txt");
        Files.move(articles.toPath(), away.toPath());
        App.onDialog(d -> title[0] = shadowOf((AlertDialog) d).getMessage().toString(), App.press(AlertDialog.BUTTON_POSITIVE));
        App.view(impo, "cmdscaricamenu").performClick();
        assertTrue(App.waitUntil(() -> "Connessione persa".equals(title[0])));
        App.settle(2000);
        Files.move(away.toPath(), articles.toPath());
        App.view(impo, "cmdscaricamenu").performClick();
        assertTrue(App.waitUntil(() -> "Scarico dati completato".equals(ShadowToast.getTextOfLatestToast())));
        for (String table : new String[] {"articoli", "reparti", "varianti", "variantiassoc", "sconti", "tavoli"})
            assertTrue(table, new File(impo.getFilesDir(), table + ".txt").exists());
        // Articles come out sorted by department and then by their order field, not in the order
        // they appear in the file.
        assertEquals("11 13 14 10 12 15", codes());
        assertEquals(4, modulo._gblreparti.getSize());
        assertEquals("Ketchup", ((variante) modulo._gblvarianti.Get(0))._descrizione);
        assertEquals("7", modulo._gblversionemenu);
        assertEquals(30, modulo._gbltavoloa);
    }

    /** The process's BA, as modulo's callers hand it in. */
    static BA processBA() {
        // Sets the shared application context first and then the process globals, and builds a BA
        // for the b4a.stsdroid package with main as its class.
        BA.applicationContext = RuntimeEnvironment.getApplication();
        main.initializeProcessGlobals();
        return new BA(RuntimeEnvironment.getApplication(), null, null, "b4a.stsdroid", "b4a.stsdroid.main");
    }

    static void write(String table, String... lines) throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), table + ".txt").toPath(), Arrays.asList(lines));
    }

    @Test
    public void tablesAreReadByTheirRules() throws Exception {
        BA ba = processBA();
        // The three rows have thirteen, eleven and two fields. The two-field row is not loaded and
        // leaves an exception on the BA, while the other two load.
        write("articoli", "1|Uno|2,50|CAT|2|0|0|1|-1|W1|1|0|4", "2|Due|3|CAT|1|0|0|0|0|W2|9", "3|Tre");
        // Line one sets the first table to 5 and line six sets the version to 12. The non-numeric
        // line two leaves _gbltavoloa at the 99 that is set below.
        write("tavoli", "5", "x", "", "", "", "12");
        modulo._gblarticoli.Initialize();
        modulo._gbltavoloa = 99;
        assertTrue(modulo._caricadatidaimpo(ba, "articoli"));
        // Row 2 comes before row 1; its fifth field is 1, against row 1's 2.
        assertEquals("2 1", codes());
        articolo full = (articolo) modulo._gblarticoli.Get(1), shortRow = (articolo) modulo._gblarticoli.Get(0);
        assertEquals(2.5, full._prezzo, 0);
        assertTrue(full._richcoperto && full._coperto && full._varianteautomatica && !full._variantiautomatiche);
        assertEquals(4, full._ordine);
        // The full row's order 4 is its thirteenth field, while the eleven-field row gets its 9
        // from its eleventh and last field, and its missing fields leave varianteautomatica false.
        assertEquals(9, shortRow._ordine);
        assertFalse(shortRow._varianteautomatica);
        assertTrue(ba.getLastException() != null);
        assertTrue(modulo._caricadatidaimpo(ba, "tavoli"));
        assertEquals(5, modulo._gbltavoloda);
        assertEquals(99, modulo._gbltavoloa);
        assertEquals("12", modulo._gblversionemenu);
        // No sconti file is written in this test, so loading that table returns false.
        assertFalse(modulo._caricadatidaimpo(ba, "sconti"));
    }

    @Test
    public void stockInfoUpdatesEveryArticleWithTheCode() throws Exception {
        BA ba = processBA();
        write("articoli", "7|Sette|1|C|1|0|0|0|0|W|0|0|1", "8|Otto|1|C|1|0|0|0|0|W|0|0|2");
        modulo._gblarticoli.Initialize();
        modulo._caricadatidaimpo(ba, "articoli");
        // Each entry has the form code;stock and ends with a bar. Code 007 matches article 7 as a
        // number, code 8 gets 9999, and code 99 matches no article.
        modulo._elaborainfoscorte(ba, "SCORTE=007;5|8;9999|99;3|");
        assertEquals(5, ((articolo) modulo._gblarticoli.Get(0))._scorta);
        assertEquals(9999, ((articolo) modulo._gblarticoli.Get(1))._scorta);
    }

    @Test
    public void lockedAppDownloadsNothing() {
        Activity impo = SettingsTest.openSettings(App.startMain());
        // With the flag false, the click shows the toast checked below and writes no table.
        modulo._gblappsbloccata = false;
        App.view(impo, "cmdscaricamenu").performClick();
        App.settle(2000);
        assertEquals("Modalit\u00e0 dimostrativa!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(impo.getFilesDir(), "articoli.txt").exists());
    }
}
