package com.zenvinia.mytaxidriver.old.dao.annotation

/**
 * Names the table a legacy model is stored in.
 */
@Target(AnnotationTarget.CLASS)
annotation class Table(val name: String)
