/*
 * Stand-in for Android-PickerView's array wheel adapter: a wheel adapter over a list.
 */
package com.bigkoo.pickerview.a;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class a<T> implements WheelAdapter<T> {
    private final List<T> items;

    public a(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
