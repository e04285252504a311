/*
 * Holds the payment API settings. The url and header values are chosen again on every read by
 * comparing CommonPrefModel.HOST_MODE to "test" without regard to case. The Error class keeps a
 * response code that AddCardPresenter checks.
 */
package com.zenvinia.mytaxidriver.old.addCard.api

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

class Constants {

    class Urls {
        class Paycom {
            class Error {
                companion object {
                    const val INVALID_EXP_DATE_CODE: Int = -31300
                }
            }

            companion object {
                val url: String
                    get() {
                        // For example, "TEST" selects the test URL, while any other value, such as
                        // "prod", falls back to BASE_URL.
                        return if ("test".equals(CommonPrefModel.HOST_MODE, ignoreCase = true)) {
                            BASE_URL_TEST
                        } else BASE_URL
                    }
                const val BASE_URL: String = "https://checkout.paycom.uz/api/"
                const val BASE_URL_TEST = "https://checkout.test.paycom.uz/api/"

                val header: String
                    get() {
                        return if ("test".equals(CommonPrefModel.HOST_MODE, ignoreCase = true)) {
                            HEADER_TEST
                        } else HEADER
                    }

                const val HEADER = "YOUR_PAYCOM_MERCHANT_ID"
                const val HEADER_TEST = "YOUR_PAYCOM_TEST_MERCHANT_ID"
            }
        }
    }
}
