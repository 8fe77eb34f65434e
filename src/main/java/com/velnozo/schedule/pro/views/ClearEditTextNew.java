/*
 * init takes the system clear-cancel icon and adds a TextWatcher that reruns updateClearMark after
 * every edit. updateClearMark puts the icon in the right compound slot only when the length is
 * above zero. onTouchEvent checks that slot before clearing.
 */
package com.velnozo.schedule.pro.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText that shows a clear mark at its end while it holds text; tapping the mark clears it.
 */
public class ClearEditTextNew extends AppCompatEditText {

    private Drawable clearMark;

    public ClearEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearMark = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws nothing without bounds, so they are set once here at the
        // icon's intrinsic size.
        clearMark.setBounds(0, 0, clearMark.getIntrinsicWidth(), clearMark.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
        // Text set from layout attributes arrives in the super constructor, before the watcher
        // exists, so this first call shows the mark for it.
        updateClearMark();
    }

    private void updateClearMark() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearMark : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For a 400-pixel view with right padding 16 and a 48-pixel mark, a release at x 336 or
        // beyond clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearMark
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
