/*
 * Sends a text to the tablet through Station.notify and checks that it comes back as the reply,
 * then that it opens the notifiche screen showing that text, which the screen's read button
 * closes.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;

import station.Station;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void aTextSentToTheTabletShowsAndComesBack() throws Exception {
        App.startMain();
        App.followService();
        // The send runs on another thread so that the test thread stays free for App.waitUntil
        // until the echo arrives.
        CompletableFuture<String> echo = CompletableFuture.supplyAsync(() -> {
            try {
                return Station.notify("127.0.0.1", "Tavolo 5: ordine pronto");
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(App.waitUntil(echo::isDone));
        assertEquals("Tavolo 5: ordine pronto", echo.get());
        assertEquals(notifiche.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        Activity n = App.follow();
        // The text is the first child of the panel inside the scroll view sv.
        ViewGroup panel = (ViewGroup) App.<ViewGroup>view(n, "sv").getChildAt(0);
        assertEquals("Tavolo 5: ordine pronto", ((TextView) panel.getChildAt(0)).getText().toString());
        App.view(n, "cmdletto").performClick();
        assertTrue(n.isFinishing());
    }
}
