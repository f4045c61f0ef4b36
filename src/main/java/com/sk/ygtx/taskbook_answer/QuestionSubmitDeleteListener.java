/*
 * Confirm handler for the delete dialog: a click on any button passes the stored position to the
 * activity's viewModel.deleteItem.
 */
package com.sk.ygtx.taskbook_answer;

import android.content.DialogInterface;

// 对话框点击确定
class QuestionSubmitDeleteListener implements DialogInterface.OnClickListener {
    final QuestionSubmitActivity activity;
    final int position;
    QuestionSubmitDeleteListener(QuestionSubmitActivity activity, int position){
     this.activity = activity;
     this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.viewModel.deleteItem(position);
    }
}
