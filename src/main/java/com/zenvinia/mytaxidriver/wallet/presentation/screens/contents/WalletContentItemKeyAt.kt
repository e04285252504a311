package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

/** Maps a list position to the key of the item stored there. */
class WalletContentItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any by ({ index -> key(items[index]) })
