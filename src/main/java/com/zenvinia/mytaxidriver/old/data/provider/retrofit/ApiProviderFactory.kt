/*
 * Picks an API service from the base URL and the switchGander flag, without passing the URL on.
 * Each when tests its branches in order, so the first equal value wins, and any unmatched URL gets
 * the release service of the chosen family. The orders variant adds an earlier check for the
 * secondary base URL, which gives the same service whichever way the switch is set.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

object ApiProviderFactory {

    /**
     * Example: with switchGander true and baseUrl equal to debugBaseUrl this returns
     * ApiServiceDebugServerUrlGander, while any other URL returns
     * ApiServiceReleaseServerUrlGander.
     */
    fun provideApiService(baseUrl: String) : ApiService {
        return if (CommonPrefModel.switchGander) {
            when (baseUrl) {
                CommonPrefModel.debugBaseUrl -> {
                    ApiServiceDebugServerUrlGander.provideApiService()
                }
                "https://api.rideapp.example/" -> {
                    ApiServiceReleaseServerUrlGander.provideApiService()
                }
                else -> {
                    ApiServiceReleaseServerUrlGander.provideApiService()
                }
            }
        }
        else {
            // With the switch off, the same URL tests map to the services without the Gander
            // suffix.
            when (baseUrl) {
                CommonPrefModel.debugBaseUrl -> {
                    ApiServiceDebugServerUrl.provideApiService()
                }
                "https://api.rideapp.example/" -> {
                    ApiServiceReleaseServerUrl.provideApiService()
                }
                else -> {
                    ApiServiceReleaseServerUrl.provideApiService()
                }
            }
        }
    }

    fun provideOrdersApiService(baseUrl: String) : ApiService {
        return if(CommonPrefModel.switchGander) {
            when (baseUrl) {
                // Checked first, so this branch wins even if debugBaseUrl holds the same value,
                // and it returns ApiServiceOrdersServerUrl in both halves of the if.
                CommonPrefModel.SECONDARY_BASE_URL -> {
                    ApiServiceOrdersServerUrl.provideApiService()
                }
                CommonPrefModel.debugBaseUrl -> {
                    ApiServiceDebugServerUrlGander.provideApiService()
                }
                "https://api.rideapp.example/" -> {
                    ApiServiceReleaseServerUrlGander.provideApiService()
                }
                else -> {
                    ApiServiceReleaseServerUrlGander.provideApiService()
                }
            }
        }
        else {
            when (baseUrl) {
                CommonPrefModel.SECONDARY_BASE_URL -> {
                    ApiServiceOrdersServerUrl.provideApiService()
                }
                CommonPrefModel.debugBaseUrl -> {
                    ApiServiceDebugServerUrl.provideApiService()
                }
                "https://api.rideapp.example/" -> {
                    ApiServiceReleaseServerUrl.provideApiService()
                }
                else -> {
                    ApiServiceReleaseServerUrl.provideApiService()
                }
            }
        }
    }

}
