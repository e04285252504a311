/*
 * Maps each logo variant to the lowercase string held in logoType.
 */
package com.zenvinia.mytaxidriver.priority.util

enum class LevelLogoType(val logoType: String) {
    YELLOW("yellow"),
    GREEN("green"),
    BLUE("blue"),
    WHITE("white"),
    GRAY("gray"),
    BLACK("black")
}
