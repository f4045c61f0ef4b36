/*
 * Handles touches on a TextView's text so that LinkSpan regions highlight while pressed and fire
 * only on a quick tap. A press records the span under the finger and the time, and moving off that
 * span cancels the press. Release, or any other action, clears the highlight and, if under 500 ms
 * have passed, hands the event to LinkMovementMethod, which triggers the span's click.
 */
package com.sk.ygtx.taskbook_answer.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovement extends LinkMovementMethod {
  private LinkSpan pressedSpan;
  private long pressTime;

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      pressTime = System.currentTimeMillis();
      pressedSpan = findSpanAt(widget, buffer, event);
      if (pressedSpan != null) {
        pressedSpan.setHighlighted(true);
        Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
            buffer.getSpanEnd(pressedSpan));
      }
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      LinkSpan span = findSpanAt(widget, buffer, event);

      // Moving within the same span keeps the press, but once the finger leaves it, nothing
      // re-arms the press until the next down event.
      if (pressedSpan != null && span != pressedSpan) {
        pressedSpan.setHighlighted(false);
        pressedSpan = null;
        Selection.removeSelection(buffer);
      }
    } else {
      if (pressedSpan != null) {
        pressedSpan.setHighlighted(false);
        pressedSpan = null;
        Selection.removeSelection(buffer);
        // Example: a release 300 ms after the press is passed to super, while a release after 700
        // ms only clears the highlight, so a long press does not open the link.
        if (System.currentTimeMillis() - pressTime < 500L) {
          super.onTouchEvent(widget, buffer, event);
        }
      }
    }

    // Every event is reported as consumed, including touches outside any link.
    return true;
  }

  // Returns the first LinkSpan found beneath 'event'.
  private LinkSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();

    // Touch coordinates become text layout coordinates by removing padding and adding the scroll
    // offset before the layout is asked for a character offset.
    x -= widget.getTotalPaddingLeft();
    y -= widget.getTotalPaddingTop();

    x += widget.getScrollX();
    y += widget.getScrollY();

    Layout layout = widget.getLayout();
    int line = layout.getLineForVertical(y);
    int off = layout.getOffsetForHorizontal(line, x);

    LinkSpan[] link = buffer.getSpans(off, off, LinkSpan.class);
    return link.length > 0 ? link[0] : null;
  }
}
