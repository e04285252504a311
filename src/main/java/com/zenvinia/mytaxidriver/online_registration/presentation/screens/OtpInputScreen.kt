/*
 * Drives the phone-number verification step: the user enters a four-digit code, which may be typed
 * or filled in from an incoming SMS, and it is sent to OtpConfirmViewModel for confirmation.
 * OtpInputScreen owns the view model, turns each uiStateFlow emission into loading, error-dialog,
 * navigation or login side effects, and passes callbacks down to OtpInputScreenContent.
 * OtpInputScreenContent holds the typed code, the resend countdown and the SMS receiver
 * registration, and reports confirm, resend, Telegram and timeout actions back up. OtpViaTelegram
 * draws the Telegram delivery row from the state the view model exposes. startSMSRetrieverClient
 * starts the SMS Retriever whose broadcast the content's receiver listens for.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.update.UpdateViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.VersionUtils
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.common.MyOtpReceiver
import com.zenvinia.mytaxidriver.online_registration.common.RegisterConstants
import com.zenvinia.mytaxidriver.online_registration.common.formatUzbPhoneNumber
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.DriverStatusEnum
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.OtpInput
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.OtpConfirmViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.OtpConfirmViewModelImpl
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * A screen whose only input is the Telegram delivery state it is opened with; SEND_CODE makes it
 * request a Telegram code as soon as it enters composition.
 */
