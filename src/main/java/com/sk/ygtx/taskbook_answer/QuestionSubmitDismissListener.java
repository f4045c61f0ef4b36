/*
 * Cancel handler that closes the dialog on click; the activity passed to the constructor is not
 * kept.
 */
package com.sk.ygtx.taskbook_answer;

import android.content.DialogInterface;

// 对话框点击取消
class QuestionSubmitDismissListener implements DialogInterface.OnClickListener {
    QuestionSubmitDismissListener(QuestionSubmitActivity activity){

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
