package com.zenvinia.mytaxidriver.diagnostics.utils

/**
 * The phone maker's power-saving / auto-start helper that the status-check screens use too, so an
 * init here serves their actions.
 */
typealias KillerManager = com.thelittlefireman.appkillermanager.managers.KillerManager
