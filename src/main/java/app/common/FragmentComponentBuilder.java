package app.common;

/**
 * Builds a fragment component; the fragment must be set before build().
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
