/*
 * A navigation command is a lambda run with a Navigator as receiver.
 */
package com.zenvinia.mytaxidriver.online_registration.navigator

import cafe.adriel.voyager.navigator.Navigator

typealias Navigation = Navigator.() -> Unit
