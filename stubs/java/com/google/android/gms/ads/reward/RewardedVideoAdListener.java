/*
 * RewardedVideoAd here calls every callback except onRewardedVideoAdLeftApplication.
 */
package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK: the callbacks of a rewarded video.
 */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
