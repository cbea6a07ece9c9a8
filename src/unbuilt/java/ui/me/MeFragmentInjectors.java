package ui.me;

import com.garrebex.androidapp.ui.me.MeFragment;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage;

public abstract class MeFragmentInjectors {
    /**
     * Assigns the field directly, so it must stay public in MeFragment.
     */
    public static void injectDeepLinkStorage(MeFragment fragment, DeepLinkMemoryStorage deepLinkMemoryStorage) {
        fragment.deepLinkMemoryStorage = deepLinkMemoryStorage;
    }
}
