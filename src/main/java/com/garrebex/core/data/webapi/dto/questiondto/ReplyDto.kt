/*
 * Holds one answer, made of a dimension id and the chosen response option ids. It is parceled as a
 * string followed by a string list.
 */
package com.garrebex.core.data.webapi.dto.questiondto

import android.os.Parcel
import android.os.Parcelable

data class ReplyDto(
  val dimensionId: String?,
  val responseOptionsIds: List<String>
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<ReplyDto> {

    override fun createFromParcel(parcel: Parcel): ReplyDto {
      // The !! holds for parcels written by this class, because the list property is non-null and
      // so is always written as a real list.
      return ReplyDto(parcel.readString(), parcel.createStringArrayList()!!)
    }

    override fun newArray(size: Int): Array<ReplyDto?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(dimensionId)
    out.writeStringList(responseOptionsIds)
  }
}
