package callback;

/**
 * Data-binding click callback of the subscription offer screen, in the form of the generated
 * {@code <module>.generated.callback.OnClickListener}: forwards a click with a fixed source id.
 */
public final class OfferClickHandler implements android.view.View.OnClickListener {
    final OfferClickCallback mListener;

    final int mSourceId;

    public OfferClickHandler(OfferClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface OfferClickCallback {
        void onCallbackClick(int sourceId, android.view.View callbackArg_0);
    }
}
