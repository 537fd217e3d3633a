/*
 * Shows one photo, given as a Uri, in a bottom sheet. newInstance stores the Uri in the fragment's
 * arguments, and onCreate reads it back out and sets the sheet style. onCreateView inflates the
 * binding, and onViewCreated then loads the photo with Glide and wires the close button to
 * dismiss. Because the Uri is kept in the arguments, it is still there when the system re-creates
 * the fragment.
 */
package org.greenrobot.applocker.view.intrusion

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.IntruderDialogBinding
import ui.setOnClick
import com.dornerex.callscreen.R

class ImagePreviewDialogFragment : BottomSheetDialogFragment() {
    private var imageUri: Uri? = null
    private var title: String = ""

    private lateinit var binding: IntruderDialogBinding

    private fun setupContent() {
        // If the arguments held no Uri, imageUri is null and the photo view is simply left empty.
        // Glide ties the request to this fragment's lifecycle.
        imageUri?.also { Glide.with(this).load(it).into(binding.intruderPhoto) }

        binding.closeButton.setOnClick { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read the photo URI passed in through the arguments.
        arguments?.let {
            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PARAM_URI, Uri::class.java)
            } else {
                // The safe cast gives null instead of throwing if the stored Parcelable is not a
                // Uri.
                @Suppress("deprecation")
                it.getParcelable<Parcelable>(PARAM_URI) as? Uri
            }
        }

        // The style has to be set before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppLockerCustomBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigned here so it is ready when onViewCreated calls setupContent.
        binding = IntruderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupContent()
    }

    companion object {
        private const val PARAM_URI = "param_uri"

        /**
         * Returns a new instance using the provided values.
         *
         * @return a {@link ImagePreviewDialogFragment} instance
         */
        fun newInstance(uri: Uri): ImagePreviewDialogFragment {
            val f = ImagePreviewDialogFragment()
            val arguments = Bundle()
            // onCreate reads the value back under the same key.
            arguments.putParcelable(PARAM_URI, uri)
            f.arguments = arguments
            return f
        }
    }
}
