/*
 * Stand-in for play-services-ads' MobileAds: hands out a rewarded video ad that fetches and shows
 * nothing but reports what a test ad reports, on the main thread: a load -> loaded, or with no
 * active network failed to load (ERROR_CODE_NETWORK_ERROR); show() -> opened, started, rewarded,
 * completed, closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Each call builds a new ad, unlike the SDK, which hands out one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new TestRewardedVideoAd(context);
    }

    private static final class TestRewardedVideoAd implements RewardedVideoAd, RewardItem {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Context context;
        private RewardedVideoAdListener listener;
        private boolean loaded;

        TestRewardedVideoAd(Context context) {
            this.context = context;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean online = cm.getActiveNetworkInfo() != null;
            handler.post(() -> {
                loaded = online;
                if (listener != null && online) {
                    listener.onRewardedVideoAdLoaded();
                } else if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            });
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            handler.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdOpened();
                    listener.onRewardedVideoStarted();
                    listener.onRewarded(this);
                    listener.onRewardedVideoCompleted();
                    listener.onRewardedVideoAdClosed();
                }
            });
        }

        /**
         * Empty here, while the SDK passes the activity's pause and resume on to the ad's
         * playback.
         */
        @Override
        public void resume(Context context) {
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void destroy(Context context) {
            listener = null;
            loaded = false;
        }

        /** The fixed test reward. */
        @Override
        public String getType() {
            return "coins";
        }

        @Override
        public int getAmount() {
            return 10;
        }
    }
}
