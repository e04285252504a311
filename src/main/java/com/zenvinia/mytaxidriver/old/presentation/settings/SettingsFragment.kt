/*
 * Shows the settings screen as Compose content inside a fragment and turns each of the screen's
 * callbacks into effects. Values are written to CommonPrefModel, the speech service is started,
 * and a navigator choice is logged to Firebase Analytics. Language and theme changes recreate the
 * activity, and the other entries open activities or send a log-out event. The host must be
 * MainActivity, and also a BaseActivity for error alerts, because both casts are unchecked.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.screen.SettingsScreen
import com.zenvinia.mytaxidriver.old.presentation.termConditions.TermsConditionsFragmentActivity
import com.zenvinia.mytaxidriver.old.presentation.updateLanguage.UpdateLanguageViewModel
import com.zenvinia.mytaxidriver.old.service.SpeechService
import dev.b3nedikt.app_locale.AppLocale
import java.util.Locale

class SettingsFragment : Fragment() {

    /**
     * Scoped to this fragment and created only on first access, which happens when a language is
     * saved.
     */
    private val languageViewModel: UpdateLanguageViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[UpdateLanguageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val composeView = ComposeView(requireContext())
        (activity as MainActivity).supportActionBar?.hide()
        // Ties disposal to the fragment's view, not the fragment, so a fragment kept on the back
        // stack does not hold a composition for a destroyed view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        composeView.setContent {
            MyTaxiDriverTheme {
                // Sound: a state of 0 means off, and any other value means on. The service is
                // started in both cases, and only the off case adds the shutdown extra; e.g. state
                // 0 stores TTS false and sends shutdown true. Navigator: the map entry's value is
                // stored as the navigator and its key as its name. Language and theme: the
                // composition is disposed and the activity recreated first, and the remaining
                // lines still run and store the new value. Language errors are observed on the
                // view lifecycle and shown as alerts.
                SettingsScreen(
                    onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    soundSaveOnClick = { state, volumeLevel ->
                        val enabled = state != 0
                        CommonPrefModel.TTS = enabled
                        CommonPrefModel.SOUND_VOLUME_LEVEL = volumeLevel
                        val intent = Intent(requireContext(), SpeechService::class.java)
                        if (!enabled) intent.putExtra(SettingsConstants.SOUND_SETTINGS_SHUT_DOWN, true)
                        requireActivity().startService(intent)
                    },
                    navigatorOnClick = {
                        CommonPrefModel.DEFAULT_NAVIGATOR_MAP = it.value as String
                        CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME = it.key as String
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                        firebaseAnalytics.setUserId("${CommonPrefModel.driverId}")
                        val fAnalytics = FirebaseAnalytics.getInstance(requireContext())
                        fAnalytics.logEvent(SettingsConstants.SETTINGS_NAVIGATOR_EVENT_NAME) {
                            // The event carries the navigator's display name, and the user id set
                            // just above ties it to the driver.
                            param(
                                SettingsConstants.SETTINGS_NAVIGATOR_EVENT_PARAM,
                                CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME
                            )
                        }
                    },
                    languageSaveOnClick = { lang ->
                        composeView.disposeComposition()
                        requireActivity().recreate()
                        val errorLiveData = languageViewModel.errorLiveData
                        errorLiveData.observe(viewLifecycleOwner) {
                            (activity as BaseActivity).showAlert(Alert(it))
                        }
                        languageViewModel.updateLanguageAsync(lang)
                        AppLocale.setDesiredLocale(Locale(lang))
                        CommonPrefModel.APP_LANGUAGE = lang
                    },
                    themeSaveOnClick = {
                        composeView.disposeComposition()
                        requireActivity().recreate()
                        CommonPrefModel.MAP_MODE = it
                        (activity as MainActivity).setTheme(it)
                    },
                    termConditionsOnClick = {
                        startActivity(
                            Intent(
                                requireContext(),
                                TermsConditionsFragmentActivity::class.java
                            )
                        )
                    },
                    aboutAppOnClick = {
                        startActivity(
                            Intent(requireContext(), StatusInfoActivity::class.java)
                        )
                    },
                    logOut = {
                        sendEvent(Event.LogOut)
                        requireActivity().finish()
                    }
                )
            }
        }
        // The ComposeView is the whole fragment view; no layout is inflated.
        return composeView
    }

}
