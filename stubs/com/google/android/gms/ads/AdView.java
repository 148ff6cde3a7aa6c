// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain bar that shows "Ad" once a request
// was loaded into it. No ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        this.request = adRequest;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (request == null) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.65f, paint);
    }
}
