package com.zenvinia.mytaxidriver.old.data.model.network.systemSettings

/**
 * Reply of GET /v1/system-settings/; no field of it is read yet.
 */
class SystemSettings
