package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class KnowledgeSumCatalogAdapter$BodyViewHolder_ViewBinding implements Unbinder {
    private KnowledgeSumCatalogAdapter.BodyViewHolder target;

    public KnowledgeSumCatalogAdapter$BodyViewHolder_ViewBinding(KnowledgeSumCatalogAdapter.BodyViewHolder target, View source) {
        this.target = target;

        target.itemExerciseCatalogTitleView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_title_view, "field 'itemExerciseCatalogTitleView'", TextView.class);
        target.itemExerciseCatalogLxBt = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_lx_bt, "field 'itemExerciseCatalogLxBt'", TextView.class);
        target.itemExerciseCatalogLxClearTextView = Utils.findRequiredViewAsType(source, R.id.item_exercise_catalog_lx_clear_text_view, "field 'itemExerciseCatalogLxClearTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local first so the holder's fields can still be cleared after
        // this.target is reset.
        KnowledgeSumCatalogAdapter.BodyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemExerciseCatalogTitleView = null;
        target.itemExerciseCatalogLxBt = null;
        target.itemExerciseCatalogLxClearTextView = null;
    }
}
