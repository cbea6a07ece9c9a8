package ui.me;

import inject.Provider;
import preconditions.NullChecks;

public abstract class MeViewModelProvider implements Provider {

    public static String getViewModel() {
        // The checked value is a string constant, so this check always passes.
        return (String) NullChecks.checkNotNull(MeViewModelNames.getViewModelClassName());
    }
}
