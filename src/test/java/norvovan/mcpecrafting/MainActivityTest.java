/*
 * Runs MainActivity against a local page that holds a control panel after a JSON marker, and
 * checks that the parsed fields end up stored through PanelManager.
 */
package norvovan.mcpecrafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import norvovan.mcpecrafting.panel.ControlPanelJson;
import norvovan.mcpecrafting.panel.PanelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startStoresTheServedPanel() throws Exception {
        String address = RuntimeEnvironment.getApplication().getString(R.string.pageControlPanel);
        // Markup before the #JSON# marker surrounds the panel, and the JSON after it holds the
        // three fields asserted below.
        String page = "<html><body><p>Panel</p>#JSON#{\"messageCrossPromotion\":\"Try it\","
                + "\"crossPromotion\":\"yes\",\"activateAds\":\"no\"}</body></html>";
        try (ControlPanelPage ignored = new ControlPanelPage(address, page)) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ControlPanelJson panel = null;
            // Polls up to 100 times at 100 ms, about ten seconds in all, and idles the main looper
            // each round so the posted finish callback can run. It stops once a panel is stored.
            for (int i = 0; i < 100 && panel == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                panel = PanelManager.getControlPanel(activity);
            }
            assertNotNull(panel);
            assertEquals("Try it", panel.getMessageCrossPromotion());
            assertEquals("yes", panel.getCrossPromotion());
            assertEquals("no", panel.getActivateAds());
        }
    }
}
