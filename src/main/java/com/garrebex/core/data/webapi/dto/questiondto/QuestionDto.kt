/*
 * Carries one question from the web API and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and createFromParcel reads them back in that
 * same order, so the two must always be changed together. Response options go out as a presence
 * flag, then a count, then each option's own parcel data.
 */
package com.garrebex.core.data.webapi.dto.questiondto

import android.os.Parcel
import android.os.Parcelable

data class QuestionDto(
  val dimensionId: String?,
  val title: String?,
  val description: String?,
  val bottomText: String?,
  val isOptional: Boolean,
  val questionType: QuestionType,
  val conditionalDimensionId: String?,
  val conditionalResponseId: String?,
  val promptTitle: String?,
  val responseOptions: List<ResponseOptionDto>?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<QuestionDto> {
    override fun createFromParcel(parcel: Parcel): QuestionDto {

      val dim = parcel.readString()
      val title = parcel.readString()
      val desc = parcel.readString()
      val bottom = parcel.readString()
      val opt = parcel.readInt() != 0
      // The type travels as its enum name; valueOf throws if the stored string names no constant,
      // and the !! throws if a null string was read.
      val type = QuestionType.valueOf(parcel.readString()!!)
      val condDim = parcel.readString()
      val condResp = parcel.readString()
      val prompt = parcel.readString()
      // A flag of 0 means the list was null. An empty list is still written as flag 1 followed by
      // size 0, so null and empty stay distinct.
      val options: ArrayList<ResponseOptionDto>? = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        arrayListOf<ResponseOptionDto>().apply {
          for (itInt in 0 until size) {
            // Each option's creator reads exactly the fields that option's writeToParcel wrote,
            // which leaves the parcel positioned at the next option.
            add(ResponseOptionDto.CREATOR.createFromParcel(parcel))
          }
        }
      }

      return QuestionDto(
        dim,
        title,
        desc,
        bottom,
        opt,
        type,
        condDim,
        condResp,
        prompt,
        options
      )
    }

    override fun newArray(size: Int): Array<QuestionDto?> {
      return arrayOfNulls(size)
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(dimensionId)
    out.writeString(title)
    out.writeString(description)
    out.writeString(bottomText)
    // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
    out.writeInt(if (isOptional) 1 else 0)
    out.writeString(questionType.name)
    out.writeString(conditionalDimensionId)
    out.writeString(conditionalResponseId)
    out.writeString(promptTitle)
    if (responseOptions == null) {
      out.writeInt(0)
    } else {
      // The flag, then the size, must come before the options, because the reader needs both to
      // know whether and how many options follow.
      out.writeInt(1)
      out.writeInt(responseOptions.size)

      responseOptions.asSequence().forEach {
        it.writeToParcel(out, flags)
      }
    }
  }
}
