/*
 * Pairs an API's name with the ClientBuilder that creates its client. The ClientKey passed to the
 * constructor is not stored; it only fixes the client type C at the call site. ApiOptions and its
 * NoOptions, GoogleOptions and AccountOptions forms type the options an API takes. AnyClient lists
 * the connection, sign-in, scope and feature queries a built client answers. ClientBuilder's
 * buildClient throws unless a subclass overrides it, and the deprecated legacy method forwards to
 * it.
 */
package app.google.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

import n4.u_2;

/**
 * Names an API and holds the builder of its client.
 *
 * @param <O> The type of optional arguments to apply to the API.
 */
public final class Api<O extends Api.ApiOptions> {

    public final String name;

    /**
     * Stored with a wildcard client type because C belongs to the constructor, not to the class.
     */
    public final ClientBuilder<?, O> baseClientBuilder;

    public <C extends AnyClient> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.baseClientBuilder = clientBuilder;
    }


    /**
     * Options passed to an API.
     */
    public interface ApiOptions {

        /**
         * Shared instance for APIs that take no options. The int constructor behaves the same as
         * the no-argument one.
         */
        NoOptions NO_OPTIONS = new NoOptions(0);

        /**
         * An API Options type for an API with no options.
         */
        final class NoOptions implements ApiOptions {

            public NoOptions() {
            }

            public NoOptions(int i) {
            }
        }


        interface GoogleOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        interface AccountOptions extends ApiOptions {
            Account getAccount();
        }
    }

    public interface AnyClient {
        void checkAvailability(BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks);

        boolean isConnected();

        boolean isConnecting();

        boolean requiresSignIn();

        void connect();

        String getEndpointPackageName();

        String getSessionId();

        void getServiceCallback(u_2 callback);

        void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes);

        void disconnect(String reason);

        boolean isSignedIn();

        int getMinApkVersion();

        Feature[] getFeatures();

        Set<Scope> getScopes();
    }

    /**
     * These key classes declare no members, so two keys are equal only when they are the same
     * instance.
     */
    public static final class ClientKey<C extends AnyClient> extends ClientKeyBase<C> {
    }

    public static class ClientKeyBase<C> {
    }

    public static abstract class ApiBase<T, O> {
    }

    public static abstract class ClientBuilder<T extends AnyClient, O> extends ApiBase<T, O> {
        /**
         * Forwards its arguments unchanged, so overriding buildClient alone serves both entry
         * points.
         */
        @Deprecated
        public AnyClient buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, ApiOptions apiOptions, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            return buildClient(context, looper, clientSettings, apiOptions, connectedListener, connectionFailedListener);
        }

        public AnyClient buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiOptions apiOptions, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
            // The class declares no abstract method, so a builder that skips this override
            // compiles and only fails when a client is built.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }


}
