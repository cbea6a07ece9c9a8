/*
 * Holds one blog entry: its position, image link, title and page link.
 */
package com.garrebex.core.data.webapi.dto

data class BlogDto(
    val index: Int,
    val imageURL: String,
    val title: String,
    val blogURL: String,
)
