package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Binds the single title TextView by id; a missing view fails at bind time.
 */
public class KnowledgeSumCatalogAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private KnowledgeSumCatalogAdapter.TitleViewHolder target;

    public KnowledgeSumCatalogAdapter$TitleViewHolder_ViewBinding(KnowledgeSumCatalogAdapter.TitleViewHolder target, View source) {
        this.target = target;

        target.itemExerciseCatalogTitleView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_title_view, "field 'itemExerciseCatalogTitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        KnowledgeSumCatalogAdapter.TitleViewHolder target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemExerciseCatalogTitleView = null;
    }
}
