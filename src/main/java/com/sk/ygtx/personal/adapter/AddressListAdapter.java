/*
 * Fills a ListView of saved addresses from a list of AddressBean items, reusing row views through
 * a ViewHolder kept in each row's tag. Each row shows name, phone and address and marks the
 * default address. Taps go to an optional AddressClickListener: the delete button passes the
 * address id, and the row body passes its list position. The list is kept as given, not copied,
 * and getCount and getView read it on every call.
 */
package com.sk.ygtx.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.personal.bean.AddressListEntity;

import java.util.List;

public class AddressListAdapter extends BaseAdapter{

    List<AddressListEntity.AddressBean> addresses;
    /**
     * May stay null; each click handler checks it at tap time, so it can be set after rows are
     * already shown.
     */
    AddressClickListener clickListener;
    private final LayoutInflater inflater;

    public AddressListAdapter(Context context, List<AddressListEntity.AddressBean> addresses){
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public AddressListEntity.AddressBean getItem(int i) {
        return addresses.get(i);
    }

    public void setAddressClickListener(AddressClickListener addressClickListener){
        this.clickListener = addressClickListener;
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id changes when items before it are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AddressListEntity.AddressBean addressBean = addresses.get(i);
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so only fresh rows are inflated
        // and bound.
        if (view == null){
            view = inflater.inflate(R.layout.activity_edit_address_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.addressee.setText(addressBean.getUsername());
        viewHolder.addresseePhoneNumber.setText(addressBean.getMobile());
        viewHolder.address.setText(addressBean.getAddress());
        // Only the string "1" marks the default address. Both branches set visibility because a
        // recycled row keeps whatever the previous address left.
        if("1".equals(addressBean.getIsdefault())){
            viewHolder.addresseeOne.setVisibility(View.VISIBLE);
        }else{
            viewHolder.addresseeOne.setVisibility(View.GONE);
        }
        // Closes a swipe menu that a recycled row may still have open from the item it showed
        // before.
        viewHolder.sw.quickClose();
        // The delete button's tag holds the address id, not the position, and onDeleteClick
        // receives that id unboxed from the tag.
        viewHolder.del.setTag(Integer.valueOf(addressBean.getAddressid()));
        viewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null){
                    clickListener.onDeleteClick((int) view.getTag());
                }

            }
        });
        // The row body's tag holds the position i, which onItemClick receives; getItem(i) maps it
        // back to the bean.
        viewHolder.item.setTag(i);
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( clickListener != null){
                    clickListener.onItemClick((Integer) view.getTag());
                }
            }
        });

        return view;
    }

    public interface AddressClickListener{
        void onDeleteClick(int pos);
        void onItemClick(int pos);
    }

    static class ViewHolder  {
        @BindView(R.id.addressee)
        TextView addressee;
        @BindView(R.id.addressee_phone_number)
        TextView addresseePhoneNumber;
        @BindView(R.id.addressee_one)
        TextView addresseeOne;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.del)
        RelativeLayout del;
        @BindView(R.id.sw)
        SwipeMenuLayout sw;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
