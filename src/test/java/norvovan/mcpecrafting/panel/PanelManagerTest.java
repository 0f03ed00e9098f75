/*
 * Checks when PanelManager asks for a fresh download: it does with nothing stored, does not right
 * after a store, and does again once the stored update day is old.
 */
package norvovan.mcpecrafting.panel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanelManagerTest {

    @Test
    public void updateIsNeededWithNothingStoredOrAnOldDay() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(PanelManager.isUpdateNeeded(context));
        PanelManager.updateControlPanel(context, new ControlPanelJson());
        assertFalse(PanelManager.isUpdateNeeded(context));
        // Overwrites the update stamp that PanelManager keeps under this preferences file and key
        // with a long-past day.
        context.getSharedPreferences("filePreferences", Context.MODE_PRIVATE).edit()
                .putString("controlPanelUpdated", "01/01/2020").apply();
        assertTrue(PanelManager.isUpdateNeeded(context));
    }
}
