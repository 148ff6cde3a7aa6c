package app.scroll;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public final View view;
    public int offsetLeft;
    public int offsetTop;
    public int offset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // Moves the view so that its top sits at the recorded top plus the offset, and its left back at the recorded left
    public final void updateOffsets() {
        // e.g. recorded top 100, current top 100 and offset -30 moves the view by -30; calling
        // again moves it by 0.
        int localOffsetTop = this.offset - (this.view.getTop() - offsetTop);
        ViewCompat.offsetTopAndBottom(this.view, localOffsetTop);
        int LeftDy = 0 - (this.view.getLeft() - this.offsetLeft);
        ViewCompat.offsetLeftAndRight(this.view, LeftDy);
    }
}
