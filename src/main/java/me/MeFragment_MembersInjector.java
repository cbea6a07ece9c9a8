/*
 * Field-injection helper that assigns the deep-link storage dependency directly to a MeFragment
 * field. The caller supplies the instance; nothing is created here.
 */
package me;

import com.garrebex.androidapp.ui.me.MeFragment;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage;

public abstract class MeFragment_MembersInjector {
    public static void injectDeepLinkMemoryStorage(MeFragment fragment, DeepLinkMemoryStorage deepLinkMemoryStorage) {
        fragment.deepLinkMemoryStorage = deepLinkMemoryStorage;
    }
}
