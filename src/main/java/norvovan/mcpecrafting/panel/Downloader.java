/*
 * Callback that receives the fetched panel result.
 */
package norvovan.mcpecrafting.panel;

public interface Downloader {
    void processControlPanelFinish(Object object);
}
