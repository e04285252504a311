/*
 * Pairs a raw response body, which may be null, with its Log.
 */
package uz.mytaxi.logger.model

import okhttp3.ResponseBody

class ResponseWithLog(val responseBody: ResponseBody?, val log: Log) {
}
