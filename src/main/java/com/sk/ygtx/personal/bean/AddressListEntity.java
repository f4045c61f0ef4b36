/*
 * Holds a list of shipping addresses along with the result, error, error code and session id
 * fields. The outer class only stores values. The nested AddressBean also implements Android's
 * Parcelable, so one address can be flattened into a Parcel and rebuilt from it. Fields stay null,
 * or 0 for the int id, until they are set.
 */
package com.sk.ygtx.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressListEntity {

    /**
     * addressList : [{"address":"地址名称",”mobile”:”手机“,”isdefault”:”Y”,”addressid”:”地址id”,”username”:”收货人名字“}]
     * error : 如果有错误,为错误的文字说明
     * errorcode : 错误的提示代码
     * sessionid : 用户的登陆唯一验证标志
     */

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    /**
     * Stays null until set, and no empty list is created here, so iterating needs a null check.
     */
    private List<AddressBean> addressList;

    public List<AddressBean> getAddressList() {
        return addressList;
    }

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }


    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setAddressList(List<AddressBean> addressList) {
        this.addressList = addressList;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Static nested, so it can exist without an outer AddressListEntity. Its only declared
     * constructor takes a Parcel, so Java supplies no no-argument constructor.
     */
    public static class AddressBean implements Parcelable {

        /**
         * address : 地址名称
         * mobile : 手机
         * isdefault : Y
         * addressid : 地址id
         * username : 收货人名字
         */

        private String address;
        private String mobile;
        private String isdefault;
        /**
         * Held as an int and carried with writeInt/readInt rather than as a string.
         */
        private int addressid;
        private String username;

        /**
         * Reads fields in exactly the order writeToParcel writes them: address, mobile, isdefault,
         * addressid, username. A Parcel has no field names, so reordering one side without the
         * other shifts every later value.
         */
        protected AddressBean(Parcel in) {
            address = in.readString();
            mobile = in.readString();
            isdefault = in.readString();
            addressid = in.readInt();
            username = in.readString();
        }

        /**
         * Android finds this by the name CREATOR, and it must be public static final. newArray
         * returns an array whose slots are all null.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel in) {
                return new AddressBean(in);
            }

            @Override
            public AddressBean[] newArray(int size) {
                return new AddressBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public int getAddressid() {
            return addressid;
        }

        public String getUsername() {
            return username;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        public void setAddressid(int addressid) {
            this.addressid = addressid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns 0 because the parcel holds only strings and an int and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored. The string fields may be null, because writeString and readString
         * carry null through.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(mobile);
            dest.writeString(isdefault);
            dest.writeInt(addressid);
            dest.writeString(username);
        }
    }
}
