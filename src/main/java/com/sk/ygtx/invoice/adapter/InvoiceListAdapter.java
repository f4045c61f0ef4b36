/*
 * Feeds a list of invoice rows into a RecyclerView. onCreateViewHolder inflates one item layout
 * per holder, and onBindViewHolder fills that holder's text from the bean at its position. A click
 * on the item passes that bean to the listener set through setOnInvoiceClickListener. The list is
 * held by reference, so getItemCount and the click handler both read its current size, and it must
 * not be null.
 */
package com.sk.ygtx.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.invoice.bean.InvoiceListEntity;

import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder> {

    Context context;
    List<InvoiceListEntity.InvoicelistBean> invoiceBeans;
    /**
     * Null until setOnInvoiceClickListener is called, and clicks are ignored while it is null.
     */
    OnInvoiceClickListener listener;

    public InvoiceListAdapter(Context context, List<InvoiceListEntity.InvoicelistBean> invoiceBeans) {
        this.context = context;
        this.invoiceBeans = invoiceBeans;
    }

    @Override
    public int getItemCount() {
        return invoiceBeans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        InvoiceListEntity.InvoicelistBean bean = invoiceBeans.get(i);
        // A type of "1" shows 企业, and any other value, null included, shows 个人.
        viewHolder.invoiceListItemModeTextView.setText("1".equals(bean.getType()) ? "企业" : "个人");
        viewHolder.invoiceListItemText1View.setText(bean.getInvoicerise());
        // With no duty paragraph the whole number row is hidden, so text that a recycled holder's
        // second view kept from an earlier row is never seen.
        if (TextUtils.isEmpty(bean.getDutyparagraph())) {
            viewHolder.invoiceNumberView.setVisibility(View.GONE);
        } else {
            viewHolder.invoiceNumberView.setVisibility(View.VISIBLE);
            viewHolder.invoiceListItemText2View.setText(bean.getDutyparagraph());
        }
        // The position is stored as a boxed Integer at bind time and checked against the list's
        // current size on click. If row 5 was bound and the list has since shrunk to 3 items, 5 <
        // 3 fails and the click is dropped.
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int i = (int) v.getTag();
                    if (i < invoiceBeans.size()) {
                        InvoiceListEntity.InvoicelistBean bean = invoiceBeans.get(i);
                        listener.onInvoiceClick(bean);
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_invoice_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invoice_list_item_mode_text_view)
        TextView invoiceListItemModeTextView;
        @BindView(R.id.invoice_list_item_text_1_view)
        TextView invoiceListItemText1View;
        @BindView(R.id.invoice_list_item_text_2_view)
        TextView invoiceListItemText2View;
        @BindView(R.id.invoice_number_view)
        View invoiceNumberView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnInvoiceClickListener {
        void onInvoiceClick(InvoiceListEntity.InvoicelistBean invoiceBean);
    }

    public void setOnInvoiceClickListener(OnInvoiceClickListener listener) {
        this.listener = listener;
    }
}