class OtpInputScreen(
    private val telegramOtpState : OtpContract.TelegramOtpState,
) : Screen {

    @Composable
    override fun Content() {

        // Its lifecycle gates the uiStateFlow collection below, so emissions are only handled
        // while the screen is at least STARTED.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Built on a fresh ViewModelStore with the application-wide factory, and read through
        // value only in the successful-login branch.
        val updateViewModel = lazyNotThreadSafe {
            ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(application = MyTaxiDriver.application),
            ).get(UpdateViewModel::class.java)
        }

        // Obtained through the Hilt view-model lookup, so the instance stays with this screen
        // across recompositions.
        val viewModel : OtpConfirmViewModel = getViewModel<OtpConfirmViewModelImpl>()

        // Every user action and every follow-up request reaches the view model through this single
        // dispatcher.
        val event : (OtpContract.Intent) -> Unit = viewModel::onEventDispatch

        val context = LocalContext.current

        // Holds the last code submitted for confirmation, so the login branch can store the code
        // that actually succeeded.
        var otpValue by remember { mutableStateOf("") }
        // Set only by the sms_code_incorrect error and cleared when the typed code drops below
        // four digits; it drives the error styling of the input.
        var inCorrectOtpCode by remember { mutableStateOf(false) }

        // Shows the warning dialog while it is not empty, and is cleared again by dismissing the
        // dialog.
        var errorDialogMessage by remember { mutableStateOf("") }
        var isLoading by remember { mutableStateOf(false) }

        // Starts from a default TelegramOtpUiState so the Telegram row has a value before the view
        // model emits.
        val telegramOtpUiState by viewModel.telegramOtpUiState.collectAsStateWithLifecycle(
            OtpContract.TelegramOtpUiState(),
        )

        // Keyed on a constructor value, so this runs once each time the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(telegramOtpState){
            when(telegramOtpState){
                OtpContract.TelegramOtpState.SEND_CODE -> {
                    // The number comes from preferences instead of a parameter, so it must already
                    // be stored before this screen opens.
                    val phoneNumber = CommonPrefModel.phoneNumber
                    event.invoke(OtpContract.Intent.SendOtpCodeViaTelegram(phoneNumber))
                }
                else -> {}
            }
        }

        // repeatOnLifecycle cancels the collection when the screen drops below STARTED and starts
        // it again on return, so the flow is re-subscribed each time.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // A single emission can carry several fields, and each one is checked in turn
                // below, so one state can both hide the loader and trigger navigation or a dialog.
                viewModel.uiStateFlow.collect { uiState ->
                    uiState.isLoading?.let {
                        // A non-null isLoading turns the dialog on no matter what its value is,
                        // and the later branches switch it off.
                        isLoading = true
                    }
                    uiState.loginResponse?.let { loginResponse ->
                        isLoading = false
                        (context as RegistrationActivity).apply {
                            trackingSettings()
                            settingViewModel.save(Setting("IS_LOGGED", true))
                            settingViewModel.save(Setting("IS_REGISTERED", true))
                            settingViewModel.save(Setting("SEND_ME_JOB", false))

                            MyTaxiDriver.IS_LAUNCHED = false

                            CommonPrefModel.IS_LOGOUT_APP = false

                            // When the token is empty, none of the session values or update data
                            // are saved, but the settings above are still written and the launch
                            // screen still starts.
                            if (loginResponse.accessToken.isNotEmpty()) {
                                CommonPrefModel.smsCode = otpValue
                                CommonPrefModel.accessToken = loginResponse.accessToken
                                CommonPrefModel.refreshToken = loginResponse.refreshToken
                                // Built from the token type and the access token just saved; for
                                // example type Bearer with token abc gives "Bearer abc".
                                CommonPrefModel.accessTypeToken = ("${loginResponse.tokenType} ${CommonPrefModel.accessToken}")
                                CommonPrefModel.driverId = loginResponse.id
                                CommonPrefModel.driverName = loginResponse.driver.firstName!!
                                CommonPrefModel.driverImage = "${loginResponse.driver.imageUrl}"

                                // Links the push subscription to the driver id that was just
                                // stored.
                                OneSignal.login("${CommonPrefModel.driverId}")

                                // Stores the stringified force-update flag only when VersionUtils
                                // reports an update, so with no update available isForceUpdate is
                                // the empty string.
                                val isForceUpdate = if (VersionUtils.isAvailableUpdate(loginResponse.driver.versionInfo)) {
                                    "${loginResponse.driver.versionInfo?.isForceUpdate}"
                                } else {
                                    ""
                                }

                                CommonPrefModel.isForceUpdate = isForceUpdate
                                updateViewModel.value.save(loginResponse.driver.versionInfo)
                            }

                            // Runs whether or not a token was received, and derives the map mode
                            // from the current theme setting.
                            CommonPrefModel.MAP_MODE =
                                if (CommonPrefModel.APP_THEME_LIGHT) C.DAY_MODE else C.NIGHT_MODE

                            // The launch screen starts next and this activity finishes, so the
                            // registration flow cannot be reached again with Back.
                            startActivity(
                                Intent(context, LaunchScreenActivity::class.java)
                            )
                            finish()
                        }
                    }
                    // Handles errors by code: only the three known codes have their own branch,
                    // and every other code falls through to the dialog.
                    uiState.errorType?.let { error ->
                        isLoading = false
                        when(error){
                            "sms_code_incorrect" -> {
                                inCorrectOtpCode = true
                            }
                            "driver_not_registered" -> {
                                // Asks for the driver status only when the base URL matches either
                                // the hard-coded URL or debugBaseUrl and that environment's
                                // registration flag is on; otherwise the loader is hidden and
                                // nothing else happens.
                                if ((CommonPrefModel.baseUrl == "https://api.ride-service.example/" && CommonPrefModel.ONLINE_REGISTRATION_IS_READY_PROD) ||
                                    (CommonPrefModel.baseUrl == CommonPrefModel.debugBaseUrl && CommonPrefModel.ONLINE_REGISTRATION_IS_READY_TEST))
                                {
                                    val phoneNumber = CommonPrefModel.phoneNumber
                                    event.invoke(OtpContract.Intent.GetDriverStatus(phoneNumber))
                                }
                            }
                            "not_found" -> {
                                // An unknown account skips straight to the driver-licence step,
                                // with the back stack cleared as the intent name states.
                                event.invoke(OtpContract.Intent.NavigateDriverLicenceInfoPopAll)
                            }
                            else -> {
                                // Picks the first one available: the server message, then the
                                // resource string, then the raw error code. For example, with
                                // errorType x, message null and messageRes R, the dialog shows the
                                // text of R.
                                errorDialogMessage = uiState.message ?: uiState.messageRes?.let { context.getString(it) } ?: error
                            }
                        }
                    }
                    uiState.messageRes?.let {
                        // Skipped when an error is present, because the error branch has already
                        // chosen the dialog text.
                        if (uiState.errorType == null){
                            isLoading = false
                            errorDialogMessage = context.getString(it)
                        }
                    }
                    uiState.message?.let {
                        // Same guard as above, so an error's message is not shown a second time.
                        if (uiState.errorType == null){
                            isLoading = false
                            errorDialogMessage = it
                        }
                    }
                    // A resend only hides the loader and logs the result; the countdown was
                    // already reset by the button itself.
                    uiState.resendOtpResponse?.let {
                        isLoading = false
                        Timber.tag("RESEND").d("Resend otp response -> $it")
                    }
                    uiState.driverStatusResponse?.let { driverStatusResponse ->
                        isLoading = false
                        // Photo-control drivers go to the document photo step only when the
                        // matching environment flag allows it, and fall back to the plain status
                        // screen otherwise.
                        if (driverStatusResponse.status == DriverStatusEnum.IN_PHOTO_CONTROL.status) {
                            if ((CommonPrefModel.baseUrl == "https://api.ride-service.example/" && CommonPrefModel.PHOTO_CONTROL_IS_READY_PROD) ||
                                (CommonPrefModel.baseUrl == CommonPrefModel.debugBaseUrl && CommonPrefModel.PHOTO_CONTROL_IS_READY_TEST))
                            {
                                // A missing driver id is sent as 0.
                                event.invoke(OtpContract.Intent.NavigateDocsPhotoControl(driverStatusResponse.id ?: 0))
                            } else {
                                event.invoke(OtpContract.Intent.NavigateDriverStatus(status = driverStatusResponse.status))
                            }
                        } else {
                            // A null status is sent as an empty string in this branch.
                            event.invoke(OtpContract.Intent.NavigateDriverStatus(status = driverStatusResponse.status ?: ""))
                        }
                    }
                }
            }
        }

        // Shown on top of the content whenever isLoading is true.
        AuthLoadingDialog(isLoading =  isLoading)

        // Read from preferences on every recomposition and passed down, so the header and the
        // confirm calls all use the stored number.
        val phoneNumber = CommonPrefModel.phoneNumber

        OtpInputScreenContent(
            telegramOtpUiState = telegramOtpUiState,
            phoneNumber = phoneNumber,
            onResendCode = {
                event(OtpContract.Intent.ResendOtpCode(it))
            },
            onConfirmOtp = { phoneNumber, otpCode ->
                otpValue = otpCode
                event(OtpContract.Intent.ConfirmOtpCode(otpCode, phoneNumber))
            },
            isError = inCorrectOtpCode,
            onOtpChanged = {
                if (it.length < 4) {
                    // Typing below four digits clears the incorrect-code styling, so the error
                    // shows only until the user starts editing.
                    inCorrectOtpCode = false
                }
            },
            onSendCodeViaTelegram = {
                event(OtpContract.Intent.SendOtpCodeViaTelegram(it))
            },
            onTimeOut = {
                event(OtpContract.Intent.OtpTimeOut)
            }
        )

        // Dismissing clears the text, which removes the dialog on the next recomposition.
        if (errorDialogMessage.isNotEmpty()){
            AuthWarningDialog(
                onDismiss = {
                    errorDialogMessage = ""
                },
                message = errorDialogMessage
            )
        }
    }
}

