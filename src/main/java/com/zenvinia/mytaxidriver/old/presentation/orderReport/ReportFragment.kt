/*
 * Shows today's driver report and the account balance, and opens other report, transfer and card
 * screens from its buttons. onViewCreated builds today's date, observes the daily view model's
 * result and error LiveData, and requests the report; progress is shown before the request and
 * hidden by either observer. The balance is cached in GlobalData under balance_saved_sum and
 * balance_updated_time. refreshBalance fetches a new balance once a spin animation ends, stores
 * it, and calls refreshBalanceTime, which draws the screen only from that cache.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.ReportLayoutBinding
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.payment.CardActivity
import com.zenvinia.mytaxidriver.old.presentation.balance.BalanceViewModel
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentActionBar
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.moneyTransfer.MoneyTransferActivity
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderDailyReportResult
import java.text.DecimalFormat
import java.util.Calendar

class ReportFragment : BaseFragmentActionBar() {

    private var _binding: ReportLayoutBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to this fragment and created on first access.
     */
    private val viewModelDaily: OrderDailyReportViewModel by lazyNotThreadSafe { ViewModelProvider(this).get(
        OrderDailyReportViewModel::class.java) }
    private val viewModelBalance: BalanceViewModel by lazyNotThreadSafe { ViewModelProvider(this).get(
        BalanceViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ReportLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val c = Calendar.getInstance()
        // Calendar months are zero-based, so March gives 2 and the +1 makes it "03"; the result is
        // year-month-day with two-digit month and day.
        val formattedDate = String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH))
        showProgress()
        with(binding) {
            viewModelDaily.responseLiveData.liveDataObserver(viewLifecycleOwner) { result ->
                hideProgress()
                // Throws ClassCastException if the LiveData delivers any other type.
                result as OrderDailyReportResult
                // The numeric total is turned into a string here and parsed back to a double
                // inside currencyFormat.
                tvTotal.text = currencyFormat(result.totalCostSum.toString(), requireContext())
                tvTrip.text = result.finishedOrdersCount
                tvTime.text =String.format("%s", DateUtil.getHourMinuteText(result.totalDrivingTime, requireContext()))
                // "%%" prints a literal percent sign, so an interestRate of 15 shows as "15%".
                tvPercent.text = String.format("%s%%", result.interestRate)
                tvMissed.text = result.missedOrdersSum.toString()
                tvCancel.text = result.cancelledOrdersCount.toString()

            }
            viewModelDaily.errorLiveData.liveDataObserver(viewLifecycleOwner) { errorMessage ->
                hideProgress()
                (requireActivity() as BaseActivity).showAlert(Alert(errorMessage))
            }
            // Runs after both observers are registered, so either the result or the error reaches
            // one of them and clears the progress.
            viewModelDaily.getReportDaily(formattedDate)
            nestScrollview.setFillViewport(true)
            tvTransaction.setOnClickListener {
                startActivity(Intent(
                    requireContext(),
                    TransactionFragmentActivity::class.java
                ))
            }
            tvWeeklyReport.setOnClickListener {
                startActivity(Intent(
                    requireContext(),
                    WeeklyReportActivity::class.java
                ))
            }
            tvMonthlyReport.setOnClickListener {
                startActivity(Intent(
                    requireContext(),
                    MonthlyReportActivity::class.java
                ))
            }
            tvTipList.setOnClickListener {
                startActivity(Intent(
                    requireContext(),
                    TipListActivity::class.java
                ))
            }
            tvTransferMoney.setOnClickListener {
                startActivity(Intent(
                    requireContext(),
                    MoneyTransferActivity::class.java
                ))
            }
            tvPaymentCard.setOnClickListener {
                startActivity(Intent(
                    requireContext(),
                    CardActivity::class.java
                ))
            }

            ivRefresh.setOnClickListener { refreshBalance() }
            // A network fetch happens on open only when no balance is cached; otherwise the cached
            // sum and its age are drawn.
            if (TextUtils.isEmpty(GlobalData.getInstance()
                    .getString(getString(R.string.balance_saved_sum)))
            ) {
                refreshBalance()
            } else {
                refreshBalanceTime()
            }
        }

    }
    private fun refreshBalance() {
        with(binding) {
            // Stays disabled until the result or error observer turns it back on, which blocks
            // overlapping refreshes.
            ivRefresh.isEnabled = false
            val rotateAnimation = AnimationUtils.loadAnimation(requireContext(),
                R.anim.rotate
            ) as RotateAnimation
            ivRefresh.startAnimation(rotateAnimation)
            // The balance request is sent only from onAnimationEnd, after this animation finishes.
            rotateAnimation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {
                }
                override fun onAnimationRepeat(animation: Animation) {
                }


                override fun onAnimationEnd(animation: Animation) {
                    // LiveData replays its current value to a new observer, so the old value is
                    // captured here and the identity check below skips that replay; only a new
                    // response updates the cache.
                    val staleResult = viewModelBalance.responseLiveData.value
                    // Clearing earlier observers keeps repeated refreshes from stacking duplicate
                    // handlers on the same LiveData.
                    viewModelBalance.responseLiveData.removeObservers(viewLifecycleOwner)
                    viewModelBalance.errorLiveData.removeObservers(viewLifecycleOwner)
                    viewModelBalance.responseLiveData.liveDataObserver(viewLifecycleOwner) { result ->
                        if (result === staleResult) return@liveDataObserver
                        // Stops the spin, detaches the listener and re-enables the button before
                        // the new balance is saved.
                        if (ivRefresh.animation != null) {
                            ivRefresh.animation.cancel()
                        }
                        ivRefresh.clearAnimation()
                        rotateAnimation.setAnimationListener(null)
                        ivRefresh.isEnabled = true
                        // The time is written before the sum, and refreshBalanceTime then reads
                        // both back to redraw.
                        GlobalData.getInstance().putLong(
                            getString(R.string.balance_updated_time),
                            TimeUtil.currentTimeMillis()
                        )
                        GlobalData.getInstance().putString(
                            getString(R.string.balance_saved_sum),
                            result.balance
                        )
                        refreshBalanceTime()
                    }
                    // On error the button is restored, but the cached sum and time stay as they
                    // were, so the old balance remains on screen.
                    viewModelBalance.errorLiveData.liveDataObserver(viewLifecycleOwner) {
                        if (ivRefresh.animation != null) {
                            ivRefresh.animation.cancel()
                        }
                        ivRefresh.clearAnimation()
                        rotateAnimation.setAnimationListener(null)
                        ivRefresh.isEnabled = true
                    }

                    viewModelBalance.getBalance()

                }
            })
        }
    }

    private fun refreshBalanceTime() {
        with(binding) {
            // The stored sum is shown only when one is cached; otherwise tvBalance keeps its
            // current text.
            if (!TextUtils.isEmpty(
                    GlobalData.getInstance().getString(getString(R.string.balance_saved_sum))
                )
            ) {
                tvBalance.text = currencyFormat(
                    GlobalData.getInstance()
                        .getString(getString(R.string.balance_saved_sum)), requireContext()
                )
            }

            var timeAgo: String = DateUtil.timeAgoRU(
                GlobalData.getInstance().getLong(getString(R.string.balance_updated_time)),
                requireContext()
            )
            // An empty age string from timeAgoRU falls back to the R.string.now text.
            if (TextUtils.isEmpty(timeAgo)) {
                timeAgo = getString(R.string.now)
            }
            // A stored time of 0 leaves tvRefreshTime unchanged.
            if (GlobalData.getInstance()
                    .getLong(getString(R.string.balance_updated_time)) != 0L
            ) {
                tvRefreshTime.text = timeAgo
            }
        }

    }

    private fun currencyFormat(amount:String, context: Context):String {
        val formatter = DecimalFormat("###,###,##0 ")
        return formatter.format(amount.toDouble()) + " " +  context.getString(R.string.uzs)
    }




}
