package com.sk.ygtx.wrongbook_new.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicResultEntity;

import java.util.List;

public class ExerciseTopicResultAdapter extends RecyclerView.Adapter<ExerciseTopicResultAdapter.ViewHolder> {
    /**
     * Both drawables are reloaded on each onCreateViewHolder call. Binding follows creation, so
     * they are non-null whenever onBindViewHolder runs.
     */
    private Drawable correctBackground;
    private Drawable wrongBackground;
    List<ExerciseTopicResultEntity.QuestionlistBean> questionList;

    public ExerciseTopicResultAdapter(List<ExerciseTopicResultEntity.QuestionlistBean> questionList) {
        this.questionList = questionList;
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ExerciseTopicResultEntity.QuestionlistBean bean = questionList.get(position);
        // The number is shown as text through String.valueOf, so a num of 7 appears as "7".
        holder.exerciseTopicResultItemTextView.setText(String.valueOf(bean.getNum()));
        // Only the exact string "1" counts as wrong. Null, "0" or any other value gets the correct
        // background.
        boolean isWrong = "1".equals(bean.getIsWrong());
        holder.exerciseTopicResultItemTextView.setBackground(isWrong?wrongBackground:correctBackground);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_exercise_topic_result_item, parent, false);
        correctBackground = parent.getContext().getResources().getDrawable(R.drawable.solid_green_corners_180);
        wrongBackground = parent.getContext().getResources().getDrawable(R.drawable.home_select_grade_item_bg);

        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exercise_topic_result_item_text_view)
        TextView exerciseTopicResultItemTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
