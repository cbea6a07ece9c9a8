package app.profile;

import com.garrebex.androidapp.ui.common.profile.SelectProfileDialog;

public interface SelectProfileDialogInjector {
    /**
     * Single entry point for filling a SelectProfileDialog's dependency fields.
     */
    void injectSelectProfileDialog(SelectProfileDialog selectProfileDialog);
}
