/*
 * Builds its view once in onCreateView. It copies the three strings into the layout's header,
 * message and button, and binds that single button to the stored lambda.
 */
package com.prilatix.siap.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilatix.siap.databinding.DialogOneButtonBinding

/**
 * Shows a title, a message and one button that runs the action, then closes the dialog. The
 * defaults only give the fragment the no-argument constructor the system needs to recreate it.
 */
class DialogOneButton(
    private val headerTitle: String = "",
    private val msgTitle: String = "",
    private val txtButton: String = "",
    private val action: () -> Unit = {}
) : BaseDialog() {

    // Assigned in onCreateView and read only from there and from the click listener.
    private lateinit var binding: DialogOneButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the root is returned and the fragment puts it in the
        // dialog window.
        binding = DialogOneButtonBinding.inflate(inflater, container, false)

        binding.headerTitle.text = headerTitle
        binding.tvTitle.text = msgTitle
        binding.btnSubmit.text = txtButton

        // action runs first, so if it throws, dismiss is never reached and the dialog stays open.
        binding.btnSubmit.setOnClickListener {
            action()
            dismiss()
        }

        return binding.root
    }
}
