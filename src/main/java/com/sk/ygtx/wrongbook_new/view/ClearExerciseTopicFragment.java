/*
 * Shows one question of a topic as a page, lets the user mark it right or wrong, then asks the
 * host activity to move to the next page. Its state lives in the activity-scoped
 * ExerciseTopicModel, so all pages share one answers map keyed by question id. onCreateView binds
 * the views, onActivityCreated fills them from the model and the "position" argument, and onClick
 * records the choice. updateButtonStates turns an answer string into the two buttons' looks, and
 * onDestroyView releases the bound views.
 */
package com.sk.ygtx.wrongbook_new.view;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.ClearExerciseTopicActivity;
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity;
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity.QuestionlistBean;
import com.sk.ygtx.wrongbook_new.model.ExerciseTopicModel;

import java.util.List;

public class ClearExerciseTopicFragment extends Fragment {

    Unbinder unbinder;

    @BindView(R.id.exercise_topic_item_type_text_view)
    TextView exerciseTopicItemTypeTextView;

    @BindView(R.id.exercise_topic_item_num_text_view)
    TextView exerciseTopicItemNumTextView;

    @BindView(R.id.exercise_topic_item_web_view)
    WebView exerciseTopicItemWebView;

    @BindView(R.id.exercise_topic_wrong_bt)
    TextView exerciseTopicWrongBt;

    @BindView(R.id.exercise_topic_right_bt)
    TextView exerciseTopicRightBt;

    /**
     * Owned by the host activity's ViewModel store, not by this fragment, so it outlives this
     * page's view.
     */
    ExerciseTopicModel viewModel;

    /**
     * Index into the topic's question list, also shown as the one-based number in the counter.
     */
    private int position = 0;

    private QuestionlistBean question;

    private int questionId;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist; keying the provider on the activity
        // gives every page the same model, which NewInstanceFactory creates only on the first
        // request.
        super.onActivityCreated(savedInstanceState);
        //获得当前activity的引用
        viewModel = new ViewModelProvider(getActivity(),new ViewModelProvider.NewInstanceFactory())
                .get(ExerciseTopicModel.class);

        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
        }

        // The topic must already be set on the model, and position must be a valid index; e.g.
        // position 2 of a 5-question list shows "3/5".
        ExerciseTopicEntity it = viewModel.getTopic();
        List<QuestionlistBean> list = it.getQuestionlist();
        question = list.get(position);
        questionId = question.getQuestionid();

        initWebView();
        // The stem is HTML, and relative paths in it resolve against the topic's domain;
        // initWebView runs first so its settings apply to this load.
        exerciseTopicItemWebView.loadDataWithBaseURL(it.getDomain(),question.getStem(),"text/html", "utf-8", null);
        exerciseTopicItemTypeTextView.setText(question.getTypename());
        exerciseTopicItemNumTextView.setText(String.format("%s/%s",(position + 1),it.getQuestionlist().size()));

        // An answer already in the model wins; otherwise a non-empty iswrong from the question's
        // TkUserExam is copied into the model, so later reads use the map. With neither, "" leaves
        // both buttons in the stroke style.
        String isWrong = "";
        if(viewModel.getAnswers().containsKey(questionId)){
            isWrong = viewModel.getAnswers().get(questionId);
        }else{
            QuestionlistBean.TkUserExamBean userExamBean = question.getTkUserExam();
            if(userExamBean != null && !TextUtils.isEmpty(userExamBean.getIswrong())){
                isWrong = userExamBean.getIswrong();
                viewModel.putAnswer(questionId,isWrong);
            }
        }
        updateButtonStates(isWrong);

    }


    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_topic, container, false);
        // Fills the @BindView fields and wires both buttons to onClick; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * The answer is stored in the shared model before the scroll, so it is already saved when the
     * next page reads the map; the cast assumes the host is ClearExerciseTopicActivity.
     */
    @OnClick({R.id.exercise_topic_wrong_bt,R.id.exercise_topic_right_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exercise_topic_wrong_bt:
                updateButtonStates("1");
                viewModel.putAnswer(questionId,"1");
                if(getActivity() != null){
                    ((ClearExerciseTopicActivity)getActivity()).scrollToNextPage();
                }
                break;
            case R.id.exercise_topic_right_bt:
                updateButtonStates("0");
                viewModel.putAnswer(questionId,"0");
                if(getActivity() != null){
                    ((ClearExerciseTopicActivity)getActivity()).scrollToNextPage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * "1" gives the wrong button home_select_grade_item_bg with c_f text and the right button the
     * stroke background with c_red_button text; "0" swaps them; any other value, null included,
     * gives both the stroke style.
     */
    private void updateButtonStates(String chk) {
        if("1".equals(chk)){
            exerciseTopicWrongBt.setBackground(getResources().getDrawable(R.drawable.home_select_grade_item_bg));
            exerciseTopicWrongBt.setTextColor(getResources().getColor(R.color.c_f));
            exerciseTopicRightBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicRightBt.setTextColor(getResources().getColor(R.color.c_red_button));

        }else if("0".equals(chk)){
            exerciseTopicWrongBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicWrongBt.setTextColor(getResources().getColor(R.color.c_red_button));
            exerciseTopicRightBt.setBackground(getResources().getDrawable(R.drawable.home_select_grade_item_bg));
            exerciseTopicRightBt.setTextColor(getResources().getColor(R.color.c_f));
        }else{
            exerciseTopicWrongBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicWrongBt.setTextColor(getResources().getColor(R.color.c_red_button));
            exerciseTopicRightBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
            exerciseTopicRightBt.setTextColor(getResources().getColor(R.color.c_red_button));
        }
    }

    /**
     * 初始化webView
     */
    public void initWebView() {
        // Uses the bound WebView, so it must run after onCreateView; JavaScript is enabled for the
        // stem HTML.
        WebSettings webSettings = exerciseTopicItemWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setUseWideViewPort(true); //support viewport html标签
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新排版
        webSettings.setLoadWithOverviewMode(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false); //音、视频播放不需要用户手势触发
        }
    }

}
