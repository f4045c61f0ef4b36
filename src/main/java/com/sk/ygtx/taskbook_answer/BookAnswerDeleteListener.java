/*
 * Confirm handler for the delete dialog: a click on any button asks the activity's model to delete
 * the item at the position fixed when this listener was built.
 */
package com.sk.ygtx.taskbook_answer;

import android.content.DialogInterface;

/**
 * 确定对话框点击事件
 */
class BookAnswerDeleteListener implements DialogInterface.OnClickListener {
    final BookAnswerSubmitActivity activity;
    final int position;
     BookAnswerDeleteListener(BookAnswerSubmitActivity activity,int position){this.activity = activity;
        this.position = position;
    }
   /**
    *
    * @param dialog 对话框
    * @param which 被点击的按钮的 ID
    */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.model.onDelete(position);
    }
}
