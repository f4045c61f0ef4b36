/*
 * Binds RegisterTemporaryActivity to its layout in the same way. Four views are looked up by id
 * and written into the activity's fields, and clicks on back and on the QR download text both go
 * to the activity's onClick. unbind clears the fields and both listeners, and it throws if run
 * twice.
 */
package com.sk.ygtx.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class RegisterTemporaryActivity_ViewBinding implements Unbinder {
  private RegisterTemporaryActivity target;

  private View backView;

  /**
   * Holds the download view only so that unbind can remove its listener.
   */
  private View downloadQrCodeView;

  public RegisterTemporaryActivity_ViewBinding(final RegisterTemporaryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // The same view fills a field and also gets a listener, so it is looked up once with
    // findRequiredView and then cast. This fails if the id is missing or the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.download_weixin_qr_code_view, "field 'downloadWeixinQrCodeView' and method 'onClick'");
    target.downloadWeixinQrCodeView = Utils.castView(view, R.id.download_weixin_qr_code_view, "field 'downloadWeixinQrCodeView'", TextView.class);
    downloadQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weixinQrCodeImageView = Utils.findRequiredViewAsType(source, R.id.weixin_qr_code_image_view, "field 'weixinQrCodeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterTemporaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.downloadWeixinQrCodeView = null;
    target.weixinQrCodeImageView = null;

    backView.setOnClickListener(null);
    backView = null;
    downloadQrCodeView.setOnClickListener(null);
    downloadQrCodeView = null;
  }
}
