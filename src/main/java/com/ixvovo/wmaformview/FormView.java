/*
 * Shows each item view from a FormViewAdapter as a child of this LinearLayout, and rebuilds all
 * children whenever the adapter signals a change through adapterObserver. The observer is
 * registered by setAdapter and on attach, and removed on detach or when the adapter is swapped;
 * observerRegistered makes sure it is never registered twice. After each rebuild, the stored item
 * click listener is attached again to the views of clickable items.
 */
package com.ixvovo.wmaformview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvovo.wmaformview.adapter.FormViewAdapter;

public class FormView extends LinearLayout {

    private FormViewAdapter adapter;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Records whether adapterObserver is registered right now. This matters because
     * DataSetObservable throws if the same observer is registered twice.
     */
    private boolean observerRegistered;

    private void rebuildViews() {
        // Old children must be removed first, because a view that still has a parent cannot be
        // added again, and the adapter hands back the same item views on every rebuild.
        removeAllViews();
        if (this.adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            // Null views are skipped instead of being added.
            if (view != null) {
                addView(view);
            }
        }
        // The views were just re-added, so the click handlers are set on them again.
        if (null != onItemClickListener) {
            setOnItemClickListener(onItemClickListener);
        }
        requestLayout();
    }

    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            rebuildViews();
        }
    };

    public FormView(Context context) {
        super(context);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the observer, so reattaching registers it again. The rebuild then
        // picks up any changes made while the view was detached.
        if (this.adapter != null && !observerRegistered) {
            this.adapter.registerDataSetObserver(this.adapterObserver);
            observerRegistered = true;
            rebuildViews();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.adapter != null && observerRegistered) {
            this.adapter.unregisterDataSetObserver(this.adapterObserver);
            observerRegistered = false;
        }
    }

    public void setAdapter(FormViewAdapter adapter) {
        // Passing the same instance, including null twice, leaves the registration and the
        // children as they are.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null && observerRegistered) {
            this.adapter.unregisterDataSetObserver(this.adapterObserver);
        }
        // The flag is cleared before the new adapter is registered. Passing null leaves nothing
        // registered, and rebuildViews then empties the view.
        observerRegistered = false;
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(this.adapterObserver);
            observerRegistered = true;
        }
        rebuildViews();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;

        // The listener is applied again when an adapter is set
        if (adapter == null) {
            return;
        }

        // Only items whose FormItemView reports clickable get a handler. The position is copied
        // into an effectively final local so that each handler reports its own index.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemView(i).isClickable()) {
                int position = i;
                adapter.getView(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read when the click happens, so a later call with null
                        // silences handlers that are already set.
                        OnItemClickListener listener = onItemClickListener;
                        if (listener != null) {
                            listener.onItemClick(v, position);
                        }
                    }
                });
            }
        }
    }

}
