/*
 * Shows the driver's single payment card, and lets them add one or delete it. Each onResume calls
 * getCard, which re-registers observers on the view model's card and error LiveData and then asks
 * for the cards. The card result sets which rows are visible, the brand icon and the status
 * styling, and writes a short brand-plus-digits string into CommonPrefModel.PLASTIC_CARD_NUMBER.
 * Tapping the card row opens a dialog picked by the card's status string. Confirming a delete
 * calls deleteCards, and a true value on responseLiveData runs getCard again so the screen
 * refreshes.
 */
package com.zenvinia.mytaxidriver.old.payment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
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
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.addCard.AddCardActivity
import com.zenvinia.mytaxidriver.old.addCard.api.models.UserCard
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.payme.PayMeViewModel
import com.zenvinia.mytaxidriver.old.util.C

class CardActivity : BaseActivity() {
    /**
     * Last card received from getCard, read by the row's click handler; while it is null, the
     * status `when` matches no branch and a tap does nothing.
     */
    private var card: UserCard? = null
    /**
     * Built on first use and scoped to this activity through ViewModelProvider, so every observer
     * here shares one PayMeViewModel.
     */
    private val viewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(PayMeViewModel::class.java)
    }

    private lateinit var binding: ActivityCardBinding
    private var driverCard: String? = null
    private var driverAccount: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The action bar can be absent depending on the theme, so the back arrow and title are
        // only set when it exists.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(R.string.payment)
        }
        driverCard = resources.getString(R.string.driver_card)
        driverAccount = resources.getString(R.string.driver_account)

        // The added card is not read from the result; returning here triggers onResume, which
        // reloads the card through getCard.
        binding.content.tvCardAdd.setOnClickListener {
            startActivityForResult(
                Intent(this, AddCardActivity::class.java),
                C.REQUEST_PAYMENT_ADD_CARD
            )
        }

        binding.content.rlErrorCard.setOnClickListener {
            // Branches on the card's status string; null, an unknown status or no loaded card
            // opens nothing.
            when (card?.cardStatus) {
                "fail" -> {
                    val alertDialog = AlertDialog.Builder(
                        ContextThemeWrapper(this, R.style.CustomAlertTheme)
                    )
                    // The content view is passed only so the layout can resolve its params;
                    // attachToRoot is false, so the AlertDialog takes over the inflated view.
                    val viewGroup = findViewById<ViewGroup>(android.R.id.content)
                    val binding = PaymeCardWarningDialogBinding.inflate(
                        LayoutInflater.from(this),
                        viewGroup,
                        false
                    )
                    alertDialog.setView(binding.root)
                    val dialog = alertDialog.create()
                    // Clears the dialog window's default background so only the custom layout is
                    // drawn.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    binding.btnPayMeWarningOk.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
                "error" -> {
                    val alertDialog = AlertDialog.Builder(
                        ContextThemeWrapper(this, R.style.CustomAlertTheme)
                    )
                    val viewGroup = findViewById<ViewGroup>(android.R.id.content)
                    val binding = CardFailDialogBinding.inflate(
                        LayoutInflater.from(this),
                        viewGroup,
                        false
                    )
                    alertDialog.setView(binding.root)
                    val dialog = alertDialog.create()
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    binding.btnLater.setOnClickListener { dialog.dismiss() }
                    binding.btnConfirm.setOnClickListener {
                        // The progress shown here is hidden by the responseLiveData observer
                        // registered in onCreate.
                        showProgress()
                        viewModel.deleteCards()
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                "success" -> {
                    // A healthy card first offers delete in a bottom sheet, then asks again in a
                    // confirmation dialog before deleting.
                    val bottomSheetDialog = BottomSheetDialog(this)
                    val binding = LayoutDeleteCardBinding.inflate(layoutInflater)
                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.show()

                    binding.fragmentHistoryBottomSheetDelete.setOnClickListener {
                        // The sheet is closed before the confirmation dialog opens, so the two are
                        // never shown together.
                        bottomSheetDialog.dismiss()
                        val alertDialog = AlertDialog.Builder(
                            ContextThemeWrapper(this, R.style.CustomAlertTheme)
                        )
                        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
                        val binding = DeleteCardDialogBinding.inflate(
                            LayoutInflater.from(this),
                            viewGroup,
                            false
                        )
                        alertDialog.setView(binding.root)
                        val dialog = alertDialog.create()
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        binding.btnCancel.setOnClickListener { dialog.dismiss() }
                        binding.btnDeleteCard.setOnClickListener {
                            showProgress()
                            viewModel.deleteCards()
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }

        // Registered once for the activity's lifetime. It always hides progress, and only a true
        // result reloads the card, which switches the screen to the add-card state after a delete.
        viewModel.responseLiveData.observe(this) {
            hideProgress()
            if (it) {
                getCard()
            }
        }
    }

    /**
     * Old observers are removed before new ones are added, because onResume calls this on every
     * return; without that, each visit would stack another observer that also updates the UI and
     * hides progress.
     */
    private fun getCard() {
        showProgress()
        viewModel.responseUserCardsLiveData.removeObservers(this)
        viewModel.responseUserCardsLiveData.liveDataObserver(this) {
            hideProgress()
            it?.let {
                // With no card, the stored card string is cleared so other screens see no card.
                if (it.card == null) {
                    CommonPrefModel.PLASTIC_CARD_NUMBER = ""
                }
                it.card?.let { userCard ->
                    card = userCard
                    binding.content.text1.visibility = View.VISIBLE
                    binding.content.text2.visibility = View.VISIBLE
                    binding.content.rlErrorCard.visibility = View.VISIBLE
                    binding.content.rlAddCard.visibility = View.GONE
                    binding.content.ViewCard.visibility = View.VISIBLE

                    when {
                        // Picks the brand icon from the number's prefix; any other prefix leaves
                        // the icon that was there before.
                        userCard.number!!.startsWith("8600") -> {
                            binding.content.ivErrorCard.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.ic_uzcard)
                            )
                        }
                        userCard.number!!.startsWith("9860") -> {
                            binding.content.ivErrorCard.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.ic_humo)
                            )
                        }
                    }
                    binding.content.tvCardNumberError.text = userCard.number

                    // Stored as card brand followed by the number from position 9 on
                    CommonPrefModel.PLASTIC_CARD_NUMBER =
                        if (userCard.number!!.isBlank() || userCard.number!!.length <= 9) {
                            ""
                        } else {
                            // Example: "8600123456789012" is longer than 9 characters, gives
                            // "Uzcard" plus substring(9) "6789012", and stores "Uzcard6789012". An
                            // unknown prefix stores only the digits from position 9 on, and a
                            // blank number or one of 9 characters or fewer stores "".
                            val cardType = when {
                                userCard.number!!.startsWith("8600") -> "Uzcard"
                                userCard.number!!.startsWith("9860") -> "HUMO"
                                else -> ""
                            }
                            cardType + userCard.number!!.substring(9)
                        }

                    // Status styling: fail and error get a coloured background and hide ViewCard,
                    // and success clears the background. An unknown status keeps the previous
                    // styling.
                    when (userCard.cardStatus) {
                        "fail" -> {
                            binding.content.rlErrorCard.background =
                                ContextCompat.getDrawable(this, R.drawable.card_fail_status)
                            binding.content.errorIcon.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.ic_payment_warning)
                            )
                            binding.content.ViewCard.visibility = View.GONE
                        }
                        "success" -> {
                            binding.content.errorIcon.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.ic_card_status_ok)
                            )
                            binding.content.rlErrorCard.background = null
                        }
                        "error" -> {
                            binding.content.rlErrorCard.background =
                                ContextCompat.getDrawable(this, R.drawable.card_error_status)
                            binding.content.errorIcon.setImageDrawable(
                                ContextCompat.getDrawable(this, R.drawable.ic_card_failed)
                            )
                            binding.content.ViewCard.visibility = View.GONE
                        }
                    }
                }
                // No card: the card rows are hidden and the add-card row is shown instead.
                if (it.card == null) {
                    binding.content.text1.visibility = View.GONE
                    binding.content.text2.visibility = View.GONE
                    binding.content.rlErrorCard.visibility = View.GONE
                    binding.content.ViewCard.visibility = View.VISIBLE
                    binding.content.rlAddCard.visibility = View.VISIBLE
                }
            }
        }
        // Every error value shows the same no-internet alert, whatever the cause.
        viewModel.errorLiveData.removeObservers(this)
        viewModel.errorLiveData.liveDataObserver(this) {
            hideProgress()
            showAlert(Alert(getString(R.string.noInternetError)))
        }
        // Called last, so both observers are in place before any result can arrive.
        viewModel.getCards()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts like the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and after returning from AddCardActivity, so the card shown is
        // reloaded each time the screen comes back.
        getCard()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
