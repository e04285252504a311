/*
 * Shows the driver's balance transactions as a paged list with pull-to-refresh. onCreateView sets
 * up the list, the adapter and the swipe layout. It then subscribes to the view model's result and
 * error streams and requests the first page. Each request passes the number of items already held
 * as the offset, and each result is appended to myBalanceListItems, which the adapter also uses as
 * its backing list. A page of exactly C.LIMIT items lets a scroll to the end of the list ask for
 * the next page, and refreshing empties the shared list so loading starts again at offset zero.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.manager.OrderManager
import com.zenvinia.mytaxidriver.old.model.MyBalanceListItem
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentActionBar
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil

import java.util.Date

class TransactionFragment : BaseFragmentActionBar(), AdapterView.OnItemClickListener {
    /**
     * Backing list handed to MyBalanceAdapter, so the adapter's clear() empties this same list;
     * its size is the offset for the next page request.
     */
    private val myBalanceListItems = ArrayList<MyBalanceListItem>()

    /**
     * Set only when the last page came back full, and cleared as soon as the next page is
     * requested, so each full page triggers at most one further load from scrolling.
     */
    private var isScrolled = false
    private var v: View? = null
    private var adapter: ArrayAdapter<*>? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var orderManager: OrderManager? = null
    private val viewModel by lazyNotThreadSafe { ViewModelProvider(this).get(OrderReportViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        v = inflater.inflate(R.layout.mybalance_menu_fragment, container, false)
        val listView = v!!.findViewById<ListView>(R.id.listView)
        refreshLayout = v!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout!!.setColorSchemeResources(R.color.red_light, R.color.blue_light, R.color.green_light, R.color.orange_light)
        // The list is emptied first so that loadMyBalance asks for offset zero, and the empty text
        // shows until the results arrive.
        refreshLayout!!.setOnRefreshListener {
            (this@TransactionFragment.adapter as ArrayAdapter<MyBalanceListItem>).clear()
            refreshUI()
            loadMyBalance()
        }

        adapter = MyBalanceAdapter(requireContext(), myBalanceListItems)

        listView.adapter = adapter

        // The fragment's fields can outlive its view, so any items left over are dropped here and
        // paging restarts at offset zero.
        if (myBalanceListItems.size > 0) {
            (adapter as ArrayAdapter<MyBalanceListItem>).clear()
        }
        refreshLayout!!.isRefreshing = true
        refreshUI()

        viewModel.responseDebitCreditLiveData.liveDataObserver(viewLifecycleOwner) {
            refreshLayout!!.isRefreshing = false
            // A page of exactly C.LIMIT items means more may follow; a shorter page leaves
            // isScrolled false, so scrolling loads nothing further.
            if (C.LIMIT == it.size) {
                isScrolled = true
            }
            myBalanceListItems.addAll(it)
            refreshUI()
        }
        viewModel.errorLiveData.liveDataObserver(viewLifecycleOwner) {
            refreshLayout!!.isRefreshing = false
            baseActivity!!.showAlert(Alert(it))
        }
        loadMyBalance()
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Load the next page once the end of the list becomes visible
                if (isScrolled && totalItemCount != 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // totalItemCount != 0 keeps an empty list from counting as scrolled to the
                    // end, and isScrolled is cleared right after so repeated onScroll calls don't
                    // send duplicate requests while this page loads.
                    refreshLayout!!.isRefreshing = true
                    loadMyBalance()
                    isScrolled = false
                }
            }

            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}
        })
        return v
    }

    /**
     * Does nothing while there is no activity context; otherwise it loads only when no items are
     * held, so returning to the screen keeps the items already loaded.
     */
    override fun onActivate(data: Any?) {
        if (getActivityContext() == null) {
            return
        }
        super.onActivate(data)
        if (myBalanceListItems.size == 0) {
            loadMyBalance()
        }
    }

    /**
     * For example, after two full pages the offset is 2 × C.LIMIT, so the server continues right
     * after the last item shown.
     */
    private fun loadMyBalance() {
        val offset = myBalanceListItems.size
        viewModel.getDebitCredit(offset)
    }

    /**
     * Shows the empty text when the list is empty; the adapter is only told to redraw when there
     * are items.
     */
    private fun refreshUI() {
        if (myBalanceListItems.size == 0) {
            v!!.findViewById<View>(R.id.emptyText).visibility = View.VISIBLE
        } else {
            val emptyTextView = v!!.findViewById<View>(R.id.emptyText)
            emptyTextView?.visibility = View.GONE
            (adapter as ArrayAdapter<MyBalanceListItem>).notifyDataSetChanged()
        }
    }

    /**
     * Creates the OrderManager on the first call and returns the same instance afterwards.
     */
    private fun getOrderManager(): OrderManager {
        if (null == orderManager) {
            orderManager = OrderManager(requireContext())
        }
        return orderManager!!
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {}

    private inner class MyBalanceAdapter(context: Context, objects: List<MyBalanceListItem>) : ArrayAdapter<MyBalanceListItem>(context, 0, objects) {
        private val inflater: LayoutInflater

        init {
            inflater = LayoutInflater.from(context)
        }

        /**
         * A recycled row is reused as is; a new row has its TextViews looked up once and cached in
         * a ViewHolder kept as the view's tag, which the cast below relies on.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_balance_list_item, parent, false)
                val holder = ViewHolder().apply {
                    fromStreetTextView = convertView.findViewById(R.id.fromStreetTextView)
                    tvOrderId = convertView.findViewById(R.id.tv_order_id)
                    tvStartTime = convertView.findViewById(R.id.tv_start_time)
                    tvFinishTime = convertView.findViewById(R.id.tv_finish_time)
                    tvSum = convertView.findViewById(R.id.tv_sum)
                    tvSumPercent = convertView.findViewById(R.id.tv_sum_percent)
                    tvComment = convertView.findViewById(R.id.tv_comment)
                }
                convertView.tag = holder
            }

            val item = getItem(position)!!
            val holder = convertView.tag as ViewHolder

            // Without an order id, landscape rows put the comment in the id slot and portrait rows
            // put the name there; portrait rows also fill the separate comment field.
            val isInLandscape = resources.getBoolean(R.bool.isInLandscape)
            val orderIdText: String? = if (TextUtils.isEmpty(item.orderId)) {
                if (isInLandscape) {
                    item.comment
                } else {
                    item.name
                }
            } else {
                String.format("№ %s", item.orderId)
            }

            if (!isInLandscape) {
                holder.tvComment!!.text = item.comment
                holder.tvComment!!.visibility = View.VISIBLE
            }
            holder.tvOrderId!!.text = orderIdText
            holder.fromStreetTextView!!.text = item.name
            // item.time is in seconds, while Date takes milliseconds, e.g. 60 becomes 60000.
            holder.tvStartTime!!.text = DateUtil.hourMinuteFormatUnix(Date(item.time * 1000L))
            holder.tvFinishTime!!.text = DateUtil.dayMonthYearFormatUnix(Date(item.time * 1000L))
            // A typeAmount of "-" colours the sum red and anything else colours it green; the sign
            // is also put in front of the amount, so "-" and 150 show as "-150".
            if ("-".equals(item.typeAmount, ignoreCase = true)) {
                holder.tvSum!!.setTextColor(Color.parseColor("#DC0000"))
            } else {
                holder.tvSum!!.setTextColor(Color.parseColor("#00DD51"))
            }
            holder.tvSum!!.text = String.format("%s%s", item.typeAmount, item.amount)
            holder.tvSumPercent!!.text = item.typePay

            return convertView
        }

        inner class ViewHolder {
            var fromStreetTextView: TextView? = null
            var tvComment: TextView? = null
            var tvOrderId: TextView? = null
            var tvStartTime: TextView? = null
            var tvFinishTime: TextView? = null
            var tvSum: TextView? = null
            var tvSumPercent: TextView? = null
        }
    }
}
