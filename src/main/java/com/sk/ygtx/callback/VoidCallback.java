/*
 * Single-method callback with no arguments and no result, invoked through call.
 */
package com.sk.ygtx.callback;

public interface VoidCallback {
    void call();
}
