// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, jcenter only, not
// served): told the chosen items when the options picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
