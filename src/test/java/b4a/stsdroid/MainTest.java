/*
 * Starts main and checks its first-run state, the layout of its four bottom buttons, the screen
 * the order button opens under each combination of modulo flags, and how the login keypad sets the
 * waiter code.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startPlacesTheFourButtonsAlongTheBottom() {
        main m = App.startMain();
        // With no menu downloaded yet, starting main shows this message and also starts the alerts
        // service.
        assertEquals("Menu non presente, effettuare la ricezione dal server",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(alerts.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        View root = m.findViewById(android.R.id.content);
        int width = root.getWidth(), height = root.getHeight();
        String[] buttons = {"cmdimpo", "cmdlogin", "cmdordin", "cmduscita"};
        for (int i = 0; i < buttons.length; i++) {
            View b = App.view(m, buttons[i]);
            // Each button takes a quarter of the content width, side by side, and ends at the
            // content's bottom edge; with a width of 400 the third button spans 200 to 300.
            assertEquals(buttons[i], i * width / 4, b.getLeft());
            assertEquals(buttons[i], width / 4, b.getWidth());
            assertEquals(buttons[i], height, b.getBottom());
        }
    }

    @Test
    public void buttonsOpenTheScreensThatTheSettingsAsk() {
        main m = App.startMain();
        App.view(m, "cmdimpo").performClick();
        assertEquals(impo.class, App.follow().getClass());
        // Each row is {ordersend, table list}. Ordersend takes precedence over the table list, so
        // the first row opens ordersend, the second richtavolovis and the third richtavolo.
        boolean[][] settings = {{true, true}, {false, true}, {false, false}};
        Class<?>[] screens = {ordersend.class, richtavolovis.class, richtavolo.class};
        for (int i = 0; i < settings.length; i++) {
            modulo._gblordersend = settings[i][0];
            modulo._gbllistatavoli = settings[i][1];
            App.view(m, "cmdordin").performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        }
        App.view(m, "cmduscita").performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void loginKeepsTheWaiterTypedOnTheKeypad() {
        main m = App.startMain();
        modulo._gblcameriere = "";
        // The dialog handlers are queued before the click that opens the keypad: keys 4 and 2
        // followed by OK store "42".
        App.onDialog(d -> App.<Button>view(d, "button4").performClick(), d -> App.<Button>view(d, "button2").performClick(),
                App.press(AlertDialog.BUTTON_POSITIVE));
        App.view(m, "cmdlogin").performClick();
        assertEquals("42", modulo._gblcameriere);
        // Typing 7 and then cancelling leaves the earlier waiter code unchanged.
        App.onDialog(d -> App.<Button>view(d, "button7").performClick(), App.press(AlertDialog.BUTTON_NEGATIVE));
        App.view(m, "cmdlogin").performClick();
        assertEquals("42", modulo._gblcameriere);
    }
}
