/*
 * Looks up the fragment's RecyclerView in the inflated layout and stores it in the fragment's
 * field, failing if it is absent or not a RecyclerView. unbind() clears that field and throws if
 * it is called a second time.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PersonalStudyHearingFragment_ViewBinding implements Unbinder {
  private PersonalStudyHearingFragment target;

  public PersonalStudyHearingFragment_ViewBinding(PersonalStudyHearingFragment target, View source) {
    this.target = target;

    target.personalStudyHearingRecyclerView = Utils.findRequiredViewAsType(source, R.id.personal_study_hearing_recycler_view, "field 'personalStudyHearingRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalStudyHearingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalStudyHearingRecyclerView = null;
  }
}
