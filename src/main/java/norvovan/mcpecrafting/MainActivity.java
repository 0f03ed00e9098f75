/*
 * Fetches the control panel on startup when PanelManager reports it stale, and stores the JSON
 * string that the download hands back to this activity as its Downloader delegate.
 */
package norvovan.mcpecrafting;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;

import norvovan.mcpecrafting.panel.ControlPanel;
import norvovan.mcpecrafting.panel.ControlPanelJson;
import norvovan.mcpecrafting.panel.Downloader;
import norvovan.mcpecrafting.panel.PanelManager;

public class MainActivity extends Activity implements Downloader {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PanelManager.isUpdateNeeded(this)) {
            ControlPanel controlPanel = new ControlPanel(this);
            // The delegate is set before execute so that the finished result comes back to
            // processControlPanelFinish.
            controlPanel.delegate = this;
            controlPanel.execute();
        }
    }

    @Override
    public void processControlPanelFinish(Object object) {
        // Null means the download or the split failed: the stored panel stays as it is.
        if (object != null) {
            // Gson maps the string onto the ControlPanelJson fields.
            ControlPanelJson controlPanelJson = new Gson().fromJson((String) object, ControlPanelJson.class);
            PanelManager.updateControlPanel(this, controlPanelJson);
        }
    }
}
