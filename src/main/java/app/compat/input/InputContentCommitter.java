/*
 * Adapts an input method's commitContent call into the view's receive-content pipeline. If the
 * input method sets the read-permission flag on API 25 or later, the permission is requested first
 * and the platform InputContentInfo is added to a copy of the extras. The content URI,
 * description, link URI and extras are then wrapped in a ContentInfoCompat and passed to
 * ViewCompat.performReceiveContent on the held view.
 */
package app.compat.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Hands content committed by an input method to the view as a content request.
 */
public final class InputContentCommitter implements InputConnectionCompat.OnCommitContentListener {

    public final View view;

    public InputContentCommitter(View view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Bit 1 is the read-URI grant flag. requestPermission exists only from API 25, and if it
        // fails the commit is refused with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo contentInfo = (InputContentInfo) inputContentInfo.unwrap();
            // The extras are copied, or created when absent, so the content info is never written
            // into the caller's Bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        final InputContentInfoCompat delegate = inputContentInfo;
        ClipData clipData = new ClipData(delegate.getDescription(), new ClipData.Item(delegate.getContentUri()));
        // Source 2 marks the content as coming from an input method.
        ContentInfoCompat.Builder contentBuilder = new ContentInfoCompat.Builder(clipData, 2);

        contentBuilder.setLinkUri(delegate.getLinkUri());
        contentBuilder.setExtras(opts);
        ContentInfoCompat content = contentBuilder.build();
        // performReceiveContent returns whatever no receiver consumed, so null means all of it was
        // accepted.
        return ViewCompat.performReceiveContent(this.view, content) == null;
    }
}
