/*
 * Debug screen whose buttons fire test actions (a delayed info notification that also opens
 * PushInfoActivity, a route command sent to one navigation app, a store page link, a power-save
 * toast), and which shows a smoothed compass heading. onCreate calls initCompass, which gets the
 * sensors and allocates the arrays that onSensorChanged fills. onResume registers this activity
 * for accelerometer and magnetic-field events, and onPause unregisters it. Each event updates that
 * sensor's stored reading, the pair becomes an orientation, and smooth averages recent headings
 * into compassZ. initCompass must run before onResume, since sensorManager is lateinit and the
 * arrays are used with !!.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.NotificationUtils
import com.zenvinia.mytaxidriver.old.util.StatusUtility

class DebugActivity : BaseActivity(), SensorEventListener {

    private val colors =
        arrayOf("red", "blue", "yellow")

    /**
     * Headings in whole degrees, newest first; smooth keeps at most 25 entries, and the 10 here is
     * only the starting capacity, not a limit.
     */
    private val headingHistory = ArrayList<Int>(10)
    private val pitchHistory = ArrayList<Int>(10)
    private val rollHistory = ArrayList<Int>(10)

    private lateinit var sensorManager: SensorManager
    private var sensorAccelerometer: Sensor? = null
    private var sensorMagneticField: Sensor? = null
    /**
     * Last three-axis reading of each sensor; events come one sensor at a time, so each array
     * keeps its values until that sensor reports again.
     */
    private var valuesAccelerometer: FloatArray? = null
    private var valuesMagneticField: FloatArray? = null
    private var matrixR: FloatArray? = null
    private var matrixI: FloatArray? = null
    private var matrixValues: FloatArray? = null
    private var compassX: TextView? = null
    private var compassY: TextView? = null
    private var compassZ: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.debug_activity)

        findViewById<View>(R.id.copyDB)
            .setOnClickListener { copyDbToSdcard() }

        findViewById<View>(R.id.pushInfoTest).setOnClickListener {
            // The runnable runs 1500 ms after the tap, on the looper of the thread that built the
            // Handler, which is the main thread for a click listener.
            Handler().postDelayed ({
                val pushIntent = Intent(applicationContext, PushInfoActivity::class.java)
                pushIntent.putExtra(C.MESSAGE, "This is SPARTAAAAA!!!!!\nhttp://google.com/")
                pushIntent.putExtra(C.COLOR, C.COLOR_PUSH)
                NotificationUtils
                        .getInstance(applicationContext)
                        .showInfo("This is SPARTAAAAA!!!!!\nhttp://google.com/", pushIntent)
                startActivity(pushIntent)
            }, 1500)
        }

        findViewById<View>(R.id.newOrderTest).setOnClickListener {
        }

        findViewById<View>(R.id.trackingTest).setOnClickListener {
        }

        findViewById<View>(R.id.cityGuide).setOnClickListener {
            try {
                val queueIntent = Intent()
                queueIntent.action = Intent.ACTION_SEND
                queueIntent.type = "vnd.android.cursor.item/vnd.net.probki.cityguide.cmd"
                queueIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "cgcmd delroute setroute 2 41.31114623 69.27969933 41.32 69.29"
                )
                // setPackage limits the send to that one app, so no chooser is shown; if it is not
                // installed startActivity throws and the empty catch makes the tap do nothing.
                queueIntent.setPackage("net.probki.cityguide.taxi")
                startActivity(queueIntent)
            } catch (e: Exception) {
            }
        }

        findViewById<View>(R.id.update).setOnClickListener {
            try {
                // The store app is tried first; an ActivityNotFoundException, such as when that
                // package is missing, falls back to the web page for the same app id.
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenvinia.mytaxidriver"))
                marketIntent.setPackage("com.android.vending")
                startActivity(marketIntent)
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.zenvinia.mytaxidriver")
                    )
                )
            }
        }
        findViewById<View>(R.id.check_status).setOnClickListener {
            Toast.makeText(
                this, StatusUtility.isPowerSaveModeEnabled().toString(), Toast.LENGTH_SHORT
            ).show()
        }
        initCompass()
    }

    /**
     * Asks before calling support: Yes opens the dialer with the support_phone number filled in,
     * which ACTION_DIAL allows without a call permission, and both buttons dismiss the dialog.
     */
    private fun callRequest() {
        val dialNo = resources.getString(R.string.support_phone)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.attention))
        alertDialogBuilder.setMessage(getString(R.string.callRequest) + " " + dialNo)
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$dialNo")))
            dialog.dismiss()
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        alertDialogBuilder.show()
    }

    /**
     * getDefaultSensor returns null on devices without that sensor; the buffers hold three values
     * per sensor vector and nine per 3x3 matrix.
     */
    private fun initCompass() {
        compassZ = findViewById(R.id.compassZ)
        compassY = findViewById(R.id.compassX)
        compassX = findViewById(R.id.compassY)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorMagneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        valuesAccelerometer = FloatArray(3)
        valuesMagneticField = FloatArray(3)
        matrixR = FloatArray(9)
        matrixI = FloatArray(9)
        matrixValues = FloatArray(3)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Values are copied into the kept array instead of keeping event.values, because
                // the framework may reuse that array for later events.
                for (i in 0..2) {
                    valuesAccelerometer!![i] = event.values[i]
                }
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                for (i in 0..2) {
                    valuesMagneticField!![i] = event.values[i]
                }
            }
        }
        // Returns false when no matrix can be built from the two vectors, such as while the
        // accelerometer array is still zero-filled; matrixValues and the text then keep their old
        // values.
        val success = SensorManager.getRotationMatrix(
            matrixR,
            matrixI,
            valuesAccelerometer,
            valuesMagneticField
        )
        if (success) {
            // getOrientation writes the azimuth to matrixValues[0] in radians within -π..π, which
            // smooth turns into the heading.
            SensorManager.getOrientation(matrixR, matrixValues)
            smooth()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    // Shows the average of the last 25 heading readings
    private fun smooth() {
        val heading = Math.toDegrees(matrixValues!![0].toDouble())
            .toInt()
        headingHistory.add(0, heading)
        // Newest goes to index 0, so once a 26th value is inserted the one at index 25, the
        // oldest, is dropped.
        if (headingHistory.size > 25) headingHistory.removeAt(25)
        var sinSum = 0.0
        var cosSum = 0.0
        // Example: headings 179 and -179 give opposite sines and two cosines near -1, so atan2
        // yields about ±180, not the arithmetic mean 0.
        for (x in headingHistory) {
            sinSum += Math.sin(Math.toRadians(x.toDouble()))
            cosSum += Math.cos(Math.toRadians(x.toDouble()))
        }
        // The size is at least 1 because a value was just added. The mean of the unit vectors
        // handles the wrap at ±180°; the result is rounded, as truncating would show 44 for a steady 45.
        val avgHeading = Math.round(Math.toDegrees(Math.atan2(sinSum, cosSum))).toInt()
        compassZ!!.text = avgHeading.toString()
    }

    override fun onResume() {
        // Paired with onPause, so sensor events arrive only while the activity is in the
        // foreground.
        sensorManager.registerListener(this, sensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager.registerListener(
            this,
            sensorMagneticField,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        super.onResume()
    }

    override fun onPause() {
        sensorManager.unregisterListener(this, sensorAccelerometer)
        sensorManager.unregisterListener(this, sensorMagneticField)
        super.onPause()
    }

    private fun pauseCompass() {}
    private fun resumeCompass() {}
    fun copyDbToSdcard() {
    }
}
