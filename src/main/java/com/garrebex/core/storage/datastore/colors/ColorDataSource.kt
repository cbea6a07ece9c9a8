/*
 * Keeps the color palette as ColorsData in a DataStore and exposes the visible entries as a
 * TiimoColor flow. add and remove rewrite the whole list inside updateData, matching by ARGB int;
 * the match's visibility picks the branch, so built-in colors get hidden instead of deleted and
 * add can restore them.
 */
package com.garrebex.core.storage.datastore.colors

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ColorDataSource(
    private val dataStore: DataStore<ColorsData>,
) {

    /**
     * Hidden entries are filtered out, so a removed built-in color vanishes here while its record
     * stays stored.
     */
    val colors: Flow<List<TiimoColor>> = dataStore.data.map {
        it.colors.filter { color ->
            color.visibility != DataVisibility.Hidden
        }.map { color ->
            TiimoColor(color.color, color.isPremium)
        }
    }

    suspend fun add(color: Int) {
        // Only the first equal entry picks the branch; the filters below then drop every entry
        // with that int.
        dataStore.updateData { data ->
            val hidden = data.colors.firstOrNull {
                it.color == color
            }?.visibility

            when (hidden) {
                null -> {
                    // A new color is prepended as a Deletable premium entry, using the ColorData
                    // defaults.
                    ColorsData(
                        colors = arrayOf(ColorData(color = color)) + data.colors
                    )
                }

                // Re-adding a user color moves it to the front rather than duplicating it.
                DataVisibility.Deletable -> {
                    ColorsData(
                        colors = arrayOf(ColorData(color = color)) + data.colors.filter {
                            it.color != color
                        }
                    )
                }

                // A built-in color stays Undeletable, which un-hides a Hidden one; it is rewritten
                // with isPremium true.
                DataVisibility.Undeletable, DataVisibility.Hidden -> {
                    ColorsData(
                        colors = arrayOf(ColorData(color, true, DataVisibility.Undeletable)) + data.colors.filter {
                            it.color != color
                        }
                    )
                }
            }
        }
    }

    // Built-in colors are marked hidden instead of being removed.
    suspend fun remove(color: Int) {
        dataStore.updateData { data ->
            val undeletable = data.colors.firstOrNull {
                it.color == color
            }?.visibility
            when (undeletable) {
                // Unknown color: the list is written back unchanged.
                null -> {
                    ColorsData(
                        colors = data.colors.toTypedArray()
                    )
                }

                DataVisibility.Deletable -> {
                    ColorsData(
                        colors = data.colors.filter {
                            it.color != color
                        }.toTypedArray()
                    )
                }

                // A built-in color moves to the front as Hidden with premium true, so add can
                // restore it later.
                DataVisibility.Undeletable, DataVisibility.Hidden -> {
                    ColorsData(
                        colors = arrayOf(ColorData(color, true, DataVisibility.Hidden)) + data.colors.filter {
                            it.color != color
                        }
                    )
                }
            }
        }
    }

}

/**
 * Built-in palette; the String constructor makes each entry Undeletable, so remove can only hide
 * it.
 */
val defaultColors = arrayOf(
    ColorData("558BF7", false),
    ColorData("7EA9CC", false),
    ColorData("8CA3CF", false),
    ColorData("A9856E", false),
    ColorData("D59D43", false),
    ColorData("E3CA71", false),
    ColorData("863039", false),
    ColorData("F0635B", true),
    ColorData("8B4FBC", true),
    ColorData("493051", true),
    ColorData("A26A8B", true),
    ColorData("DB9EB4", true),
    ColorData("53846A", true),
    ColorData("AACBC2", true),
    ColorData("9BAB7A", true),
    ColorData("A7A997", true),
    ColorData("000001", true),
).asList()
