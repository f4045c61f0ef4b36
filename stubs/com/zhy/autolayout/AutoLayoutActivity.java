// Stand-in for AutoLayout (com.zhy:autolayout 1.4.5, not served by any registry): the base activity
// that every screen extends. The library scales layouts to the design size; here layouts keep their
// own sizes, so the activity is a plain AppCompatActivity.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * The library's activity swaps framework layouts for Auto* ones in onCreateView; this one does
 * not.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
