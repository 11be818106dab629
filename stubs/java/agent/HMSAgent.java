/*
 * connect here succeeds at once on every call, whereas the real HMS Agent connects to HMS Core
 * asynchronously and may report failure.
 */
package agent;

import android.app.Activity;
import android.app.Application;

import com.velrifen.stub.push.PushHost;

import agent.common.handler.ConnectHandler;
import agent.push.handler.GetTokenHandler;

/**
 * Stand-in for the HMS Agent kit (agent.HMSAgent): connects to HMS Core at once (the push host stand-in); a token
 * request, once connected, has HMS Core broadcast the token it holds to the app's PushReceiver.
 */
public final class HMSAgent {
    public static final int SUCCESS = 0;
    public static final int NOT_CONNECTED = -1005;
    public static final int NO_TOKEN = -1006;
    private static boolean sConnected;

    private HMSAgent() {
    }

    public static boolean init(Application application) {
        PushHost.attach(application);
        return true;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        PushHost.attach(activity);
        sConnected = true;
        if (handler != null) handler.onConnect(SUCCESS);
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            int rst = !sConnected ? NOT_CONNECTED : PushHost.hmsToken().isEmpty() ? NO_TOKEN : SUCCESS;
            if (rst == SUCCESS) PushHost.deliverHmsToken();
            if (handler != null) handler.onResult(rst);
        }
    }
}
