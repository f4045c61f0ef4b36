/*
 * Connects the five tab layouts of a JtwkBookAdapter.ViewHolderHead to views found by id inside a
 * given view, and disconnects them on unbind. The constructor fills the holder's fields, and
 * unbind may run at most once afterwards to null them again.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class JtwkBookAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private JtwkBookAdapter.ViewHolderHead target;

  public JtwkBookAdapter$ViewHolderHead_ViewBinding(JtwkBookAdapter.ViewHolderHead target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a CommonTabLayout, so
    // the header view must contain all five.
    target.hftSubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_subject_recycler_view, "field 'hftSubjectRecyclerView'", CommonTabLayout.class);
    target.hftVersionRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_version_recycler_view, "field 'hftVersionRecyclerView'", CommonTabLayout.class);
    target.hftGradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_grade_recycler_view, "field 'hftGradeRecyclerView'", CommonTabLayout.class);
    target.hftClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_class_recycler_view, "field 'hftClassRecyclerView'", CommonTabLayout.class);
    target.hftTermRecyclerView = Utils.findRequiredViewAsType(source, R.id.hft_term_recycler_view, "field 'hftTermRecyclerView'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    JtwkBookAdapter.ViewHolderHead target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than touch a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hftSubjectRecyclerView = null;
    target.hftVersionRecyclerView = null;
    target.hftGradeRecyclerView = null;
    target.hftClassRecyclerView = null;
    target.hftTermRecyclerView = null;
  }
}
