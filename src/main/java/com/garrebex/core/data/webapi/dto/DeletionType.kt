/*
 * Selects which instances a deletion covers; each constant's type string equals its own name.
 */
package com.garrebex.core.data.webapi.dto

enum class DeletionType(val type: String) {
    ThisInstance("ThisInstance"),
    AllInstances("AllInstances"),
    ThisAndFutureInstances("ThisAndFutureInstances")

}
