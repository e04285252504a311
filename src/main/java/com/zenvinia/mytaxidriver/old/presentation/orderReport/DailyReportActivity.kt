/*
 * Shows a daily order report as seven swipeable tabs, one per day, ending on the date passed in
 * the intent. The activity fills a pager with one fragment per day, and each fragment keeps its
 * day as an argument. Each fragment asks its own view model for that day's report and shows a
 * progress indicator until either a response or an error arrives. Then it fills in the totals and
 * an order list. The list adapter reuses row views through a holder stored in the view tag and
 * formats each row's cost, distance and tariff colour.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderDailyReportResult
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.base.SectionsPagerAdapter
import com.zenvinia.mytaxidriver.old.presentation.extensions.argument
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.util.DateUtil
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DailyReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weekly_report)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.title_activity_daily_report)
        }

        val adapter = SectionsPagerAdapter(supportFragmentManager)
        // If the "date" extra cannot be parsed, the ParseException is caught and the calendar
        // keeps the current time, so the tabs end today.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        try {
            val date = sdf.parse(intent.getStringExtra("date")!!)
            calendar.time = date!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // One tab per day for the seven days ending on the given date
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        // Pager index of the tab to open first. It stays 0 (the oldest day) when SELECTED_DAY is
        // absent or matches none of the seven days.
        var current = 0
        // The calendar starts seven days back and each pass adds one day, so for a given day D, i
        // = -6 yields D-6 and i = 0 yields D itself. i + 6 turns that into pager indexes 0 to 6.
        for (i in -6..0) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val monthName = getString(DateUtil.months[calendar[Calendar.MONTH]])
            // Zero-padded to yyyy-MM-dd, the same shape as the incoming extras, so the
            // case-insensitive compare with SELECTED_DAY below can match.
            val date = String.format("%d-%02d-%02d",
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH]
            )
            adapter.addFragment(PlaceholderFragment.newInstance(date), String.format("%d %s", calendar[Calendar.DAY_OF_MONTH], monthName))
            if (date.equals(intent.getStringExtra("SELECTED_DAY"), true)) current = i + 6
        }
        val mViewPager = findViewById<ViewPager>(R.id.container)
        mViewPager?.apply {
            setAdapter(adapter)
            setCurrentItem(current)
            // A limit of 7 keeps all seven pages alive. So every fragment is created up front and
            // each sends its own report request at once, not when swiped to.
            offscreenPageLimit = 7
        }

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        tabLayout?.apply {
            setupWithViewPager(mViewPager)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed, which only finishes this activity.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    /**
     * One page of the pager. It loads and shows the report for the day in its "date" argument.
     */
    class PlaceholderFragment : Fragment() {
        // Read from the arguments, so a fragment that the framework makes again after the process
        // was ended still has its day.
        val date: String by argument("date")

        /**
         * Scoped to this fragment, so each day's page has its own view model and its own LiveData.
         */
        private val viewModel by lazyNotThreadSafe {
            ViewModelProvider(this).get(OrderDailyReportViewModel::class.java)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            retainInstance = true
        }

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(R.layout.fragment_weekly_report, container, false)
            val tvTotal = view.findViewById<TextView>(R.id.tv_total)
            val tvTrip = view.findViewById<TextView>(R.id.tv_trip)
            val tv_time = view.findViewById<TextView>(R.id.tvTime)
            val listView = view.findViewById<ListView>(R.id.list_view)

            // Both observers are bound to the view lifecycle, so they stop when the page's view is
            // destroyed. Either outcome hides the progress indicator shown before the request.
            liveDataObserver(viewModel.responseLiveData, viewLifecycleOwner) { response ->
                (activity as BaseActivity).hideProgress()
                // The sum is turned into a string here and parsed back as a Double inside
                // currencyFormat.
                tvTotal.text = currencyFormat(response.totalCostSum.toString(), context)
                tvTrip.text = response.finishedOrdersCount
                tv_time.text =
                        DateUtil.getHourMinuteText(response.totalDrivingTime, context)
                if (activity != null) {
                    // The list adapter is replaced only when orders is non-null. Otherwise the
                    // list keeps whatever it showed before.
                    if (response.orders != null) listView.adapter = ListAdapter(requireActivity(), response.orders!!)
                }
            }
            liveDataObserver(viewModel.errorLiveData, viewLifecycleOwner) { message ->
                (activity as BaseActivity).hideProgress()
                (activity as BaseActivity).showAlert(Alert(message))
            }

            (activity as BaseActivity).showProgress()
            // Sent after both observers are registered, so neither the result nor the error is
            // missed.
            viewModel.getReportDaily(date)

            return view
        }

        companion object {
            /**
             * Stores the day under "date", the key the date delegate reads back.
             */
            fun newInstance(sectionNumber: String): PlaceholderFragment {
                return PlaceholderFragment().apply { arguments = bundleOf("date" to sectionNumber) }
            }
        }
    }

    private class ListAdapter(context: Context, objects: List<OrderDailyReportResult.Order>) : ArrayAdapter<OrderDailyReportResult.Order>(context, 0, objects) {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        private inner class ViewHolder {
            var tvTime: TextView? = null
            var tvSum: TextView? = null
            var tvTariff: TextView? = null
            var tvOrderId: TextView? = null
            var tvSumPercent: TextView? = null
            var tvDistance: TextView? = null
        }

        /**
         * Rows are recycled: a new row is inflated and given a holder only when convertView is
         * null. Every later call reuses the holder from the tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view = convertView
            if (view == null) {
                view = inflater.inflate(R.layout.row_daily_report, parent, false)
                val holder = ViewHolder()
                holder.tvTime = view.findViewById(R.id.tvTime)
                holder.tvSum = view.findViewById(R.id.tv_sum)
                holder.tvTariff = view.findViewById(R.id.tvTariff)
                holder.tvOrderId = view.findViewById(R.id.tv_order_id)
                holder.tvSumPercent = view.findViewById(R.id.tv_sum_percent)
                holder.tvDistance = view.findViewById(R.id.tv_distance)
                view.tag = holder
            }
            val order = getItem(position)
            val holder = view!!.tag as ViewHolder?
            val decimalFormat = DecimalFormat("###,###,##0")
            holder!!.tvOrderId!!.text = String.format("№%s", order!!.id)
            holder.tvTariff!!.text = order.tariffTitle
            holder.tvSum!!.text = decimalFormat.format(order.totalCost)
            holder.tvTime!!.text = DateUtil.hourMinuteFormat(order.orderDate)
            // The rate is truncated, not rounded: "12.7" becomes 12.7f, then 12, then "12%". When
            // the rate is null, a recycled row keeps the previous order's percentage.
            if (order.interestRate != null) holder.tvSumPercent!!.text = String.format("%d%%", order.interestRate!!.toFloat().toInt())
            val tvDistanceFormat = DecimalFormat(context.getString(R.string.decimal_format_km))
            // The distance is divided by 1000 before the decimal_format_km pattern is applied, so
            // 2500 becomes 2.5.
            holder.tvDistance!!.text = tvDistanceFormat.format((order.distance / 1000f).toDouble())
            val shapeDrawable = holder.tvTariff!!.background
            // The tariff colour is only applied when the label's background is a GradientDrawable.
            // A null tariffColor leaves a recycled row's previous colour in place.
            if (shapeDrawable is GradientDrawable) {
                if (order.tariffColor != null) shapeDrawable.setColor(Color.parseColor(order.tariffColor))
            }
            return view
        }
    }

    companion object {
        /**
         * Drops fractional digits and groups by thousands, then appends the uzs string. For
         * example, "1234567.0" becomes "1,234,567" followed by that string.
         */
        private fun currencyFormat(amount: String, context: Context?): String {
            val numberFormat = DecimalFormat("###,###,##0")
            return numberFormat.format(amount.toDouble()) + " " + (context?.getString(R.string.uzs))
        }
    }
}
