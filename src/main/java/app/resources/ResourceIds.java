/*
 * Exposes one Android view ID constant from the app's generated R class.
 */
package app.resources;

import com.garrebex.androidapp.R;

public abstract class ResourceIds {

    public static final int resId = R.id.view_tag_my_id;
}
