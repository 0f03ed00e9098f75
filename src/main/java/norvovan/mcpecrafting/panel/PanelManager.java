/*
 * Caches the panel settings and the day they were last saved in one private SharedPreferences
 * file. updateControlPanel writes the Gson JSON and today's date together. isUpdateNeeded compares
 * that date with now, and getControlPanel returns the cached object or null. Because writes use
 * apply(), they are asynchronous, but later reads in the same process still see the new values.
 */
package norvovan.mcpecrafting.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PanelManager {

    /**
     * Both keys below live in this one file.
     */
    private static final String CONTROL_PANEL_PREFERENCES = "filePreferences";
    private static final String CONTROL_PANEL_JSON = "jsonPreferences";
    private static final String CONTROL_PANEL_UPDATED = "controlPanelUpdated";
    /**
     * Only the day is kept, so a saved date parses back as midnight of that day.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    public static void updateControlPanel(Context context, ControlPanelJson controlPanelJson) {
        PanelManager.writeControlPanelPreferences(context, controlPanelJson);
        PanelManager.writeControlPanelDateUpdated(context);
    }

    public static ControlPanelJson getControlPanel(Context context) {
        return PanelManager.readControlPanelPreferences(context);
    }

    private static void writeControlPanelPreferences(Context context, ControlPanelJson controlPanelJson) {
        SharedPreferences prefs = context.getSharedPreferences(CONTROL_PANEL_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String jsonValue = gson.toJson(controlPanelJson);
        editor.putString(CONTROL_PANEL_JSON, jsonValue);
        editor.apply();
    }

    private static ControlPanelJson readControlPanelPreferences(Context context) {
        ControlPanelJson controlPanelJson = null;
        try {
            SharedPreferences prefs = context.getSharedPreferences(CONTROL_PANEL_PREFERENCES, Context.MODE_PRIVATE);
            String jsonValue = prefs.getString(CONTROL_PANEL_JSON, "");
            // A missing key returns the "" default, so nothing has been cached yet and null is
            // returned.
            if (jsonValue != null && !jsonValue.equals("")) {
                Gson gson = new Gson();
                controlPanelJson = gson.fromJson(jsonValue, ControlPanelJson.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controlPanelJson;
    }

    private static void writeControlPanelDateUpdated(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CONTROL_PANEL_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        Date actualDate = new Date();
        editor.putString(CONTROL_PANEL_UPDATED, simpleDateFormat.format(actualDate));
        editor.apply();
    }

    private static String readControlPanelDateUpdated(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CONTROL_PANEL_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString(CONTROL_PANEL_UPDATED, "");
    }

    private static boolean differenceBetweenDatesIsBiggerThanOneDay(Date actualDate, Date updatePreferencesDate) {
        // 24*60*60*1000 = 86,400,000 ms. Since the saved date is midnight, a save at 23:00 counts
        // as stale about one hour later, once the next midnight has passed.
        return actualDate.getTime() - updatePreferencesDate.getTime() > 24 * 60 * 60 * 1000L;
    }

    public static boolean isUpdateNeeded(Context context){
        // Stays true when no date was saved or the saved date fails to parse, so a first run
        // always asks for an update.
        boolean isUpdateNeeded = true;
        Date actualDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        Date updatePreferencesDate = null;
        try {
            // Parsing the "" default throws a ParseException, which is caught, and the result
            // stays true.
            updatePreferencesDate = simpleDateFormat.parse(readControlPanelDateUpdated(context));
        } catch (Exception e) {
            Log.d("CONTROLPANELMANAGER", e.getMessage());
        }
        if(updatePreferencesDate != null){
            isUpdateNeeded = differenceBetweenDatesIsBiggerThanOneDay(actualDate, updatePreferencesDate);
        }
        return isUpdateNeeded;
    }

}
