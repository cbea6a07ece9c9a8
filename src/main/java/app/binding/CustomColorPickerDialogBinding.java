/*
 * Looks up the six child views of the color picker dialog layout by ID and keeps them in public
 * final fields. Callers either call inflate, which inflates the layout and then calls bind, or
 * call bind on a root they already have. bind fails if any one of the views is absent.
 */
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

public final class CustomColorPickerDialogBinding {
    private final ConstraintLayout rootView;
    public final BrightnessSlideBar brightnessSlide;
    public final Button cancelButton;
    public final Button okButton;
    public final ColorPickerView colorPicker;
    public final ImageView image;
    public final View preview;

    private CustomColorPickerDialogBinding(ConstraintLayout rootView, BrightnessSlideBar brightnessSlide, Button cancelButton, Button okButton, ColorPickerView colorPicker, ImageView image, View preview) {
        this.rootView = rootView;
        this.brightnessSlide = brightnessSlide;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.colorPicker = colorPicker;
        this.image = image;
        this.preview = preview;
    }

    /**
     * Checks each view in a fixed order and builds the binding only when all six are found; the
     * first missing view stops the chain. The root must be a ConstraintLayout, because the
     * constructor call casts it.
     */
    public static CustomColorPickerDialogBinding bind(View rootView) {
        // i is set to each ID just before its lookup, so when a lookup returns null, i still holds
        // that ID for the message below; for example, if btnOk is missing, i equals R.id.btnOk
        // when the exception is thrown.
        int i = R.id.brightnessSlide;
        BrightnessSlideBar brightnessSlide = (BrightnessSlideBar) ViewBindings.findChildViewById(rootView, R.id.brightnessSlide);
        if (brightnessSlide != null) {
            i = R.id.btnCancel;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (cancelButton != null) {
                i = R.id.btnOk;
                Button okButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnOk);
                if (okButton != null) {
                    i = R.id.colorPickerWheel;
                    ColorPickerView colorPicker = (ColorPickerView) ViewBindings.findChildViewById(rootView, R.id.colorPickerWheel);
                    if (colorPicker != null) {
                        i = R.id.imageView16;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView16);
                        if (image != null) {
                            i = R.id.preview;
                            View preview = ViewBindings.findChildViewById(rootView, R.id.preview);
                            if (preview != null) {
                                return new CustomColorPickerDialogBinding((ConstraintLayout) rootView, brightnessSlide, cancelButton, okButton, colorPicker, image, preview);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name points the message at the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CustomColorPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own top view rather than the
        // parent, which is the root bind needs. parent must not be null when attachToParent is
        // true.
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
