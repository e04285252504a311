/*
 * Runs a small draggable button as a system overlay window above other apps. On creation the
 * service picks a light or dark theme, inflates the layout and adds it to the window manager at a
 * position kept in CommonPrefModel. One touch listener moves the window while the finger drags,
 * and when the finger lifts it either turns a short press into a click or saves the new position.
 * The click opens the app's launch activity, removes the overlay and stops the service, and
 * onDestroy removes the view on the other ways the service can end.
 */
package com.zenvinia.mytaxidriver.old.service

import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.lifecycle.LifecycleService
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.SunUtils

class AppWidget : LifecycleService() {
    var windowManager: WindowManager? = null
    private var inflater: LayoutInflater? = null
    var layoutView: View? = null
    private var clickListener: View.OnClickListener? = null
    private var touchListener: View.OnTouchListener? = null

    /**
     * Binding is not supported: the base result is discarded and null is always returned.
     */
    override fun onBind(intent: Intent): IBinder? = super.onBind(intent).run { null }

    override fun onCreate() {
        // The theme is set before addToWindow inflates the layout, so theme attributes in the
        // layout resolve against the chosen light or dark style.
        getAutoTheme()

        super.onCreate()
        addToWindow()
    }

    private fun getAutoTheme() {
        val isDayTime: Boolean = SunUtils.isDayTimeInTashkent()
        val currentTheme: Int =
                if (isDayTime) C.LIGHT
                else C.DARK

        // A stored C.THEME value overrides the daytime default; any stored value other than
        // C.LIGHT gives the dark theme.
        val theme: Int = GlobalData.getInstance().getInt(C.THEME, currentTheme)!!
        when (theme) {
            C.LIGHT -> setTheme(R.style.Theme_Driver_Light)

            else -> setTheme(R.style.Theme_Driver_Dark)
        }
    }

    private fun addToWindow() {
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        inflater = LayoutInflater.from(this)
        layoutView =
                inflater?.inflate(R.layout.app_widget, null)

        // If addView throws, for example when the app may not draw overlays, the catch records the
        // exception and no listeners are attached.
        try {
            val params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            )

            params.x = CommonPrefModel.APP_WIDGET_PARAM_X
            params.y = CommonPrefModel.APP_WIDGET_PARAM_Y
            // With CENTER gravity, x and y are offsets from the screen centre, so a saved (0, 0)
            // puts the button in the middle.
            params.gravity = Gravity.CENTER
            windowManager!!.addView(layoutView, params)

            val btToggle = layoutView!!.findViewById<ImageButton>(R.id.toggle)

            val layout = layoutView!!.findViewById<View>(R.id.layout)

            clickListener = View.OnClickListener {
                try {
                    val intent =
                            applicationContext
                                    .packageManager
                                    .getLaunchIntentForPackage("com.zenvinia.mytaxidriver")
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    // The overlay view goes at once, and the service ends once the app is up.
                    windowManager!!.removeView(layoutView)
                    stopSelf()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            touchListener = object : View.OnTouchListener{
                // These fields hold the window position and raw finger position taken at
                // ACTION_DOWN, and each move is measured against them.
                var INITIAL_X = 0
                var INITIAL_Y = 0
                var downTime: Long = 0
                var INITIAL_TOUCH_X = 0f
                var INITIAL_TOUCH_Y = 0f

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downTime = SystemClock.elapsedRealtime()

                            INITIAL_X = params.x
                            INITIAL_Y = params.y

                            INITIAL_TOUCH_X = event.rawX

                            INITIAL_TOUCH_Y = event.rawY

                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            // A short press is treated as a click, otherwise the new position is saved
                            if (SystemClock.elapsedRealtime() - downTime < 200) {
                                v.performClick()
                            } else {
                                updateViewLocation()

                                // The position is saved so that the next service start places the
                                // button where it was left.
                                CommonPrefModel.APP_WIDGET_PARAM_X = params.x
                                CommonPrefModel.APP_WIDGET_PARAM_Y = params.y
                            }

                            return true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // For example, with INITIAL_X = 50, a touch-down at rawX 300 and a
                            // move to rawX 340, the new x is 50 + 40 = 90.
                            params.x = INITIAL_X + (event.rawX - INITIAL_TOUCH_X).toInt()

                            params.y = INITIAL_Y + (event.rawY - INITIAL_TOUCH_Y).toInt()

                            windowManager!!.updateViewLayout(layoutView, params)
                            return true
                        }
                    }
                    // Actions other than down, up and move, such as cancel, are not consumed.
                    return false
                }

                private fun updateViewLocation() {
                    windowManager!!.updateViewLayout(layoutView, params)
                }
            }



            // The layout and the button share the same listeners, so either one can be tapped or
            // dragged.
            layout?.setOnClickListener(clickListener)
            btToggle?.setOnClickListener(clickListener)

            layout?.setOnTouchListener(touchListener)
            btToggle?.setOnTouchListener(touchListener)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // removeView throws if the view was never added or was already removed, which happens
            // when the click path has already removed it.
            windowManager!!.removeView(layoutView)
        } catch (ignored: Exception) {
        }
    }
}
