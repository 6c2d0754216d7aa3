package com.veldania.zmall.ui.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A count stepper: "-", the count (editable), "+". The count does not go below 0; every change of
 * the count, by the buttons, by typing or by setNum, is reported to the listener.
 */
public class AddAndSubView extends LinearLayout {

    public interface OnNumChangeListener {
        void onNumChanged(View view, int num);
    }

    private final EditText numText;
    private OnNumChangeListener onNumChangeListener;

    public AddAndSubView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button subButton = new Button(context);
        subButton.setText("-");
        numText = new EditText(context);
        numText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numText.setGravity(Gravity.CENTER);
        numText.setMinEms(3);
        numText.setText("0");
        Button addButton = new Button(context);
        addButton.setText("+");

        addView(subButton);
        addView(numText);
        addView(addButton);

        subButton.setOnClickListener(new AddAndSubMinusListener(this));
        addButton.setOnClickListener(new AddAndSubPlusListener(this));
        numText.addTextChangedListener(new AddAndSubTextWatcher(this));
    }

    public void setNum(int num) {
        numText.setText(String.valueOf(num));
        numText.setSelection(numText.length());
    }

    /**
     * The typed count; an empty or non-numeric field throws NumberFormatException.
     */
    public int getNum() {
        return Integer.parseInt(numText.getText().toString());
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    void step(int delta) {
        int num;
        try {
            num = getNum();
        } catch (NumberFormatException e) {
            num = 0;
        }
        setNum(Math.max(0, num + delta));
    }

    void numChanged(String text) {
        if (onNumChangeListener == null) {
            return;
        }
        try {
            onNumChangeListener.onNumChanged(this, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            // an empty field is no count yet
        }
    }
}
