/*
 * Three deletion scopes, and each type string equals its constant's name.
 */
package com.garrebex.core.webapi.dto

enum class DeletionType(val type: String) {
    ThisInstance("ThisInstance"),
    AllInstances("AllInstances"),
    ThisAndFutureInstances("ThisAndFutureInstances")
}
