/*
 * Fills the six view fields of StyleBooksResultListAdapter.ViewHolder from a row view: five
 * TextViews and one Guideline. unbind sets all six back to null. Each binding object is
 * single-use: after unbind its holder reference is null, and a second unbind throws.
 */
package com.sk.ygtx.stylebook.adapter;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBooksResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StyleBooksResultListAdapter.ViewHolder viewHolder;

  public StyleBooksResultListAdapter$ViewHolder_ViewBinding(
      StyleBooksResultListAdapter.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    // Each lookup throws if the id is missing from source or the view has a different class. The
    // quoted string names the field in the message.
    viewHolder.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    viewHolder.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    viewHolder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    viewHolder.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    viewHolder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The only lookup typed as a Guideline rather than a TextView.
    viewHolder.guideline15 = Utils.findRequiredViewAsType(source, R.id.guideline15, "field 'guideline15'", Guideline.class);
  }

  @Override
  public void unbind() {
    StyleBooksResultListAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so that any later unbind call fails the check above.
    this.viewHolder = null;

    viewHolder.state2 = null;
    viewHolder.state = null;
    viewHolder.title = null;
    viewHolder.version = null;
    viewHolder.time = null;
    viewHolder.guideline15 = null;
  }
}
