// Stand-in for com.shawnlin:number-picker, which is not served here: the picker hands on to the
// framework's android.widget.NumberPicker (value, min/max, setOnValueChangedListener).
package com.shawnlin.numberpicker

import android.content.Context
import android.util.AttributeSet

class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs)
