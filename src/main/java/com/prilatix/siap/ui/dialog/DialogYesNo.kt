/*
 * Builds its view once in onCreateView. It copies the title, message and two button labels into
 * the layout, and gives each button its own stored lambda.
 */
package com.prilatix.siap.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilatix.siap.databinding.DialogYesNoBinding

/**
 * Asks a yes/no question. Each button runs its lambda, then closes the dialog. The defaults only
 * give the fragment the no-argument constructor the system needs to recreate it.
 */
class DialogYesNo(
    private val title: String = "",
    private val message: String = "",
    private val yesText: String = "",
    private val noText: String = "",
    private val action: () -> Unit = {},
    private val cancelAction: () -> Unit = {}
) : BaseDialog() {

    // Assigned in onCreateView; both click listeners read it through the same instance.
    private lateinit var binding: DialogYesNoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogYesNoBinding.inflate(inflater, container, false)

        binding.headerTitle.text = title
        binding.tvTitle.text = message
        binding.btnSubmit.text = yesText
        binding.btnCancel.text = noText

        // The yes button runs action and then dismiss. If action throws, the dialog stays open.
        binding.btnSubmit.setOnClickListener {
            action()
            dismiss()
        }
        // Only these two listeners call the lambdas, so closing the dialog any other way, such as
        // back, runs neither action nor cancelAction.
        binding.btnCancel.setOnClickListener {
            cancelAction()
            dismiss()
        }

        return binding.root
    }
}
