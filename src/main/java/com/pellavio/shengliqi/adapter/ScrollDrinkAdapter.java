/*
 * Supplies a picker with amounts counted upward from a start value in 100 ml steps, as strings,
 * and binds recycled rows through view binding.
 */
package com.pellavio.shengliqi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pellavio.shengliqi.databinding.ItemSrcollPickerBinding;

/**
 * The amounts from..to in steps of 100 ml, as text, for the drink pickers.
 */
public class ScrollDrinkAdapter extends BaseAdapter {
    private final int from;
    private final int count;

    public ScrollDrinkAdapter(int from, int to) {
        this.from = from;
        // Integer division counts whole steps and both ends are included, so 100..2000 gives 20
        // items; a range that is not a multiple of 100 loses its remainder.
        this.count = (to - from) / 100 + 1;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getItem(int position) {
        return String.valueOf(from + position * 100);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binding to convertView reuses a recycled row instead of inflating a new one.
        ItemSrcollPickerBinding binding = convertView == null
                ? ItemSrcollPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : ItemSrcollPickerBinding.bind(convertView);
        binding.tvContent.setText(getItem(position));
        return binding.getRoot();
    }
}
