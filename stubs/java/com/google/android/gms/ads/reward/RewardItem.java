/*
 * The type argument is dropped; the SDK's RewardItem, an interface, also has getType.
 */
package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK: what a watched rewarded video grants.
 */
public class RewardItem {

    private final int amount;

    public RewardItem(int amount, String type) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
