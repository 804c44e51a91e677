/*
 * Unlike the SDK's RewardedVideoAd, which is an interface, this is a class; loadAd never fetches a
 * video, and resume and pause do nothing.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK: a rewarded video that never fills and never rewards by itself.
 * Only the two methods marked "for a test's own call" can load it and grant a reward.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * A new request drops any loaded video and reports "no fill" on the main thread to the
     * listener set when the report runs (unless a test loaded one in between).
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!loaded && listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Plays the loaded video once: reports it opened and started. Does nothing while not loaded.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
        }
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    /**
     * Forgets the listener when it is the screen being destroyed.
     */
    public void destroy(Context context) {
        if (listener == context) {
            listener = null;
            loaded = false;
        }
    }

    /**
     * For a test's own call only: makes a video loaded and reports onRewardedVideoAdLoaded.
     */
    public void loadForTest() {
        loaded = true;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    /**
     * For a test's own call only: the video was watched to the end; reports onRewarded with
     * the given reward, then onRewardedVideoAdClosed.
     */
    public void finishForTest(RewardItem rewardItem) {
        if (listener != null) {
            listener.onRewarded(rewardItem);
            listener.onRewardedVideoAdClosed();
        }
    }
}
