// Stand-in for Firebase Remote Config's value container (ConfigContainer; not available here).
package configstore;

import org.json.JSONObject;

/** Key -> string values. configdata.ConfigValues is the same container under its other name. */
public class ConfigValues {
    public final JSONObject json;

    public ConfigValues(JSONObject json) {
        this.json = json;
    }
}
