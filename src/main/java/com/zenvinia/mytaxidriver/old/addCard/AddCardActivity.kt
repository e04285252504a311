/*
 * Runs a screen for adding a payment card, or for deleting one when it is opened with the edit
 * action. In add mode, text watchers format and check the card number and expiry, and the done
 * button is enabled only when both fields are full length. Tapping done hands the stripped values
 * to the presenter, which answers through the View callbacks. When the presenter calls
 * showConfirmationInfo, a view flipper moves to a six-digit code page and a countdown timer
 * starts; the timer running out, the back key or flipViewToStart return to the first page. The
 * presenter and view model are built in onCreate before any listener can fire, and an event bus
 * subscription hides the no-internet notice when a connection event arrives.
 */
package com.zenvinia.mytaxidriver.old.addCard

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.ChannelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import com.zenvinia.mytaxidriver.databinding.ActivityAddCardBinding
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.addCard.utils.CardNumberFormat
import com.zenvinia.mytaxidriver.old.addCard.utils.DateExpireFormat
import com.zenvinia.mytaxidriver.old.addCard.utils.FourDigitCardFormatWatcher
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.payme.PayMeViewModel
import com.zenvinia.mytaxidriver.old.util.C
import de.keyboardsurfer.android.widget.crouton.Configuration
import de.keyboardsurfer.android.widget.crouton.Crouton
import de.keyboardsurfer.android.widget.crouton.Style
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Acts as the View for AddCardContract and as the click listener for both done buttons, which
 * onClick tells apart by view id.
 */
