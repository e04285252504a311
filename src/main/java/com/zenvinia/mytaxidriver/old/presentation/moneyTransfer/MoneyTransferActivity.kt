/*
 * Collects a driver code and a sum from a form, checks them locally and asks
 * MoneyTransferViewModel to send the transfer. On success it opens MoneySmsConfirmationActivity
 * with the returned transfer id. The two fields are mirrored into a DriverRating held by
 * DriverRatingViewModel: text watchers write edits into its comment and rating, and its observer
 * fills the fields from it. Errors from the transfer view model end the progress state and show an
 * alert. showProgress swaps the form for a progress view while a request runs.
 */
package com.zenvinia.mytaxidriver.old.presentation.moneyTransfer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.model.DriverRating
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.viewmodel.DriverRatingViewModel

class MoneyTransferActivity : BaseActivity() {
    /**
     * Created on first access, which happens when the live data observers are registered at the
     * end of onCreate.
     */
    private val viewModel by lazyNotThreadSafe { ViewModelProvider(this)[MoneyTransferViewModel::class.java] }
    private lateinit var mDriverIdView: EditText
    private lateinit var mMoneyView: EditText
    private lateinit var mSendMoneyFormView: View
    private lateinit var mProgressView: View
    /**
     * Holds the form values in a DriverRating, so typed text lives in an activity-scoped ViewModel
     * instead of only in the views.
     */
    private lateinit var mDriverRatingViewModel: DriverRatingViewModel
    private lateinit var tilDriverId: TextView
    private lateinit var tilMoney: TextView
    private lateinit var errorDriverIdChanger: TextView
    private lateinit var errorDriverMoneyChanger: TextView
    private lateinit var errorDriverId: TextView
    private lateinit var errorDriverMoney: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money)
        mDriverIdView = findViewById(R.id.et_code)
        mMoneyView = findViewById(R.id.money)
        // The IME_NULL or send action only hides the keyboard and consumes the event; it does not
        // submit the form.
        mMoneyView.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL || id == R.id.send) {
                hideKeyboardWithoutPopulate(this)
                return@setOnEditorActionListener true
            }
            false
        }
        mDriverRatingViewModel = ViewModelProvider(this)[DriverRatingViewModel::class.java]
        // Seeds an empty DriverRating so the value!! calls in the text watchers below hold; this
        // must run before the watchers are attached.
        if (mDriverRatingViewModel.driverRating.value == null) {
            mDriverRatingViewModel.driverRating.value = DriverRating()
        }
        tilDriverId = findViewById(R.id.til_code)
        tilMoney = findViewById(R.id.til_money)
        errorDriverIdChanger = findViewById(R.id.til_code_changer)
        errorDriverMoneyChanger = findViewById(R.id.til_money_changer)
        errorDriverId = findViewById(R.id.errorDriverId)
        errorDriverMoney = findViewById(R.id.errorDriverMoney)

        findViewById<AutoStateButton>(R.id.send_money_button)
            .setOnClickListener { sendMoney() }
        mSendMoneyFormView = findViewById(R.id.send_money_form)
        mProgressView = findViewById(R.id.send_money_progress)
        homeAsUpWithTitle()
        // Copies comment into the code field and rating into the sum field, showing a rating of 0
        // as an empty field.
        mDriverRatingViewModel.driverRating.observe(this) { driverRating ->
            mDriverIdView.setText(driverRating.comment)
            mMoneyView.setText(if (driverRating.rating == 0) "" else driverRating.rating.toString())
        }
        mDriverIdView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Mutates the held object in place without setting the LiveData value, so the
                // observer above is not fired again and setText does not loop back into this
                // watcher.
                mDriverRatingViewModel.driverRating.value!!.comment = editable.toString()
            }
        })
        mMoneyView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Empty text stores 0; text that toIntOrNull rejects, such as "12a" or an
                // overflowing "99999999999", keeps the previous rating; "250" stores 250.
                mDriverRatingViewModel.driverRating.value!!.rating =
                    if (TextUtils.isEmpty(editable)) "0".toInt() else editable.toString()
                        .toIntOrNull() ?: mDriverRatingViewModel.driverRating.value!!.rating
            }
        })

        liveDataObserver(viewModel.errorLiveData, this) {
            showProgress(false)
            showAlert(Alert(it))
        }

        // Passes the transfer id under the "transfer_id" extra; this activity is not finished, so
        // it stays below the confirmation screen.
        liveDataObserver(viewModel.responseLiveData, this) {
            showProgress(false)
            hideKeyboardWithoutPopulate(this)
            val nextActivity = Intent(this, MoneySmsConfirmationActivity::class.java)
            nextActivity.putExtra("transfer_id", it.transferId)
            startActivity(nextActivity)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboardWithoutPopulate(this)
        finish()
    }

    /**
     * The toolbar home arrow goes through the same back handling; every item is reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    private fun homeAsUpWithTitle() {
        // Relies on the theme providing a support action bar; each !! throws if there is none.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.send_money)
    }

    /**
     * Clears all error states, checks the sum and then the code, and calls the view model only
     * when both pass. Because the code check runs second, focus goes to the code field when both
     * fail.
     */
    private fun sendMoney() {
        errorDriverIdChanger.visibility = GONE
        errorDriverMoneyChanger.visibility = GONE
        errorDriverId.visibility = GONE
        errorDriverMoney.visibility = GONE

        mDriverIdView.error = null
        mMoneyView.error = null
        tilDriverId.error = null
        tilMoney.error = null
        errorDriverId.error = null

        val code = mDriverIdView.text.toString()
        val sum = mMoneyView.text.toString()

        var cancel = false
        var focusView: View? = null

        // Accepts any sum longer than three characters: "1000" passes, "999" fails. The content is
        // not parsed as a number here.
        if (!TextUtils.isEmpty(sum) && isSumValid(sum)) {
            tilMoney.visibility = VISIBLE
        } else {
            tilMoney.visibility = GONE
            errorDriverMoney.visibility = VISIBLE
            errorDriverMoneyChanger.visibility = VISIBLE
            errorDriverMoneyChanger.error = getString(R.string.error_invalid_sum)
            focusView = mMoneyView
            cancel = true
        }
        // An empty code, or one that does not parse to an integer of at least 1, is rejected: "0",
        // "-5" and "abc" all fail, while "17" passes.
        if (TextUtils.isEmpty(code)) {
            tilDriverId.visibility = GONE
            errorDriverId.visibility = VISIBLE
            errorDriverIdChanger.visibility = VISIBLE
            errorDriverIdChanger.error = getString(R.string.error_invalid_sum)
            focusView = mDriverIdView
            cancel = true
        } else if ((code.toIntOrNull() ?: 0) < 1) {
            tilDriverId.visibility = GONE
            errorDriverId.visibility = VISIBLE
            errorDriverIdChanger.visibility = VISIBLE
            errorDriverIdChanger.error = getString(R.string.error_invalid_sum)
            focusView = mDriverIdView
            cancel = true
        } else {
            tilDriverId.visibility = VISIBLE
        }
        // focusView is assigned in every branch that sets cancel, so the !! holds.
        if (cancel) {
            focusView!!.requestFocus()
        } else {
            showProgress(true)
            // The raw strings go to the view model, and the form stays hidden until the error or
            // response observer calls showProgress(false).
            viewModel.sendMoney(code, sum)
        }
    }

    /**
     * Does nothing for a null activity or when no view has focus, since there is then no window
     * token to close the keyboard from.
     */
    private fun hideKeyboardWithoutPopulate(activity: Activity?) {
        activity?.let {
            val inputManager =
                activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null) {
                inputManager.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken, 0
                )
            }
        }
    }

    /**
     * Checks only the length of the text and ignores its content.
     */
    private fun isSumValid(password: String): Boolean {
        return password.length > 3
    }

    /**
     * Sets visibility at once and again when each fade ends, so both views end in the right state.
     * With show true, the form fades to alpha 0 and the progress view to 1 over the platform's
     * short animation time.
     */
    private fun showProgress(show: Boolean) {
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        mSendMoneyFormView.visibility = if (show) GONE else VISIBLE
        mSendMoneyFormView.animate().setDuration(shortAnimTime.toLong()).alpha(
            (if (show) 0 else 1).toFloat()
        ).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mSendMoneyFormView.visibility = if (show) GONE else VISIBLE
            }
        })

        mProgressView.visibility = if (show) VISIBLE else GONE
        mProgressView.animate().setDuration(shortAnimTime.toLong()).alpha(
            (if (show) 1 else 0).toFloat()
        ).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mProgressView.visibility = if (show) VISIBLE else GONE
            }
        })
    }
}