/**
 * Stateless toward the view model: it holds only the local input and timer state and reports
 * actions through the callbacks, whose defaults do nothing.
 */
@Composable
fun OtpInputScreenContent(
    telegramOtpUiState: OtpContract.TelegramOtpUiState,
    phoneNumber: String = "",
    onResendCode: (String) -> Unit = {},
    onConfirmOtp: (String, String) -> Unit = { _, _ -> },
    isError: Boolean = false,
    onOtpChanged: (String) -> Unit = {},
    onSendCodeViaTelegram: (String) -> Unit = {},
    onTimeOut: () -> Unit = {}
) {
    // Separate from the screen's otpValue; this one is what the input shows, and it is cleared on
    // every resend.
    var otpValue by remember { mutableStateOf("") }
    // Counts down in whole seconds from the expiry interval, and is reset to it by both resend
    // paths.
    var countdownTimer by remember { mutableIntStateOf(RegisterConstants.OTP_EXPIRE_INTERVAL) }
    var showTimer by remember { mutableStateOf(true) }
    // Becomes true only when the countdown reaches zero, and it is what enables the resend button.
    var isOtpTimeOut by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Starts the SMS Retriever once on entry, so the platform can deliver a matching SMS to the
    // receiver registered below.
    LaunchedEffect(Unit) {
        startSMSRetrieverClient(context)
    }

    // Focuses the input and raises the keyboard, then keeps the SMS receiver registered for as
    // long as this content stays in composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()

        // The receiver only accepts broadcasts from senders holding SmsRetriever.SEND_PERMISSION,
        // and the filter is the retrieved-SMS action.
        val smsReceiver = MyOtpReceiver()
        context.registerReceiver(
            smsReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            SmsRetriever.SEND_PERMISSION,
            null,
            Context.RECEIVER_EXPORTED
        )
        // Tracks registration so the receiver is unregistered exactly once; Android throws if
        // unregisterReceiver is called for a receiver that is no longer registered.
        var isRegistered = true

        smsReceiver.init(object : MyOtpReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                otp?.let {
                    otpValue = otp
                    // Confirms with the stored phone number instead of the phoneNumber parameter,
                    // and bypasses onValueChange, so no length check is applied to the received
                    // code.
                    onConfirmOtp(CommonPrefModel.phoneNumber, otpValue)
                }
                // The receiver is removed after the first callback, even one with a null code, so
                // later SMS broadcasts are ignored.
                if (isRegistered) {
                    isRegistered = false
                    context.unregisterReceiver(smsReceiver)
                }
            }

            override fun onOTPTimeOut() {
            }
        })

        try {
            // Suspends until the effect is cancelled, so the finally block can unregister the
            // receiver when the content leaves composition.
            awaitCancellation()
        } finally {
            if (isRegistered) {
                isRegistered = false
                context.unregisterReceiver(smsReceiver)
            }
        }
    }

    // Keyed on the counter itself: each decrement changes the key, so the running effect is
    // cancelled at its next delay and a new one starts. In practice every instance waits one
    // second and decrements once.
    LaunchedEffect(key1 = countdownTimer) {
        delay(1.seconds)
        // For example, starting at 3: after one second it becomes 2, the effect restarts, then 1,
        // then 0, at which point the timeout branch runs before the cancellation takes effect.
        while (countdownTimer > 0) {
            countdownTimer--
            if (countdownTimer == 0) {
                showTimer = false
                isOtpTimeOut = true
                onTimeOut()
                // Ends this run right after the timeout is reported. The instance keyed on 0 then
                // waits one second and exits, because the loop condition fails.
                cancel()
            }
            delay(1.seconds) // Update the timer every second
        }
    }

    // Remembered against its inputs so OtpInput gets a stable lambda, and a new one only when a
    // callback or the number changes.
    val onValueChange: (String) -> Unit = remember(phoneNumber, onConfirmOtp, onOtpChanged) {
        {
            otpValue = it
            // The input is capped at four characters, so reaching four confirms automatically;
            // every shorter value is reported as an edit instead.
            if (otpValue.length >= 4) {
                onConfirmOtp(phoneNumber, otpValue)
            } else {
                onOtpChanged(otpValue)
            }
        }
    }

    // Tapping the input focuses it again and reopens the keyboard if it was dismissed.
    val onFocusClick: () -> Unit = remember(keyboardController) {
        {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // The inset paddings keep the content clear of the system bars and the keyboard, which keeps
    // the resend button above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 16.dp)
    ) {
        HeightSpacer(height = 44.dp)
        Text(
            text = stringResource(id = R.string.check_otp_code),
            modifier = Modifier.padding(start = 4.dp),
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular))
            )
        )
        HeightSpacer(height = 8.dp)
        // The stored number is formatted before it is placed into the sent-code message.
        Text(
            text = stringResource(id = R.string.sent_otp_code, phoneNumber.formatUzbPhoneNumber()),
            modifier = Modifier.padding(start = 4.dp),
            style = TextStyle(
                color = AppTheme.colorScheme.contentSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.lato_regular))
            )
        )
        HeightSpacer(height = 24.dp)
        // Receives the screen's error flag, so wrong-code styling comes from the view model's
        // sms_code_incorrect result.
        OtpInput(
            modifier = Modifier.focusRequester(focusRequester),
            value = otpValue,
            onValueChange = onValueChange,
            maxLength = 4,
            onClick = onFocusClick,
            isError = isError
        )

        HeightSpacer(height = 24.dp)

        // Appears and disappears with the view model's isVisible flag, expanding from the top
        // edge.
        AnimatedVisibility(
            visible = telegramOtpUiState.isVisible,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            // Choosing Telegram resets the input and restarts the countdown the same way the
            // resend button does, then asks for a code through Telegram.
            OtpViaTelegram(
                modifier = Modifier.fillMaxWidth(),
                state = telegramOtpUiState.telegramOtpState,
                onClick = {
                    otpValue = ""
                    countdownTimer = RegisterConstants.OTP_EXPIRE_INTERVAL
                    isOtpTimeOut = false
                    showTimer = true
                    onSendCodeViaTelegram(phoneNumber)
                }
            )
        }

        // The weighted spacer pushes the resend button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // Enabled only after a timeout, and onClick checks isOtpTimeOut again before resetting and
        // resending.
        PrimaryNextButton(
            onClick = {
                if (isOtpTimeOut) {
                    otpValue = ""
                    countdownTimer = RegisterConstants.OTP_EXPIRE_INTERVAL
                    isOtpTimeOut = false
                    showTimer = true
                    // Logs the resend tap as an analytics event before the resend callback runs.
                    FirebaseEvent.sendSimpleEvent("d_click_sms_resend")
                    onResendCode(phoneNumber)
                }
            },
            text = if (showTimer) stringResource(
                id = R.string.resend_otp_timer,
                countdownTimer
            ) else stringResource(R.string.resend_otp_btn),
            enabledColor = if (telegramOtpUiState.isVisible) {
                AppTheme.colorScheme.contentColorfulWarning
            } else {
                AppTheme.colorScheme.buttonPrimary
            },
            enabled = isOtpTimeOut
        )
        HeightSpacer(height = 16.dp)
    }
}

