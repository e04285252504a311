package com.zenvinia.mytaxidriver.old.dao.annotation

/**
 * Names the column a field of a legacy model is stored in; columnOrder is its place in the table.
 */
@Target(AnnotationTarget.FIELD)
annotation class Column(val columnOrder: Int = -1, val name: String)
