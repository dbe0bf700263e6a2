package b4a.stsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import station.Station;

@RunWith(RobolectricTestRunner.class)
public class TableMapTest {
    private Station station;

    @Before
    public void startStation() throws Exception {
        station = Station.start(new File("stubs/station/data"));
    }

    @After
    public void stopStation() throws Exception {
        station.stop();
    }

    /** Opens the table map from the start screen's order button, once its tables are drawn. */
    static richtavolovis openMap(String... settings) {
        // The two fixed lines come first and the caller's settings follow them. Without
        // ListaTavoli=true the same button opens a keypad instead, as
        // keypadTypesTheTableAndOpensOrdin shows.
        String[] lines = new String[settings.length + 2];
        lines[0] = "ServerIp=127.0.0.1";
        lines[1] = "ListaTavoli=true";
        System.arraycopy(settings, 0, lines, 2, settings.length);
        App.writeSettings(lines);
        return openMap(App.startMain());
    }

    static richtavolovis openMap(main m) {
        // The selected room is a static field, and roomsAndTablesAreDrawnByStateAndRefreshed
        // leaves it at "2", so it is cleared to keep one test's room from carrying into the next.
        modulo._salaselezionata = "";
        App.view(m, "cmdordin").performClick();
        richtavolovis map = (richtavolovis) App.follow();
        // The buttons are drawn only after the station replies, so the test waits for at least one
        // of them instead of reading the panel at once.
        assertTrue(App.waitUntil(() -> tables(map).length() > 0));
        return map;
    }

    static ViewGroup panel(Activity map) {
        return (ViewGroup) App.<ScrollView>view(map, "svlista").getChildAt(0);
    }

    /** Each table button's tag with R (red: occupied) or G (green: free), from its background. */
    static String tables(Activity map) {
        StringBuilder sb = new StringBuilder();
        // panel(map) is read again on each pass and may be null before the scroll view gets its
        // panel, which yields "" and keeps waitUntil polling.
        for (int i = 0; panel(map) != null && i < panel(map).getChildCount(); i++) {
            View b = panel(map).getChildAt(i);
            // getCurrent picks the drawable for the button's present state, and only its first
            // gradient colour is compared. Any colour other than pure red or green shows as "?".
            int c = ((GradientDrawable) b.getBackground().getCurrent()).getColors()[0];
            sb.append(b.getTag()).append(c == Color.RED ? "R " : c == Color.GREEN ? "G " : "? ");
        }
        return sb.toString().trim();
    }

    static View table(Activity map, String number) {
        return panel(map).findViewWithTag(number);
    }

    void setTable(String record, String newRecord) throws Exception {
        File f = new File(station.data(), "tavolisala.txt");
        List<String> lines = Files.readAllLines(f.toPath());
        // Only the first line equal to the record is removed, and nothing changes if none matches.
        // A null newRecord deletes the table from the station.
        lines.remove(record);
        if (newRecord != null)
            lines.add(newRecord);
        Files.write(f.toPath(), lines);
    }

    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void roomsAndTablesAreDrawnByStateAndRefreshed() throws Exception {
        richtavolovis map = openMap("ModalitaRistorante=true");
        Spinner rooms = App.view(map, "spnsale");
        // The station data holds two rooms, the second named Giardino.
        assertEquals(2, rooms.getCount());
        assertEquals("Giardino", rooms.getItemAtPosition(1));
        assertEquals("1G 2R 3G 4G", tables(map));
        View t4 = table(map, "4");
        // Table 4 starts a second row: its left edge matches table 1 and its top lies 2 pixels
        // below table 1's bottom.
        assertEquals(table(map, "1").getLeft(), t4.getLeft());
        assertEquals(table(map, "1").getBottom() + 2, t4.getTop());
        // Table 3 becomes occupied on the station only. The map must pick this up with no tap, so
        // it refreshes on its own.
        setTable("1|3|0", "1|3|1");
        App.settle(4000);
        assertTrue(App.waitUntil(() -> tables(map).equals("1G 2R 3R 4G")));
        rooms.setSelection(1);
        // Choosing the second room draws that room's tables, 20 and 21, and stores its number "2"
        // as the selected room.
        assertTrue(App.waitUntil(() -> tables(map).equals("20G 21R")));
        assertEquals("2", modulo._salaselezionata);
        // The back key must leave the map open.
        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.settle(100);
        assertFalse(map.isFinishing());
    }

    @Test
    public void tapInRestaurantModeAsksTheTableState() throws Exception {
        richtavolovis map = openMap("ModalitaRistorante=true");
        // Table 4 is deleted on the station, so tapping it shows the "not present" toast instead
        // of a question.
        setTable("1|4|0", null);
        table(map, "4").performClick();
        assertTrue(App.waitUntil(() -> "Tavolo non presente !".equals(ShadowToast.getTextOfLatestToast())));
        String[] asked = {null};
        // Each dialog has its message captured and is answered with the negative button. Refusing
        // the occupied table's question must start no screen.
        App.onDialog(d -> asked[0] = shadowOf((AlertDialog) d).getMessage().toString(), App.press(AlertDialog.BUTTON_NEGATIVE));
        table(map, "2").performClick();
        assertTrue(App.waitUntil(() -> asked[0] != null));
        assertEquals("Tavolo OCCUPATO, vuoi inserire o modificare l'ordinazione ?", asked[0]);
        assertNull(started());
        // Answering yes on an occupied table closes the map and opens the order screen for table
        // 2.
        App.onDialog(App.press(AlertDialog.BUTTON_POSITIVE));
        table(map, "2").performClick();
        assertTrue(App.waitUntil(() -> map.isFinishing()));
        assertEquals("2", App.<TextView>view(App.follow(), "lbltavoloaperto").getText().toString());
        richtavolovis again = openMap("ModalitaRistorante=true");
        // A free table needs no question: a toast, the order screen and the typed-table field set
        // to "1".
        table(again, "1").performClick();
        assertTrue(App.waitUntil(again::isFinishing));
        assertEquals("Tavolo libero", ShadowToast.getTextOfLatestToast());
        assertEquals(".ordin", started());
        assertEquals("1", modulo._gbltavolodigitato);
    }

