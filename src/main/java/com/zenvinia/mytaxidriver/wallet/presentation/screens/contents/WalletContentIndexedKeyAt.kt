package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

/** Maps a list position to the key built from the position and its item. */
class WalletContentIndexedKeyAt(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any by ({ index -> key(index, items[index]) })
