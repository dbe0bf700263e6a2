/*
 * Walks the ordersend screen through its phases: a receipt number typed on the keypad, then the
 * customer, the table, the item selection and the summary, with the Station serving the receipts
 * and recording what is sent. Helpers open the screen from main, type and click views by name,
 * read the item rows together with their selection state, and turn the next server reply dialog
 * into a "title: message" string. Other tests cover error replies, a long item list, a connection
 * dropped without a reply, the open orders list and the battery screen.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import station.Station;

/** The order send screen (ordersend) against the station stand-in, opened from main's order button. */
@RunWith(RobolectricTestRunner.class)
public class OrderSendTest {
    private Station station;

    @Before
    public void startStation() throws Exception {
        station = Station.start(new File("stubs/station/data"));
        App.writeSettings("ServerIp=127.0.0.1", "OrderSend=true");
    }

    @After
    public void stopStation() throws Exception {
        station.stop();
    }

    /**
     * Opening this screen relies on the settings written in startStation, where OrderSend=true
     * makes main's order button start ordersend.
     */
    static Activity open() {
        App.view(App.startMain(), "cmdordin").performClick();
        return App.follow();
    }

    static String text(Activity a, String name) {
        return App.<TextView>view(a, name).getText().toString();
    }

    /** Types the keys on the Numerico keypad. */
    static void type(Activity a, String keys) {
        // Each character names a keypad button, so "101" clicks button1, then button0, then
        // button1.
        for (char c : keys.toCharArray())
            App.view(a, "button" + c).performClick();
    }

    static void click(Activity a, String name) {
        App.view(a, name).performClick();
    }

