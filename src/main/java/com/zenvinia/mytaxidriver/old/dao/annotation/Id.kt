package com.zenvinia.mytaxidriver.old.dao.annotation

/**
 * Marks the field that is the key of a legacy model's table.
 */
@Target(AnnotationTarget.FIELD)
annotation class Id
