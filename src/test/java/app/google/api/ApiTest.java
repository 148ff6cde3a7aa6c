/*
 * Checks two things about Api.ClientBuilder. buildClientLegacy passes its options and its failure
 * listener through to buildClient. The base buildClient, when a subclass does not override it,
 * throws UnsupportedOperationException.
 */
package app.google.api;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void legacyBuildForwardsToBuildClient() {
        // Slot 0 records the options and slot 1 the failure listener, as buildClient receives
        // them.
        Object[] seen = new Object[2];
        Api.ClientBuilder<Api.AnyClient, Api.ApiOptions> builder = new Api.ClientBuilder<Api.AnyClient, Api.ApiOptions>() {
            @Override
            public Api.AnyClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options,
                    ConnectionCallbacks connected, OnConnectionFailedListener failed) {
                seen[0] = options;
                seen[1] = failed;
                // Only the arguments are checked, so no client is needed.
                return null;
            }
        };
        GoogleApiClient.OnConnectionFailedListener failed = result -> { };
        builder.buildClientLegacy(null, Looper.getMainLooper(), null, Api.ApiOptions.NO_OPTIONS, null, failed);
        assertSame(Api.ApiOptions.NO_OPTIONS, seen[0]);
        // assertSame shows the listener arrives as the very same object, not a wrapper around it.
        assertSame(failed, seen[1]);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void baseBuildClientThrows() {
        // The anonymous subclass overrides nothing, so the base implementation runs and must
        // throw.
        new Api.ClientBuilder<Api.AnyClient, Api.ApiOptions>() { }
                .buildClient(null, Looper.getMainLooper(), null, Api.ApiOptions.NO_OPTIONS, null, null);
    }
}
