/*
 * Looks up the title, buy, tag1 and tag2 text views of ExerciseBookContent1Adapter.ViewHolderChild
 * in a purchasable row, and clears them on unbind.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExerciseBookContent1Adapter$ViewHolderChild_ViewBinding implements Unbinder {
  private ExerciseBookContent1Adapter.ViewHolderChild target;

  public ExerciseBookContent1Adapter$ViewHolderChild_ViewBinding(
      ExerciseBookContent1Adapter.ViewHolderChild target, View source) {
    this.target = target;

    // A row layout without one of these ids, or with a non-TextView under it, fails here with an
    // error naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseBookContent1Adapter.ViewHolderChild target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.buy = null;
    target.tag1 = null;
    target.tag2 = null;
  }
}
