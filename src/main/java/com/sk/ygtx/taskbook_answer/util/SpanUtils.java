/*
 * Builds name: content strings for display and turns the name into a LinkSpan. In the image
 * variant it also turns a trailing six-character picture label into a LinkSpan that carries the
 * url.
 */
package com.sk.ygtx.taskbook_answer.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

public class SpanUtils {

  /**
   * 应用内容的超链接
   */
  public static SpannableStringBuilder formatWithLink(Context context, String name,
      String content) {
    SpannableStringBuilder builder =
        new SpannableStringBuilder(String.format("%s: %s", name, content));
    if (!TextUtils.isEmpty(name)) {
      // The name itself is passed as the span's url, so a tap posts an event only when the name
      // starts with http.
      builder.setSpan(new LinkSpan(context, name), 0, name.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return builder;
  }

  /**
   * 应用手动另外添加的超链接
   */
  public static SpannableStringBuilder formatWithImageLink(Context context, String name,
      String url, String content) {
    SpannableStringBuilder builder =
        new SpannableStringBuilder(String.format("%s: %s %s", name, content, "[查看图片]"));
    int start = 0;
    if (!TextUtils.isEmpty(name)) {
      // Java reads start before the compound assignment, so the span runs from 0 to the name
      // length, after which start equals that length.
      builder.setSpan(new LinkSpan(context, name), start, start += name.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (!TextUtils.isEmpty(content)) {
      start += content.length();
    }
    if (!TextUtils.isEmpty(url)) {
      // skip ": " and the space before the image label
      start += 3;
      // Example: name Tom and content hi give Tom: hi followed by a space and the label, so start
      // is 3+2+3 = 8 and the span covers the six label characters from 8 to 14.
      builder.setSpan(new LinkSpan(context, url), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return builder;
  }

}
