/*
 * Sets the title text view of ExerciseBookContent1Adapter.ViewHolderParent from a heading row by
 * id, and releases it on unbind. unbind throws if it is called after the reference is already
 * cleared.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExerciseBookContent1Adapter$ViewHolderParent_ViewBinding implements Unbinder {
  private ExerciseBookContent1Adapter.ViewHolderParent target;

  public ExerciseBookContent1Adapter$ViewHolderParent_ViewBinding(
      ExerciseBookContent1Adapter.ViewHolderParent target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseBookContent1Adapter.ViewHolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
