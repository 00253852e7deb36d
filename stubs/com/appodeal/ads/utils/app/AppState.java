// Stand-in for the Appodeal SDK's app state (not available here).
package com.appodeal.ads.utils.app;

public enum AppState {
}
