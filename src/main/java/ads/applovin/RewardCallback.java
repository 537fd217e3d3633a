/*
 * Told, after a rewarded ad closes, whether the user earned the reward.
 */
package ads.applovin;

public interface RewardCallback {
    void onRewardResult(boolean result);
}
