/*
 * Connects a book-grid cell's holder to its views: the constructor finds the cover image, title
 * and version views by id in the cell and stores them, and unbind clears those fields.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExerciseBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExerciseBookListAdapter.ViewHolder target;

  public ExerciseBookListAdapter$ViewHolder_ViewBinding(ExerciseBookListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sketch = Utils.findRequiredViewAsType(source, R.id.sketch, "field 'sketch'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseBookListAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a repeated unbind throws because target was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sketch = null;
    target.title = null;
    target.version = null;
  }
}
