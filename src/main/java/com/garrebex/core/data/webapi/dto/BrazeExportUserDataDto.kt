/*
 * Export request body listing external user ids and the field names to export, which Gson writes
 * under snake_case keys.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.SerializedName

class BrazeExportUserDataDto(
    @SerializedName("external_ids")
    private val externalIds: List<String>,

    @SerializedName("fields_to_export")
    private val fieldsToExport: List<String>,
)