    @Test
    public void menuVersionIsCheckedBeforeTheRoomsAndLongTapOpensConsulta() throws Exception {
        // With ControllaMenu=true, main checks the menu against these written files first. The
        // dialog titled AGGIORNARE MENU is accepted, and the map then opens as usual.
        MenuTest.write("articoli", "1|Uno|2|C|1|0|0|0|0|W|0|0|1");
        MenuTest.write("tavoli", "1", "30", "0", "0", "0", "6");
        App.writeSettings("ServerIp=127.0.0.1", "ListaTavoli=true", "ModalitaRistorante=true", "ControllaMenu=true");
        String[] title = {null};
        App.onDialog(d -> title[0] = shadowOf((AlertDialog) d).getTitle().toString(), App.press(AlertDialog.BUTTON_POSITIVE));
        richtavolovis map = openMap(App.start(main.class));
        assertEquals("AGGIORNARE MENU", title[0]);
        assertEquals("1G 2R 3G 4G", tables(map));
        // A long tap on a table opens the consultation screen for it and keeps the map open.
        table(map, "3").performLongClick();
        assertEquals("Tavolo 3", App.<TextView>view(App.follow(), "lblconsulta").getText().toString());
        assertFalse(map.isFinishing());
    }

    @Test
    public void tapOutsideRestaurantModeMarksTheTable() throws Exception {
        // Outside restaurant mode a tap marks the table occupied: the button turns red and the
        // station's file gets the record "1|3|1".
        richtavolovis map = openMap();
        table(map, "3").performClick();
        assertTrue(App.waitUntil(() -> tables(map).equals("1G 2R 3R 4G")));
        assertTrue(Files.readAllLines(new File(station.data(), "tavolisala.txt").toPath()).contains("1|3|1"));
        setTable("1|4|0", null);
        table(map, "4").performClick();
        // Marking a table the station no longer has ends in an error alert.
        assertTrue(App.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Errore, riprovare".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        // A long tap here closes the map and opens a screen that shows the table number.
        table(map, "1").performLongClick();
        assertTrue(map.isFinishing());
        assertEquals("1", App.<TextView>view(App.follow(), "lbltavolo").getText().toString());
    }

    @Test
    public void aListLongerThanOneReadDrawsEveryTable() throws Exception {
        List<String> lines = new ArrayList<>();
        // Four hundred records alternate free and occupied. The last one, i = 399, has 399 % 2 = 1
        // and so is drawn red, which checks that the reply was read to its end.
        for (int i = 0; i < 400; i++)
            lines.add("1|Tavolo della terrazza " + i + "|" + i % 2);
        Files.write(new File(station.data(), "tavolisala.txt").toPath(), lines);
        richtavolovis map = openMap();
        assertEquals(400, panel(map).getChildCount());
        assertEquals("Tavolo della terrazza 399R", tables(map).substring(tables(map).lastIndexOf("Tavolo")));
    }

    @Test
    public void aConnectionClosedWithoutReplyIsTold() throws Exception {
        richtavolovis map = openMap();
        // the station closes the connection without a reply when it cannot read its tables
        Files.delete(new File(station.data(), "tavolisala.txt").toPath());
        String[] shown = {null};
        App.onDialog(d -> shown[0] = shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage(),
                App.press(AlertDialog.BUTTON_POSITIVE));
        // Any tap now reaches a station without its table file, and the app reports a lost
        // connection under the MARCATAVOLO title.
        table(map, "3").performClick();
        assertTrue(App.waitUntil(() -> shown[0] != null));
        assertEquals("MARCATAVOLO: Connessione persa", shown[0]);
    }

    @Test
    public void keypadTypesTheTableAndOpensOrdin() {
        App.writeSettings("ServerIp=127.0.0.1");
        App.view(App.startMain(), "cmdordin").performClick();
        Activity keypad = App.follow();
        // Typing 9, erasing it with cmdcanc, then 4 and 2 leaves "42".
        for (String key : new String[] {"button9", "cmdcanc", "button4", "button2"})
            App.view(keypad, key).performClick();
        // OK stores the typed table and opens the order screen with it.
        App.view(keypad, "cmdok").performClick();
        assertEquals("42", modulo._gbltavolodigitato);
        assertEquals("42", App.<TextView>view(App.follow(), "lbltavoloaperto").getText().toString());
        // The table-state button starts the map and closes the keypad.
        App.view(keypad, "cmdsituazionetavoli").performClick();
        assertEquals(".richtavolovis", started());
        assertTrue(keypad.isFinishing());
    }
}