class AddCardActivity : BaseActivity(), View.OnClickListener, AddCardContract.View {
    private lateinit var presenter: AddCardContract.Presenter
    private lateinit var binding: ActivityAddCardBinding
    private var crouton: Crouton? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Obtained from a ViewModelProvider scoped to this activity on first access; onCreate reads it
     * when building the presenter, so the provider call runs there.
     */
    private val viewModel: PayMeViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[PayMeViewModel::class.java]
    }

    /**
     * Stays -1 unless an edit intent carries a cardId; the delete dialog passes it to the
     * presenter unchanged.
     */
    private var cardId: Int = -1
    /**
     * Set before programmatic edits to the code field so the next beforeTextChanged skips its
     * snapshot and resets the flag instead.
     */
    var bypass: Boolean = false
    /**
     * Upper bound on the code field length; longer input is rolled back by the code watcher.
     */
    val maxLength = 6
    /**
     * Snapshot of the code field text and cursor, taken before each user edit and restored when an
     * edit pushes the length past maxLength.
     */
    var textLast: String? = null
    var cursorPositionLast = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolBar()
        // Built before the edit branch and initUi so every listener and dialog that calls
        // presenter finds it initialised.
        presenter = AddCardPresenter(this, viewModel)

        // In edit mode initUi is skipped, so no formatting watchers or button listeners are
        // attached; the screen only shows the stored number, and deletion is reached through the
        // menu item that onPrepareOptionsMenu keeps visible.
        if (intent.action == C.ACTION_EDIT) {
            // The !! throws if an edit intent lacks the cardNumber extra.
            val cardNumber: String = intent.getStringExtra("cardNumber")!!
            cardId = intent.getIntExtra("cardId", -1)
            binding.content.cardInputText.setText(
                Editable.Factory.getInstance().newEditable(cardNumber)
            )
            supportActionBar?.setTitle(getString(R.string.delete_card))
        } else {
            initUi()
        }
        subscribeEventBus()
    }

    private fun subscribeEventBus() {
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // Every broadcast event is checked; only Event.Connected acts, hiding the no-internet
            // notice.
            broadcastChannel.openSubscription().consumeEach { e ->
                if (e.event is Event.Connected) {
                    showNoInternet(false)
                }
            }
        }
    }

    private fun initUi() {
        // Resize mode keeps the inputs above the soft keyboard.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val editText = binding.content.cardInputText
        editText.addTextChangedListener(CardNumberFormat(editText))
        editText.addTextChangedListener(FourDigitCardFormatWatcher())
        val dateEditText = binding.content.expDateInputText
        dateEditText.addTextChangedListener(DateExpireFormat(dateEditText))
        // Added after the formatting watchers, so it sees the spaced text: four characters means
        // the first group is complete and picks the logo styling, while seven characters covers
        // the longer prefix such as 5440 81.
        binding.content.cardInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length == 4) {
                    check4Digits(s.toString())
                } else if (s.toString().length == 7) {
                    if (!setOf("9860", "5555", "4062", "8600", "6262", "5614")
                            .contains(s.toString().substring(0, 5))
                    ) {
                        if (s.toString() == "5440 81") {  // suspicious case (5440 81XX) - corresponding to uzcard
                            uzCardPass()
                        }
                    }
                }
                // Runs on every change, so deleting a character disables the done button again.
                checkFields()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.content.expDateInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears an earlier invalid-date message set by showInvalidExpDate.
                binding.content.cardExpirationLabel.setTextColor(
                    ContextCompat.getColor(this@AddCardActivity, R.color.black)
                )
                binding.content.cardExpirationLabel.text = getString(R.string.exp_date)
                checkFields()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.content.txtPinEntry.addTextChangedListener(object : TextWatcher {
            // Example: with 123456 and the cursor at 6, typing a seventh digit makes the length 7;
            // the text is cleared, 123456 is appended again and the cursor returns to 6. The flag
            // is set before each of the two edits because each one triggers beforeTextChanged,
            // which consumes it.
            override fun afterTextChanged(text: Editable) {
                if (text.toString().length > maxLength) {
                    bypass = true
                    text.clear()
                    bypass = true
                    text.append(textLast)
                    binding.content.txtPinEntry.setSelection(cursorPositionLast)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (bypass) {
                    bypass = false
                    return
                }
                textLast = "" + s
                cursorPositionLast = binding.content.txtPinEntry.selectionStart
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.content.codeErrorText.visibility = View.INVISIBLE
                // Any edit hides a previous code error; the code button is enabled only at exactly
                // six characters.
                binding.content.codeDoneButton.isEnabled = s.length == 6
            }
        })

        binding.content.doneButton.setOnClickListener(this)
        binding.content.codeDoneButton.setOnClickListener(this)
    }

    /**
     * Any four-character start outside both lists shows the uzcardOnly message in red and greys
     * both logos.
     */
    private fun check4Digits(digits: String) {
        when (digits) {
            "9860", "5555", "4062" -> {
                humoPass()
            }

            "8600", "6262", "5614" -> {
                uzCardPass()
            }

            else -> {
                errorCase()
            }
        }
    }

    /**
     * Restores the neutral label and colours only the humoCard image; uzCardPass mirrors this for
     * the other image.
     */
    private fun humoPass() {
        binding.content.cardNumberLabel.text = getString(R.string.card_number)
        binding.content.cardNumberLabel.setTextColor(
            ContextCompat.getColor(this, R.color.black)
        )
        binding.content.humoCard.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_humo_colorful)
        )
        binding.content.uzCard.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_uzcard_uncolorful)
        )
    }

    private fun uzCardPass() {
        binding.content.cardNumberLabel.text = getString(R.string.card_number)
        binding.content.cardNumberLabel.setTextColor(
            ContextCompat.getColor(this, R.color.black)
        )
        binding.content.uzCard.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_uzcard_colorful)
        )
        binding.content.humoCard.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_humo_uncolorful)
        )
    }

    private fun errorCase() {
        binding.content.cardNumberLabel.text = getString(R.string.uzcardOnly)
        binding.content.cardNumberLabel.setTextColor(
            ContextCompat.getColor(this, R.color.primaryRed)
        )
        binding.content.humoCard.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_humo_uncolorful)
        )
        binding.content.uzCard.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_uzcard_uncolorful)
        )
    }

    /**
     * The card field must hold 19 characters, sixteen digits plus three group spaces as in 1234
     * 5678 9012 3456, and the expiry five: two digits, a slash and two digits.
     */
    private fun checkFields() {
        binding.content.doneButton.isEnabled = binding.content.expDateInputText.text.toString()
            .length == 5 && binding.content.cardInputText.text.toString().length == 19
    }

    /**
     * Deletion happens only on the positive button; cancelling or dismissing the dialog leaves the
     * card in place.
     */
    private fun showDeleteDialog() {
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.CustomAlertTheme))
            .setCancelable(true)
            .setMessage(getString(R.string.delete_card_message))
            .setTitle(R.string.attention_dialog_title)
            .setPositiveButton(R.string.delete) { dialog, _ ->
                presenter.deleteCard(cardId)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.add_card_menu, menu)
        return true
    }

    /**
     * The delete item is hidden in add mode; the null check covers a menu that lacks that item.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.menuDelete)
        if (intent.action != C.ACTION_EDIT && item != null) {
            item.isVisible = false
        }
        return true
    }

    /**
     * Every item other than delete, such as the toolbar up arrow, goes through onBackPressed, so
     * on the code page it returns to the first page instead of closing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuDelete) {
            showDeleteDialog()
        } else {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.add_card)
        }
    }

    /**
     * Stops the timer so its onFinish cannot flip the page again later.
     */
    override fun flipViewToStart() {
        binding.content.viewFlipper.displayedChild = 0
        cancelCountDownTimer()
    }

    override fun showInvalidExpDate() {
        binding.content.cardExpirationLabel.setTextColor(
            ContextCompat.getColor(this, R.color.primaryRed)
        )
        binding.content.cardExpirationLabel.text = getString(R.string.invalidExpireDate)
    }

    override fun showInvalidCardNumber() {
        binding.content.cardNumberLabel.setTextColor(
            ContextCompat.getColor(this, R.color.primaryRed)
        )
        binding.content.cardNumberLabel.text = getString(R.string.invalidCard)
    }

    override fun showInvalidConfirmationCode() {
        binding.content.codeErrorText.visibility = View.VISIBLE
        binding.content.codeErrorText.text = getString(R.string.invalidConfirmationCode)
    }

    override fun showNoInternet(show: Boolean) {
        // Cancelling first keeps at most one notice on screen; passing false just removes the
        // current one.
        crouton?.cancel()
        if (show) {
            // Five-second display with no entry animation.
            val config = Configuration.Builder()
                .setDuration(5000)
                .setInAnimation(0)
                .build()
            crouton = Crouton.makeText(this, R.string.noInternetError, Style.ALERT)
            crouton?.setConfiguration(config)
            crouton?.show()
        }
    }

    /**
     * The timer reads time as milliseconds; once it runs out, the user is sent back to the first
     * page with the inputs re-enabled.
     */
    override fun showConfirmationInfo(phone: String?, time: Int) {
        binding.content.viewFlipper.showNext()
        startCountdownTimer(time)
        binding.content.textViewPhoneNumber.text = "+$phone"
    }

    /**
     * Only the card and expiry fields are locked; the buttons keep their state.
     */
    override fun showLoading(show: Boolean) {
        binding.content.cardInputText.isEnabled = !show
        binding.content.expDateInputText.isEnabled = !show
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.doneButton -> {
                // Ignored while the code page is shown.
                if (binding.content.viewFlipper.displayedChild == 0) {
                    doneAction()
                }
            }

            R.id.codeDoneButton -> {
                confirmAction(binding.content.txtPinEntry.text.toString())
            }
        }
    }

    private fun startCountdownTimer(time: Int) {
        // A previous timer is cancelled first so two timers can't both flip the page.
        countDownTimer?.cancel()
        // Ticks every second, but onTick does nothing; only the finish has an effect.
        countDownTimer = object : CountDownTimer(time.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                flipViewToStart()
                showLoading(false)
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Spaces and the slash are stripped, so 1234 5678 9012 3456 and a two-digit, slash, two-digit
     * expiry reach the presenter as sixteen digits and four digits.
     */
    private fun doneAction() {
        if (isValidInputs(
                binding.content.cardInputText.text.toString(),
                binding.content.expDateInputText.text.toString()
            )
        ) {
            presenter.createCard(
                binding.content.cardInputText.text.toString().replace(" ", ""),
                binding.content.expDateInputText.text.toString().replace("/", "")
            )
        }
    }

    private fun confirmAction(code: String) {
        // Spaces anywhere in the code are removed before the length check, so 123 456 passes as
        // 123456.
        if (code.trim().replace(" ", "").length == 6) {
            presenter.confirmCard(code.trim().replace(" ", ""))
        } else {
            showInvalidConfirmationCode()
        }
    }

    /**
     * Checks only emptiness; the full-length rule is enforced earlier by checkFields, which
     * controls whether the button is enabled.
     */
    private fun isValidInputs(cardNumber: String, cardExpDate: String): Boolean {
        if (cardNumber.isEmpty()) {
            return false
        }
        if (cardExpDate.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * The result carries no data, unlike onCardDeleted.
     */
    override fun finishActivity() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        if (binding.content.viewFlipper.displayedChild == 0) {
            super.onBackPressed()
        } else {
            // go back to add card screen from confirmation screen
            binding.content.viewFlipper.displayedChild = 0
            // reset timer in case it had started before
            cancelCountDownTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so onFinish cannot touch views after the activity is gone.
        cancelCountDownTimer()
    }

    override fun onCardDeleted(cardId: Int) {
        // The deleted id is returned in the result intent under cardId for the caller to act on.
        val intent = Intent().apply { putExtra("cardId", cardId) }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}
}
