/*
 * Returns that view model class name after passing it through Dagger's null check for provided
 * values, which throws if the value is null.
 */
package ui.me;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class MeViewModelProvider implements Provider {

    public static String getViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(MeViewModelNames.getViewModelClassName());
    }
}
