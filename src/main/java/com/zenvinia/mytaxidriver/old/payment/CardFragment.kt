/*
 * Shows the driver's saved payment card and lets them add a card or remove the current one.
 * Whenever the fragment resumes, getCard re-attaches observers to the PayMeViewModel card and
 * error streams and then requests the cards. The result decides which views are visible and what
 * is written to CommonPrefModel.PLASTIC_CARD_NUMBER. Tapping the card row opens a dialog chosen by
 * the stored card's cardStatus. A delete request reports a Boolean on responseLiveData, and true
 * triggers getCard again, so the screen refreshes after a removal.
 */
package com.zenvinia.mytaxidriver.old.payment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.ActivityCardBinding
import com.zenvinia.mytaxidriver.databinding.CardFailDialogBinding
import com.zenvinia.mytaxidriver.databinding.DeleteCardDialogBinding
import com.zenvinia.mytaxidriver.databinding.LayoutDeleteCardBinding
import com.zenvinia.mytaxidriver.databinding.PaymeCardWarningDialogBinding
import com.zenvinia.mytaxidriver.old.addCard.AddCardActivity
import com.zenvinia.mytaxidriver.old.addCard.api.models.UserCard
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentActionBar
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.payme.PayMeViewModel
import com.zenvinia.mytaxidriver.old.util.C

class CardFragment : BaseFragmentActionBar() {

    private var _binding: ActivityCardBinding? = null
    /**
     * Non-null access to _binding, which is only set in onCreateView; reading it before then makes
     * the !! throw.
     */
    private val binding get() = _binding!!

