package ads

/** A rewarded ad as the rewarded dialog sees it: whether one is ready, and show it, running onReward after it. */
interface AdLoader {
    fun isLoaded(): Boolean

    fun loadAd(placement: String, onReward: () -> Unit)
}
