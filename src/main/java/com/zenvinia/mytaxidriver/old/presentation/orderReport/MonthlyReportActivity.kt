/*
 * Shows driver ride reports in four swipeable tabs, from three months ago up to the current month,
 * and opens on the current month. For each month the activity builds a MyDate holding the English
 * month name, the year, and the first and last day as yyyy-MM-dd strings, then hands it to a
 * PlaceholderFragment. Each fragment sends two requests: OrderReportViewModel returns the per-day
 * rows for the list, and OrderDailyReportViewModel returns the month totals for the summary
 * fields. The results come back through LiveData observers. The progress indicator is shown when
 * the view is created and hidden by the totals response or by either error.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderDailyReportResult
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.api.json.OrderReport
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.base.SectionsPagerAdapter
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.util.DateUtil
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.Calendar

class MonthlyReportActivity : BaseActivity() {

    /**
     * Serializable so the fragment can store it in its saved-state Bundle. month and year go to
     * the monthly request, and startMonth and endMonth form the date range of the totals request.
     */
    class MyDate(
        internal val month: String,
        internal val year: Int,
        internal val startMonth: String,
        internal val endMonth: String
    ) : Serializable

    class PlaceholderFragment : Fragment() {
        /**
         * ViewModelProvider(this) scopes both view models to this fragment, so each tab has its
         * own pair and its own responses.
         */
        private val viewModelMonth: OrderReportViewModel by lazyNotThreadSafe { ViewModelProvider(this).get(OrderReportViewModel::class.java) }
        private val viewModelDaily: OrderDailyReportViewModel by lazyNotThreadSafe { ViewModelProvider(this).get(OrderDailyReportViewModel::class.java) }

        private var tvTotal: TextView? = null
        private var tvTrip: TextView? = null
        private var tvTip: TextView? = null
        private var tvSumCash: TextView? = null
        private var tvSumNoCash: TextView? = null
        private var listView: ListView? = null

        /**
         * newInstance sets this before the fragment is attached. onCreate restores it from the
         * Bundle only while it is still null.
         */
        private var myDate: MyDate? = null
        private var wrActivity: WeakReference<FragmentActivity>? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // The cast throws if the context is not a FragmentActivity. newInstance also calls
            // this by hand, before the fragment manager attaches the fragment.
            wrActivity = WeakReference(context as FragmentActivity)
        }

        /**
         * While the fragment is detached (activity is null), this returns the weakly held activity
         * unless it has been collected or is finishing. In those cases it falls back to super.
         * wrActivity!! throws if onAttach never ran.
         */
        override fun getContext(): Context? {
            return if (activity == null) {
                val context = wrActivity!!.get()
                if (context == null || context.isFinishing) {
                    super.getContext()
                } else context
            } else super.getContext()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Keeps this instance across configuration changes, so myDate stays set and the null
            // check below keeps it. The Bundle covers the case where the instance is recreated.
            retainInstance = true
            if (myDate == null) {
                myDate = savedInstanceState?.getSerializable(KEY_MY_DATE) as MyDate?
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putSerializable(KEY_MY_DATE, myDate)
        }

        /**
         * The rows are copied into a mutable list so that add() in init can append the totals row
         * without changing the caller's list.
         */
        private inner class ListAdapter constructor(context: Context, resource: Int, objects: List<OrderReport>) : ArrayAdapter<OrderReport>(context, resource, objects.toMutableList()) {

            /**
             * Inflates a fresh row_order_report_fragment view for every position and ignores
             * convertView and the resource given to the constructor. Each TextView is filled only
             * if the layout contains it.
             */
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.row_order_report_fragment, null)
                if (getItem(position) != null) {
                    var textView = view.findViewById<TextView>(R.id.tvTime)
                    if (textView != null) {
                        textView.text = getItem(position)!!.date
                    }
                    textView = view.findViewById(R.id.tv_ride_cash)
                    if (textView != null) {
                        textView.text = getItem(position)!!.cashRides.toString()
                    }
                    textView = view.findViewById(R.id.tv_ride_corp)
                    if (textView != null) {
                        textView.text = getItem(position)!!.corpRides.toString()
                    }
                    textView = view.findViewById(R.id.tv_sum_cash)
                    if (textView != null) {
                        textView.text = getItem(position)!!.cashSum.toString()
                    }
                    textView = view.findViewById(R.id.tv_sum_corp)
                    if (textView != null) {
                        textView.text = getItem(position)!!.corpSum.toString()
                    }
                }
                return view
            }

            /**
             * Runs after the superclass constructor, so the totals row lands after every report.
             * Example: two reports with cashRides 3 and 5 and cashSum 100 and 250 give a totals
             * row with cashRides 8 and cashSum 350.
             */
            init {
                // Append a summary row with the totals of all reports
                var corpCount = 0
                var cashCount = 0
                var cashSum = 0
                var corpSum = 0
                for (report in objects) {
                    corpCount += report.corpRides
                    cashCount += report.cashRides
                    corpSum += report.corpSum
                    cashSum += report.cashSum
                }


                val report = OrderReport()
                // getString belongs to the enclosing fragment, so building the adapter needs the
                // fragment to have a context.
                report.date = getString(R.string.total)
                report.cashRides = cashCount
                report.corpRides = corpCount
                report.corpSum = corpSum
                report.cashSum = cashSum
                add(report)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rootView = inflater.inflate(R.layout.fragment_monthly_report, container, false)

            listView = rootView.findViewById(R.id.list_view)

            val inflate = LayoutInflater.from(context)

            // The headers are added here, before any observer sets an adapter. The column header
            // comes first, then an empty row layout, and neither can be selected.
            val header = inflate
                .inflate(R.layout.header_order_report_fragment, listView, false) as ViewGroup

            listView!!.addHeaderView(header, null, false)

            val line = inflate
                .inflate(R.layout.row_order_report_fragment, listView, false) as ViewGroup

            listView!!.addHeaderView(line, null, false)

            listView!!.setHeaderDividersEnabled(true)

            tvTotal = rootView.findViewById(R.id.tv_total)
            tvTrip = rootView.findViewById(R.id.tv_trip)
            tvTip = rootView.findViewById(R.id.tv_tip)
            tvSumCash = rootView.findViewById(R.id.tv_sum_cash)
            tvSumNoCash = rootView.findViewById(R.id.tv_sum_nocash)

            (activity as BaseActivity?)!!.showProgress()

            // Sets the adapter only for a non-empty report list. If the list is null or empty,
            // whatever the ListView already shows stays as it is. This observer does not hide the
            // progress indicator.
            liveDataObserver(viewModelMonth.responseMonthlyLiveData, viewLifecycleOwner) { reports ->
                if (context == null) return@liveDataObserver
                if (reports != null && reports.reports != null && reports.reports.size > 0) {
                    val adapter = ListAdapter(requireContext(), R.layout.row_monthly_report_fragment, reports.reports)
                    listView!!.adapter = adapter
                }
            }
            // The monthly error hides the progress indicator and shows the error in an alert.
            liveDataObserver(viewModelMonth.errorLiveData, viewLifecycleOwner) { error ->
                (activity as BaseActivity?)!!.hideProgress()
                (activity as BaseActivity?)!!.showAlert(Alert(error))
            }

            // The monthly request is skipped when myDate is null. The totals request below uses
            // myDate!! and so requires it.
            if (myDate != null) {
                viewModelMonth.getReportMonthly(myDate!!.year, myDate!!.month)
            }

            // The cast throws if the value is not an OrderDailyReportResult. The cash and non-cash
            // fields are cleared when their amounts are null. The trip count and tips are shown
            // without formatting.
            liveDataObserver(viewModelDaily.responseLiveData, viewLifecycleOwner) { result ->
                (activity as BaseActivity?)!!.hideProgress()
                result as OrderDailyReportResult
                tvTotal!!.text = currencyFormat(result.totalCostSum.toString(), context)
                tvTrip!!.text = result.finishedOrdersCount
                tvSumCash!!.text = if (result.totalCashAmount != null)
                    currencyFormat(result.totalCashAmount, context) else null
                tvSumNoCash!!.text = if (result.totalNoncashAmount != null)
                    currencyFormat(result.totalNoncashAmount, context) else null
                tvTip!!.text = result.totalTipsAmount.toString()
            }

            // The totals error hides the progress indicator and shows the error in an alert, in
            // the same way as the monthly error.
            liveDataObserver(viewModelDaily.errorLiveData, viewLifecycleOwner) { error ->
                (activity as BaseActivity?)!!.hideProgress()
                (activity as BaseActivity?)!!.showAlert(Alert(error))
            }

            viewModelDaily.getReportDaily(myDate!!.startMonth, myDate!!.endMonth)

            return rootView
        }

        companion object {
            private const val KEY_MY_DATE = "my_date"

            /**
             * myDate is stored in a field, not in arguments, and onAttach is called so that
             * wrActivity is set before the pager adds the fragment.
             */
            fun newInstance(context: Context, myDate: MyDate): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                fragment.myDate = myDate
                fragment.onAttach(context)
                return fragment
            }

            private fun currencyFormat(s: String, context: Context?): String {
                val decimalFormat = DecimalFormat("###,###,##0")
                return decimalFormat.format(s.toDouble()) + " " + context?.getString(R.string.uzs)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_pager_tabs)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(R.string.payment)
        }

        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        // The calendar moves back four months, and each loop pass first adds one month. For
        // example, in May the tabs are February, March, April and May. In February the year rolls
        // back, so the tabs run November through February and each tab uses its own YEAR.
        val calendar: Calendar = Calendar.getInstance()
        val month = 0
        calendar.add(Calendar.MONTH, (month - 4))
        var pos = -3

        while (pos <= month) {
            calendar.add(Calendar.MONTH, 1)
            // Calendar.MONTH is zero-based, which is why the date strings add 1. getActualMinimum
            // and getActualMaximum give that month's first and last day, so February ends on 29 in
            // a leap year.
            val monthName = DateUtil.getMonthRuName(calendar.get(Calendar.MONTH), this)
            val monthNameEn = DateUtil.getMonthEnName(calendar.get(Calendar.MONTH), this)
            sectionsPagerAdapter.addFragment(
                PlaceholderFragment.newInstance(
                    this,
                    MyDate(
                        monthNameEn as String,
                        calendar.get(Calendar.YEAR),
                        String.format(
                            "%d-%02d-%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                        ),
                        String.format(
                            "%d-%02d-%02d",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        )
                    )
                ),
                monthName
            )
            ++pos
        }


        // Set up the ViewPager with the sections adapter.
        val viewPager = findViewById<View>(R.id.container) as ViewPager?
        if (viewPager != null) {
            viewPager.adapter = sectionsPagerAdapter
            // Index 3 is the last tab, the current month. A limit of 4 keeps all four fragments
            // alive, so every tab sends its requests when the screen opens instead of on each
            // swipe.
            viewPager.currentItem = 3
            viewPager.offscreenPageLimit = 4
        }

        val tabLayout = findViewById<View>(R.id.tab_layout) as TabLayout?
        tabLayout?.setupWithViewPager(viewPager)
    }

    // ActionBar select item
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            // The Up button acts like Back, and the super result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
