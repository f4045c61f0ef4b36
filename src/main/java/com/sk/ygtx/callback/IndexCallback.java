/*
 * Single-method callback that hands an int position to its accept method.
 */
package com.sk.ygtx.callback;

public interface IndexCallback {
    void accept(int position);
}
