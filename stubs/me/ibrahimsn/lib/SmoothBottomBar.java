// Stand-in for the smooth bottom bar library (me.ibrahimsn.lib), which Maven Central does not
// serve. Written from the app's calls only: a row of text items read from the standard
// android:entries attribute (a string-array), drawn evenly across the width in white with the
// active item on a lighter rounded rectangle. A tap on an item reports its position to the
// selected listener, or to the reselected listener when it is already the active one. The
// background colour comes from the layout.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SmoothBottomBar extends View {
    private final CharSequence[] items;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF activeRect = new RectF();
    private final float inset;
    private int active;
    private Function1<? super Integer, Unit> onItemSelected;
    private Function1<? super Integer, Unit> onItemReselected;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        items = entries != null ? entries : new CharSequence[0];
        float density = getResources().getDisplayMetrics().density;
        inset = 6 * density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        activePaint.setColor(0x33FFFFFF);
    }

    public void setOnItemSelectedListener(Function1<? super Integer, Unit> listener) {
        onItemSelected = listener;
    }

    public void setOnItemReselectedListener(Function1<? super Integer, Unit> listener) {
        onItemReselected = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.length == 0) {
            return;
        }
        float itemWidth = getWidth() / (float) items.length;
        float textY = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        for (int i = 0; i < items.length; i++) {
            if (i == active) {
                activeRect.set(i * itemWidth + inset, inset, (i + 1) * itemWidth - inset, getHeight() - inset);
                canvas.drawRoundRect(activeRect, inset * 2, inset * 2, activePaint);
            }
            canvas.drawText(items[i].toString(), i * itemWidth + itemWidth / 2f, textY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.length == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) {
                return true;
            }
            int index = Math.min((int) (x / (getWidth() / (float) items.length)), items.length - 1);
            if (index != active) {
                active = index;
                invalidate();
                if (onItemSelected != null) {
                    onItemSelected.invoke(index);
                }
            } else if (onItemReselected != null) {
                onItemReselected.invoke(index);
            }
        }
        return true;
    }
}
