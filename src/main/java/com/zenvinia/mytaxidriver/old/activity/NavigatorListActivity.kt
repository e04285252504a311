/*
 * Lets the driver pick a default navigation app from a fixed map of display names to package
 * names, shown as a single-choice list. The choice is held in defaultMapName and defaultMap. They
 * start from CommonPrefModel when the stored name is in the list, and each row tap replaces them.
 * Save writes both back, logs an analytics event and finishes with RESULT_OK; Cancel, back and Up
 * finish without saving.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.ActivityNavigatorListBinding
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

class NavigatorListActivity : BaseActivity() {

    /**
     * Keys are the labels shown in the list and values the packages saved as default; hashMapOf
     * keeps no insertion order, so the list order need not match this one.
     */
    val map = hashMapOf(
        "2GIS" to "ru.dublgis.dgismobile",
        "СитиГИД" to "net.probki.cityguide.taxi",
        "Yandex.Navigator" to "ru.yandex.yandexnavi",
        "Maps.me" to "com.mapswithme.maps.pro",
        "Waze" to "com.waze",
        "Yandex.Maps" to "ru.yandex.yandexmaps",
        "bGEO" to "net.probki.bgeo"
    )

    private var defaultMapName = ""
    private var defaultMap = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bind = ActivityNavigatorListBinding.inflate(layoutInflater)
        setContentView(bind.root)

        with(supportActionBar) {
            this?.setTitle(R.string.title_activity_navigator_list)
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }


        // A copy of the keys fixes one order, so a clicked position i maps back to its label
        // through list[i].
        val list = ArrayList(map.keys).apply {
        }
        bind.listView.adapter = ArrayAdapter(
            this,
            R.layout.navigator_list_item_single_choice,
            list
        )
        bind.listView.itemsCanFocus = true
        bind.listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        bind.listView.setOnItemClickListener { _, _, i, _ ->
            val selected = list[i]
            defaultMapName = selected
            val navigator = map[selected]
            if (navigator != null) {
                defaultMap = navigator
            }
        }

        // indexOf gives -1 when the stored name is not one of the labels, as when nothing was
        // saved yet; then no row is checked and both fields keep their initial values.
        val selectedNavigatorIdx = list.indexOf(CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME)
        if(selectedNavigatorIdx > -1) {
            bind.listView.setItemChecked(selectedNavigatorIdx, true)
            defaultMapName = CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME
            defaultMap = CommonPrefModel.DEFAULT_NAVIGATOR_MAP
        }

        bind.btnSave.setOnClickListener {
            CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME = defaultMapName
            CommonPrefModel.DEFAULT_NAVIGATOR_MAP = defaultMap
            // The driver id becomes the analytics user id before the "navigator" event is logged
            // with the chosen label.
            FirebaseAnalytics.getInstance(this).setUserId(CommonPrefModel.driverId.toString())
            FirebaseAnalytics.getInstance(this).logEvent(
                "navigator",
                Bundle().apply {
                    putString("default_navigator", CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME)
                }
            )
            // Only this path sets a result; leaving through Cancel, back or Up gives the caller
            // the default RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        }

        bind.btnCancel.setOnClickListener {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
