// Stand-in for com.shawnlin:number-picker, which is not served here: the picker hands on to the
// framework's android.widget.NumberPicker (value, min/max, setOnValueChangedListener), taking its
// range from the library's app:np_min / app:np_max attributes (declared in res/values/attrs.xml).
package com.shawnlin.numberpicker

import android.content.Context
import android.util.AttributeSet
import com.garrebex.androidapp.R

class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NumberPicker).apply {
            minValue = getInt(R.styleable.NumberPicker_np_min, minValue)
            maxValue = getInt(R.styleable.NumberPicker_np_max, maxValue)
            recycle()
        }
    }
}