    /** The item rows as drawn: "+" checked (light green), "-" unchecked (white), then the text. */
    static String rows() throws Exception {
        customlistview l = ordersend.mostCurrent._lstordersend;
        StringBuilder sb = new StringBuilder();
        // _lastitem is the last index, so the loop includes it.
        for (int i = 0; i <= l._lastitem(); i++) {
            ViewGroup row = (ViewGroup) l._panels.Get(i);
            int color = ((ColorDrawable) row.getBackground()).getColor();
            // Any other background colour shows as "?", so a row in neither state stands out in
            // the expected string.
            sb.append(color == Color.rgb(144, 238, 144) ? "+" : color == Color.WHITE ? "-" : "?")
                    .append(((TextView) row.getChildAt(0)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Receipt 101 (Rossi, table 5, detailed) through receipt, customer and table to its item rows. */
    static Activity toItems(int items) throws Exception {
        // Each press of cmdavanti advances one phase. The first waits for the server to fill in
        // the customer, the second shows table 5 and relabels the button, and the third waits for
        // the expected number of items.
        Activity os = open();
        type(os, "101");
        click(os, "cmdavanti");
        assertTrue(App.waitUntil(() -> "Rossi".equals(text(os, "txtcliente"))));
        assertEquals("Nominativo cliente", text(os, "lblordersend"));
        click(os, "cmdavanti");
        assertEquals("5", text(os, "lbltavolo"));
        assertEquals("Seleziona", text(os, "cmdavanti"));
        click(os, "cmdavanti");
        assertTrue(App.waitUntil(() -> ordersend.mostCurrent._lstordersend._items.getSize() == items));
        return os;
    }

    /** Clicks the view and returns "title: message" of the Msgbox that the server's reply shows. */
    static String reply(Activity a, String name) {
        // The dialog showing before the click is remembered, so that the wait can tell the reply
        // dialog apart from it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        App.onDialog(App.press(AlertDialog.BUTTON_POSITIVE));
        click(a, name);
        assertTrue(App.waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // A progress dialog is skipped, and the reply counts only once it is no longer
            // showing, which happens after the queued positive press has closed it.
            return d != before && !(d instanceof ProgressDialog) && !d.isShowing();
        }));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
    }

    @Test
    public void receiptIsSentThroughEveryPhase() throws Exception {
        Activity os = toItems(3);
        modulo._gblcameriere = "7";
        assertEquals("Selezionare prodotti", text(os, "lblordersend"));
        click(os, "cmdavanti");
        assertEquals("101 5 Rossi", text(os, "lblnumeroriep") + " " + text(os, "lbltavoloriep") + " " + text(os, "lblclienteriep"));
        click(os, "cmdokriepilogo");
        assertTrue(App.waitUntil(() -> "Invio completato".equals(ShadowToast.getTextOfLatestToast())));
        // After the send, the screen is back at its first phase with the number cleared.
        assertEquals("Numero scontrino", text(os, "lblordersend"));
        assertEquals("", text(os, "lblnumero"));
        List<String> receipts = Files.readAllLines(new File(station.data(), "scontrini.txt").toPath());
        assertTrue(receipts.contains("101|Rossi|5|1|7|1"));
        String order = Files.readAllLines(new File(station.data(), "ordini.txt").toPath()).get(0);
        // The first ten characters are skipped. The rest holds the table, the customer, waiter 7,
        // the receipt and the two checked items 1001 and 1003; the unchecked 1002 is left out.
        assertEquals("5%%Rossi%%01%%7%%ORDERSEND:101%%1001<sep>1003<sep>%%", order.substring(10));
    }

    @Test
    public void serverRepliesAreShown() throws Exception {
        Activity os = open();
        click(os, "cmdavanti");
        // Going forward without a receipt number shows this toast.
        assertEquals("Compilare il numero scontrino!", ShadowToast.getTextOfLatestToast());
        type(os, "103");
        // Receipt 103 is already completed and 999 does not exist; each reply comes back as a
        // dialog that reply reads.
        assertEquals("ATTENZIONE: ORDINE GIA' COMPLETATO", reply(os, "cmdavanti"));
        click(os, "cmdcanc");
        type(os, "999");
        assertEquals("RISPOSTA DAL SERVER: SCONTRINO NON PRESENTE", reply(os, "cmdavanti"));

        // With both printers reported KO, sending receipt 102 is answered with a printer fault
        // that lists each printer and its message on its own line.
        Files.write(new File(station.data(), "stampanti.txt").toPath(), Arrays.asList("Cucina|KO|carta esaurita", "Bar|KO|spenta"));
        click(os, "cmdcanc1");
        type(os, "102");
        click(os, "cmdavanti");
        assertTrue(App.waitUntil(() -> "Bianchi".equals(text(os, "txtcliente")) && "Avanti".equals(text(os, "cmdavanti"))));
        click(os, "cmdavanti");
        assertEquals("Riepilogo", text(os, "cmdavanti"));
        click(os, "cmdavanti");
        int[] beep = {0};
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> beep[0] += data.length);
        assertEquals("ANOMALIA STAMPANTI: Cucina: carta esaurita\nBar: spenta", reply(os, "cmdokriepilogo"));
        // The fault plays a tone. At 22050 samples per second, 300 ms is 6615 samples of two bytes
        // each, so 13230 bytes reach the audio track, and the device vibrates for 1000 ms.
        assertEquals(22050 * 300 / 1000 * 2, beep[0]);
        Vibrator v = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(1000, shadowOf(v).getMilliseconds());
        // The receipt is still recorded on the station despite the printer fault.
        assertTrue(Files.readAllLines(new File(station.data(), "scontrini.txt").toPath()).contains("102|Bianchi|8|0|7|0"));
    }

    @Test
    public void itemsAreSelectedAndDeselected() throws Exception {
        Activity os = toItems(3);
        customlistview l = ordersend.mostCurrent._lstordersend;
        // The scroll panel is sized to exactly one row height per item.
        assertEquals(3 * l._altezzariga, l._sv.getPanel().getObject().getHeight());
        assertEquals("+1 x Panino salsiccia -1 x Birra +1 x Patatine", rows());
        click(os, "imgdeseltutto");
        assertEquals("-1 x Panino salsiccia -1 x Birra -1 x Patatine", rows());
        click(os, "cmdavanti");
        assertEquals("Nessun articolo selezionato", ShadowToast.getTextOfLatestToast());
        click(os, "imgseltutto");
        assertEquals("+1 x Panino salsiccia +1 x Birra +1 x Patatine", rows());
        ((View) l._panels.Get(0)).performClick();
        assertEquals("-1 x Panino salsiccia +1 x Birra +1 x Patatine", rows());
        click(os, "cmdavanti");
        // Going forward builds the detail string from the checked rows only, with each code
        // followed by <sep>.
        assertEquals("1002<sep>1003<sep>", ordersend._stringdettaglioordersend);
        assertEquals("101", text(os, "lblnumeroriep"));
    }

    @Test
    public void aListLongerThanOneReadShowsEveryItem() throws Exception {
        // 300 items make the reply longer than one read, so the last two rows appear only if every
        // part of the reply is joined.
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 300; i++)
            lines.add("101|" + (2000 + i) + "|Articolo numero " + i + "|1");
        Files.write(new File(station.data(), "dettagli.txt").toPath(), lines);
        toItems(300);
        assertTrue(rows().endsWith("+1 x Articolo numero 298 +1 x Articolo numero 299"));
    }

