/*
 * Stand-in for Android-PickerView's wheel listener: told the index the wheel stops on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
