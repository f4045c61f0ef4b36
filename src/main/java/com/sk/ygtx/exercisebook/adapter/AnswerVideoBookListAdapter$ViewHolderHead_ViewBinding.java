/*
 * Connects an AnswerVideoBookListAdapter.ViewHolderHead to the five CommonTabLayout tab bars in
 * its header view, and later releases them. The constructor fills the holder's fields from the
 * source view. unbind may run only once, and it sets those fields back to null.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class AnswerVideoBookListAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private AnswerVideoBookListAdapter.ViewHolderHead target;

  public AnswerVideoBookListAdapter$ViewHolderHead_ViewBinding(
      AnswerVideoBookListAdapter.ViewHolderHead target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks that it is a CommonTabLayout. A
    // missing or wrongly typed view stops construction with an error naming the quoted field.
    target.hftSubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_subject_recycler_view, "field 'hftSubjectRecyclerView'", CommonTabLayout.class);
    target.hftVersionRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_version_recycler_view, "field 'hftVersionRecyclerView'", CommonTabLayout.class);
    target.hftGradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_grade_recycler_view, "field 'hftGradeRecyclerView'", CommonTabLayout.class);
    target.hftClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_class_recycler_view, "field 'hftClassRecyclerView'", CommonTabLayout.class);
    target.hftTermRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_term_recycler_view, "field 'hftTermRecyclerView'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    AnswerVideoBookListAdapter.ViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the null check above.
    this.target = null;

    target.hftSubjectRecyclerView = null;
    target.hftVersionRecyclerView = null;
    target.hftGradeRecyclerView = null;
    target.hftClassRecyclerView = null;
    target.hftTermRecyclerView = null;
  }
}
