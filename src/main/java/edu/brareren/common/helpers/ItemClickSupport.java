package edu.brareren.common.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import edu.brareren.common.R;

/**
 * Adds row clicks to a RecyclerView. A click listener is set on every child view as it is
 * attached, and a click reports the row's adapter position. One instance is kept per RecyclerView in the view's item_click_support tag, so
 * calling addTo again returns the same instance.
 */
public class ItemClickSupport {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No listener set yet (or set to null): the click is ignored.
            if (mOnItemClickListener == null) return;

            int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
            mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(mOnClickListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    /**
     * Returns the support attached to the recycler view, attaching a new one on first use.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    /**
     * Replaces the current listener. Null turns row clicks off.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
