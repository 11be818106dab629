// Stand-in for the icvss native engine (libicvss: media and P2P/relay transports) behind the com.brivaro.icvss.jni classes.
package com.velrifen.stub.icvss;

import com.brivaro.icvss.jni.NativeP2PListener;
import com.brivaro.icvss.jni.NativeVideoCallListener;
import com.brivaro.icvss.jni.TransportP2P;
import com.brivaro.icvss.jni.TransportRelayClient;
import com.brivaro.icvss.jni.VideoCall;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadows in place of the native methods: handles are counters, a P2P transport
 * "connects" to whatever address it punches, a call reports playing as soon as it starts. Native
 * methods not shadowed here do nothing. Enabled in robolectric.properties by
 * {@code instrumentedPackages=com.brivaro.icvss.jni} and {@code shadows=} these three classes.
 */
public class IcvssNative {
    private static final AtomicLong HANDLES = new AtomicLong(1);

    @Implements(VideoCall.class)
    public static class ShadowVideoCall {
        private NativeVideoCallListener listener;

        @Implementation
        protected long nativeCreate() {
            return HANDLES.getAndIncrement();
        }

        @Implementation
        protected long nativePrepare(long ptr, NativeVideoCallListener listener) {
            this.listener = listener;
            return 0;
        }

        @Implementation
        protected int nativeStart(long ptr) {
            if (listener != null) {
                listener.onVideoDataPlaying();
            }
            return 0;
        }
    }

    @Implements(TransportP2P.class)
    public static class ShadowTransportP2P {
        private NativeP2PListener listener;
        private long id;

        @Implementation
        protected long nativeCreate(int isControlling, int type, NativeP2PListener listener) {
            this.listener = listener;
            id = HANDLES.getAndIncrement();
            return id;
        }

        /** The host candidate is loopback; the reflexive one is what the STUN server was given. */
        @Implementation
        protected int nativeGather(long id, String ip, int port) {
            listener.onGathered("127.0.0.1", (int) (40000 + id % 20000), ip, port);
            return 0;
        }

        @Implementation
        protected int nativePunch(long id, String ip, int port, String ip2, int port2) {
            if (ip == null || port <= 0) {
                listener.onFailed(4003);
            } else {
                listener.onConnected();
            }
            return 0;
        }

        @Implementation
        protected void nativeDestroy(long id) {
            listener = null;
        }
    }

    @Implements(TransportRelayClient.class)
    public static class ShadowTransportRelayClient {

        @Implementation
        protected long nativeCreate(String ip, int port, String token) {
            return ip == null || port <= 0 ? 0 : HANDLES.getAndIncrement();
        }
    }
}
