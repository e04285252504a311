/*
 * Shows the driver's phone-login screen: a nine-digit local number plus a language choice, then
 * either straight entry for the number already verified or a new SMS code request. init() runs
 * once from onCreate, inflates the binding and wires every listener and observer, and clears both
 * Room databases. The text watcher, spinner and button feed phone and selectedLanguage, which
 * login() reads and writes into CommonPrefModel. Most user steps also log a Firebase event. Each
 * event's elapsed time comes from CommonPrefModel.FIREBASE_EVENT_TIME, which the step writes back.
 * A GPS check at start may open the system location dialog.
 */
package com.zenvinia.mytaxidriver.old.presentation.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.chibatching.kotpref.Kotpref
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.LoginActivityBinding
import com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModel
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.data.room.dataBase.TrackingDatabase
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragment
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.settings.HostSettingsActivity
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.Validator
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.joda.time.DateTime
import org.joda.time.Seconds
import java.util.Locale

class LoginFragment : BaseFragment(), View.OnClickListener {

  /**
   * Created on first access and scoped to this fragment; the login and error LiveData observed in
   * init() come from this instance.
   */
  private val viewModel: LoginViewModel by lazyNotThreadSafe { ViewModelProvider(this).get(LoginViewModel::class.java) }
  private val viewModelNotification: NotificationViewModel by lazyNotThreadSafe { ViewModelProvider(this).get(NotificationViewModel::class.java) }
  /**
   * Taken from the host activity in init(), so the fragment only works inside a BaseActivity; the
   * cast fails otherwise.
   */
  private lateinit var settingsViewModel: SettingViewModel
  /**
   * Set by validateFields(), which init() calls before any click can reach login(), so login()
   * never reads it unset.
   */
  private lateinit var phone: String
  private lateinit var binding: LoginActivityBinding
  /**
   * Starts as the device language and is replaced by the spinner choice; it reaches
   * CommonPrefModel.APP_LANGUAGE only when login() runs.
   */
  private var selectedLanguage: String = Locale.getDefault().language

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    init()
  }

  private fun init() {
    settingsViewModel = (activity as BaseActivity).settingViewModel
    checkLocationProviders()
    binding = LoginActivityBinding.inflate(layoutInflater)
    binding.loginButton.setOnClickListener(this)
    MyTaxiDriver.IS_LAUNCHED = false
    // Long press opens the host settings once the service password is entered
    binding.button.setOnLongClickListener {
      val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.CustomAlertTheme))
      val input = EditText(context)
      input.inputType = InputType.TYPE_TEXT_VARIATION_URI
      builder.setView(input)
      builder.setPositiveButton(R.string.ok) { dialog, _ ->
        if (getString(R.string.password8686) == input.text.toString()) {
          dialog.dismiss()
          startActivity(Intent(context, HostSettingsActivity::class.java))
        }
      }
      builder.show()
      true
    }
    val textWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable) {
        validateFields()
      }
    }
    KeyboardVisibilityEvent.setEventListener(
      requireActivity()
    ) { isOpen ->
      if (isOpen) {
        binding.logo.visibility = View.GONE
      } else {
        binding.logo.visibility = View.VISIBLE
      }
    }
    binding.phoneInput.addTextChangedListener(textWatcher)
    // Hides the keyboard so the logo, which the visibility listener above hides while the keyboard
    // is open, shows on entry.
    hideKeyboard(binding.phoneInput)
    // Runs once before any typing so the button starts disabled for an empty field and phone
    // already holds a value.
    validateFields()
    initLanguageSpinner()

    // Kotpref is set up here before the preference fields are used later in the screen and in
    // login().
    Kotpref.init(requireContext())
    AppDatabase.destroyDataBase()
    TrackingDatabase.destroyDataBase()

    // A failed request hides the spinner and shows the message through the host activity's alert.
    liveDataObserver(viewModel.errorLiveData, this) {
      hideProgress()
      (activity as BaseActivity).showAlert(Alert(it))
    }

    // Success only stops the progress indicator; moving on after the SMS request is not handled in
    // this fragment.
    liveDataObserver(viewModel.loginLiveData, this) {
      hideProgress()
    }
  }

  private fun initLanguageSpinner() {
    // The shown labels come from language_values, while the selection is mapped through
    // language_keys, so the two arrays must match position for position.
    val langAdapter =
      ArrayAdapter(
        requireContext(),
        R.layout.row_spinner_lang,
        resources.getStringArray(R.array.language_values)
      )
    binding.spinner.adapter = langAdapter
    langAdapter.setDropDownViewResource(R.layout.row_spinner_lang)
    val stringArray = resources.getStringArray(R.array.language_keys)
    val list = stringArray.asList()
    // Preselects the row whose key equals the device language code.
    binding.spinner.setSelection(list.indexOf(Locale.getDefault().language))
    binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {
        // For all four analytics events here, the elapsed time is the stored minute count turned
        // into seconds: with 5 stored, the event sends 300 and 5 is written back.
        val now = DateTime.now()
        val finalTime = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
        val time = Seconds.secondsBetween(finalTime, now)
        val bundle = Bundle()
        bundle.putInt("time", time.seconds)
        bundle.putString("lang", CommonPrefModel.APP_LANGUAGE)
        Firebase.analytics.logEvent("d_choose_lang_auth", bundle)
        CommonPrefModel.FIREBASE_EVENT_TIME = time.toStandardMinutes().minutes
      }

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
          // Converts the row position into a language code from language_keys and pushes it to
          // OneSignal at once; the app preference waits for login().
          val language = list[position]
          selectedLanguage = language
          OneSignal.User.setLanguage(language)
          val now = DateTime.now()
          val finalTime = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
          val time = Seconds.secondsBetween(finalTime, now)
          val bundle = Bundle()
          bundle.putInt("time", time.seconds)
          // The event carries the saved APP_LANGUAGE, which login() sets, not the row just picked.
          bundle.putString("lang", CommonPrefModel.APP_LANGUAGE)
          Firebase.analytics.logEvent("d_choose_lang_auth", bundle)
          CommonPrefModel.FIREBASE_EVENT_TIME = time.toStandardMinutes().minutes
        } catch (e: Exception) {

        }
      }
    }
  }

  private fun validateFields() {
    val input = binding.phoneInput.text.toString()
    // The button is enabled only when Validator accepts the typed digits with a length of 9.
    binding.loginButton.isEnabled = Validator.isValidNumber(input, 9)
    // The country prefix is added here, so typing 901234567 gives 998901234567.
    phone = "998$input"

    val now = DateTime.now()
    val finalTime = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
    val time = Seconds.secondsBetween(finalTime, now)
    val bundle = Bundle()
    bundle.putInt("time", time.seconds)
    Firebase.analytics.logEvent("d_enter_phone_number_auth", bundle)
    CommonPrefModel.FIREBASE_EVENT_TIME = time.toStandardMinutes().minutes
  }

  override fun onClick(view: View) {
    when (view.id) {
      // Only the login button is registered with this listener in init().
      R.id.loginButton -> login()
    }
  }

  private fun login() {
    val now = DateTime.now()
    val finalTime = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
    val time = Seconds.secondsBetween(finalTime, now)
    val bundle = Bundle()
    bundle.putInt("time", time.seconds)
    Firebase.analytics.logEvent("d_register_button_auth", bundle)
    CommonPrefModel.FIREBASE_EVENT_TIME = time.toStandardMinutes().minutes

    try {
      // Prefs are set up again before writing the language, and the write is retried once if the
      // first try throws.
      Kotpref.init(requireContext())
      CommonPrefModel.APP_LANGUAGE = selectedLanguage
    } catch (e: Exception) {
      try {
        Kotpref.init(requireContext())
        CommonPrefModel.APP_LANGUAGE = selectedLanguage
      } catch (e: Exception) {
      }
    }
    CommonPrefModel.PLASTIC_CARD_NUMBER = ""
    // Tags the OneSignal user with the language just saved.
    OneSignal.User.addTag("lang", CommonPrefModel.APP_LANGUAGE)

    // A stored SMS code for the same full number means the number was already verified, so no new
    // code is asked for.
    if (CommonPrefModel.smsCode.isNotEmpty() && phone == CommonPrefModel.phoneNumber) {
      loginSuccess()
    } else {
      // A different number starts a fresh SMS request and wipes the previous driver's SMS code, id,
      // image, cached balance, error-code flag and notifications, so nothing of theirs carries over.
      CommonPrefModel.smsCode = ""
      showProgress()
      // The number is saved only after the request is sent, and the next login with it takes the
      // branch above once an SMS code has been stored.
      viewModel.requestSmsCode(phone)
      CommonPrefModel.phoneNumber = phone
      CommonPrefModel.IS_ERROR_CODES_DOWNLOADED = false
      CommonPrefModel.driverId = 0L
      CommonPrefModel.driverImage = ""
      GlobalData.getInstance().putString(getString(R.string.balance_saved_sum), "")
      GlobalData.getInstance().putLong(getString(R.string.balance_updated_time), 0L)
      viewModelNotification.clearAll()
    }
    hideKeyboard(binding.phoneInput)
  }

  private fun loginSuccess() {
    // These three settings mark the driver as logged in and registered, with job offers switched
    // off.
    settingsViewModel.save(Setting("IS_LOGGED", true))
    settingsViewModel.save(Setting("IS_REGISTERED", true))
    settingsViewModel.save(Setting("SEND_ME_JOB", false))
    CommonPrefModel.IS_LOGOUT_APP = false
    MyTaxiDriver.IS_LAUNCHED = false
    // The launch screen handles the next step; finishing the host activity keeps Back from
    // returning to login.
    startActivity(Intent(context, LaunchScreenActivity::class.java))
    activity?.finish()
  }

  private fun hideKeyboard(vararg views: EditText) {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Each given field's window token is used to close the soft keyboard.
    views.forEach { imm.hideSoftInputFromWindow(it.windowToken, 0) }
  }

  /**
   * When GPS is off it asks for location settings and returns false; true means GPS is already on.
   */
  private fun checkLocationProviders(): Boolean {
    val systemService = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (!systemService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      enableLoc()
      return false
    }
    return true
  }

  private fun enableLoc() {
    // A high-accuracy request means the settings check expects GPS to be on.
    val mLocationRequestHighAccuracy = LocationRequest.create()
    mLocationRequestHighAccuracy.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    val settingsBuilder = LocationSettingsRequest.Builder()
      .addLocationRequest(mLocationRequestHighAccuracy)
      .setAlwaysShow(false)
    val task = LocationServices.getSettingsClient(requireActivity())
      .checkLocationSettings(settingsBuilder.build())
    task.addOnCompleteListener { completedTask ->
      try {
        // getResult rethrows a failed check as ApiException, so a passing check does nothing here.
        completedTask.getResult(ApiException::class.java)
      } catch (ex: ApiException) {
        when (ex.statusCode) {
          // Only this status is acted on: the system dialog opens with request code 1001, and its
          // result goes to the host activity. Other status codes are ignored.
          LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
            val resolvableApiException = ex as ResolvableApiException
            resolvableApiException.startResolutionForResult(requireActivity(), 1001)
          } catch (e: IntentSender.SendIntentException) {

          } catch (e: ClassCastException) {

          }
        }
      }
    }
  }
}
