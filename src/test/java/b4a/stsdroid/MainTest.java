package b4a.stsdroid;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startPlacesTheFourButtonsAlongTheBottom() {
        main m = App.start(main.class);
        View root = m.findViewById(android.R.id.content);
        int width = root.getWidth(), height = root.getHeight();
        String[] buttons = {"cmdimpo", "cmdlogin", "cmdordin", "cmduscita"};
        for (int i = 0; i < buttons.length; i++) {
            View b = App.view(m, buttons[i]);
            assertEquals(buttons[i], i * width / 4, b.getLeft());
            assertEquals(buttons[i], width / 4, b.getWidth());
            assertEquals(buttons[i], height, b.getBottom());
        }
    }
}
