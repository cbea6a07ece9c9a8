package now;

import com.garrebex.androidapp.ui.now.NowFragment;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage;
import com.google.gson.Gson;

public abstract class NowFragment_MembersInjector {
	public static void injectGson(NowFragment instance, Gson gson) {
		// Writes the field directly, so gson must be public on the fragment.
		instance.gson = gson;
	}

	public static void injectDeepLinkMemoryStorage(NowFragment instance, DeepLinkMemoryStorage deepLinkMemoryStorage) {
		instance.deepLinkMemoryStorage = deepLinkMemoryStorage;
	}
}
