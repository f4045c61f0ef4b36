/*
 * Binds and releases the chapter fragment's single RecyclerView field. The constructor looks the
 * view up by id and assigns it, and unbind nulls it.
 */
package com.sk.ygtx.hearing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HearingContentChapterFragment_ViewBinding implements Unbinder {
  private HearingContentChapterFragment target;

  public HearingContentChapterFragment_ViewBinding(HearingContentChapterFragment target,
      View source) {
    this.target = target;

    // The lookup fails when the layout lacks the id or the view is not a RecyclerView; the quoted
    // text names the field in that failure.
    target.hearingContentChapterListView = Utils.findRequiredViewAsType(source, R.id.hearing_content_chapter_list_view, "field 'hearingContentChapterListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HearingContentChapterFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hearingContentChapterListView = null;
  }
}
