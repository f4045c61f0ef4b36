/*
 * A link span whose tap posts a type-1 TaskAnswerNoti carrying its url on the default EventBus. It
 * draws in fixed colours, with a grey background while highlighted. A url that does not start with
 * http is still styled as a link, but tapping it does nothing.
 */
package com.sk.ygtx.taskbook_answer.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sk.ygtx.R;
import com.sk.ygtx.taskbook_answer.bean.TaskAnswerNoti;

import org.greenrobot.eventbus.EventBus;

public class LinkSpan extends ClickableSpan {
  private boolean highlighted;
  private Context context;
  private String url;

  public LinkSpan(Context context, String url) {
    this.context = context;
    this.url = url;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  @Override public void onClick(View widget) {
    if(url.startsWith("http")){
      TaskAnswerNoti taskAnswerNoti = new TaskAnswerNoti();
      taskAnswerNoti.setType(1);
      taskAnswerNoti.setUrl(url);
      EventBus.getDefault().post(taskAnswerNoti);
    }
  }

  @Override public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // A bgColor of 0 means no background; LinkMovement sets highlighted during a press, and the
    // change shows on the next draw.
    ds.bgColor = highlighted ? ContextCompat.getColor(context,R.color.base_B5B5B5) : 0;
    ds.setColor(ContextCompat.getColor(context,R.color.base_697A9F));
    ds.setUnderlineText(false);
  }
}
