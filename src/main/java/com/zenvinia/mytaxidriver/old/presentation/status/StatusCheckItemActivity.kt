/*
 * Shows one device setting to the user and opens the system screen that changes it. The extra key
 * carried by the launching intent picks the item. onCreate fills the title, message and picture,
 * and a click on moveToSettings runs the matching action. Both test the keys in the same order, so
 * the first key present wins and the text and the action always agree. When no known key is
 * present, the layout's own content stays and the button does nothing. Some actions record in
 * CommonPrefModel that a vendor settings screen was shown.
 */
package com.zenvinia.mytaxidriver.old.presentation.status

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.thelittlefireman.appkillermanager.managers.KillerManager
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton
import com.zenvinia.mytaxidriver.old.util.C

class StatusCheckItemActivity : BaseActivity(), View.OnClickListener {
    /**
     * Request code sent with the overlay permission settings screen.
     */
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_check_item)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.diagnostic)
        }
        val statusTitle: TextView = findViewById(R.id.statusTitle)
        val statusMessage: TextView = findViewById(R.id.statusMessage)
        val instructionImage: ImageView = findViewById(R.id.instructionImage)
        // The battery item has no instruction picture, so the image is hidden but keeps its space
        // in the layout.
        if (intent.hasExtra(C.REQUEST_IGNORE_BATTERY_OPTIMIZATION)) {
            statusTitle.text = getString(R.string.energy_saving)
            statusMessage.text = getString(R.string.request_battery_ignore_optimzation)
            instructionImage.visibility = View.INVISIBLE
        } else if (intent.hasExtra(C.DRAW_OVERLAY)) {
            statusTitle.text = getString(R.string.drawing_overlay)
            statusMessage.text = getString(R.string.show_on_top_other_apps)
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pic_widget_permission))
        } else if (intent.hasExtra(C.SMART_MODE)) {
            statusTitle.text = getString(R.string.smart_mode)
            statusMessage.text = getString(R.string.smart_mode_message)
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pic_smart))
        } else if (intent.hasExtra(C.HUAWEI_POWER_MODE)) {
            statusTitle.text = getString(R.string.huawei_power_mode)
            statusMessage.text = getString(R.string.huawei_power_mode_description)
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pic_autostart_huawei))
        } else if (intent.hasExtra(C.BACKGROUND_MODE)) {
            statusTitle.text = getString(R.string.background_running)
            statusMessage.text = getString(R.string.background_mode_message)
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pic_startback))
        } else if (intent.hasExtra(C.AUTOSTART_MODE)) {
            statusTitle.text = getString(R.string.auto_start)
            statusMessage.text = getString(R.string.autostart_mode_message)
            instructionImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pic_autostart))
        }
        findViewById<AutoStateButton>(R.id.moveToSettings).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.moveToSettings) {
            if (intent.hasExtra(C.REQUEST_IGNORE_BATTERY_OPTIMIZATION)) {
                requestIgnoreBatteryOptimization()
            } else if (intent.hasExtra(C.DRAW_OVERLAY)) {
                requestPermissionOverlayWindows()
            } else if (intent.hasExtra(C.SMART_MODE)) {
                // The Xiaomi settings flag is set once the KillerManager call returns.
                KillerManager.doActionPowerSaving(this)
                CommonPrefModel.IS_SHOWED_MI_PHONES_SETTINGS = true
            } else if (intent.hasExtra(C.HUAWEI_POWER_MODE)) {
                try {
                    // This local intent shadows the activity's intent property for the rest of the
                    // block. Devices on API 28 or later get the startupmgr screen, and older ones
                    // get the appcontrol screen.
                    val intent = Intent()
                    intent.component = ComponentName("com.huawei.systemmanager",
                            if (Build.VERSION.SDK_INT >= 28) "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                            else "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                    // The flag is set in both branches, so it records that opening the Huawei
                    // screen was tried even when the launch throws.
                    CommonPrefModel.IS_SHOWED_HUAWEI_PHONES_SETTINGS = true
                } catch (e: Exception) {
                    CommonPrefModel.IS_SHOWED_HUAWEI_PHONES_SETTINGS = true
                }
            } else if (intent.hasExtra(C.BACKGROUND_MODE)) {
                onDisplayPopupPermission()
            } else if (intent.hasExtra(C.AUTOSTART_MODE)) {
                // Autostart records no preference flag, unlike the smart mode and Huawei items.
                KillerManager.doActionAutoStart(this)
            }
        }
    }

    private fun requestIgnoreBatteryOptimization() {
        try {
            val intent = Intent()
            // Local copy of the package name, used both for the exemption check and for the
            // package: URI.
            val packageName = packageName
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager

            // Does nothing when the app is already exempt. Only ActivityNotFoundException is
            // caught and reported through appendEx, so other exceptions reach the caller.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            MyTaxiDriver.appendEx(e)
        }
    }

    private fun requestPermissionOverlayWindows() {
        // Opens the overlay settings only while the permission is missing, and the URI names the
        // package as a fixed string.
        if (!Settings.canDrawOverlays(this)) {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:com.zenvinia.mytaxidriver")), CODE_DRAW_OVER_OTHER_APP_PERMISSION)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes through onBackPressed, which finishes the activity, and the superclass
            // result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only finishes the activity, without calling the superclass, so Up and Back both close
        // this screen directly.
        finish()
    }

    private fun onDisplayPopupPermission() {
        // Any other manufacturer gets no action. On Xiaomi it tries the PermissionsEditorActivity
        // screen, then AppPermissionsEditorActivity, then the standard app details settings. An
        // exception from that last launch is not caught.
        if ("xiaomi".equals(android.os.Build.MANUFACTURER, ignoreCase = true)) {
            var intent: Intent
            try {
                intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity")
                intent.putExtra("extra_pkgname", packageName)
                startActivity(intent)
            } catch (e: Exception) {
                try {
                    intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                    intent.putExtra("extra_pkgname", packageName)
                    startActivity(intent)
                } catch (e1: Exception) {
                    intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }

            }

        }
    }
}
