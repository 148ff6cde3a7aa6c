package app.compat.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import k0.c_2;
import k0.j0_2;
import app.compat.input.h_2;
import app.compat.input.m_2;

/**
 * Hands content committed by an input method to the view as a content request.
 */
public final class InputContentCommitter implements h_2 {

    public final View view;

    public InputContentCommitter(View view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean a(m_2 inputContentInfo, int flags, Bundle opts) {
        // Flag 1 asks for read permission on the content URI, and only API 25 and up supports it.
        // If the request fails, nothing is inserted.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.a.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo contentInfo = (InputContentInfo) inputContentInfo.a.b();
            // The extras are copied, so the caller's bundle is never modified.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        final m_2.c_2 delegate = inputContentInfo.a;
        ClipData clipData = new ClipData(delegate.a(), new ClipData.Item(delegate.c()));
        c_2.b_2 contentBuilder;
        // From API 31 the platform-backed builder is used, and the compat builder is used below
        // that.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new c_2.a_2(clipData, 2);
        } else {
            contentBuilder = new c_2.c_3(clipData, 2);
        }

        contentBuilder.a(delegate.e());
        contentBuilder.setExtras(opts);
        c_2 content = contentBuilder.build();
        // This succeeds only when the call returns null. Any other result counts as not handled.
        return j0_2.k(this.view, content) == null;
    }
}
