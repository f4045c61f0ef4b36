/*
 * Shows comments on one book content item, filtered by a rating tab and loaded page by page, and
 * lets the user post a new comment from a bottom dialog. setupViews reads the item id, hooks up
 * the rating radio group and the list's scroll listener, then clicks the first tab, which can
 * start the first load. loadComments and submitEvaluate each send a request off the main thread,
 * decrypt and parse the reply with Gson, and deliver the result on the main thread. pageNo and
 * evaluateType are shared by the tab listener, the scroll listener and showEvaluate, which uses
 * them to decide whether to replace or extend the list.
 */
package com.sk.ygtx.courseware;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.adapter.VideoEvaluateAdapter;
import com.sk.ygtx.play.bean.SubmitEvaluateEntity;
import com.sk.ygtx.play.bean.VideoEvaluateEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.AutoRadioGroup;

import app.codec.DesCipher;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CoursewareEvaluateFragment extends Fragment {
  @BindView(R.id.rb1)
  RadioButton rb1;
  @BindView(R.id.rb2)
  RadioButton rb2;
  @BindView(R.id.rb3)
  RadioButton rb3;
  @BindView(R.id.rb4)
  RadioButton rb4;

  @BindView(R.id.listView)
  ListView listView;

  @BindView(R.id.comment)
  TextView comment;

  /**
   * Backs listView. It is created in setupViews and refilled by showEvaluate.
   */
  private VideoEvaluateAdapter adapter;

  @BindView(R.id.rg)
  AutoRadioGroup rg;

  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.tv3)
  TextView tv3;
  @BindView(R.id.tv4)
  TextView tv4;

  /**
   * Read from the fragment arguments under bookcontentid and sent with every load and every
   * submit.
   */
  private String bookContentId;

  /**
   * Zero-based page to request. Page 0 means the list is replaced and the totals may refresh; any
   * higher page appends.
   */
  private int pageNo = 0;
  /**
   * Rating filter sent to the server, set by the tab listener to 1 through 4. Only type 1 updates
   * the four totals.
   */
  private String evaluateType = "1";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_video_evaluate, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  /**
   * Sends the session, filter, item id and page as strings. The map step decrypts and parses the
   * reply on the io thread, because subscribeOn moves the whole upstream chain there. Only a
   * result code of 0 reaches showEvaluate, so any other code leaves the list unchanged.
   */
  private void loadComments() {
    SimpleApiClient.getInstance().getApiService()
        .request(String.valueOf(200014000), RequestBuilder.getBookContentComments(SessionManager.loadSessionId(getActivity()), evaluateType, bookContentId, String.valueOf(pageNo)))
        .map(new Func1<String, VideoEvaluateEntity>() {
          @Override
          public VideoEvaluateEntity call(String s) {
            Gson gson = new Gson();
            return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), VideoEvaluateEntity.class);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<VideoEvaluateEntity>(getActivity()) {
          @Override
          public void onNext(VideoEvaluateEntity body) {
            super.onNext(body);
            if ("0".equals(body.getResult())) {
              showEvaluate(body);
            }
          }
        });
  }

  /**
   * With pageNo 0 and type 1, the four counters are written first. Then, for example, pageNo 2
   * with an empty or null list does nothing, and pageNo 2 with five comments appends them. pageNo
   * 0 replaces the list even when the new list is empty, which clears it.
   */
  private void showEvaluate(VideoEvaluateEntity body) {
    if (pageNo == 0 && "1".equals(evaluateType)) {
      tv1.setText(String.valueOf(body.getEvaluationnum()));
      tv2.setText(String.valueOf(body.getGoodnum()));
      tv3.setText(String.valueOf(body.getMediumnum()));
      tv4.setText(String.valueOf(body.getPoornum()));
    }
    if (body.getCommentlist() != null && body.getCommentlist().size() > 0 && pageNo > 0) {
      adapter.appendItems(body.getCommentlist());
    } else if (body.getCommentlist() != null && pageNo == 0) {
      adapter.replaceItems(body.getCommentlist());
    }
  }

  private void setupViews() {
    // Requires arguments that hold bookcontentid; if getArguments returned null, this line would
    // throw.
    bookContentId = getArguments().getString("bookcontentid");

    // Every change of checked tab resets to the first page and reloads. An unknown id keeps the
    // previous type but still reloads.
    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb1:
            evaluateType = "1";
            break;
          case R.id.rb2:
            evaluateType = "2";
            break;
          case R.id.rb3:
            evaluateType = "3";
            break;
          case R.id.rb4:
            evaluateType = "4";
            break;
          default:
            break;
        }
        pageNo = 0;
        loadComments();
      }
    });

    /**
     * 加载更多
     */
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      // scrollEnd is one past the last visible row. With rows 15 to 19 visible out of 20,
      // scrollEnd is 20, which equals totalCount.
      private int scrollEnd;
      private int totalCount;

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollEnd = firstVisibleItem + visibleItemCount;
        totalCount = totalItemCount;
      }

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page only once scrolling stops with the last row in view. pageNo is
        // advanced before the request, so the new value is the page asked for.
        if (scrollEnd >= totalCount && scrollState == SCROLL_STATE_IDLE) {
          pageNo++;
          loadComments();
        }
      }
    });

    // Clicking rb1 checks it. If that changes the group's selection, the listener above sets type
    // 1 and page 0 and starts a load. Its reply is handled later on the main thread, after adapter
    // below has been assigned.
    rb1.performClick();
    adapter = new VideoEvaluateAdapter(
        new ArrayList<>(),
        getActivity()
    );
    listView.setAdapter(adapter);
  }

  @OnClick({R.id.comment})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.comment:
        // Assumes the host activity is a CoursewarePdfActivity; any other host makes this cast
        // throw.
        CoursewarePdfActivity activity = (CoursewarePdfActivity) getActivity();
        showEvaluateDialog(activity.top);
        break;
      default:
        break;
    }
  }

  private AlertDialog evaluateDialog;

  private void showEvaluateDialog(final View view) {

    // The dialog is shown before its window is configured, so the layout set below replaces the
    // content the dialog installs when it is first shown.
    evaluateDialog = new AlertDialog.Builder(getActivity()).create();
    evaluateDialog.show();

    WindowManager m = getActivity().getWindowManager();
    Window dialogWindow = evaluateDialog.getWindow();

    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
    p.width = -1; // 宽度设置为屏幕的1.0
    p.height = -2; // 高度自适应内容

    dialogWindow.setAttributes(p);
    dialogWindow.setContentView(R.layout.fragment_video_evaluate_popwindow);
    dialogWindow.setGravity(Gravity.BOTTOM);
    // Clearing this flag lets the dialog's EditText take input-method focus, and the soft-input
    // mode opens the keyboard together with the dialog.
    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    ImageView closeIv = (ImageView) dialogWindow.findViewById(R.id.close_iv);
    TextView submit = (TextView) dialogWindow.findViewById(R.id.submit);
    final CheckBox cb = (CheckBox) dialogWindow.findViewById(R.id.cb);
    final AutoRadioGroup rg = (AutoRadioGroup) dialogWindow.findViewById(R.id.rgScore);
    RadioButton rb5Score = (RadioButton) dialogWindow.findViewById(R.id.rb5Score);
    final EditText et = (EditText) dialogWindow.findViewById(R.id.et);

    closeIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (evaluateDialog != null) {
          evaluateDialog.dismiss();
        }
      }
    });

    submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String string = et.getText().toString().trim();

        String eType = "0";
        if (cb.isChecked()) {
          eType = "1";
        }

        // The rating defaults to 5, matching rb5Score, which is clicked when the dialog opens.
        // rb1Score to rb4Score map to 1 to 4, and any other id keeps 5.
        int type = 5;
        int cbId = rg.getCheckedRadioButtonId();
        switch (cbId) {
          case R.id.rb1Score:
            type = 1;
            break;
          case R.id.rb2Score:
            type = 2;
            break;
          case R.id.rb3Score:
            type = 3;
            break;
          case R.id.rb4Score:
            type = 4;
            break;
          default:
            break;
        }

        // The text is trimmed first, so a comment made only of spaces counts as empty. It is
        // refused with a toast instead of being sent.
        if (!"".equals(string)) {
          submitEvaluate(string, eType, type);
        } else {
          Toast.makeText(getActivity(), "写点东西再提交吧", Toast.LENGTH_SHORT).show();
        }

      }
    });
    rb5Score.performClick();

  }

  /**
   * On result 0 the dialog closes and page 0 of the current filter is reloaded, so the new comment
   * can appear. Any other result keeps the dialog open with the typed text and shows a failure
   * toast.
   */
  private void submitEvaluate(String string, String eType, int type) {
    SimpleApiClient.getInstance().getApiService()
        .request(String.valueOf(200015000), RequestBuilder.submitContent(SessionManager.loadSessionId(getActivity()), bookContentId, type, string, eType))
        .map(new Func1<String, SubmitEvaluateEntity>() {
          @Override
          public SubmitEvaluateEntity call(String s) {
            Gson gson = new Gson();
            return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitEvaluateEntity.class);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<SubmitEvaluateEntity>(getActivity()) {
          @Override
          public void onNext(SubmitEvaluateEntity body) {
            super.onNext(body);
            if ("0".equals(body.getResult())) {
              if (evaluateDialog != null) {
                evaluateDialog.dismiss();
              }
              pageNo = 0;
              loadComments();
            } else {
              Toast.makeText(getActivity(), "提交评论失败", Toast.LENGTH_SHORT).show();
            }
          }
        });
  }


}
