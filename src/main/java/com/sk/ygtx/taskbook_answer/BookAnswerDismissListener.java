package com.sk.ygtx.taskbook_answer;

import android.content.DialogInterface;

/**
 * 取消对话框点击事件
 */
class BookAnswerDismissListener implements DialogInterface.OnClickListener {
     /**
      * The activity argument is not kept; this listener only closes the dialog.
      */
     BookAnswerDismissListener(BookAnswerSubmitActivity activity){

    }
   /**
    *
    * @param dialog 对话框
    * @param which 被点击的按钮的 ID
    */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
