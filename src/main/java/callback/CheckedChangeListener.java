package callback;

/**
 * Data-binding checked-change callback, in the form of the generated
 * {@code <module>.generated.callback.OnCheckedChangeListener}: forwards a change with a fixed source id.
 */
public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedCallback mListener;

    final int mSourceId;

    public CheckedChangeListener(CheckedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedCallback {
        void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
