/*
 * Shows the driver's earnings screen, with today's report figures, a cached account balance and
 * links to other report and payment screens. On creation it builds today's local date, shows
 * progress, observes the daily view model's result and error LiveData, and only then requests the
 * report. The balance sum and the time it was saved are kept in GlobalData under string-resource
 * keys. They are fetched only when no sum is cached or when the refresh icon is tapped. Each fetch
 * starts when the icon's rotation animation ends, and the flag below makes sure the balance
 * observers are attached once.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.ReportLayoutBinding
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.payment.CardActivity
import com.zenvinia.mytaxidriver.old.presentation.balance.BalanceViewModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.moneyTransfer.MoneyTransferActivity
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import java.text.DecimalFormat
import java.util.Calendar

class ReportFragmentActivity : BaseActivity() {
    private lateinit var binding: ReportLayoutBinding
    private val viewModelDaily by lazyNotThreadSafe {
        ViewModelProvider(this)[OrderDailyReportViewModel::class.java]
    }
    private val viewModelBalance by lazyNotThreadSafe {
        ViewModelProvider(this)[BalanceViewModel::class.java]
    }
    /**
     * Becomes true the first time a rotation ends, so the balance LiveData observers are
     * registered only once and later refreshes just call getBalance again.
     */
    private var balanceObserved = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back opens MainActivity with clear-task and clear-top flags, so it goes to a fresh main
        // screen instead of the previous activity.
        val intent = Intent(this@ReportFragmentActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.earnings)
        }
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1. For example, month index 2 and day 5 give
        // "-03-05" after zero padding.
        val date = String.format("%d-%02d-%02d", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        showProgress()
        // The observers are attached before getReportDaily is called, so that request's result or
        // error reaches them and hides the progress shown above.
        liveDataObserver(viewModelDaily.responseLiveData, this) { result ->
            hideProgress()
            binding.tvTotal.text = currencyFormat(result.totalCostSum.toString(), this)
            binding.tvTrip.text = result.finishedOrdersCount
            binding.tvTime.text = String.format("%s", DateUtil.getHourMinuteText(result.totalDrivingTime, this))
            // "%%" prints a literal percent sign, so an interestRate of 15 shows as "15%".
            binding.tvPercent.text = String.format("%s%%", result.interestRate)
            binding.tvMissed.text = "${result.missedOrdersSum}"
            binding.tvCancel.text = "${result.cancelledOrdersCount}"
        }
        liveDataObserver(viewModelDaily.errorLiveData, this) { error ->
            hideProgress()
            showAlert(
                Alert(
                    error,
                )
            )
        }
        viewModelDaily.getReportDaily(date)
        val scrollView = findViewById<NestedScrollView>(R.id.nest_scrollview)
        scrollView.isFillViewport = true
        binding.tvTransaction.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    TransactionFragmentActivity::class.java
                )
            )
        }
        binding.tvWeeklyReport.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    WeeklyReportActivity::class.java
                )
            )
        }
        binding.tvMonthlyReport.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MonthlyReportActivity::class.java
                )
            )
        }
        binding.tvTipList.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    TipListActivity::class.java
                )
            )
        }
        binding.tvTransferMoney.setOnClickListener { startActivity(Intent(this, MoneyTransferActivity::class.java)) }
        binding.tvPaymentCard.setOnClickListener { startActivity(Intent(this, CardActivity::class.java)) }
        binding.ivRefresh.setOnClickListener {
            refreshBalance()
        }
        // With no cached sum the balance is fetched from the server; otherwise the cached sum and
        // its age are shown without a request.
        if (TextUtils.isEmpty(
                GlobalData.getInstance().getString(
                    getString(
                        R.string.balance_saved_sum
                    )
                )
            )
        ) refreshBalance() else refreshBalanceTime()
    }

    private fun refreshBalance() {
        // The icon stays disabled until a response or error handler enables it again, so repeated
        // taps cannot start overlapping animations and requests.
        binding.ivRefresh.isEnabled = false
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate) as RotateAnimation
        binding.ivRefresh.startAnimation(rotate)
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // On later refreshes the observers already exist, so only a new request is needed.
                if (balanceObserved) {
                    viewModelBalance.getBalance()
                    return
                }
                balanceObserved = true
                liveDataObserver(viewModelBalance.responseLiveData, this@ReportFragmentActivity) { result ->
                    if (binding.ivRefresh.animation != null) binding.ivRefresh.animation.cancel()
                    binding.ivRefresh.clearAnimation()
                    rotate.setAnimationListener(null)
                    binding.ivRefresh.isEnabled = true
                    // Saves the update time and then the sum, both of which refreshBalanceTime
                    // reads right away.
                    GlobalData.getInstance().putLong(getString(R.string.balance_updated_time), TimeUtil.currentTimeMillis())
                    GlobalData.getInstance().putString(getString(R.string.balance_saved_sum), result.balance)
                    refreshBalanceTime()
                }
                // On error the icon is restored, but the cached sum and time are left unchanged
                // and no alert is shown.
                liveDataObserver(viewModelBalance.errorLiveData, this@ReportFragmentActivity) { error ->
                    if (binding.ivRefresh.animation != null) binding.ivRefresh.animation.cancel()
                    binding.ivRefresh.clearAnimation()
                    rotate.setAnimationListener(null)
                    binding.ivRefresh.isEnabled = true
                }
                // This first request is made only after both observers are attached.
                viewModelBalance.getBalance()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun refreshBalanceTime() {
        // The cached sum is formatted only when it is non-empty, since currencyFormat would fail
        // to parse an empty string.
        if (!TextUtils.isEmpty(GlobalData.getInstance().getString(getString(R.string.balance_saved_sum)))) binding.tvBalance.text = currencyFormat(GlobalData.getInstance().getString(getString(R.string.balance_saved_sum)), this)
        var time = DateUtil.timeAgoRU(
            GlobalData.getInstance().getLong(getString(R.string.balance_updated_time)),
            this
        )
        // When the relative-time text comes back empty, the "now" string is shown instead.
        if (TextUtils.isEmpty(time)) time = getString(R.string.now)
        // The refresh time is shown only once an update time has been stored. A missing key reads
        // as 0 here, which is the case before the first successful fetch.
        if (GlobalData.getInstance().getLong(getString(R.string.balance_updated_time)) != 0L) binding.tvRefreshTime.text = time
    }

    private fun currencyFormat(amount: String, ctx: Context): String {
        val formatter = DecimalFormat("###,###,##0 ")
        return formatter.format(amount.toDouble()) + " " + ctx.getString(R.string.uzs)
    }
}
