package uz.mytaxi.logger.model

/**
 * One call as getLog describes it; every field is text.
 */
data class Log(
    val url: String,
    val code: String,
    val body: String,
    val time: String,
    val requestBody: String
)