    @Test
    public void aConnectionClosedWithoutReplyEndsTheRequest() throws Exception {
        Activity os = open();
        type(os, "101");
        // the station closes the connection without a reply when it cannot read its receipts
        File receipts = new File(station.data(), "scontrini.txt"), away = new File(station.data(), "away.txt");
        Files.move(receipts.toPath(), away.toPath());
        // The closed connection ends the request with this dialog, and once the file is back the
        // same number loads normally.
        assertEquals("NUMERO: Connessione persa", reply(os, "cmdavanti"));
        Files.move(away.toPath(), receipts.toPath());
        click(os, "cmdavanti");
        assertTrue(App.waitUntil(() -> "Rossi".equals(text(os, "txtcliente"))));
    }

    @Test
    public void openOrdersFillReceiptAndTable() throws Exception {
        Activity os = open();
        modulo._gblcameriere = "7";
        // In the first phase the back button is labelled Lista and opens the list of open orders.
        assertEquals("Lista", text(os, "cmdindietro"));
        click(os, "cmdindietro");
        assertTrue(App.waitUntil(() -> ordersend.mostCurrent._lstordiniaperti.IsInitialized()
                && App.<ListView>view(os, "lstordiniaperti").getCount() == 2));
        ListView lv = App.view(os, "lstordiniaperti");
        // A short settle lets the list lay out its rows before getChildAt reads them.
        App.settle(100);
        assertEquals("Tavolo 8 - Comanda n. 102", ((TextView) lv.getChildAt(1)).getText().toString());
        // A long click on an open order copies its receipt number and table into the form and
        // hides the list panel.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(1), 1, 1);
        assertEquals("102", text(os, "lblnumero"));
        assertEquals("8", text(os, "lbltavolo"));
        assertEquals(View.INVISIBLE, ((View) ordersend.mostCurrent._pnlordiniaperti.getObject()).getVisibility());

        click(os, "cmdvedi");
        assertEquals("Comanda n. 102", text(App.follow(), "lblconsulta"));

        RoboMenu menu = new RoboMenu(os);
        // The options menu is built by calling onCreateOptionsMenu directly, and its first item
        // opens the web orders screen.
        os.onCreateOptionsMenu(menu);
        assertEquals("Ordini Web", menu.getItem(0).getTitle().toString());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        App.settle(50);
        assertEquals("Ordini Web", text(App.follow(), "lbltitolo"));
    }

    static void battery(int level) {
        // Sends a sticky battery broadcast with a scale of 100, so the level is a percentage, then
        // lets the screen handle it.
        Intent i = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(i);
        App.settle(50);
    }

    static boolean icon(Activity a, String asset) throws Exception {
        android.graphics.Bitmap shown = ((BitmapDrawable) App.<ImageView>view(a, "imgbatteria").getDrawable()).getBitmap();
        // True when the battery icon on screen matches, pixel for pixel, the bitmap decoded from
        // the asset.
        return shown.sameAs(BitmapFactory.decodeStream(a.getAssets().open(asset)));
    }

    @Test
    public void lowBatteryOpensTheBatteryScreen() throws Exception {
        Activity os = open();
        battery(70);
        // At 70 percent the 75 icon shows and at 5 the 25 icon shows. With the battery low, once
        // the customer has loaded, the back button opens the batteria screen, whose continue
        // button closes it.
        assertTrue(icon(os, "batteria75.png"));
        battery(5);
        assertTrue(icon(os, "batteria25.png"));
        assertFalse(icon(os, "batteria75.png"));
        type(os, "101");
        click(os, "cmdavanti");
        assertTrue(App.waitUntil(() -> "Rossi".equals(text(os, "txtcliente"))));
        click(os, "cmdindietro");
        Activity b = App.follow();
        assertEquals(batteria.class, b.getClass());
        click(b, "cmdcontinua");
        assertTrue(b.isFinishing());
    }
}
