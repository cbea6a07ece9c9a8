/*
 * Assigns a FirebaseViewModel straight to a FirebaseListener's field, which must be public because
 * the two packages differ.
 */
package services;

import com.garrebex.androidapp.services.FirebaseListener;
import com.garrebex.core.viewmodel.FirebaseViewModel;

public abstract class FirebaseListener_MembersInjector {
	public static void injectFirebaseViewModel(FirebaseListener instance, FirebaseViewModel firebaseViewModel) {
		instance.firebaseViewModel = firebaseViewModel;
	}
}
