package com.zenvinia.mytaxidriver.wallet.util

enum class CardType { HUMO, UZCARD, OTHER }

/** First four digits of Humo and UzCard card numbers. */
val humoCards = listOf("9860")
val uzcardCards = listOf("8600")
