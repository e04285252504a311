/*
 * Lets callers obtain an ApiService without knowing which server object supplies it.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

interface ApiServiceServerUrl {
    fun provideApiService(): ApiService
}
