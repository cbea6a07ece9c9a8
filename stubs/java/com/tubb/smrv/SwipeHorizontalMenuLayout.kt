// Stand-in for com.tubb.smrv.SwipeHorizontalMenuLayout (not served here); see SwipeMenuLayout.
package com.tubb.smrv

import android.content.Context
import android.util.AttributeSet

class SwipeHorizontalMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeMenuLayout(context, attrs)
