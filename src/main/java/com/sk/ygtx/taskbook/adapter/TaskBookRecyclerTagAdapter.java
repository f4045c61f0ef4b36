/*
 * Shows one labelled icon per feature tag of a book, and on a tap decides with the server whether
 * the user may use the feature before opening the matching screen. setData supplies the labels and
 * book id, onCreateViewHolder captures the Context and attaches the click listener, and
 * onBindViewHolder stores each label on its row so the listener can read it back. A tap sets
 * selectedTag and calls requestValidation, whose main-thread callback passes the parsed answer to
 * handleValidationResult, which starts an activity or calls requestCourseLink. selectedTag and
 * context are shared across these asynchronous steps, so the tag read when the answer arrives is
 * the one from the latest tap.
 */
package com.sk.ygtx.taskbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.arithmetic.ArithmeticJudgeActivity;
import com.sk.ygtx.dialog.TaskBookCourseDialogActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.HearingContentListActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.report.ReportMainActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.taskbook.bean.TaskBookCourseBean;
import com.sk.ygtx.taskbook_answer.BookAnswerActivity;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.sk.ygtx.wrongbook_new.ExerciseCatalogActivity;
import com.sk.ygtx.wrongbook_new.KnowledgeSumActivity;
import com.sk.ygtx.wrongbook_new.WrongBookDetailsActivity;
import com.sk.ygtx.wrongbook_new.WrongClearanceCatalogActivity;
import com.sk.ygtx.wrongbook_new.bean.WrongBookValidationEntity;

