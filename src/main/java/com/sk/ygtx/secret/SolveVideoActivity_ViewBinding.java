/*
 * Binds the views of a video search screen to fields of its activity and sends clicks on four of
 * them to the activity's single onClick handler. The constructor finds each view by id in the
 * source view, casts it to the widget type the field expects and stores it on the target. The
 * back, subject, grade and version views are also kept in this binder's own fields so that unbind
 * can detach their listeners. unbind may run once after construction: it nulls the activity's
 * fields, removes the four listeners and drops the views, and a second call throws.
 */
package com.sk.ygtx.secret;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SolveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a later unbind call
   * knows the bindings are already cleared.
   */
  private com.sk.ygtx.secret.SolveVideoActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view; the activity's own
   * field is nulled separately.
   */
  private View backView;

  private View subjectView;

  private View gradeView;

  private View versionView;

  public SolveVideoActivity_ViewBinding(com.sk.ygtx.secret.SolveVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the layout has no
    // view with this id, so a missing view stops binding at once instead of leaving a null field
    // behind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", android.widget.ImageView.class);
    backView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it. It then passes the clicked view to the shared onClick, so the activity must tell the
    // four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and the binder keeps no
    // reference to them.
    target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", android.widget.EditText.class);
    target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", android.widget.RelativeLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", android.widget.TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", android.widget.LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClick'");
    target.subject = Utils.castView(view, R.id.subject, "field 'subject'", android.widget.TextView.class);
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade, "field 'grade' and method 'onClick'");
    target.grade = Utils.castView(view, R.id.grade, "field 'grade'", android.widget.TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", android.widget.TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", android.widget.ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", android.support.v4.widget.SwipeRefreshLayout.class);
    target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", android.widget.TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    com.sk.ygtx.secret.SolveVideoActivity target = this.target;
    // Copying target to a local and nulling the field before clearing makes a second unbind call
    // fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.homeKw = null;
    target.searchHome = null;
    target.navigation = null;
    target.top = null;
    target.subject = null;
    target.grade = null;
    target.version = null;
    target.listView = null;
    target.refresh = null;
    target.em = null;
    target.titleText = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from the view
    // before the binder forgets the view.
    backView.setOnClickListener(null);
    backView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
