/*
 * Five-star rating dialog built on the base fragment. Tapping a star sets the rating, redraws the
 * stars, swaps the illustration and background, and switches the send button between a plain send
 * and a store prompt. Send either saves the rating and opens the store, when the rating meets the
 * threshold, or dismisses and reports it. Returning from the store shows a thanks layout instead
 * of closing, and its done button then dismisses. Back and outside touches cannot cancel the
 * dialog, so close, done and send are the only ways out.
 */
package org.greenrobot.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import databinding.DialogRateBinding
import app.drawables.DrawableIds
import resources.StringIds
import utils.singleClick

internal class RateDialogFragment() : BaseRateDialogFragment() {
    private var _binding: DialogRateBinding? = null
    /**
     * Valid only between inflation in onCreateView and the view's destruction; reading it while
     * _binding is null throws.
     */
    private val binding get() = _binding!!

    private lateinit var rateIconList: List<ImageView>
    private lateinit var activeImageList: List<Int>
    private lateinit var inactiveImageList: List<Int>

    /**
     * Shared by all five star views; the rating comes from the tapped star's position in
     * rateIconList.
     */
    private val rateIconListener = View.OnClickListener { view ->
        view.animate()
            .scaleX(1.1f)
            .scaleY(1.1f)
            .setDuration(200)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
            }

        val index = rateIconList.indexOf(view)
        // Position is zero-based, so tapping the third star gives index 2 and a rating of 3.
        currentRate = index + 1

        // Set stars
        rateIconList.forEachIndexed { i, imageView ->
            if (i <= index) imageView.setImageResource(activeImageList[i])
            else imageView.setImageResource(inactiveImageList[i])
        }

        // Set rate image and popup background
        when (currentRate) {
            2 -> {
                binding.ivRateImage.setImageResource(DrawableIds.mn_rate_img_rate_two)
                binding.layoutRate.setBackgroundResource(DrawableIds.mn_rate_popup_rate_two)
            }

            3 -> {
                binding.ivRateImage.setImageResource(DrawableIds.mn_rate_img_rate_three)
                binding.layoutRate.setBackgroundResource(DrawableIds.mn_rate_popup_rate_three)
            }

            4 -> {
                binding.ivRateImage.setImageResource(DrawableIds.mn_rate_img_rate_four)
                binding.layoutRate.setBackgroundResource(DrawableIds.mn_rate_popup_rate_four)
            }

            5 -> {
                binding.ivRateImage.setImageResource(DrawableIds.mn_rate_img_rate_five)
                binding.layoutRate.setBackgroundResource(DrawableIds.mn_rate_popup_rate_five)
            }

            else -> {
                binding.ivRateImage.setImageResource(DrawableIds.mn_rate_img_rate_one)
                binding.layoutRate.setBackgroundResource(DrawableIds.mn_rate_popup_rate_one)
            }
        }

        // Set message and button text
        if (canRedirectToStore()) {
            binding.tvRateSend.setText(StringIds.mn_rate_go_to_play_store)
            binding.tvRateMessage.setText(StringIds.mn_rate_got_play_store_confirm)
        } else {
            binding.tvRateSend.setText(StringIds.mn_rate_txt_send)
            binding.tvRateMessage.setText(StringIds.mn_rate_how_you_rate_experience)
        }
    }

    private fun hideKeyboard() {
        // If nothing has focus, there is no keyboard to hide.
        val view: View = dialog?.currentFocus ?: return
        val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Must run after _binding is set, since it reads the five star views from the binding.
     */
    private fun initLists() {
        inactiveImageList = listOf<Int>(
            DrawableIds.mn_rate_star_passive,
            DrawableIds.mn_rate_star_passive,
            DrawableIds.mn_rate_star_passive,
            DrawableIds.mn_rate_star_passive,
            DrawableIds.mn_rate_star_passive,
        )
        activeImageList = listOf<Int>(
            DrawableIds.mn_rate_star_active,
            DrawableIds.mn_rate_star_active,
            DrawableIds.mn_rate_star_active,
            DrawableIds.mn_rate_star_active,
            DrawableIds.mn_rate_star_active,
        )

        rateIconList = listOf(
            binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5
        )
        for (rateIcon in rateIconList) rateIcon.setOnClickListener(rateIconListener)
    }

    private fun showThanksDialog() = with(binding) {
        // Invisible rather than gone, so the rating layout keeps its space while the thanks layout
        // is shown.
        layoutRate.isInvisible = true
        layoutThanks.isVisible = true
    }

    /**
     * Replaces the base behaviour of dismissing, so the dialog stays open to thank the user after
     * the store activity returns.
     */
    override fun playStoreResultLaunch() = showThanksDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Called first so the base restores the rating and threshold from a saved bundle before
        // the listeners below use them.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogRateBinding.inflate(inflater, container, false)
        initLists()
        binding.apply {
            btnClose.setOnClickListener {
                dismiss()
                // Only the close button reports true as the second flag; done and send report
                // false.
                listener?.onRateResult(true, true, currentRate)
            }
            tvRateDone.singleClick {
                dismiss()
                listener?.onRateResult(true, false, currentRate)
            }
            tvRateSend.setOnClickListener {
                hideKeyboard()
                if (canRedirectToStore()) {
                    context?.let {
                        // The rating is saved before leaving for the store, so the launcher's
                        // canShowRate stops offering the dialog once a stored rating reaches the
                        // threshold.
                        RatePreferences.setPreviousRate(it, currentRate)
                        goToMarket(it)
                    }
                } else {
                    dismiss()
                    listener?.onRateResult(true, false, currentRate)
                }
            }
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        return binding.root
    }
}
