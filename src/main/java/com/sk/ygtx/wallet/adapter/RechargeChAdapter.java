/*
 * Supplies RecyclerView rows for recharge amounts: seven fixed prices and then one row where the
 * user types an amount. Tapping a fixed row calls selectAmount, which reports that price to the
 * OnAmountChangeListener, stores the position and rebinds every row so that the chosen one is
 * drawn red. Typing in the custom row reports each rounded value through the shared TextWatcher,
 * and the selection stays as it was. Context is captured when a holder is created and is later
 * used for resources and the keyboard.
 */
package com.sk.ygtx.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;

public class RechargeChAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The item count comes from this array. Its trailing 0 only fills the last position, which is
     * drawn as the entry field, so positions 0 to 6 are prices and position 7 is custom.
     */
    float[] amounts = {29.9F, 58.8F, 88.8F, 118.8F, 158.8F, 198.8F, 298.8F, 0};
    /**
     * Starts at 0, so the first price is highlighted before any tap, but the listener hears
     * nothing until selectAmount runs.
     */
    int selectedPosition = 0;
    OnAmountChangeListener amountListener;


    TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence c, int start, int before, int count) {
            // Empty text is ignored and not parsed, and this includes the clearing done each time
            // the custom row is bound.
            if (amountListener == null || TextUtils.isEmpty(c.toString())) return;
            // Rounds to two decimals: 12.345 times 100 gives 1234.5, Math.round makes that 1235,
            // and dividing by 100 yields 12.35.
            float f = Math.round(Float.parseFloat(c.toString()) * 100) / (float) 100;
            amountListener.onAmountChanged(f);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getItemCount() {
        return amounts.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The last item is the custom amount entry
        if (amounts.length == position + 1) {
            // Type 2 makes onCreateViewHolder inflate the editable layout; type 1 inflates the
            // tappable price layout.
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isFix = holder instanceof FixViewHolder;
        if (isFix) {
            ((FixViewHolder) holder).rechargeNetItemTextView.setText(String.format("%s%s", amounts[position], "元"));
        } else {
            ((CustomViewHolder) holder).rechargeNetItemEditView.setText("");
        }
        int colorId = 0;
        // Only the row at selectedPosition gets the red fill and c_f text. Every other row is
        // reset to a white fill and c_3, because recycled holders keep their old styling.
        if (selectedPosition == position) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.stroke_red_solid_red_corners_10));
            colorId = R.color.c_f;
            if (!isFix) {
                ((CustomViewHolder) holder).rechargeNetItemEditView.setTextColor(context.getResources().getColor(colorId));
            } else {
                ((FixViewHolder) holder).rechargeNetItemTextView.setTextColor(context.getResources().getColor(colorId));
            }
        } else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.stroke_red_solid_white_corners_10));
            colorId = R.color.c_3;
            if (!isFix) {
                ((CustomViewHolder) holder).rechargeNetItemEditView.setTextColor(context.getResources().getColor(colorId));
            } else {
                ((FixViewHolder) holder).rechargeNetItemTextView.setTextColor(context.getResources().getColor(colorId));
            }
        }
        // The click listener reads this position back, so it must be set on every bind as holders
        // move between positions.
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten whenever a holder is created; onBindViewHolder and hideKeyboard rely on it
        // being set here first.
        context = parent.getContext();
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_recharg_net_item_1, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unboxes the Integer tag stored at the last bind, giving this row's index.
                    int pos = (int) view.getTag();
                    selectAmount(pos);
                    hideKeyboard(view);
                }
            });
            return new FixViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_recharg_net_item_2, parent, false);
            RechargeChAdapter.CustomViewHolder customViewHolder = new RechargeChAdapter.CustomViewHolder(view);
            // One watcher instance serves every custom holder, and only the custom row gets it.
            customViewHolder.rechargeNetItemEditView.addTextChangedListener(amountTextWatcher);
            return customViewHolder;
        }
    }

    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    static class FixViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recharge_net_item_text_view)
        TextView rechargeNetItemTextView;

        FixViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recharge_net_item_edit_view)
        EditText rechargeNetItemEditView;

        CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setAmountListener(OnAmountChangeListener amountListener) {
        this.amountListener = amountListener;
    }

    /**
     * Reports amounts[position] before storing it, so position 7 reports the placeholder 0, and an
     * index outside 0 to 7 throws. notifyDataSetChanged then rebinds every row, which also empties
     * the custom field.
     */
    public void selectAmount(int position) {
        if (amountListener != null) {
            amountListener.onAmountChanged(amounts[position]);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnAmountChangeListener {
        public void onAmountChanged(float amount);
    }


}
