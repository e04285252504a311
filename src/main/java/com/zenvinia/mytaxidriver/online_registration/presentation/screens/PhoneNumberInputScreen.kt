/*
 * Shows the driver login step, where a nine-character local phone number is entered, and sends the
 * submitted number either to a direct login or to an OTP request. PhoneNumberInputScreen.Content
 * connects a LoginViewModel to the stateless PhoneNumberInputScreenContent. It collects
 * uiStateFlow into local loading and error state, draws the loading and warning dialogs from that
 * state, and passes callbacks down. The content composable owns the text field, enables the button
 * only at nine characters and hands the text up through onNextClick, where "998" is prepended. A
 * long press on a hidden top strip opens a host settings dialog.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.core.util.enums.ServerErrorTypes
import com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModel
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.HostSettingsActivity
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog2
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.HostSettingsDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PhoneNumberInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.TermsAndConditionsText
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.LoginContract
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.LoginViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.LoginViewModelImpl

/**
 * Voyager screen whose Content holds the view model, navigation and preference side effects, while
 * all input state stays inside PhoneNumberInputScreenContent.
 */
class PhoneNumberInputScreen : Screen {
    @Composable
    override fun Content() {
        // Hilt supplies LoginViewModelImpl, but the code uses it only through the LoginViewModel
        // interface, so only its uiStateFlow and onEventDispatch are relied on here.
        val viewModel: LoginViewModel = getViewModel<LoginViewModelImpl>()
        // Bound function reference, so event(x) is the same call as viewModel.onEventDispatch(x)
        // and can be passed into lambdas and dialog callbacks.
        val event = viewModel::onEventDispatch
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // These three use plain remember, so an open dialog or loading state is dropped on a
        // configuration change until the flow emits again.
        var isLoading by remember { mutableStateOf(false) }
        var errorDialogMessage by remember { mutableStateOf("") }
        var errorType by remember { mutableStateOf("") }
        val navigator = LocalNavigator.currentOrThrow
        // Keyed on the lifecycle object, and repeatOnLifecycle cancels the collection when the
        // owner drops below STARTED and restarts it on the next start, so no UI state is applied
        // while the screen is stopped.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { data ->
                    data.isLoading?.let {
                        isLoading = true
                    }

                    // A non-empty message opens the warning dialog below; an empty string leaves
                    // it closed.
                    data.message?.let {
                        isLoading = false
                        errorDialogMessage = it
                    }

                    // The resource id is resolved with the current context at collection time, so
                    // the dialog shows the string in the language active then.
                    data.messageRes?.let {
                        isLoading = false
                        errorDialogMessage = context.getString(it)
                    }

                    // errorType alone shows nothing; it only picks which dialog appears once
                    // errorDialogMessage is non-empty.
                    data.errorType?.let {
                        isLoading = false
                        errorType = it
                    }

                    // A successful OTP request is turned into a navigation intent with the default
                    // OtpContract argument, unlike the Telegram path below, which passes
                    // SEND_CODE.
                    data.authResponse?.let {
                        isLoading = false
                        event(LoginContract.Intent.NavigateOtpScreen())
                    }
                }
            }
        }

        AuthLoadingDialog(isLoading)

        // Both dialog variants clear message and type together on dismiss, so a stale type cannot
        // change the dialog chosen for the next message.
        if (errorDialogMessage.isNotEmpty()) {
            // Only SMS_SERVICE_UNAVAILABLE gets the variant that offers an OTP via Telegram; every
            // other type, including an empty one, gets the plain warning.
            if (errorType == ServerErrorTypes.SMS_SERVICE_UNAVAILABLE.type) {
                AuthWarningDialog2(
                    message = errorDialogMessage,
                    onDismiss = {
                        errorDialogMessage = ""
                        errorType = ""
                    },
                    onOTPViaTelegram = {
                        errorDialogMessage = ""
                        errorType = ""
                        event(LoginContract.Intent.NavigateOtpScreen(OtpContract.TelegramOtpState.SEND_CODE))
                    }
                )
            } else {
                AuthWarningDialog(message = errorDialogMessage, onDismiss = {
                    errorDialogMessage = ""
                    errorType = ""
                })
            }
        }

        // Built with a new ViewModelStore and the application-wide AndroidViewModelFactory, and
        // used only by the clearAll call in the new-number branch.
        val notificationViewModel: NotificationViewModel by lazyNotThreadSafe {
            ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
            ).get(NotificationViewModel::class.java)
        }

        // The content reports only clicks and the final nine characters; the phone prefix,
        // preference writes and navigation all happen in these callbacks.
        PhoneNumberInputScreenContent(
            onTermsClick = {
                FirebaseEvent.sendSimpleEvent("d_click_user_agreement_link")
                navigator.push(TermsConditionsScreen("https://drivers.example/rules"))
            },
            onPrivacyClick = {
                FirebaseEvent.sendSimpleEvent("d_click_offer_conditions_link")
                navigator.push(TermsConditionsScreen("https://drivers.example/public-offer"))
            },
            onNextClick = { number ->
                FirebaseEvent.sendSimpleEvent("d_register_button_auth")
                OneSignal.User.addTag("lang", CommonPrefModel.APP_LANGUAGE)
                // Number already verified on this device: log in without a new OTP
                if (CommonPrefModel.smsCode.isNotEmpty() &&
                    ("998$number" == CommonPrefModel.phoneNumber)
                ) {
                    (context as RegistrationActivity).settingViewModel.save(
                        Setting("IS_LOGGED", true)
                    )
                    // context is already smart-cast to RegistrationActivity by the cast on the
                    // line above, so no second cast is needed; a different host throws
                    // ClassCastException at that first cast.
                    context.settingViewModel.save(
                        Setting("IS_REGISTERED", true)
                    )
                    context.settingViewModel.save(
                        Setting("SEND_ME_JOB", false)
                    )
                    // These two flags are reset before the relaunch, so LaunchScreenActivity
                    // starts from the logged-in settings just saved.
                    CommonPrefModel.IS_LOGOUT_APP = false
                    MyTaxiDriver.IS_LAUNCHED = false
                    // NEW_TASK together with CLEAR_TASK removes the current task's activities and
                    // starts LaunchScreenActivity as the root of a fresh task, so back does not
                    // return to registration.
                    val i = Intent(context, LaunchScreenActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(i)
                } else {
                    // Clearing smsCode first means that a later submit of this same number cannot
                    // take the direct-login branch until a new code is stored.
                    CommonPrefModel.smsCode = ""
                    // For input 123456789, both the OTP request and the stored phoneNumber become
                    // 998123456789, the same form the direct-login check compares against.
                    event(LoginContract.Intent.RequestOtp(
                        phoneNumber = "998$number"
                    ))
                    CommonPrefModel.phoneNumber = "998$number"
                    // Driver id, image and the cached balance are reset because a new number may
                    // belong to a different driver.
                    CommonPrefModel.driverId = 0L
                    CommonPrefModel.driverImage = ""
                    // The cache keys come from string resources, so the same resource ids must be
                    // used wherever the balance is read.
                    GlobalData.getInstance().putString(context.getString(R.string.balance_saved_sum), "")
                    GlobalData.getInstance().putLong(context.getString(R.string.balance_updated_time), 0L)
                    // Clears the notifications held by notificationViewModel so that none shown
                    // earlier carry over to the number now being requested.
                    notificationViewModel.clearAll()
                }
            }
        )
    }
}

