/*
 * Wires the views of one address row into an AddressListAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id in the row and stores it in the holder. Unbind
 * clears those fields and can run only once.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sk.ygtx.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another type,
    // and the quoted text names the field in that error.
    target.addressee = Utils.findRequiredViewAsType(source, R.id.addressee, "field 'addressee'", TextView.class);
    target.addresseePhoneNumber = Utils.findRequiredViewAsType(source, R.id.addressee_phone_number, "field 'addresseePhoneNumber'", TextView.class);
    target.addresseeOne = Utils.findRequiredViewAsType(source, R.id.addressee_one, "field 'addresseeOne'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", RelativeLayout.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressee = null;
    target.addresseePhoneNumber = null;
    target.addresseeOne = null;
    target.address = null;
    target.item = null;
    target.del = null;
    target.sw = null;
  }
}
