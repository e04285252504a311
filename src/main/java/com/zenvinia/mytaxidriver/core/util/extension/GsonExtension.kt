/*
 * Parses JSON strings with one shared Gson instance; parseTypeToken keeps generic type arguments,
 * such as List element types.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson = Gson()

inline fun <reified T : Any> String.parse(): T = gson.fromJson(this, T::class.java)

inline fun <reified T> String.parseTypeToken(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)