@Composable
fun OtpViaTelegram(
    modifier: Modifier = Modifier,
    state: OtpContract.TelegramOtpState,
    onClick: () -> Unit
) {
    // Applies the caller's modifier first, then the shape and background, and disables clicks
    // while the state is CODE_SENT, so a sent code cannot be requested again from this row.
    Row(
        modifier = Modifier
            .then(modifier)
            .clip(AppTheme.shape.container)
            .background(AppTheme.colorScheme.coversSurfaceBase)
            .clickable(
                enabled = state != OtpContract.TelegramOtpState.CODE_SENT,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.ic_telegram_filled,
            ),
            contentDescription = "Telegram"
        )
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Switches to the sent label and the secondary color when the code has been sent.
            Text(
                text = stringResource(
                    id = if (state == OtpContract.TelegramOtpState.CODE_SENT) {
                        R.string.sent_via_telegram
                    } else {
                        R.string.via_telegram
                    }
                ),
                color = if (state == OtpContract.TelegramOtpState.CODE_SENT) {
                    AppTheme.colorScheme.coversContentSecondary
                } else {
                    AppTheme.colorScheme.contentPrimary
                },
                style = AppTheme.typography.labelLarge.copy(fontSize = 15.sp)
            )
            Text(
                text = stringResource(id = R.string.verfication_codes),
                color = AppTheme.colorScheme.coversContentSecondary,
                style = AppTheme.typography.bodySmall
            )
        }
        // IDLE shows an arrow and LOADING shows a small spinner; any other state, CODE_SENT
        // included, shows no trailing element.
        when (state) {
            OtpContract.TelegramOtpState.IDLE -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "Next",
                    modifier = Modifier
                        .size(16.dp),
                    tint = AppTheme.colorScheme.contentPrimary
                )
            }

            OtpContract.TelegramOtpState.LOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(12.dp),
                    color = AppTheme.colorScheme.contentPrimary,
                    strokeWidth = 2.dp,
                    trackColor = Color.Transparent,
                    strokeCap = StrokeCap.Round
                )
            }

            else -> Unit
        }

    }
}

/**
 * Starts the Play services SMS Retriever for this context. Its success and failure listeners only
 * print to standard output, so a failed start is not reported to the UI.
 */
private fun startSMSRetrieverClient(context: Context) {
    val client = SmsRetriever.getClient(context)
    val task = client.startSmsRetriever()
    task.addOnSuccessListener {
        println("@@@succes listener")
    }
    task.addOnFailureListener {
        println("@@@failure listener")
    }
}

@PreviewLightDark
@Composable
fun OtpScreenPreview() {
    DriverAppPreviewTheme {
    }
}
