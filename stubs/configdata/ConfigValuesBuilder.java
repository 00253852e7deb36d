// Stand-in for Firebase Remote Config's container builder (ConfigContainer.Builder; not available here).
package configdata;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigValuesBuilder {
    public JSONObject configs = new JSONObject();

    public ConfigValues build() throws JSONException {
        return new ConfigValues(configs);
    }
}
