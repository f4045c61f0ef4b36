/*
 * Feeds a list view with question rows showing the asker's photo, name, subject, grade, time,
 * title, description, a reply-status badge, a free-or-price label and an overdue marker. Rows come
 * from a list that the constructor holds by reference and that appendData grows in place. getView
 * recycles row views through a holder stored in each view's tag, and sets every widget on each
 * bind so nothing from a recycled row's last item remains. The overdue marker also reads the user
 * type from the "info" shared preferences on every bind.
 */
package com.sk.ygtx.question.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.question.bean.QuestionListEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class QuestionListAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionListEntity.QuestionlistBean> questionList;
    private LayoutInflater inflater;

    /**
     * A null list is replaced by an empty one, so getCount and appendData never meet null; a
     * non-null list is kept by reference, so outside changes to it appear after the next refresh.
     */
    public QuestionListAdapter(Context context, List<QuestionListEntity.QuestionlistBean> questionList) {
        this.context = context;
        this.questionList = questionList;
        if (this.questionList == null)
            this.questionList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * New rows go after the existing ones, followed by a refresh; a null collection is ignored and
     * causes no refresh.
     */
    public void appendData(Collection<? extends QuestionListEntity.QuestionlistBean> collection) {
        if (collection != null) {
            this.questionList.addAll(collection);
            notifyDataSetChanged();
        }
    }

    @Override
    public QuestionListEntity.QuestionlistBean getItem(int position) {
        return questionList.get(position);
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; because appendData only adds at the end, existing rows
        // keep their ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionListEntity.QuestionlistBean item = questionList.get(position);
        ViewHolder viewHolder;
        // Only a freshly inflated row gets a new holder and autoSize; a recycled row reuses the
        // holder from its tag, so autoSize runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_question_listview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With no photo URL, any pending Picasso load on this recycled ImageView is cancelled
        // first, so a late image from the row's previous item cannot overwrite the default
        // picture.
        if (TextUtils.isEmpty(item.getUserphoto())) {
            Picasso.with(context).cancelRequest(viewHolder.tx);
            viewHolder.tx.setImageDrawable(context.getResources().getDrawable(R.mipmap.tx2));
        } else {
            // Placeholder and error both use the default picture, so the slot shows it while
            // loading and after a failed load.
            RequestCreator requestCreator = Picasso.with(context).load(item.getUserphoto());
            requestCreator.placeholder(R.mipmap.tx2);
            requestCreator.error(R.mipmap.tx2);
            requestCreator.into(viewHolder.tx);
        }
        viewHolder.mz.setText(item.getUsername());
        viewHolder.xk.setText(item.getSubjectname());
        viewHolder.nj.setText(item.getGradename());
        viewHolder.sj.setText(item.getTimename());
        viewHolder.title.setText(item.getTitle());
        viewHolder.body.setText(item.getDescript());
        // Reply status "0" counts as unanswered. Any other value, including null, counts as answered.
        if ("0".equals(item.getReplystatus())) {
            viewHolder.zt.setBackgroundResource(R.drawable.solid_red_corners_1);
            viewHolder.zt.setText("未答");
        } else {
            viewHolder.zt.setBackgroundResource(R.drawable.solid_blue_corners_1);
            viewHolder.zt.setText("已答");
        }
        // This is an exact float comparison, so only a price of exactly 0 reads as free; for
        // example, 0.5 shows the price text containing 0.5.
        if (0.0f == item.getMoney()) {
            viewHolder.isF.setText("免费");
            viewHolder.isF.setTextColor(context.getResources().getColor(R.color.c_set));
        } else {
            viewHolder.isF.setText(String.valueOf("价格：" + item.getMoney() + "学豆"));
            viewHolder.isF.setTextColor(context.getResources().getColor(R.color.red));
        }

        // The end date must match yyyy-MM-dd HH:mm:ss; a string that does not parse leaves date
        // null, which hides the marker below instead of failing the row.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String enddate = item.getEnddate();
        String userType = context.getSharedPreferences("info", Context.MODE_PRIVATE).getString("usertype", "");
        Date date = null;
        try {
            date = simpleDateFormat.parse(enddate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Now and the end date are compared in milliseconds; for example, an end date one second
        // ago with user type 1 and reply status 0 shows the marker, and the same question once
        // answered hides it.
        Date d = new Date();
        // Show the overdue marker for user type "1" on unanswered questions past their end date
        if (null != date && "1".equals(userType) && d.getTime() > date.getTime() && "0".equals(item.getReplystatus())) {
            viewHolder.cs.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row's layout stays the
            // same whether or not it shows.
            viewHolder.cs.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the row's widgets; ButterKnife fills them by id in the constructor, so getView reaches
     * them without repeated lookups.
     */
    class ViewHolder {
        @BindView(R.id.tx)
        ImageView tx;
        @BindView(R.id.mz)
        TextView mz;
        @BindView(R.id.xk)
        TextView xk;
        @BindView(R.id.nj)
        TextView nj;
        @BindView(R.id.sj)
        TextView sj;
        @BindView(R.id.zt)
        TextView zt;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.body)
        TextView body;
        @BindView(R.id.isF)
        TextView isF;
        @BindView(R.id.cs)
        TextView cs;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
