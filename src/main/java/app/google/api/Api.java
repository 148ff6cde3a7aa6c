package app.google.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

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
     * The client type is a wildcard here, so only the option type O stays visible to callers of
     * this field.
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
         * This is a shared instance for APIs without options. NoOptions holds no state, so one
         * instance can serve every caller.
         */
        NoOptions NO_OPTIONS = new NoOptions(0);

        /**
         * An API Options type for an API with no options.
         */
        final class NoOptions implements ApiOptions {

            public NoOptions() {
            }

            /**
             * The int argument is ignored. This constructor does the same as the no-argument one.
             */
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

    /**
     * A client that an API connects, signs in and disconnects.
     */
    public interface AnyClient {
        void checkAvailability(o4.b_2.c_2 connectionProgressReportCallbacks);

        boolean isConnected();

        boolean isConnecting();

        boolean requiresSignIn();

        void connect();

        String getEndpointPackageName();

        String getSessionId();

        void getServiceCallback(u_2 callback);

        void getRemoteService(o4.h_2 accessor, Set<Scope> scopes);

        void disconnect(String reason);

        boolean isSignedIn();

        int getMinApkVersion();

        l4.d_2[] getFeatures();

        Set<Scope> getScopes();
    }

    public static final class ClientKey<C extends AnyClient> extends ClientKeyBase<C> {
    }

    public static class ClientKeyBase<C> {
    }

    public static abstract class ApiBase<T, O> {
    }

    /**
     * Subclasses must override buildClient, because the base version always throws
     * UnsupportedOperationException.
     */
    public static abstract class ClientBuilder<T extends AnyClient, O> extends ApiBase<T, O> {
        /**
         * The legacy overload forwards its arguments unchanged to buildClient, so overriding
         * buildClient covers both entry points.
         */
        @Deprecated
        public AnyClient buildClientLegacy(Context context, Looper looper, o4.c_2 clientSettings, ApiOptions apiOptions, m4.d_2.a_2 connectedListener, m4.d_2.b_2 connectionFailedListener) {
            return buildClient(context, looper, clientSettings, apiOptions, connectedListener, connectionFailedListener);
        }

        public AnyClient buildClient(Context context, Looper looper, o4.c_2 clientSettings, ApiOptions apiOptions, n4.c_2 connectedListener, n4.i_2 connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }


}
