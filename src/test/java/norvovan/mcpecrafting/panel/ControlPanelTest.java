/*
 * Checks that a served page without the JSON marker makes ControlPanel hand its delegate exactly
 * one null result.
 */
package norvovan.mcpecrafting.panel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvovan.mcpecrafting.ControlPanelPage;
import norvovan.mcpecrafting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    @Test
    public void pageWithoutMarkerGivesNull() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> received = new ArrayList<>();
        try (ControlPanelPage ignored = new ControlPanelPage(context.getString(R.string.pageControlPanel), "<p>No panel</p>")) {
            ControlPanel controlPanel = new ControlPanel(context);
            // Collecting into a list records how many results arrive, not just the last one.
            controlPanel.delegate = received::add;
            // get blocks until the background work ends, and idling the main looper then lets the
            // result reach the delegate before the server closes.
            controlPanel.execute().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList(null), received);
    }
}
