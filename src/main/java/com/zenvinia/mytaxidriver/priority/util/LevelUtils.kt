/*
 * Both functions pick the Russian noun form that agrees with a count, testing the last two digits
 * for 11..19 first, then the last digit.
 */
package com.zenvinia.mytaxidriver.priority.util

fun getEnergyPhrase(number: Int): String =
    when (number % 100) {
        in 11..19 -> "энергий"
        else -> {
            // Example: 21 % 100 is 21, outside the teens, and 21 % 10 is 1, so the singular form;
            // 112 % 100 is 12, so the plural form.
            when (number % 10) {
                1 -> "энергия"
                in 2..4 -> "энергии"
                else -> "энергий"
            }
        }
    }

fun Int.getBallPhrase(): String =
    when (this % 100) {
        in 11..19 -> "баллов"
        else -> {
            when (this % 10) {
                1 -> "балл"
                in 2..4 -> "балла"
                else -> "баллов"
            }
        }
    }
