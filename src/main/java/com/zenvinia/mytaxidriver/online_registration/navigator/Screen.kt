/*
 * Maps each registration, wallet and photo-control destination to a typed wrapper whose route
 * property holds the Voyager screen to show. A caller picks a subclass and passes any arguments
 * that destination needs. The wrapper's constructor then builds the matching Voyager screen at
 * once and hands it to the sealed base. Parameterless destinations are data objects, so each holds
 * one screen created on first access and reused after that, while data classes build a new screen
 * for every wrapper. Because the class is sealed, the set of destinations is closed, and a when
 * over Screen can be exhaustive.
 */
package com.zenvinia.mytaxidriver.online_registration.navigator

import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.OtpContract
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CarInfoScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CarPhotoControlScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.ChooseLanguageScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.DriverCreateStatusScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.DriverDocsPhotoControlScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.DriverInfoScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.DriverLicenceInfoScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.OtpInputScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.PhoneNumberInputScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.TermsConditionsScreen
import com.zenvinia.mytaxidriver.photo_control.presentation.screen.PhotoControlScreen
import com.zenvinia.mytaxidriver.photo_control.presentation.screen.PhotoControlStatusListScreen
import com.zenvinia.mytaxidriver.photo_control.presentation.screen.SelfControlScreen
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.presentation.screens.WalletScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.add_card.AddCardScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.add_card.AddCardSmsConfirmationScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.add_card.CardAddedScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.money_transfer.MoneyTransferConfirmScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.money_transfer.MoneyTransferResultScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.money_transfer.MoneyTransferScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.money_transfer.MoneyTransferSmsConfirmationScreen

/**
 * The Voyager type is written fully qualified because this class's own name, Screen, would
 * otherwise shadow it. Subclass equality and hashing use only each subclass's own constructor
 * properties, never route, so two equal wrappers can still hold different screen instances.
 */
sealed class Screen(val route: cafe.adriel.voyager.core.screen.Screen) {

  /**
   * As a data object, this builds TermsConditionsScreen once, and every navigation through
   * TermsConditions reuses that same instance; the other data objects below behave the same way.
   */
  data object TermsConditions : Screen(TermsConditionsScreen())

  data object ChooseLanguage : Screen(ChooseLanguageScreen())

  data object PhoneNumberInput : Screen(PhoneNumberInputScreen())

  /**
   * The OTP state is kept on the wrapper for equality and copy, and is also passed to the screen,
   * so copy() runs this constructor again and builds a new OtpInputScreen.
   */
  data class OtpInput(val telegramOtpState: OtpContract.TelegramOtpState) :
    Screen(OtpInputScreen(telegramOtpState))

  data class DriverInfo(val createDriverRequest: CreateDriverRequest) :
    Screen(DriverInfoScreen(createDriverRequest))

  data object DriverLicenceInfo : Screen(DriverLicenceInfoScreen())

  data class CarInfo(val createDriverRequest: CreateDriverRequest) :
    Screen(CarInfoScreen(createDriverRequest))

  data class DriverStatus(val status: String) : Screen(DriverCreateStatusScreen(status))

  /**
   * The named argument ties registeredId to the screen parameter of the same name, so the value
   * cannot land in the wrong parameter.
   */
  data class CarPhotoControl(val registeredId: Int) :
    Screen(CarPhotoControlScreen(registeredId = registeredId))

  data class DocsPhotoControl(val registeredId: Int) :
    Screen(DriverDocsPhotoControlScreen(registeredId = registeredId))

  data object Wallet : Screen(WalletScreen())

  data class CardAdded(val status: Boolean, val canPop: Boolean) :
    Screen(CardAddedScreen(status = status, canPop = canPop))

  data object AddCard : Screen(AddCardScreen())

  data class SmsConfirmation(val cardNumber: String, val token: String, val canPop: Boolean) :
    Screen(AddCardSmsConfirmationScreen(cardNumber, token, canPop))

  data class MoneyTransfer(
    val balanceResponse: DriverBalanceResponse,
  ) : Screen(MoneyTransferScreen(balanceResponse))

  /**
   * These values reach MoneyTransferConfirmScreen by position. amount, receiverName, transferId
   * and driverId are all Strings, so their order here must match the screen's parameter order, or
   * values would be swapped without a compile error.
   */
  data class MoneyTransferConfirm(
    val balanceResponse: DriverBalanceResponse,
    val amount: String,
    val receiverName: String,
    val balanceError: Boolean,
    val transferId: String,
    val driverId: String,
    val wait: Int
  ) :
    Screen(
      MoneyTransferConfirmScreen(
        balanceResponse,
        amount,
        receiverName,
        balanceError,
        transferId,
        driverId,
        wait
      )
    )

  data class MoneyTransferResult(val success: Boolean, val receiverName: String, val amount: String) :
    Screen(MoneyTransferResultScreen(success, receiverName, amount))

  /**
   * These are also passed by position, and four of the values are Strings, so this order must stay
   * in step with MoneyTransferSmsConfirmationScreen's parameters.
   */
  data class MoneyTransferSmsConfirmation(
    val amount: String,
    val transferId: String,
    val driverId: String,
    val receiverName: String,
    val wait: Int
  ) :
    Screen(
      MoneyTransferSmsConfirmationScreen(amount, transferId, driverId, receiverName, wait)
    )

  data object PhotoControlStatusList : Screen(PhotoControlStatusListScreen())

  /**
   * Leaving out the id passes 0 to PhotoControlScreen, so PhotoControl() and PhotoControl(0) are
   * equal wrappers.
   */
  data class PhotoControl(val photoControlId: Int = 0) :
    Screen(PhotoControlScreen(photoControlId = photoControlId))

  data object SelfControlCamera : Screen(SelfControlScreen())

}
