/*
 * Binds the comment holder's txtComment field to its required TextView by id; unbind clears that
 * field and throws if it is called a second time.
 */
package com.sk.ygtx.taskbook_answer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FriendCircleCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendCircleCommentAdapter.ViewHolder target;

  public FriendCircleCommentAdapter$ViewHolder_ViewBinding(FriendCircleCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendCircleCommentAdapter.ViewHolder target = this.target;
    // The null check on target makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComment = null;
  }
}
