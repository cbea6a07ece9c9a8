/*
 * Binds a single-line input dialog to a SingleLineInputViewModel: title, hint, text, a loading
 * indicator and a clear button are kept in step with the model's observable fields. Setters and
 * observable callbacks only OR bits into dirtyFlags and request a rebind; executeBindings then
 * takes and clears the bits and refreshes only the affected views. Edits flow back through the
 * inverse text listener into model.text, and both a clearButton click and the keyboard done action
 * submit the result of canSave on the current text. With no model set, every read falls back to
 * null or false and every user action does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrebex.core.util.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import adapters.TextBindingAdapters;
import callback.ActionCallbacks;
import callback.ClickListener;
import input.SingleLineInputViewModel;

/**
 * Implements both callback interfaces itself, so the click and done-action listeners it creates
 * call straight back into onClick and onActionDone.
 */
public class DialogSingleLineInputBindingImpl extends SingleLineInputDialogBinding implements ClickListener.ClickHandler, ActionCallbacks.DoneCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final Function0 mCallback2;
    // Writes the edited text back into the view model's text field
    private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String modelTextCallbackArg0 = TextBindingAdapters.getText(inputText);
            SingleLineInputViewModel model = DialogSingleLineInputBindingImpl.this.model;
            boolean modelJavaLangObjectNull = (model) != (null);
            // An edit made while the model or its text field is missing is dropped.
            if (modelJavaLangObjectNull) {
                ObservableField modelText = model.getText();
                boolean modelTextJavaLangObjectNull = (modelText) != (null);
                if (modelTextJavaLangObjectNull) {
                    modelText.set(modelTextCallbackArg0);
                }
            }
        }
    };
    // dirty flag: bit 0 = model.isLoading, bit 1 = model, bit 2 = model.text, bit 3 = full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;

    public DialogSingleLineInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are mapped; with both id tables null, every slot is filled from layout
        // tags, which the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSingleLineInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observer slots: 0 for isLoading, 1 for the model itself and 2 for
        // its text field, matching onFieldChange.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        this.clearButton.setTag(null);
        this.inputText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ActionCallbacks(this, 1);

        // Replaces the all-ones start value with bit 0x8 alone and schedules the first pass, which
        // installs the listeners and reads every model value.
        invalidateAll();
    }

    private boolean onChangeModel(SingleLineInputViewModel Model, int fieldId) {
        // Only fieldId 0 marks the model bit; other ids return false and schedule nothing. Bit 0x2
        // makes the next pass re-read every model value.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(ObservableBoolean ModelIsLoading, int fieldId) {
        // Bit 0x1 falls only under mask 0xb, so it refreshes just the progress bar and
        // clear-button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(ObservableField ModelText, int fieldId) {
        // Bit 0x4 falls only under mask 0xe, so it refreshes just the text and the clear button's
        // enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending bits; 0x8 alone still reaches every step, since each mask
            // in executeBindings includes it.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR holds no id for this layout's variables, so no id is taken.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result from a handler tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsLoading(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeModel(((SingleLineInputViewModel) object), fieldId);
            case 2 :
                return onChangeModelText(((ObservableField) object), fieldId);
        }
        return false;
    }

    @Override
    public final Unit onActionDone(int callbackArg_0) {
        SingleLineInputViewModel model = this.model;
        boolean modelJavaLangObjectNull = (model) != (null);
        // Submits whatever canSave returns for the current text, leaving the decision to the
        // model; nothing happens if the model or its text field is missing.
        if (modelJavaLangObjectNull) {
            ObservableField modelText = model.getText();
            if (modelText != null) {
                model.submit(model.canSave((String) modelText.get()));
            }
        }
        return null;
    }

    @Override
    public void setModel(@Nullable SingleLineInputViewModel model) {
        // Registered at slot 1 before the field is written, so property changes on the new model
        // route to onChangeModel and the old model's observer is dropped.
        updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not consulted: the click runs the same submit as onActionDone.
        SingleLineInputViewModel model = this.model;
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            ObservableField modelText = model.getText();
            if (modelText != null) {
                model.submit(model.canSave((String) modelText.get()));
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock lets a change during this pass set fresh
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SingleLineInputViewModel model = this.model;
        boolean modelIsLoadingValue;
        java.lang.String modelTextValue;
        boolean modelCanSave;
        boolean modelIsNotLoading;
        java.lang.String modelTitle;
        java.lang.String modelPlaceholder;
        boolean modelTitleNotNull;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is the isLoading, model and full-rebind bits.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableBoolean modelIsLoading;
                if (model != null) {
                    modelIsLoading = model.isLoading();
                } else {
                    modelIsLoading = null;
                }
                // Re-registered on every such pass so slot 0 follows the model's current isLoading
                // object, or is dropped when it is null.
                updateRegistration(0, modelIsLoading);
                if (modelIsLoading != null) {
                    modelIsLoadingValue = modelIsLoading.get();
                } else {
                    modelIsLoadingValue = false;
                }
                // Example: loading true hides clearButton and shows the progress bar; with no
                // model, loading reads as false, so clearButton shows and the bar is hidden.
                modelIsNotLoading = !modelIsLoadingValue;
            } else {
                modelIsLoadingValue = false;
                modelIsNotLoading = false;
            }
            // 0xa is the model and full-rebind bits; title and placeholder are plain getters and
            // are not observed.
            if ((dirtyFlags & 0xaL) != 0) {
                if (model != null) {
                    modelTitle = model.getTitle();
                    modelPlaceholder = model.getPlaceholder();
                } else {
                    modelTitle = null;
                    modelPlaceholder = null;
                }
                // A null title hides titleText at the end of the pass.
                modelTitleNotNull = (modelTitle) != (null);
            } else {
                modelTitleNotNull = false;
                modelTitle = null;
                modelPlaceholder = null;
            }
            // 0xe adds the text bit, because canSave depends on the text.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField modelText;
                if (model != null) {
                    modelText = model.getText();
                } else {
                    modelText = null;
                }
                updateRegistration(2, modelText);
                if (modelText != null) {
                    modelTextValue = (String) modelText.get();
                } else {
                    modelTextValue = null;
                }
                if (model != null) {
                    // The result sets the clear button's enabled state; with no model it stays
                    // false.
                    modelCanSave = model.canSave(modelTextValue);
                } else {
                    modelCanSave = false;
                }
            } else {
                modelTextValue = null;
                modelCanSave = false;
            }
        } else {
            modelTextValue = null;
            modelTitle = null;
            modelPlaceholder = null;
            modelIsNotLoading = false;
            modelIsLoadingValue = false;
            modelTitleNotNull = false;
            modelCanSave = false;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.clearButton.setEnabled(modelCanSave);
            TextBindingAdapters.setText(this.inputText, modelTextValue);
        }
        // Listeners, the done action and keyboard-on-display are installed only on a full rebind,
        // because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearButton.setOnClickListener(mCallback1);
            BindingAdaptersKt.bindOnDoneAction(this.inputText, mCallback2);
            BindingAdaptersKt.bindShowKeyboardOnDisplay(this.inputText, true);
            TextBindingAdapters.setTextWatcher(this.inputText, null, null, null, inputTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.bindIsVisible(this.clearButton, modelIsNotLoading);
            BindingAdaptersKt.bindIsVisible(this.mboundView3, modelIsLoadingValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.inputText.setHint(modelPlaceholder);
            TextBindingAdapters.setText(this.titleText, modelTitle);
            BindingAdaptersKt.bindIsVisible(this.titleText, modelTitleNotNull);
        }
    }
}
