/*
 * Binds the five fields of the voice row holder to their views by id, checking each view's type:
 * the play picture, the duration text, the tappable body, the area shown for the placeholder
 * entry, and the delete button. unbind clears all five once and throws on a second call.
 */
package com.sk.ygtx.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SubmitYyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitYyAdapter.ViewHolder target;

  public SubmitYyAdapter$ViewHolder_ViewBinding(SubmitYyAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can null the same holder's fields.
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", RelativeLayout.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubmitYyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.time = null;
    target.body = null;
    target.im = null;
    target.del = null;
  }
}