/**
 * Stateless except for UI-local state; all three callbacks default to no-ops, which is what the
 * preview uses.
 */
@Composable
fun PhoneNumberInputScreenContent(
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onNextClick: (text: String) -> Unit = {},
) {
    val context = LocalContext.current

    // TextFieldValue.Saver keeps both the text and the cursor range across recreation.
    var phoneNumber by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue("", TextRange(0)))
    }
    // Saved alongside phoneNumber so both survive recreation together. The button is enabled only
    // at exactly 9 characters, which equals maxLength.
    var buttonIsEnabled by rememberSaveable { mutableStateOf(phoneNumber.text.length == 9) }
    // Uses plain remember, so the dialog closes after a configuration change.
    var hostSettingsDialogState by remember { mutableStateOf(false) }

    // Used only to clear focus after a valid submit, so the field does not pull the keyboard back
    // up.
    val manager = LocalFocusManager.current
    // Remembered so that the same requester is attached through the modifier and used by the
    // effect and onClick. The effect runs after composition, when the modifier is already
    // attached.
    val textFieldFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so this runs once each time the screen enters composition. Focus is requested
    // before showing the keyboard so that input goes to the phone field.
    LaunchedEffect(Unit) {
        textFieldFocusRequester.requestFocus()
        keyboardController?.show()
    }

    Box {
        // Background comes before the insets paddings, so it fills behind the system bars while
        // the content is inset; imePadding shrinks the column so the weighted spacer gives up
        // height when the keyboard opens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 16.dp),
        ) {
            HeightSpacer(44.dp)
            // Title and subtitle differ only in color, size and weight and share the start inset
            // that lines them up with the field.
            Text(
                text = stringResource(id = R.string.log_in),
                modifier = Modifier
                    .padding(start = 4.dp),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )
            HeightSpacer(8.dp)
            Text(
                text = stringResource(id = R.string.input_phone_number),
                modifier = Modifier
                    .padding(start = 4.dp),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )
            HeightSpacer(24.dp)
            // Every edit is rebuilt with the cursor at the end of the text, so any selection or
            // mid-text cursor position reported by the field is dropped. The "+998" prefix is only
            // displayed and is never part of phoneNumber.text.
            PhoneNumberInput(
                modifier = Modifier.focusRequester(textFieldFocusRequester),
                value = phoneNumber,
                onValueChange = {
                    phoneNumber = TextFieldValue(it.text, TextRange(it.text.length))
                    buttonIsEnabled = phoneNumber.text.length == 9
                    if (buttonIsEnabled) {
                        // This fires on every change that leaves the text at 9 characters, not
                        // only the first time that length is reached.
                        FirebaseEvent.sendSimpleEvent("d_enter_phone_number_auth")
                        // Hiding the keyboard at full length brings the button into view without a
                        // manual dismiss.
                        keyboardController?.hide()
                    }
                },
                maxLength = 9,
                leadingText = "+998",
                onClick = {
                    textFieldFocusRequester.requestFocus()
                    keyboardController?.show()
                },
            )
            // Takes the leftover height so the terms and button stay at the bottom, above the
            // keyboard because of imePadding.
            Spacer(modifier = Modifier.weight(1f))
            Column {
                // onPrivacyClick is wired to onOfferClick, so in the Screen it opens the
                // public-offer page and logs the offer-conditions event.
                TermsAndConditionsText(
                    onTermsClick = onTermsClick,
                    onOfferClick = onPrivacyClick,
                )
                HeightSpacer(24.dp)
                // The click is checked against buttonIsEnabled again, so it never submits an
                // incomplete number even if the button reports a click.
                PrimaryNextButton(
                    enabled = buttonIsEnabled,
                    text = stringResource(id = R.string.login_or_registration),
                    onClick = {
                        if (buttonIsEnabled) {
                            // Only the 9 local characters are passed on, without the "+998"
                            // prefix.
                            onNextClick(phoneNumber.text)
                            // Keyboard hide and focus clear run after onNextClick, so they also
                            // run when that callback has already started another activity.
                            keyboardController?.hide()
                            manager.clearFocus()
                        }
                    },
                )
                HeightSpacer(height = 16.dp)
            }
        }
        // Declared after the Column inside the Box, so it is drawn on top and takes touches in a
        // 96dp by 48dp strip below the status bar, 24dp in from the end edge.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // Hidden area: a long press toggles the host settings dialog
            Box(
                modifier = Modifier
                    .width(96.dp)
                    .fillMaxHeight()
                    .pointerInput(Unit) {
                        // pointerInput is keyed on Unit, so the detector is never restarted; it
                        // still toggles correctly because the delegated state is read when the
                        // press happens.
                        detectTapGestures(
                            onLongPress = {
                                hostSettingsDialogState = !hostSettingsDialogState
                            },
                        )
                    },
            )
            WidthSpacer(24.dp)
        }
    }
    // Composed after and outside the Box, so the dialog is independent of the layout and keyboard
    // insets above.
    if (hostSettingsDialogState) {
        // onDismissRequest does nothing, so the dialog closes only through confirm or an exact
        // "8686" code.
        HostSettingsDialog(
            onDismissRequest = {},
            onConfirm = { hostSettingsDialogState = !hostSettingsDialogState },
            onCodeChange = {
                if (it == "8686") {
                    // The cast requires this screen to be hosted in RegistrationActivity; any
                    // other host throws ClassCastException here.
                    hostSettingsDialogState = !hostSettingsDialogState
                    (context as RegistrationActivity).startActivity(Intent(context, HostSettingsActivity::class.java))
                }
            },
        )
    }
}

/**
 * Renders only the content composable inside DriverAppPreviewTheme, so no view model, navigator or
 * activity cast is involved.
 */
@PreviewLightDark
@Composable
fun PhoneNumberInputPreview() {
    DriverAppPreviewTheme {
        // Runs with the default no-op callbacks.
        PhoneNumberInputScreenContent()
    }
}
