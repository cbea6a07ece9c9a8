/*
 * Describes how an item repeats (daily, weekly, monthly or yearly flags, weekly frequency and
 * days, monthly day numbers, first and last day) and lets it pass between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * and each nullable scalar as a presence flag followed by its value. CREATOR is the static field
 * Android looks up to rebuild instances from a Parcel.
 */
package com.garrebex.core.data.webapi.dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class RepetitionDto(
    val daily: Boolean? = null,
    val weekly: Boolean? = null,
    val monthly: Boolean? = null,
    val yearly: Boolean? = null,
    val weeklyFrequency: Int? = null,
    val weeklyDays: List<String>? = null,
    val monthlyDays: List<Int>? = null,
    val firstDay: LocalDateTime? = null,
    val lastDay: LocalDateTime? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 or 1) followed by the value itself.
    override fun writeToParcel(out: Parcel, flags: Int) {

        if (daily == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans travel as ints, so daily = false writes the pair 1, 0 while daily = null
            // writes only 0.
            out.writeInt(if (daily) 1 else 0)
        }

        if (weekly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (weekly) 1 else 0)
        }

        if (monthly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (monthly) 1 else 0)
        }

        if (yearly == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (yearly) 1 else 0)
        }

        if (weeklyFrequency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weeklyFrequency)
        }

        // writeStringList records null on its own, so this field gets no presence flag and
        // createStringArrayList reads it back as null or a list.
        out.writeStringList(weeklyDays)

        if (monthlyDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes first so the reader knows how many ints follow; for example [1, 15]
            // writes 1, 2, 1, 15.
            out.writeInt(monthlyDays.size)
            monthlyDays.forEach { out.writeInt(it) }
        }

        // LocalDateTime goes through Java serialization, which accepts null, so no flag precedes
        // these two values.
        out.writeSerializable(firstDay)
        out.writeSerializable(lastDay)
    }

    class Creator : Parcelable.Creator<RepetitionDto> {

        override fun createFromParcel(parcel: Parcel): RepetitionDto {
            // Reads must follow writeToParcel's order exactly; a flag of 0 means the field is null
            // and its value read is skipped.
            val dailyNull = parcel.readInt()
            val daily: Boolean? = if (dailyNull == 0) null else parcel.readInt() != 0

            val weeklyNull = parcel.readInt()
            val weekly: Boolean? = if (weeklyNull == 0) null else parcel.readInt() != 0

            val monthlyNull = parcel.readInt()
            val monthly: Boolean? = if (monthlyNull == 0) null else parcel.readInt() != 0

            val yearlyNull = parcel.readInt()
            val yearly: Boolean? = if (yearlyNull == 0) null else parcel.readInt() != 0

            val weeklyFrNull = parcel.readInt()
            val weeklyFrequency: Int? = if (weeklyFrNull == 0) null else parcel.readInt()

            val weeklyDays: ArrayList<String>? = parcel.createStringArrayList()

            val monthlyDaysNull = parcel.readInt()
            val monthlyDays: ArrayList<Int>? = if (monthlyDaysNull == 0) null else {
                val size: Int = parcel.readInt()
                ArrayList<Int>(size).apply {
                    var i = 0
                    while (i != size) {
                        add(parcel.readInt())
                        i++
                    }
                }
            }

            // The nullable cast keeps null when null was serialized.
            val firstDay = parcel.readSerializable() as LocalDateTime?
            val lastDay = parcel.readSerializable() as LocalDateTime?

            return RepetitionDto(
                daily,
                weekly,
                monthly,
                yearly,
                weeklyFrequency,
                weeklyDays,
                monthlyDays,
                firstDay,
                lastDay
            )
        }

        /**
         * Parcelable array creation needs an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<RepetitionDto?> {
            return arrayOfNulls<RepetitionDto>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RepetitionDto> = Creator()
    }
}
