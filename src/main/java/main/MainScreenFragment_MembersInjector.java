package main;

import com.garrebex.androidapp.ui.main.MainScreenFragment;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage;

public abstract class MainScreenFragment_MembersInjector {
	public static void injectDeepLinkMemoryStorage(MainScreenFragment instance, DeepLinkMemoryStorage deepLinkMemoryStorage) {
		// Writes the field directly, so deepLinkMemoryStorage must be public on the fragment.
		instance.deepLinkMemoryStorage = deepLinkMemoryStorage;
	}
}
