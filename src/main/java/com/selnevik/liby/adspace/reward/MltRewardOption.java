/*
 * Immutable holder of reward settings that the reward ads read.
 */
package com.selnevik.liby.adspace.reward;

/**
 * The reward a completed video earns, and the orientation (1 portrait, 2 landscape).
 */
public class MltRewardOption {
    /**
     * ProviderOneRewardAd puts the name and amount on its SDK request; ProviderTwoRewardAd and
     * ProviderThreeRewardAd pass them to onReward.
     */
    private final String rewardName;
    private final int rewardAmount;
    private final int orientation;

    public MltRewardOption(String rewardName, int rewardAmount, int orientation) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.orientation = orientation;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getOrientation() {
        return orientation;
    }
}
