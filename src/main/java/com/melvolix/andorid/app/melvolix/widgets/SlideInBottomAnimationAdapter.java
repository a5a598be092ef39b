/*
 * Delegates creation, binding, counts, view types, ids and attach or detach to the wrapped
 * adapter, and adds a TRANSLATION_Y animation after each bind. mLastPosition records the furthest
 * position animated, which decides what animates when first-only is on; mAnimators links each item
 * view to its running animation so that onViewRecycled can stop it.
 */
package com.melvolix.andorid.app.melvolix.widgets;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Wraps a RecyclerView adapter and slides each item in from the bottom of the list as it is bound.
 * With first-only set, an item animates only the first time its position is shown. The wrapped
 * adapter keeps its own data: its change notices reach the RecyclerView directly.
 */
public class SlideInBottomAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as a raw type so the wrapper's holders can be passed to onBindViewHolder and
     * onViewRecycled whatever holder type the wrapped adapter declares.
     */
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private int mDuration = 300;
    private boolean mFirstOnly = true;
    private int mLastPosition = -1;
    /**
     * Weak keys let item views that the list drops be collected together with their animators.
     */
    private final Map<View, ObjectAnimator> mAnimators = new WeakHashMap<View, ObjectAnimator>();

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        View view = holder.itemView;
        // With first-only on, positions 0 to 5 shown and a scroll back to 2, position 2 is not
        // above 5, so the item shows in place; the reset clears any offset a reused view may still
        // carry.
        if (!mFirstOnly || position > mLastPosition) {
            // Starts one list height below, falling back to the screen height while the list is
            // detached or not yet laid out.
            float from = mRecyclerView != null && mRecyclerView.getHeight() > 0
                    ? mRecyclerView.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 0f);
            animator.setDuration(mDuration);
            mAnimators.put(view, animator);
            animator.start();
            mLastPosition = position;
        } else {
            view.setTranslationY(0f);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Cancels a slide that is still running, so the view is reused at rest.
        ObjectAnimator animator = mAnimators.remove(holder.itemView);
        if (animator != null) {
            animator.cancel();
        }
        holder.itemView.setTranslationY(0f);
        mAdapter.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Registers on both adapters, so change notices from the wrapper itself and from the
        // wrapped adapter each reach the RecyclerView.
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mAdapter.unregisterAdapterDataObserver(observer);
    }
}
