package callback;

/**
 * Data-binding callback for a Kotlin {@code () -> Unit} done action, in the form of the generated
 * {@code <module>.generated.callback.Function0}: invoking it calls the binding with a fixed source id.
 */
public final class ActionCallbacks implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final DoneCallback mListener;

    final int mSourceId;

    public ActionCallbacks(DoneCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener.onActionDone(mSourceId);
    }

    public interface DoneCallback {
        kotlin.Unit onActionDone(int sourceId);
    }
}
