// Stand-in for the Meta Audience Network ad (not available here).
package com.facebook.ads;

public interface Ad {
    void destroy();
}
