package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.activitylist.ActivityPreviewAdapter;
import app.activitylist.RoutineViewModel;

/**
 * Holds the card, its list and two text views for one routine. Subclasses keep item and adapter in
 * the protected fields and rebind when they change.
 */
public abstract class TimelineCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView durationView;
    @Bindable
    protected RoutineViewModel item;
    @Bindable
    protected ActivityPreviewAdapter adapter;

    protected TimelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , RecyclerView recyclerView
            , TextView titleView
            , TextView durationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.durationView = durationView;
    }

    /**
     * Null is accepted, for both this setter and setAdapter.
     */
    public abstract void setItem(@Nullable RoutineViewModel item);

    public abstract void setAdapter(@Nullable ActivityPreviewAdapter adapter);
}
