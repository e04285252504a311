/*
 * Checks a card number with the Luhn checksum and tests whether its first four characters equal a
 * fixed prefix.
 */
package com.zenvinia.mytaxidriver.old.addCard.utils

class CardNumberUtils {
    companion object {
        fun isValid(cardNumber: String): Boolean {
            val num = cardNumber.replace(" ", "").trim()
            var sum = 0
            var alternate = false
            for (i in num.length - 1 downTo 0) {
                // Any non-digit except a space makes toInt throw, and an empty number passes
                // because its sum stays 0.
                var n = num.substring(i, i + 1).toInt()
                if (alternate) {
                    n *= 2
                    if (n > 9) {
                        // This folds a doubled digit into its digit sum: for example, 7 doubles to
                        // 14, and 14 % 10 + 1 gives 5.
                        n = n % 10 + 1
                    }
                }
                sum += n
                alternate = !alternate
            }
            return sum % 10 == 0
        }

        /**
         * This throws if the number is shorter than four characters.
         */
        fun isCardOnline(cardNumber: String) = cardNumber.substring(0, 4) == "8600"
    }
}
