// Stand-in for the Appodeal MAX adapter's ad data helpers (not available here).
package kotlin.jvm.internal;

public final class MaxUtils {
    public static Object impressionLevelData(Object ad, String placementId, String extras) {
        return placementId + " " + extras;
    }

    public static Object waterfallInfo(Object waterfall) {
        return waterfall;
    }
}
