/*
 * Assigns AudioCatalogFragment's list view from an inflated layout and clears it again. The
 * constructor throws if R.id.listView is missing or is not a ListView.
 */
package com.sk.ygtx.hearing;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AudioCatalogFragment_ViewBinding implements Unbinder {
  private AudioCatalogFragment target;

  public AudioCatalogFragment_ViewBinding(AudioCatalogFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    AudioCatalogFragment target = this.target;
    // Unbind is one-shot; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
