/*
 * Base DialogFragment that wires Hilt injection into the calendar select dialog. On attach it
 * wraps the host context so lookups resolve through the fragment's component, then injects once by
 * handing itself, cast to CalendarSelectDialogFragment, to the component viewed as
 * CalendarSelectFragmentInjector. The component manager is created lazily under a lock. The
 * inflater and getContext both hand out the wrapped context.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  /**
   * Holds the FragmentGetContextFix flag's disabled state; when true, getContext keeps returning
   * the wrapper even after the base context is gone.
   */
  private boolean contextChecked;
  /**
   * volatile so that the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards against double injection: both onAttach overloads call injectIfNeeded, and the base
   * onAttach(Context) also calls the Activity overload when there is a host activity.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails here, because the wrapper and component stay tied
    // to the first one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  /**
   * Package-private, so only classes in app.calendar can extend it.
   */
  HiltBaseFragment() {}

  private void initContext() {
  // Built once; later attaches reuse the first wrapper.
  if (contextWrapper == null) {
    contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
}

  /**
   * Get the manager for the fragment's component.
   */
  public final FragmentComponentManager componentManager() {
  if (componentManager == null) {
    synchronized (componentLock) {
      if (componentManager == null) {
        componentManager = createComponentManager();
      }
    }
  }
  return componentManager;
}

  /**
   * Creates a new component manager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
  return new FragmentComponentManager(this);
}

  protected void injectIfNeeded() {
  if (!injected) {
    // The unchecked cast requires this instance to really be a CalendarSelectDialogFragment.
    injected = true;
    ((CalendarSelectFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<CalendarSelectDialogFragment>unsafeCast(this));
  }
}


  @Nullable
  @Override
  public Context getContext() {
  // When the fragment is detached and the flag is off, this returns null like a plain Fragment;
  // otherwise it returns the wrapper.
  if (super.getContext() == null && !contextChecked) {
    return null;
  }
  initContext();
  return contextWrapper;
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated by this fragment resolve
    // dependencies from its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
