package com.zenvinia.mytaxidriver.old.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.InfoTipLayoutBinding

/**
 * Tells the driver a tip was received for an order.
 */
class InfoTipDialog(private val orderId: Long, private val tipAmount: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InfoTipLayoutBinding.inflate(inflater, container, false)
        binding.tvNotificationTitle.text = getString(R.string.tips)
        binding.tvNotificationMessage.text = "#$orderId: +$tipAmount"
        binding.btnConfirm.setOnClickListener { dismiss() }
        return binding.root
    }
}
