/*
 * Carries the answers to one question set, with the time they were given, through a Parcel. The
 * fields are written as the id, the serialized timestamp, a presence flag, a count, and then each
 * ReplyDto's own data. createFromParcel reads them back in exactly that order.
 */
package com.garrebex.core.data.webapi.dto.questiondto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class RepliesDto(
  val questionSetId: String?,
  val dateTime: LocalDateTime,
  val replies: List<ReplyDto>?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<RepliesDto> {
    override fun createFromParcel(parcel: Parcel): RepliesDto {
      val repliedId = parcel.readString()
      // dateTime is non-nullable, so the cast has no question mark and fails if the parcel holds
      // null here.
      val dateTime = parcel.readSerializable() as LocalDateTime
      val replies: ArrayList<ReplyDto>? = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        arrayListOf<ReplyDto>().apply {
          for (itInt in 0 until size) {
            add(ReplyDto.createFromParcel(parcel))
          }
        }
      }

      return RepliesDto(
        repliedId,
        dateTime,
        replies
      )
    }

    override fun newArray(size: Int): Array<RepliesDto?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(questionSetId)
    out.writeSerializable(dateTime)


    // Flag 0 marks a null list. For example, an empty list writes 1 then 0, and it reads back as
    // an empty list, not null.
    if (replies == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(replies.size)

      replies.asSequence().forEach {
        it.writeToParcel(out, flags)
      }
    }
  }
}
