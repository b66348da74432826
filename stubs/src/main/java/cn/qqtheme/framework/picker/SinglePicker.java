// Stand-in for AndroidPicker's SinglePicker: a bottom dialog with one wheel over the items; confirm reports the choice.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class SinglePicker<T> {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final Activity activity;
    private final T[] items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;
    private int offset = 3;
    private boolean cycleDisable = true;
    private boolean lineVisible = true;
    private int textColor = Color.BLACK;
    private boolean cancelOnTouchOutside = true;

    public SinglePicker(Activity activity, T[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.length) selectedIndex = index;
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        if (items.length == 0) return;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        Button confirm = new Button(activity);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);
        final NumberPicker wheel = new NumberPicker(activity);
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) labels[i] = String.valueOf(items[i]);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selectedIndex);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(!cycleDisable);
        // Offset only raises the wheel's minimum height here, at 40 dp per row (offset 3 gives 7
        // rows, so 280 dp). The platform NumberPicker still draws its own fixed number of rows.
        // AndroidPicker's wheel, by contrast, shows offset rows on each side of the selection.
        wheel.setMinimumHeight((2 * offset + 1) * (int) (40 * activity.getResources().getDisplayMetrics().density));
        // Text colour and divider hiding take effect only on Android 10 (API 29) and later in this
        // stub, because those NumberPicker setters exist only there. On older devices both
        // settings are silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
            if (!lineVisible) wheel.setSelectionDividerHeight(0);
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        root.addView(wheel);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = wheel.getValue();
                dialog.dismiss();
                if (listener != null) listener.onItemPicked(selectedIndex, items[selectedIndex]);
            }
        });
        dialog.show();
    }
}
