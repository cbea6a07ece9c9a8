package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.garrebex.androidapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the custom colour picker dialog layout. Every view is required, so a layout
 * without one of them fails in bind instead of leaving a field null.
 */
public final class CustomColorPickerDialogBinding {
    private final ConstraintLayout rootView;
    public final BrightnessSlideBar brightnessSlide;
    public final Button cancelButton;
    public final Button okButton;
    public final ColorPickerView colorPicker;
    public final ImageView image;
    public final View preview;

    private CustomColorPickerDialogBinding(ConstraintLayout rootView2, BrightnessSlideBar brightnessSlide2, Button cancelButton2, Button okButton2, ColorPickerView colorPicker2, ImageView image2, View preview2) {
        this.rootView = rootView2;
        this.brightnessSlide = brightnessSlide2;
        this.cancelButton = cancelButton2;
        this.okButton = okButton2;
        this.colorPicker = colorPicker2;
        this.image = image2;
        this.preview = preview2;
    }

    /**
     * Looks the views up in a fixed order and stops at the first one that is missing. i always
     * holds the ID being looked for, so the exception names exactly that view.
     */
    public static CustomColorPickerDialogBinding bind(View rootView2) {
        int i = R.id.brightnessSlide;
        BrightnessSlideBar brightnessSlide2 = (BrightnessSlideBar) ViewBindings.findChildViewById(rootView2, R.id.brightnessSlide);
        if (brightnessSlide2 != null) {
            i = R.id.btnCancel;
            Button cancelButton2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btnCancel);
            if (cancelButton2 != null) {
                i = R.id.btnOk;
                Button okButton2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btnOk);
                if (okButton2 != null) {
                    i = R.id.colorPickerWheel;
                    ColorPickerView colorPicker2 = (ColorPickerView) ViewBindings.findChildViewById(rootView2, R.id.colorPickerWheel);
                    if (colorPicker2 != null) {
                        i = R.id.imageView16;
                        ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.imageView16);
                        if (image2 != null) {
                            i = R.id.preview;
                            View preview2 = ViewBindings.findChildViewById(rootView2, R.id.preview);
                            if (preview2 != null) {
                                // The root is cast without a check, so the layout's root must be a
                                // ConstraintLayout or this throws ClassCastException.
                                return new CustomColorPickerDialogBinding((ConstraintLayout) rootView2, brightnessSlide2, cancelButton2, okButton2, colorPicker2, image2, preview2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    public static CustomColorPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params. The view is
        // added to parent separately, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_color_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
