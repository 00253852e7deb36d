// Stand-in for the Meta Audience Network native ad base (not available here): it never has an ad, so a load reports no fill.
package com.facebook.ads;

import android.graphics.drawable.Drawable;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Rating {
        private final double value;

        public Rating(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }

    public static final class NativeLoadAdConfig {
        private NativeAdListener listener;
    }

    public static final class NativeAdLoadConfigBuilder {
        private final NativeLoadAdConfig config = new NativeLoadAdConfig();

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        /**
         * The flag is ignored in this stub, while Audience Network uses it to choose which media
         * it caches before it reports the load.
         */
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return config;
        }
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        // The error is reported synchronously inside loadAd, while Audience Network calls the
        // listener later.
        config.listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
    }

    public void destroy() {
    }

    public Drawable getPreloadedIconViewDrawable() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Rating getAdStarRating() {
        return null;
    }
}
