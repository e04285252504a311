/*
 * Declares the two sides of the card-adding screen: the view callbacks that show loading, errors,
 * confirmation info and the finish, and the create, confirm and delete actions the view calls.
 */
package com.zenvinia.mytaxidriver.old.addCard

interface AddCardContract {
    interface View {
        fun showLoading(isShow: Boolean)

        fun showNoInternet(isShow: Boolean)

        fun showInvalidCardNumber()

        fun showInvalidExpDate()

        fun showInvalidConfirmationCode()

        fun onCardDeleted(cardId: Int)

        /**
         * The presenter fills time from the verify response's wait field.
         */
        fun showConfirmationInfo(phone: String?, time: Int)

        fun finishActivity()

        fun flipViewToStart()
    }

    interface Presenter {
        fun createCard(number: String, expData: String)

        fun confirmCard(code: String)

        fun deleteCard(cardId: Int)
    }
}
