/*
 * View binding for theme_color_item: a FrameLayout root with border, center and premium-lock
 * ImageViews, and no variables or rebinding. inflate always inflates detached and attaches
 * afterwards. bind resolves each child by id and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrebex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ThemeColorItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView borderView;

  @NonNull
  public final ImageView centerView;

  @NonNull
  public final ImageView premiumLockView;

  private ThemeColorItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView borderView,
      @NonNull ImageView centerView, @NonNull ImageView premiumLockView) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.centerView = centerView;
    this.premiumLockView = premiumLockView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.theme_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeColorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of the block leaves the
    // missing view's id for the message. For example, if border is found but center is absent, the
    // center id is reported.
    missingId: {
      id = R.id.border;
      ImageView borderView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = im.crisp.client.R.id.center;
      ImageView centerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.premiumLock;
      ImageView premiumLockView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumLockView == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout, so a root of any other type throws ClassCastException.
      return new ThemeColorItemBinding((FrameLayout) rootView, borderView, centerView,
          premiumLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
