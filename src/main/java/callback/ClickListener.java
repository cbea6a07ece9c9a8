package callback;

/**
 * Data-binding click callback, in the form of the generated {@code <module>.generated.callback.OnClickListener}:
 * forwards a click with a fixed source id, so one binding can tell several views apart.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    final ClickHandler mListener;

    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }

    public interface Listener extends ClickHandler {
    }
}