    /**
     * Last card received in getCard, read by the rlErrorCard click listener to pick a dialog;
     * while it is null that listener's when matches no branch and nothing opens.
     */
    private var card: UserCard? = null
    private var driverCard: String? = null
    private var driverAccount: String? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this) and built on first access, so the
     * click listeners, the response observer and getCard all share one instance.
     */
    private val viewModel: PayMeViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(PayMeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = ActivityCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        driverCard = resources.getString(R.string.driver_card)
        driverAccount = resources.getString(R.string.driver_account)


        // No result handler is shown here; the screen still refreshes after AddCardActivity closes
        // because onResume calls getCard.
        binding.content.tvCardAdd.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), AddCardActivity::class.java),
                C.REQUEST_PAYMENT_ADD_CARD
            )
        }

        // Three statuses have their own dialog; any other value, including null, opens nothing.
        binding.content.rlErrorCard.setOnClickListener {
            when (card?.cardStatus) {
                "success" -> {
                    // "success" needs two steps before deleting: a bottom sheet with a delete
                    // option, then a confirmation dialog.
                    val dialog = BottomSheetDialog(requireContext())
                    val view = LayoutDeleteCardBinding.inflate(layoutInflater)
                    dialog.setContentView(view.root)
                    dialog.show()
                    view.fragmentHistoryBottomSheetDelete.setOnClickListener {
                        dialog.dismiss()
                        val builder =
                            AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.CustomAlertTheme))
                        // The activity's content view is passed only so the inflated layout gets
                        // proper layout params; attach is false because builder.setView adds the
                        // view.
                        val container = requireActivity().findViewById<ViewGroup>(android.R.id.content)
                        val dialogBinding =
                            DeleteCardDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false)
                        builder.setView(dialogBinding.root)
                        val alertDialog = builder.create()

                        // A transparent window background lets the custom layout's own shape show
                        // instead of the default dialog frame.
                        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        dialogBinding.btnCancel.setOnClickListener {
                            alertDialog.dismiss()
                        }
                        dialogBinding.btnDeleteCard.setOnClickListener {
                            // The progress shown here is hidden by the responseLiveData observer
                            // once deleteCards reports back.
                            baseActivity.showProgress()
                            viewModel.deleteCards()
                            alertDialog.dismiss()
                        }
                        alertDialog.show()
                    }
                }
                "error" -> {
                    // For "error" the dialog deletes the card directly through btnConfirm, with no
                    // bottom sheet step first.
                    val builder =
                        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.CustomAlertTheme))
                    val container = requireActivity().findViewById<ViewGroup>(android.R.id.content)
                    val dialogBinding =
                        CardFailDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false)
                    builder.setView(dialogBinding.root)
                    val alertDialog = builder.create()
                    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogBinding.btnLater.setOnClickListener {
                        alertDialog.dismiss()
                    }
                    dialogBinding.btnConfirm.setOnClickListener {
                        showProgress()
                        viewModel.deleteCards()
                        alertDialog.dismiss()
                    }
                    alertDialog.show()
                }
                "fail" -> {
                    // "fail" only shows a warning, and its single button just closes the dialog
                    // without deleting anything.
                    val builder =
                        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.CustomAlertTheme))
                    val container = requireActivity().findViewById<ViewGroup>(android.R.id.content)
                    val dialogBinding =
                        PaymeCardWarningDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false)
                    builder.setView(dialogBinding.root)
                    val alertDialog = builder.create()
                    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogBinding.btnPayMeWarningOk.setOnClickListener {
                        alertDialog.dismiss()
                    }
                    alertDialog.show()
                }
            }
        }
        // Bound to viewLifecycleOwner so it stops with the view; false only hides the progress,
        // while true reloads the card to reflect the deletion.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { response ->
            hideProgress()
            if (response) {
                getCard()
            }
        }
    }

    /**
     * Shows progress, replaces the card and error observers, then fires getCards; exactly one of
     * the two handlers is expected to hide the progress again.
     */
    private fun getCard() {
        showProgress()
        // getCard runs on every resume and after every delete, so old observers are removed first;
        // otherwise each call would add another handler and one emission would update the UI
        // several times.
        viewModel.responseUserCardsLiveData.removeObservers(this)
        liveDataObserver(
            viewModel.responseUserCardsLiveData,
            this
        ) { response ->
            hideProgress()
            if (response != null) {
                // No card means no stored number, so the preference is cleared.
                if (response.card == null) {
                    CommonPrefModel.PLASTIC_CARD_NUMBER = ""
                }
                if (response.card != null) {
                    // card exist
                    val card = response.card!!
                    this.card = card
                    binding.content.text1.visibility = View.VISIBLE
                    binding.content.text2.visibility = View.VISIBLE
                    binding.content.rlErrorCard.visibility = View.VISIBLE
                    binding.content.rlAddCard.visibility = View.GONE
                    binding.content.ViewCard.visibility = View.VISIBLE
                    // The icon is chosen by prefix, 8600 or 9860; any other prefix leaves whatever
                    // image the view already had. A null number throws here.
                    if (card.number!!.startsWith("8600")) {
                        binding.content.ivErrorCard.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_uzcard
                            )
                        )
                    } else if (card.number!!.startsWith("9860")) {
                        binding.content.ivErrorCard.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_humo
                            )
                        )
                    }
                    binding.content.tvCardNumberError.text = card.number
                    // Keeps the brand name plus the part from index 9 on. For example,
                    // "8600123456789012" gives substring(9) = "6789012", stored as
                    // "Uzcard6789012". Any other prefix stores just the tail, and a blank or too
                    // short number stores an empty string.
                    if (card.number!!.isNotBlank() && card.number!!.length > 9) {
                        val string = card.number!!.substring(9)
                        val cardType = when {
                            card.number!!.startsWith("8600") -> {
                                "Uzcard"
                            }
                            card.number!!.startsWith("9860") -> {
                                "HUMO"
                            }
                            else -> {
                                ""
                            }
                        }
                        CommonPrefModel.PLASTIC_CARD_NUMBER = cardType + string
                    } else {
                        CommonPrefModel.PLASTIC_CARD_NUMBER = ""

                    }
                    // Styles the row by status: "success" clears the background, while "error" and
                    // "fail" set a colored background and hide ViewCard. An unknown status changes
                    // nothing, so styling from an earlier load can remain.
                    when (card.cardStatus) {
                        "success" -> {
                            binding.content.errorIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_card_status_ok
                                )
                            )
                            binding.content.rlErrorCard.background = null
                        }
                        "error" -> {
                            binding.content.rlErrorCard.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.card_error_status)
                            binding.content.errorIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_card_failed
                                )
                            )
                            binding.content.ViewCard.visibility = View.GONE
                        }
                        "fail" -> {
                            binding.content.rlErrorCard.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.card_fail_status)
                            binding.content.errorIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_payment_warning
                                )
                            )
                            binding.content.ViewCard.visibility = View.GONE
                        }
                    }
                } else {
                    //card not found
                    binding.content.text1.visibility = View.GONE
                    binding.content.text2.visibility = View.GONE
                    binding.content.rlErrorCard.visibility = View.GONE
                    // With no card, only the add-card row stays visible inside ViewCard, so the
                    // driver can start AddCardActivity.
                    binding.content.ViewCard.visibility = View.VISIBLE
                    binding.content.rlAddCard.visibility = View.VISIBLE
                }
            }
        }
        // Replaced for the same reason as the card observer; any error, whatever its cause, ends
        // the progress and shows the no-internet alert.
        viewModel.errorLiveData.removeObservers(this)
        liveDataObserver(viewModel.errorLiveData, this) {
            hideProgress()
            baseActivity.showAlert(Alert(getString(R.string.noInternetError)))
        }
        // The request is sent only after both observers are attached, so its result reaches the
        // new handlers.
        viewModel.getCards()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also covers the return from AddCardActivity.
        getCard()
    }

}
