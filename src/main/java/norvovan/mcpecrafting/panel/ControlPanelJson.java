/*
 * Holds the settings read from the remote panel, including the cross-promotion fields and the ad
 * switch. PanelManager stores and restores it as JSON through Gson.
 */
package norvovan.mcpecrafting.panel;

/**
 * Gson maps these fields by name, so renaming one changes the stored JSON key, and data saved
 * earlier will no longer read back into it.
 */
public class ControlPanelJson {

    private String messageCrossPromotion;
    private String crossPromotion;
    private String activateAds;

    public String getMessageCrossPromotion() {
        return messageCrossPromotion;
    }

    public void setMessageCrossPromotion(String messageCrossPromotion) {
        this.messageCrossPromotion = messageCrossPromotion;
    }

    public String getCrossPromotion() {
        return crossPromotion;
    }

    public void setCrossPromotion(String crossPromotion) {
        this.crossPromotion = crossPromotion;
    }

    public String getActivateAds() {
        return activateAds;
    }

    public void setActivateAds(String activateAds) {
        this.activateAds = activateAds;
    }
}
