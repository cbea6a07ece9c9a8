/*
 * Carries a question set, made of an id, a timestamp and its questions, through a Parcel. The
 * timestamp goes through Java serialization. The questions are written as a presence flag, then a
 * count, then each QuestionDto's own fields in sequence, and createFromParcel reads them back in
 * the same order.
 */
package com.garrebex.core.data.webapi.dto.questiondto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class QuestionSetDto(
  val questionSetId: String?,
  val questionDateTime: LocalDateTime?,
  val questions: List<QuestionDto>?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<QuestionSetDto> {
    override fun createFromParcel(parcel: Parcel): QuestionSetDto {
      val id = parcel.readString()
      // The cast is to a nullable type, so a null timestamp written by writeSerializable reads
      // back as null.
      val dateTime = parcel.readSerializable() as LocalDateTime?
      val questionsList: ArrayList<QuestionDto>? = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        arrayListOf<QuestionDto>().apply {
          for (itInt in 0 until size) {
            // Each call consumes one question's fields in full, including its nested options,
            // before the next question begins.
            add(QuestionDto.createFromParcel(parcel))
          }
        }
      }


      return QuestionSetDto(id, dateTime, questionsList)
    }

    override fun newArray(size: Int): Array<QuestionSetDto?> {
      return arrayOfNulls(size)
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(questionSetId)
    out.writeSerializable(questionDateTime)
    if (questions == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(questions.size)

      questions.asSequence().forEach {
        it.writeToParcel(out, flags)
      }
    }
  }
}
