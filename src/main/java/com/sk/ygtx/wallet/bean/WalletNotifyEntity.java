/*
 * Holds a single int, which is 0 until set, through one getter and one setter.
 */
package com.sk.ygtx.wallet.bean;

public class WalletNotifyEntity {

    private int notifyType;

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }
}
