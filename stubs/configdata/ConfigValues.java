// Stand-in for Firebase Remote Config's value container (ConfigContainer; not available here).
package configdata;

import org.json.JSONObject;

public class ConfigValues extends configstore.ConfigValues {
    public ConfigValues(JSONObject json) {
        super(json);
    }

    public static ConfigValuesBuilder newBuilder() {
        return new ConfigValuesBuilder();
    }
}
