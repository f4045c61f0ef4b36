/*
 * Connects the fragment's four view fields to views in its inflated layout and later disconnects
 * them. The constructor looks up each view by id, and the lookup throws if a view is missing or
 * has the wrong type. unbind nulls the same fields and drops the target reference.
 */
package com.sk.ygtx.wrongbook_new.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class KnowledgeSumDetailsFragment_ViewBinding implements Unbinder {
  private KnowledgeSumDetailsFragment target;

  public KnowledgeSumDetailsFragment_ViewBinding(KnowledgeSumDetailsFragment target,
      View source) {
    this.target = target;

    target.knowledgeSumDetailsTitleView = Utils.findRequiredViewAsType(source, R.id.knowledge_sum_details_title_view, "field 'knowledgeSumDetailsTitleView'", TextView.class);
    target.knowledgeSumDetailsWebView = Utils.findRequiredViewAsType(source, R.id.knowledge_sum_details_web_view, "field 'knowledgeSumDetailsWebView'", WebView.class);
    target.knowledgeSumDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.knowledge_sum_details_recycler_view, "field 'knowledgeSumDetailsRecyclerView'", RecyclerView.class);
    target.knowledgeSumDetailsEditText = Utils.findRequiredViewAsType(source, R.id.knowledge_sum_details_edit_text, "field 'knowledgeSumDetailsEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    KnowledgeSumDetailsFragment target = this.target;
    // A cleared target marks the binding as already released, so a second unbind fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeSumDetailsTitleView = null;
    target.knowledgeSumDetailsWebView = null;
    target.knowledgeSumDetailsRecyclerView = null;
    target.knowledgeSumDetailsEditText = null;
  }
}
