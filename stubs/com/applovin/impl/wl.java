// Stand-in for the AppLovin SDK's internal ad object wl (not available here).
package com.applovin.impl;

public final class wl {
}
