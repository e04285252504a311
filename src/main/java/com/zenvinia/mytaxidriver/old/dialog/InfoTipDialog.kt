package com.zenvinia.mytaxidriver.old.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.InfoTipLayoutBinding
import com.zenvinia.mytaxidriver.old.presentation.extensions.argument

/**
 * Tells the driver a tip was received for an order.
 */
class InfoTipDialog() : DialogFragment() {
    // Read from the arguments, so the dialog that the framework makes again with the no-argument
    // constructor on rotation or after the process was ended still shows its tip.
    private val orderId: Long by argument("orderId")
    private val tipAmount: Int by argument("tipAmount")

    constructor(orderId: Long, tipAmount: Int) : this() {
        arguments = bundleOf("orderId" to orderId, "tipAmount" to tipAmount)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InfoTipLayoutBinding.inflate(inflater, container, false)
        binding.tvNotificationTitle.text = getString(R.string.tips)
        binding.tvNotificationMessage.text = "#$orderId: +$tipAmount"
        binding.btnConfirm.setOnClickListener { dismiss() }
        return binding.root
    }
}
