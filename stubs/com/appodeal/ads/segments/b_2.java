// Stand-in for an Appodeal SDK segments callback interface (not available here).
package com.appodeal.ads.segments;

public interface b_2 {
}
