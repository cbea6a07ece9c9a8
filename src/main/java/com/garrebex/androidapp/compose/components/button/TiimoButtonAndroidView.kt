/*
 * Wraps the Compose TiimoButton in a classic Android View for use in XML layouts and view code.
 * The button's state, label and click callback sit in Compose state holders that the setters write
 * and Content reads, so each setter call redraws the button; the first state comes from the XML
 * attribute read once in init.
 */
package com.garrebex.androidapp.compose.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.garrebex.androidapp.R

class TiimoButtonAndroidView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * These are Compose state holders, so any change made from view code recomposes the button.
     */
    private val state = mutableStateOf<ButtonState>(ButtonState.Default())
    private val text = mutableStateOf<String?>(null)
    private val onClick = mutableStateOf<() -> Unit>({})

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TiimoButtonAndroidView, 0, 0).apply {
            // Index 0 of the styleable holds the initial button state
            state.value = ButtonState.fromValue(getInteger(0, 1))
            recycle()
        }
    }

    fun setText(@StringRes resId: Int) = setText(resources.getString(resId))
    fun setText(text: String?) { this.text.value = text }

    @Composable
    override fun Content() {
        TiimoButton(
            onClick = onClick.value,
            state = state.value,
        ) {
            // With no text set, the button draws with no label.
            text.value?.also {
                Text(text = it)
            }
        }
    }

    fun setOnClick(onClick: () -> Unit) { this.onClick.value = onClick }
    /**
     * Keeps the listener registered on the View and also sends Compose clicks to it, passing this
     * view as the clicked view.
     */
    override fun setOnClickListener(onClick: View.OnClickListener?) {
        super.setOnClickListener(onClick)
        setOnClick { onClick?.onClick(this@TiimoButtonAndroidView) }
    }

    fun setState(state: ButtonState) { this.state.value = state }
}
