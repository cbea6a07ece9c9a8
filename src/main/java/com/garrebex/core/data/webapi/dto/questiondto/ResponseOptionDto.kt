/*
 * Carries one response option's id, title and icon references between Android components by
 * writing its four nullable strings into a Parcel and rebuilding them through CREATOR.
 */
package com.garrebex.core.data.webapi.dto.questiondto

import android.os.Parcel
import android.os.Parcelable

data class ResponseOptionDto(
    val responseOptionId: String?,
    val title: String?,
    val iconId: String?,
    val iconUrl: String?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseOptionId)
        out.writeString(title)
        out.writeString(iconId)
        out.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseOptionDto> = object : Parcelable.Creator<ResponseOptionDto> {
            // Reads the strings back in the same order writeToParcel wrote them; since all four
            // share the String type, reordering either side would silently swap fields.
            override fun createFromParcel(parcel: Parcel): ResponseOptionDto {
                return ResponseOptionDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<ResponseOptionDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
