package bidon.prerequisite;

import android.content.Context;

public class AppConfig {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
