package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.IdRes
import themes.AppComponents

/**
 * Offers a locked call theme: watch the rewarded ad ([onReward] after the reward), get pro (the
 * paywall), or close ([onDismiss]). Its layout is the rewarded dialog the launcher passed.
 */
class RewardAdDialog : DialogFragment() {
    private var onReward: () -> Unit = {}
    private var onDismiss: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated, the dialog has lost the caller's callbacks, so a reward would reach nobody:
        // it closes, and the user taps the locked theme again
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layout"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(IdRes.flBtnWatchRewardedAd).setOnClickListener {
            dismiss()
            AppComponents.instance.rewardedAd?.loadAd("call_screen_themes_rewarded") { onReward() }
        }
        view.findViewById<View>(IdRes.flBtnGetPro).setOnClickListener {
            dismiss()
            AppComponents.instance.paywallIntent?.let { startActivity(it) }
        }
        view.findViewById<View>(IdRes.ivCloseDialog).setOnClickListener {
            dismiss()
            onDismiss()
        }
    }

    companion object {
        fun newInstance(rewardIcon: Int, onReward: () -> Unit, onDismiss: () -> Unit) = RewardAdDialog().apply {
            arguments = Bundle().apply { putInt("layout", rewardIcon) }
            this.onReward = onReward
            this.onDismiss = onDismiss
        }
    }
}
