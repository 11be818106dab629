/*
 * Wraps one native peer-to-peer object that is created lazily and addressed through the handle in
 * p2p. The constructor stores the STUN address and the role, and gather() creates the native
 * object on its first call, once a listener is set, then starts gathering. punch() hands the
 * native side two remote endpoint pairs, and close() destroys the object. Call setListener and
 * setType before the first gather(), because type and the listener are read only at creation.
 */
package com.brivaro.icvss.jni;

import com.brivaro.icvss.utils.ELog;

public class TransportP2P {
	
	private static final String TAG="TransportP2P";
	private int type;
	/**
	 * A value of 0 means no native object exists; gather() only creates one while the value is 0,
	 * and close() resets it to 0.
	 */
	private long p2p = 0;
	private String stunip = null;
	private int stunport = 0;
	private boolean beControlled;
	private NativeP2PListener listener = null;
	
	public TransportP2P(String stunip, int stunport, boolean beControlled){
		this.stunip = stunip;
		this.stunport = stunport;
		this.beControlled = beControlled;
	}
	
	public long getChannel(){
		return p2p;
	}
	
	public void setListener(NativeP2PListener l){
		this.listener = l;
	}
	
	public int gather(){
		if(p2p == 0 && listener != null){
			// beControlled is passed as 1 for true and 0 for false, and the listener is handed to
			// the native side for its callbacks.
			p2p = nativeCreate(beControlled?1:0, type, listener);
		}
		ELog.i(TAG,"");
		nativeGather(p2p, stunip, stunport);
		return 0;
	}
	public void punch(String ip, int port, String ip2, int port2){
		ELog.i(TAG,"remote host ip: " + ip);
		ELog.i(TAG,"remote host port: " + port);
		ELog.i(TAG,""+ip2);
		ELog.i(TAG,"remote srv port: " +port2);
		nativePunch(p2p, ip, port, ip2, port2);
	}
	
	/**
	 * The 0 check makes a repeated close a no-op, and resetting p2p lets a later gather() create a
	 * new native object.
	 */
	public void close(){
		ELog.i(TAG,"close");
		if(p2p != 0){
			nativeDestroy(p2p);
			p2p = 0;
		}
	}
	
    private native long nativeCreate(int isControlling, int type, NativeP2PListener listener);
    private native void nativeDestroy(long id);
    private native int nativeGather(long id, String ip, int port);
    private native int nativePunch(long id, String ip, int port, String ip2, int port2);

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
}
