/*
 * Shows one onboarding page: a title plus either an image with a companion Lottie animation, or a
 * single standalone Lottie animation. newInstance stores the three resource ids in the arguments
 * bundle. onCreate reads them back into fields, and bindContent applies them once the view exists.
 * The binding lives only between onCreateView and onDestroyView.
 */
package com.dornerex.callscreen.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.ui.binding2.OnboardingItemBinding

class OnboardingPageFragment : Fragment() {
    // region State
    private var titleRes: Int = 0
    /**
     * 0 means no image; bindContent picks the layout variant from this value.
     */
    private var imageRes: Int = 0
    private var lottieRes: Int = 0

    // endregion

    // region ViewBinding Configuration
    private var binding: OnboardingItemBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val getBinding get() = binding!!

    // endregion

    // region Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so an absent image id selects the single-Lottie
        // layout.
        arguments?.let { args ->
            titleRes = args.getInt(PARAM_TITLE_RES)
            imageRes = args.getInt(PARAM_IMAGE_RES)
            lottieRes = args.getInt(PARAM_LOTTIE_RES)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingItemBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    // region Binding & UI Updates
    private fun bindContent() {
        val binding = getBinding
        binding.titleText.setText(titleRes)

        // Any positive id counts as an image; callScreenPage, for example, passes 0 and takes the
        // else branch.
        if (imageRes > 0) {
            Glide.with(this)
                .load(imageRes)
                .into(binding.onboardingIcon)

            binding.onboardingIcon.visibility = View.VISIBLE
            binding.withImageLottie.visibility = View.VISIBLE
            // INVISIBLE instead of GONE keeps each hidden view's space, so the page layout does
            // not shift between the two variants.
            binding.singleLottie.visibility = View.INVISIBLE

            // The same lottieRes plays in whichever Lottie view is visible for this variant.
            binding.withImageLottie.setAnimation(lottieRes)
        } else {
            binding.onboardingIcon.visibility = View.INVISIBLE
            binding.withImageLottie.visibility = View.INVISIBLE

            binding.singleLottie.visibility = View.VISIBLE

            binding.singleLottie.setAnimation(lottieRes)
        }
    }
    // endregion

    // region Companion Object & Factory
    companion object {
        private const val PARAM_TITLE_RES = "param_title_res"
        private const val PARAM_IMAGE_RES = "param_image_res"
        private const val PARAM_LOTTIE_RES = "param_lottie_res"

        fun newInstance(
            titleRes: Int,
            imageRes: Int,
            lottieAnimationRes: Int
        ): OnboardingPageFragment {
            // The values travel in arguments, so they come back when the system recreates the
            // fragment, which constructor parameters would not.
            return OnboardingPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_TITLE_RES, titleRes)
                    putInt(PARAM_IMAGE_RES, imageRes)
                    putInt(PARAM_LOTTIE_RES, lottieAnimationRes)
                }
            }
        }
    }
    // endregion
}
