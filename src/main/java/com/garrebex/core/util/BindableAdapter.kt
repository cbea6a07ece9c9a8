/*
 * Lets the binding helpers read and replace an adapter's item list through data.
 */
package com.garrebex.core.util

interface BindableAdapter<T> {
    var data: List<T>
}
