/*
 * Displays a short message in a dialog with a transparent window and closes it after two seconds.
 * The message travels in the arguments bundle, so a recreated dialog still gets it.
 */
package org.greenrobot.wallpaper.fragment

import ads.AdHelper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.binding.WallpaperSetDialogBinding

class TextDialogFragment : DialogFragment() {

    companion object {
        /**
         * Use this instead of the constructor so the text is stored in arguments.
         */
        fun newInstance(text: String) = TextDialogFragment().apply {
            arguments = bundleOf("text" to text)
        }
    }

    private var text = ""
    /**
     * Nullable so onDestroyView can drop the view, which means the !! uses are valid only between
     * onCreateView and onDestroyView.
     */
    private var binding: WallpaperSetDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to an empty message.
            text = it.getString("text", "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WallpaperSetDialogBinding.inflate(inflater, container, false)
        // Removes the default window background so only the layout's own shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.text.text = text
        // Closes the dialog by itself after two seconds.
        binding!!.root.postDelayed({
            // The delayed callback can fire after the fragment is no longer usable.
            // dismissAllowingStateLoss also avoids the exception that a commit after state saving
            // would throw.
            if (!AdHelper.isFragmentUnusable(this)) {
                dismissAllowingStateLoss()
            }
        }, 2000)
    }
}
