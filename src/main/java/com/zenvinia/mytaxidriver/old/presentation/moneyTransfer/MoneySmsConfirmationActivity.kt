/*
 * Confirms a money transfer with an SMS code that must be entered before a countdown runs out. A
 * code reaches confirmSms in one of two ways: the user presses the confirm button, or
 * SmsBroadcastReceiver sends a broadcast that this screen hears while it is resumed. confirmSms
 * passes the code and the transfer id from the launching intent to MoneyTransferViewModel. On
 * success it opens PushInfoActivity with a success message and closes this screen; on error it
 * shows an alert. A CountDownTimer updates the confirm button label every second and closes the
 * screen when it ends, and the remaining time is kept in the saved-state bundle so recreation can
 * resume it.
 */
package com.zenvinia.mytaxidriver.old.presentation.moneyTransfer

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.ActivitySmsMoneyConfirmationBinding
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.activity.PushInfoActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.receiver.SmsBroadcastReceiver
import com.zenvinia.mytaxidriver.old.util.C

class MoneySmsConfirmationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySmsMoneyConfirmationBinding
    private var timer: CountDownTimer? = null
    /**
     * Remaining countdown time in milliseconds, so 180_000 is three minutes. It is written on each
     * timer tick, restored from saved state, and set to -1 when the countdown finishes.
     */
    private var timeLeft = 180_000L
    /**
     * Set when a received SMS starts a confirmation and cleared by either view model result, so a
     * second broadcast during a pending request is ignored. Button presses neither check nor set
     * it.
     */
    private var isConfirming = false
    /**
     * Read only in onFinish, where it decides whether the code field takes focus before the screen
     * closes.
     */
    internal var isRequestSending = false

    private val viewModel: MoneyTransferViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[MoneyTransferViewModel::class.java]
    }

    private val smsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val code = intent.getStringExtra(SmsBroadcastReceiver.CODE)
            // Only codes longer than four characters are filled in and submitted automatically.
            if (code != null && code.length > 4 && !isConfirming) {
                isConfirming = true
                binding.etCode.setText(code)
                confirmSms()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmsMoneyConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        homeAsUpWithTitle()
        binding.confirmButton.setOnClickListener(this)
        checkPermissions()
        // Resets the -1 left by a finished countdown. On first creation timeLeft is still 180_000,
        // so the countdown starts right away.
        if (timeLeft < 0) {
            timeLeft = 180_000L
        }
        if (timeLeft > 1000) {
            refreshCountDownText()
            startCountdown()
        }
    }

    private fun homeAsUpWithTitle() {
        supportActionBar!!.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Stops further ticks and the onFinish call once the user leaves.
        timer?.cancel()
        hideKeyboardWithoutPopulate(this)
    }

    private fun hideKeyboardWithoutPopulate(activity: Activity?) {
        if (activity != null) {
            val inputManager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null) {
                inputManager.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    0
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is reported as handled, not only home.
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirmButton -> confirmSms()
        }
    }

    private fun confirmSms() {
        val code = binding.etCode.text!!
        // A code shorter than four characters swaps tilCode for tilCodeChanger and sends no
        // request.
        if (code.toString().length < 4) {
            binding.tilCode.visibility = View.GONE
            binding.tilCodeChanger.visibility = View.VISIBLE
        } else {
            binding.tilCode.visibility = View.VISIBLE
            binding.tilCodeChanger.visibility = View.GONE
            binding.etCode.error = null
            // The launching intent must carry transfer_id, because the !! below throws when it is
            // absent.
            val transferId = intent.getStringExtra("transfer_id")
            showProgress()
            // Observers are attached on each send. Both result paths clear isConfirming and hide
            // the progress shown above.
            viewModel.errorLiveData.liveDataObserver(this, { message ->
                isConfirming = false
                hideProgress()
                showAlert(Alert(message))
            })
            viewModel.responseConfirmLiveData.liveDataObserver(this, {
                isConfirming = false
                hideProgress()
                val intent = Intent(applicationContext, PushInfoActivity::class.java)
                intent.putExtra(C.MESSAGE, getString(R.string.successfully_transferred_money))
                intent.putExtra(C.COLOR, C.COLOR_PUSH)
                startActivity(intent)
                finish()
            })
            viewModel.confirmMoneyTransfer(binding.etCode.text!!.toString(), transferId!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // From API 33 the not-exported flag limits the receiver to broadcasts from this app; older
        // versions register without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsBroadcastReceiver.INTENT_FILTER),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsBroadcastReceiver.INTENT_FILTER)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is active only while the screen
        // is in the foreground.
        unregisterReceiver(smsBroadcastReceiver)
    }

    private fun checkPermissions() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.RECEIVE_SMS)
        permissions.add(Manifest.permission.READ_SMS)
        permissions.add(Manifest.permission.BROADCAST_SMS)

        val permissionCheckRecieveSMS =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)
        val permissionCheckBroadcastSMS =
            ContextCompat.checkSelfPermission(this, Manifest.permission.BROADCAST_SMS)
        val permissionCheckReadSMS =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)

        // If any one of the three permissions is missing, all three are requested together with
        // request code 0.
        if ((permissionCheckRecieveSMS != PackageManager.PERMISSION_GRANTED) || (permissionCheckBroadcastSMS != PackageManager.PERMISSION_GRANTED) ||
            (permissionCheckReadSMS != PackageManager.PERMISSION_GRANTED)
        ) {
            ActivityCompat.requestPermissions(
                this,
                permissions.toTypedArray(),
                0
            )
        }
    }

    private fun startCountdown() {
        refreshCountDownText()
        // Only one countdown may run at a time
        timer?.cancel()
        // Ticks every 1000 ms, and each tick stores the remaining time so it can be saved and
        // resumed.
        timer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                refreshCountDownText()
            }

            override fun onFinish() {
                // -1 marks an expired countdown, so a later onCreate resets it to 180_000.
                timeLeft = -1
                if (!isRequestSending) {
                    binding.etCode.requestFocus()
                }
                finish()
            }
        }
        (timer as CountDownTimer).start()
    }

    private fun refreshCountDownText() {
        // For example, 125_000 ms gives totalSec 125, so seconds is 2 and second is 5 in the
        // label.
        val totalSec = timeLeft / 1000
        val seconds = totalSec / 60
        val second = totalSec % 60
        binding.confirmButton.text = getString(R.string.confirm_with_time, seconds, second)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared countdown state, and cancelling the timer keeps ticks from reaching a
        // destroyed view.
        timeLeft = 180_000L
        timer?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("timeLeft", timeLeft)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onCreate has already started a 180-second timer, and startCountdown cancels that timer
        // before it restarts from the saved value.
        timeLeft = savedInstanceState.getLong("timeLeft")
        refreshCountDownText()
        startCountdown()
    }
}
