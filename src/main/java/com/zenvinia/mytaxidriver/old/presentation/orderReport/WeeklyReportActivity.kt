/*
 * Shows a driver's order report as four swipeable tabs, one for each seven-day range ending with
 * the one that starts today. The activity works out the date ranges and hands each one to a
 * WeeklyFragment through its arguments. Each fragment asks its own OrderReportViewModel for that
 * range, then observes the result and error LiveData to fill in the totals and a list of days.
 * Tapping a day opens DailyReportActivity. An incoming SELECTED_WEEK extra picks which tab is
 * shown first.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.ActivityWeeklyReportBinding
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.api.json.OrderWeeklyReportResult
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.base.SectionsPagerAdapter
import com.zenvinia.mytaxidriver.old.presentation.extensions.argument
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.util.DateUtil
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Calendar

class WeeklyReportActivity : BaseActivity() {

    private lateinit var binding: ActivityWeeklyReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeeklyReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.title_activity_weekly_report)
        }
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        // The calendar is moved back four weeks so that the first +1 week in the loop lands three
        // weeks before today. If today is the 29th, it goes back to the 1st and the first tab
        // starts on the 8th. Ranges start on today's weekday, not on a fixed first day of the
        // week.
        val c = Calendar.getInstance()
        c.add(Calendar.WEEK_OF_MONTH, -4)


        // Index 3 is the last tab, the range that starts today, and is used when no SELECTED_WEEK
        // extra is given.
        var selectedTab = 3

        // One tab per week: the three previous weeks and the current one
        for (i in -3..0) {
            c.add(Calendar.WEEK_OF_MONTH, 1)
            val dateFrom = String.format("%d-%02d-%02d", c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
            val startDay = c[Calendar.DATE]
            // Moves to the last day of the range, so the tab's month name comes from the end date.
            // A range from the 29th to the 4th gets the later month.
            c.add(Calendar.DAY_OF_YEAR, 6)
            val month = getString(DateUtil.months[c[Calendar.MONTH]])
            val dateTo = String.format("%d-%02d-%02d", c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])

            // Passes 3 + i, giving tab indices "0" to "3". The fragment later sends this index as
            // SELECTED_WEEK, and onCreate turns it back into a tab position.
            sectionsPagerAdapter.addFragment(WeeklyFragment.newInstance(MyDate(dateFrom, dateTo), (3 + i).toString()), "$startDay-${c[Calendar.DATE]} $month")

            // Returns to the range start, so the next +1 week begins exactly seven days after this
            // one.
            c.add(Calendar.DAY_OF_YEAR, -6)
        }

        // Set up the ViewPager with the sections adapter.
        val viewPager: ViewPager = binding.container

        if (intent.getStringExtra(SELECTED_WEEK) != null) {
            // Expects a numeric string from 0 to 3. toInt throws on text that is not a number.
            selectedTab = intent.getStringExtra(SELECTED_WEEK)!!.toInt()
        }

        viewPager.adapter = sectionsPagerAdapter
        viewPager.currentItem = selectedTab
        // With a limit of 4 and only four pages, every fragment is created up front, so all four
        // weekly reports are requested when the screen opens.
        viewPager.offscreenPageLimit = 4
        binding.tabLayout.setupWithViewPager(viewPager)

    }

    class WeeklyFragment : Fragment {

        private var listView: ListView? = null
        private var tvTrip: TextView? = null
        private var tvTotal: TextView? = null
        private var tvTime: TextView? = null

        /**
         * Scoped to this fragment, so each tab has its own ViewModel and its own report.
         */
        private val viewModel by lazyNotThreadSafe {
            ViewModelProvider(this)[OrderReportViewModel::class.java]
        }

        // Read from the arguments, so a fragment that the framework makes again after the process
        // was ended still has its week.
        private val myDate: MyDate? by argument("myDate")
        private val selectedWeek: String by argument("selectedWeek")


        /**
         * The framework needs this public no-argument constructor to recreate the fragment. The
         * week then comes back from the saved arguments.
         */
        constructor() : super()

        private constructor(myDate: MyDate, selectedWeek: String) : this() {
            arguments = bundleOf("myDate" to myDate, "selectedWeek" to selectedWeek)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // This keeps the instance across configuration changes.
            retainInstance = true
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The totals are written for every result. The list and its click handler are set only
            // while attached to an activity and when the result is not an error.
            viewModel.responseWeeklyLiveData.liveDataObserver(
                viewLifecycleOwner
            ) {
                tvTotal!!.text = currencyFormat(it.totalCostSum, context)
                tvTrip!!.text = it.finishedOrdersCount
                tvTime!!.text = DateUtil.getHourMinuteText(it.totalDrivingTime, context)
                if (activity == null || it.isError) return@liveDataObserver
                // A null or empty day list leaves any earlier adapter in place.
                if (it.weekRangeAmount != null && it.weekRangeAmount.isNotEmpty()) {

                    listView!!.adapter = ListAdapter(requireActivity(), it.weekRangeAmount)

                    listView!!.setOnItemClickListener( { _: AdapterView<*>, _: View, position: Int, _: Long ->
                        val intent = Intent(activity, DailyReportActivity::class.java)
                        // The daily screen gets the week's end date, this tab's index and the date
                        // of the tapped day.
                        intent.putExtra("date", myDate?.dateTo)
                        intent.putExtra(SELECTED_WEEK, selectedWeek)
                        intent.putExtra(SELECTED_DAY, it.weekRangeAmount[position].date)
                        startActivity(intent)
                    })

                }
            }
            // The casts assume the host activity extends BaseActivity.
            viewModel.errorLiveData.liveDataObserver(
                viewLifecycleOwner
            ) {
                (activity as BaseActivity).hideProgress()
                (activity as BaseActivity).showAlert(Alert(it))
            }

            // A fragment built without arguments has no myDate, so no report is requested.
            myDate?.let { viewModel.getReportWeekly(it.dateFrom, it.dateTo) }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The views are cached here because onViewCreated, which runs after this method,
            // writes to them from its observers.
            val rootView = inflater.inflate(R.layout.fragment_weekly_report, container, false)
            tvTotal = rootView.findViewById(R.id.tv_total)
            tvTrip = rootView.findViewById(R.id.tv_trip)
            tvTime = rootView.findViewById(R.id.tvTime)
            listView = rootView.findViewById<ListView>(R.id.list_view)
            return rootView
        }

        companion object {
            fun newInstance(sectionNumber: MyDate, selected: String): WeeklyFragment {
                return WeeklyFragment(sectionNumber, selected)
            }
        }
    }

    /**
     * Serializable so it can be stored in the fragment's argument Bundle.
     */
    class MyDate(internal val dateFrom: String, internal val dateTo: String) : Serializable

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, which finishes this activity.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }


    /**
     * A row adapter for the days of a week. getView calls getItem(position)!!, so every element of
     * the list must be non-null.
     */
    private class ListAdapter(context: Context, objects: List<OrderWeeklyReportResult.WeekRangeAmount?>) :
        ArrayAdapter<OrderWeeklyReportResult.WeekRangeAmount?>(context, 0, objects) {
        inner class ViewHolder {
            var tvDate: TextView? = null
            var tvSum: TextView? = null
        }

        private val inflater : LayoutInflater

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val item = getItem(position)!!
            // A holder is built only when a row is first inflated. Recycled rows get their holder
            // back from the view tag, which avoids looking up the views again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_weekly_amount, parent, false)
                val holder = ViewHolder()
                holder.tvDate = convertView.findViewById(R.id.tv_date)
                holder.tvSum = convertView.findViewById(R.id.tv_sum)
                convertView.tag = holder
            }
            val holder = convertView!!.tag as ViewHolder
            holder.tvSum!!.text = currencyFormat(item.sum, context)
            holder.tvDate!!.text = DateUtil.getDateOfMonth(item.date, context)
            return convertView
        }

        init {
            inflater = LayoutInflater.from(context)
        }
    }

    companion object {
        /**
         * Drops the fraction and groups by thousands. In an English locale, "1234567.5" becomes
         * "1,234,568" followed by the currency string, because DecimalFormat rounds half to even.
         * A non-numeric amount throws NumberFormatException.
         */
        private fun currencyFormat(amount: String, context: Context?): String {
            val formatter = DecimalFormat("###,###,##0")
            return formatter.format(amount.toDouble()) + " " + context?.getString(R.string.uzs)
        }

        /**
         * Intent extra keys. SELECTED_WEEK is read in onCreate and also written for
         * DailyReportActivity, and SELECTED_DAY carries the tapped day's date.
         */
        const val SELECTED_WEEK = "SELECTED_WEEK"
        const val SELECTED_DAY = "SELECTED_DAY"
    }
}