import app.codec.DesCipher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TaskBookRecyclerTagAdapter extends RecyclerView.Adapter<TaskBookRecyclerTagAdapter.ViewHolder> {
    /**
     * Row labels; each string picks both the row icon and the screen that a tap leads to.
     */
    String[] tagNames;
    /**
     * Sent to every destination, as an int under "bookId" or as a String under "bookid" depending
     * on the screen, and to the course-link request.
     */
    int bookId;
    /**
     * Null until the first view holder is created; later used for drawables, the session id,
     * toasts and starting activities.
     */
    Context context;
    /**
     * Written by the click listener and read only when the validation answer comes back, so a
     * second tap before then replaces it.
     */
    String selectedTag;

    public TaskBookRecyclerTagAdapter() {
        super();
    }

    public void setData(String[] tagNames, int bookId, int i) {
        this.tagNames = tagNames;
        this.bookId = bookId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The array length is read directly, so setData has to run before the RecyclerView asks
        // for the count.
        return tagNames.length;
    }

    /**
     * 每行要显示的内容
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same label is the visible text, the icon key and the row tag that the click listener
        // reads.
        String tagName = tagNames[position];
        holder.wrongBookNewHomeTagTextView.setText(tagName);
        Drawable drawable = getTagDrawable(tagName);
        // The icon goes in the top slot so it sits above the text; this call relies on the bounds
        // set in getTagDrawable.
        holder.wrongBookNewHomeTagTextView.setCompoundDrawables(null, drawable, null, null);
        holder.itemView.setTag(tagName);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every created holder refreshes the shared Context used by all later requests and
        // navigation.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_wrong_book_new_item_recycler_item, parent, false);
        // The listener is attached once per created view rather than per bind, and reads the row
        // tag at click time, so a recycled row reports the label it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTag = (String) v.getTag();
                requestValidation();
            }
        });
        return new ViewHolder(itemView);
    }

    /**
     * Maps a label to its icon, falling back to zyb_tag01 for labels without a case; "练习核对" has no
     * case here, so it shows zyb_tag01 even though a tap on it is handled. Bounds are set to the
     * minimum size because setCompoundDrawables draws with the drawable's own bounds, and without
     * them the icon would have no size.
     */
    private Drawable getTagDrawable(String tag) {

        Drawable d = null;
        switch (tag) {
            case "学习报告":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag02);
                break;
            case "订正本":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag04);
                break;
            case "错题通关":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag03);
                break;
            case "知识梳理":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag13);
                break;
            case "试题精讲":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag12);
                break;
            case "检测卷":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag05);
                break;
            case "语文听力":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag09);
                break;
            case "英语听力":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag10);
                break;
            case "提问":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag14);
                break;
            case "同步预习":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag06);
                break;
            case "同步讲解":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag07);
                break;
            case "复习讲解":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag08);
                break;
            case "名师课":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag11);
                break;
            case "口算批改":
                d = context.getResources().getDrawable(R.mipmap.zyb_tag15);
                break;
            default:
                d = context.getResources().getDrawable(R.mipmap.zyb_tag01);
                break;
        }
        if (d == null) {
            d = context.getResources().getDrawable(R.mipmap.zyb_tag01);
        }
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }


    /**
     * 网络请求
     */
    private void requestValidation() {
        // Sends request code 16002000 with the stored session id; on the io thread the response
        // text is decrypted, reported through CommonHelper, decrypted again and parsed by Gson,
        // and the parsed entity reaches onNext on the main thread.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(16002000)
                , RequestBuilder.getHomeInfo(SessionManager.loadSessionId(context))
        ).map(new Func1<String, WrongBookValidationEntity>() {
            @Override
            public WrongBookValidationEntity call(String responseText) {
                CommonHelper.reportEvent(16002000, DesCipher.decrypt(responseText, "YOUR_DES_KEY"));

                return new Gson().fromJson(
                        DesCipher.decrypt(responseText, "YOUR_DES_KEY")
                        , WrongBookValidationEntity.class
                );
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookValidationEntity>(context, true) {
                    @Override
                    public void onNext(WrongBookValidationEntity responseBody) {
                        super.onNext(responseBody);
                        // Only a result of "0" goes on to handleValidationResult; any other result
                        // ends here after the base observer has seen it.
                        if (!"0".equals(responseBody.getResult())) {
                            return;
                        }

                        handleValidationResult(responseBody);
                    }
                });

    }


    /**
     * 处理验证之后的结果
     */
    private void handleValidationResult(WrongBookValidationEntity body) {
        // Status "1" or "2" allows use with tryNum -1, "3" allows use with the server's trial
        // count, and "4" or any other status leaves b false. For example, status "3" with trynum 2
        // shows a toast containing 2 and, for "练习核对", opens ExerciseCatalogActivity with useNum 2,
        // while status "1" sends useNum -1.
        boolean b = false;
        int tryNum = 0;
        switch (body.getStatus()) {
            case "1":
                b = true;
                tryNum = -1;
                break;
            case "2":
                b = true;
                tryNum = -1;
                break;
            case "3":
                b = true;
                tryNum = body.getTrynum();
                // %s formats the int tryNum as plain decimal text.
                Toast.makeText(context, String.format("您还有%s次试用机会", tryNum), Toast.LENGTH_SHORT).show();
                break;
            case "4":
                // 提示用户购买会员
                b = false;
                break;
        }

        // Stays null for tags that start their screen directly, for course tags that navigate
        // later in requestCourseLink, and for labels with no case, which is why it is checked
        // before starting.
        Intent intent = null;
        if (b) {
            // 可用

            switch (selectedTag) {
                case "练习核对":
                    intent = new Intent(context, ExerciseCatalogActivity.class);
                    intent.putExtra("bookId", bookId);
                    intent.putExtra("useNum", tryNum);
                    break;
                case "学习报告":
                    intent = new Intent(context, ReportMainActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "订正本":
                    intent = new Intent(context, WrongBookDetailsActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "错题通关":
                    intent = new Intent(context, WrongClearanceCatalogActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "知识梳理":
                    intent = new Intent(context, KnowledgeSumActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "试题精讲":
                    intent = new Intent(context, BookVideoPreviewActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "检测卷":
                    intent = new Intent(context, BookVideoPreviewActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "语文听力":
                    intent = new Intent(context, HearingContentListActivity.class);
                    // The hearing screen takes the id under the lowercase key as a String, with
                    // type "2" here and "1" for "英语听力".
                    intent.putExtra("bookid", String.valueOf(bookId));
                    intent.putExtra("type", String.valueOf(2));
                    break;
                case "英语听力":
                    intent = new Intent(context, HearingContentListActivity.class);
                    intent.putExtra("bookid", String.valueOf(bookId));
                    intent.putExtra("type", String.valueOf(1));
                    break;
                case "提问":
                    intent = new Intent(context, BookAnswerActivity.class);
                    intent.putExtra("bookid", String.valueOf(bookId));
                    break;
                case "口算批改":
                    // Started at once with no book id, so intent stays null and is not started
                    // again below.
                    context.startActivity(
                            new Intent(context, ArithmeticJudgeActivity.class)
                    );
                    break;
                case "同步预习":
                    // Only the type code goes to requestCourseLink; navigation happens in that
                    // request's callback once the linked courses are known.
                    requestCourseLink("2");
                    break;
                case "复习讲解":
                    requestCourseLink("4");
                    break;
                case "同步讲解":
                    requestCourseLink("3");
                    break;
                case "名师课":
                    requestCourseLink("6");
                    break;
            }
        } else {
            // 不可用

            switch (selectedTag) {
                case "练习核对":
                case "学习报告":
                case "错题通关":
                case "知识梳理":
                case "练习":
                case "订正本":
                    context.startActivity(
                            new Intent(context, OpenMemberActivity.class)
                    );
                    break;
                case "试题精讲":
                    intent = new Intent(context, BookVideoPreviewActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "检测卷":
                    intent = new Intent(context, BookVideoPreviewActivity.class);
                    intent.putExtra("bookId", bookId);
                    break;
                case "语文听力":
                    intent = new Intent(context, HearingContentListActivity.class);
                    intent.putExtra("bookid", String.valueOf(bookId));
                    intent.putExtra("type", String.valueOf(2));
                    break;
                case "英语听力":
                    intent = new Intent(context, HearingContentListActivity.class);
                    intent.putExtra("bookid", String.valueOf(bookId));
                    intent.putExtra("type", String.valueOf(1));
                    break;
                case "提问":
                    intent = new Intent(context, BookAnswerActivity.class);
                    intent.putExtra("bookid", String.valueOf(bookId));
                    break;
                case "口算批改":
                    context.startActivity(
                            new Intent(context, ArithmeticJudgeActivity.class)
                    );
                    break;
                case "同步预习":
                    requestCourseLink("2");
                    break;
                case "复习讲解":
                    requestCourseLink("4");
                    break;
                case "同步讲解":
                    requestCourseLink("3");
                    break;
                case "名师课":
                    requestCourseLink("6");
                    break;
            }
        }

        // Starts the intent built by either branch, if one was built.
        if (null != intent) {
            context.startActivity(intent);
        }
    }


    /**
     * 请求名师课、同步预习、同步讲解、复习讲解课程
     *
     * @param type 课程类型（2 预习课、3 同步课、4 复习课、6 名师课）
     */
    private void requestCourseLink(String type) {
        // Sends request code 16001100 with the session id, the book id as a String and the type
        // code. In the callback, linknum 1 opens FamousCourseActivity with the single child book
        // id, linknum 0 shows a toast and stops, and any other value, such as 3, opens
        // TaskBookCourseDialogActivity with the whole child list so the user can choose.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(16001100)
                , RequestBuilder.getBookType(SessionManager.loadSessionId(context), String.valueOf(bookId), type)
        ).map(new Func1<String, TaskBookCourseBean>() {
            @Override
            public TaskBookCourseBean call(String responseText) {
                CommonHelper.reportEvent(16001100, DesCipher.decrypt(responseText, "YOUR_DES_KEY"));

                return new Gson().fromJson(
                        DesCipher.decrypt(responseText, "YOUR_DES_KEY")
                        , TaskBookCourseBean.class
                );
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookCourseBean>(context, true) {
                    @Override
                    public void onNext(TaskBookCourseBean bean) {
                        super.onNext(bean);
                        // Only a result of "0" leads to navigation.
                        if (!"0".equals(bean.getResult())) {
                            return;
                        }
                        Intent i = null;
                        if (bean.getLinknum() == 1) {
                            // 跳详情
                            i = new Intent(context, FamousCourseActivity.class);
                            i.putExtra("bookid", String.valueOf(bean.getChildbookid()));
                        } else {
                            if (bean.getLinknum() == 0) {
                                // 没有关联课程
                                Toast.makeText(context, "未发现关联讲解", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            i = new Intent(context, TaskBookCourseDialogActivity.class);
                            // Passing the list as a parcelable extra needs its elements to be
                            // Parcelable, which the getChildarray type has to satisfy.
                            i.putParcelableArrayListExtra("bookList", bean.getChildarray());
                        }
                        context.startActivity(i);
                    }
                });
    }

    /**
     * Holds the single label TextView, which ButterKnife.bind fills through the generated binding
     * class when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_new_home_tag_text_view)
        TextView wrongBookNewHomeTagTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
