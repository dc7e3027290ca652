/*
 * Stand-in for ScrollPickerView (cn.cyrara.widget.scrollpicker, not served by the registries
 * here): a single-choice list of the adapter's items, handed on to android.widget.ListView. The
 * first item is picked until a tap picks another.
 */
package cn.cyrara.widget.scrollpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ScrollPickerView extends ListView {

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter.getCount() > 0) {
            setItemChecked(0, true);
        }
    }

    public void setSelectedPosition(int position) {
        setItemChecked(position, true);
        setSelection(position);
    }

    public int getSelectedPosition() {
        return getCheckedItemPosition();
    }
}
