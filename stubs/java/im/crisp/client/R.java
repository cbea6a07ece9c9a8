// Stand-in for the Crisp chat SDK's resource class (not served here): the two ids the app names
// through it are Material's, so they hand on to com.google.android.material.R.
package im.crisp.client;

public final class R {
  public static final class id {
    public static final int center = com.google.android.material.R.id.center;
    public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
  }
}
