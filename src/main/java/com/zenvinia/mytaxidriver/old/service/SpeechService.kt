/*
 * Speaks the text of incoming orders aloud and shows each order's notification, either straight
 * away or once its speech ends. Each start intent that carries "text" is spoken only if the
 * text-to-speech engine has finished starting and CommonPrefModel.TTS is on; otherwise the
 * notification is shown at once. Spoken intents are kept in a map keyed by order id until the
 * engine reports that the utterance finished, failed or was stopped, and then that order's
 * notification is shown. A "shutdown" extra stops the service.
 */
package com.zenvinia.mytaxidriver.old.service

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.model.Notifications
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.presentation.settings.SoundVolumeLevel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class SpeechService : Service() {
    private var tts: TextToSpeech? = null
    /**
     * Becomes true only in the engine's init callback on success; until then, texts skip speech
     * and go straight to a notification.
     */
    private var inited = false
    /** The intent of each order whose text is queued or playing, by its utterance id. */
    private val spoken = ConcurrentHashMap<String, Intent>()

    protected val settingViewModel: SettingViewModel by lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(SettingViewModel::class.java)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra("text")) {
            if (inited) {
                val text = intent.getStringExtra("text")
                // An intent without ACTIVE_ORDER_ID gets order id 0.
                val orderId = intent.getLongExtra("ACTIVE_ORDER_ID", 0)
                read(text!!, orderId, intent)
            } else {
                val orderId = intent.getLongExtra("ACTIVE_ORDER_ID", 0)
                Notifications.showNotification(orderId, intent, settingViewModel)
            }
        }
        // The shutdown check comes after the text is handled, so one intent can both queue a text
        // and stop the service.
        if (intent != null && intent.hasExtra("shutdown")) {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        // Engine startup is asynchronous; the language is set to Russian and the rate to 0.8, a
        // little slower than the normal 1.0.
        tts = TextToSpeech(this) { i ->
            if (i == TextToSpeech.SUCCESS) {
                tts!!.setLanguage(Locale("ru"))
                tts!!.setSpeechRate(0.8f)
                inited = true
            }
        }
    }

    private fun read(text: String, orderId: Long?, intent: Intent) {
        if (CommonPrefModel.TTS) {
            val params = HashMap<String, String>()
            // Speech plays on the alarm stream, so its loudness follows the alarm volume rather
            // than the media volume.
            params[TextToSpeech.Engine.KEY_PARAM_STREAM] =
                AudioManager.STREAM_ALARM.toString()
            // The order id serves as the utterance id passed back to the progress listener.
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = orderId.toString()
            // A second text for the same order id replaces the stored intent, so that order yields
            // one notification, from the latest intent.
            spoken[orderId.toString()] = intent
            // LOW, MEDIUM and HIGH map to engine volumes 0.3, 0.5 and 1.0 on the engine's 0-to-1
            // scale.
            when (CommonPrefModel.SOUND_VOLUME_LEVEL) {
                SoundVolumeLevel.LOW -> params[TextToSpeech.Engine.KEY_PARAM_VOLUME] = "0.3"
                SoundVolumeLevel.MEDIUM -> params[TextToSpeech.Engine.KEY_PARAM_VOLUME] = "0.5"
                SoundVolumeLevel.HIGH -> params[TextToSpeech.Engine.KEY_PARAM_VOLUME] = "1"
            }
            // QUEUE_FLUSH drops any utterance still playing, so a newer text cuts off an older
            // one, which then ends in onStop.
            tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, params)
            // However an utterance ends, the notification shown is that of its own order.
            tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(l: String) {}
                override fun onDone(l: String) {
                    // remove returns null for an id already handled, so if both onStop and onDone
                    // arrive for one utterance, only one notification is shown.
                    spoken.remove(l)?.let { Notifications.showNotification(l.toLong(), it, settingViewModel) }
                }
                @Deprecated("Deprecated in Java")
                override fun onError(l: String) {
                    onDone(l)
                }
                override fun onStop(l: String, interrupted: Boolean) {
                    onDone(l)
                }
            })
        } else {
            // With speech turned off, the notification is shown at once and no entry goes into the
            // map.
            Notifications.showNotification(orderId!!, intent, settingViewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tts != null) {
            // stop ends any speech in progress, and shutdown then releases the engine.
            tts!!.stop()
            tts!!.shutdown()
        }
    }
}
