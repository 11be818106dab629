/*
 * Drives a native audio/video call through the handle in nativePtr. Settings come from a
 * CallPolicy or from the setters and are only stored in fields until start() runs. start() creates
 * the native object if needed, then pushes the surface, channel, enable flags, framerate,
 * voice-call mode and default pauses, and only then calls prepare and start. The pause, resume,
 * surface-exchange and capture methods act only while a native object exists. close() stops and
 * destroys it and clears the handle.
 */
package com.brivaro.icvss.jni;

import com.brivaro.icvss.core.module.call.CallPolicy;
import com.brivaro.icvss.utils.ELog;

public class VideoCall {

	protected static final String TAG="VideoCall";

    /**
     * A value of 0 means no native object; start() and setSoundChange() create one, and close()
     * resets it to 0.
     */
    private long nativePtr;
    private String inputName;
    private String outputName;

    private boolean enableVideoRecord = false;
    private boolean enableVideoPlay = false;
    private boolean enableAudioRecord = false;
    private boolean enableAudioPlay = false;
    private boolean enableDoubleTalk = false;
    private boolean enableDeviceM1 = false;
    private boolean enableDeviceT1 = false;
    /** 解码显示的帧率*/
	private int t1Framerate = 15;
	private int soundType = 0;
	private boolean defaultPauseAudioPlay = false;
	private boolean defaultPauseAudioRecord = false;
	
	private boolean useVoiceCall = false;
	
    /**
     * Stored only; it reaches the native side when start() calls nativeSetChannel.
     */
    private long channel;
	private NativeVideoCallListener nativeVideoCallListener;
	private Object bigSurface;
	
	public VideoCall(){
		
	}
	
	/**
	 * Copies the policy's flags into the fields read by start(); soundType is taken from
	 * callPolicy.retryCount.
	 */
	public VideoCall(CallPolicy callPolicy){
		enableAudioPlay = callPolicy.hasAudioPlay;
		enableAudioRecord = callPolicy.hasAudioRecord;
		enableDoubleTalk = callPolicy.hasDoubleTalk;
		enableDeviceM1 = callPolicy.hasDeviceM1;
		enableDeviceT1 = callPolicy.hasDeviceT1;
		t1Framerate = callPolicy.t1Framerate;
		soundType = callPolicy.retryCount;
		
		enableVideoPlay = callPolicy.hasVideoPlay;
		enableVideoRecord = callPolicy.hasVideoRecord;
		
		defaultPauseAudioPlay = callPolicy.defaultPauseAudioPlay;
		defaultPauseAudioRecord = callPolicy.defaultPauseAudioRecord;
		useVoiceCall = callPolicy.useVoiceCall;
	}

	/**
	 * This and the three methods below do nothing before a native object exists, so they cannot
	 * queue a pause for a later start(); use the policy's defaultPause flags for that.
	 */
	public void pauseAudioRecord() {
		if (nativePtr != 0) {
			nativePauseAudioRecord(nativePtr);
		}
	}
	
	public void resumeAudioRecord() {
		if (nativePtr != 0) {
			nativeResumeAudioRecord(nativePtr);
		}
	}
	
	public void pauseAudioPlay() {
		if (nativePtr != 0) {
			nativePauseAudioPlay(nativePtr);
		}
	}
	
	public void resumeAudioPlay() {
		if (nativePtr != 0) {
			nativeResumeAudioPlay(nativePtr);
		}
	}
	
	/**
	 * Creates the native object if none exists, so it can be called before start(), which then
	 * reuses that same object instead of creating another.
	 */
	public void setSoundChange(int soundType) {
		ELog.i(TAG, " setetSoundChange() nativePtr: ", nativePtr, " soundType: ", soundType);
		
		if (nativePtr == 0) {
			ELog.i(TAG, " setetSoundChange() nativePtr == 0 nativeCreate() ");
			nativePtr = nativeCreate();
		}
		
		ELog.i(TAG, " setetSoundChange() nativePtr: ", nativePtr);
		
		nativeSetSoundChange(nativePtr, soundType);
	}
	
	/**
	 * Unlike setSurface, which only stores the surface for start(), this swaps it on a running
	 * native object and is ignored when nativePtr is 0.
	 */
	public void changeSurface(Object p) {
		ELog.i(TAG, "changeSurface-->start... ");
		ELog.i(TAG, "changeSurface-->nativePtr: ", nativePtr);
		if (nativePtr != 0) {
			ELog.i(TAG, "changeSurface-->nativeExchangeSurface start... ");
			nativeExchangeSurface(nativePtr, p);
			ELog.i(TAG, "changeSurface-->nativeExchangeSurface end... ");
		}
	}

	public void setChannel(long channel) {
		this.channel = channel;
	}

	public void setEnableVideoRecord(boolean enableVideoRecord) {
    	this.enableVideoRecord = enableVideoRecord;
    }
	
	public void setEnableVideoPlay(boolean enableVideoPlay) {
    	this.enableVideoPlay = enableVideoPlay;
    }
    
    public void setEnableAudioRecord(boolean enableAudioRecord) {
    	this.enableAudioRecord = enableAudioRecord;
    }
    
    public void setEnableAudioPlay(boolean enableAudioPlay) {
    	this.enableAudioPlay = enableAudioPlay;
    }
    
    public void setEnableDoubleTalk(boolean enableDoubleTalk) {
    	this.enableDoubleTalk = enableDoubleTalk;
    }
    
    public void setEnableDeviceM1(boolean enableDeviceM1) {
    	this.enableDeviceM1 = enableDeviceM1;
    }
    
    public void setEnableDeviceT1(boolean enableDeviceT1) {
    	this.enableDeviceT1 = enableDeviceT1;
    }

    public void setFramerateT1(int framerate) {
		this.t1Framerate = framerate;
    }
    
    public void setChangeSound(int soundType) {
    	this.soundType = soundType;
    }

    public void setSurface(Object p) {
    	bigSurface = p;
    }
    
    public void setUseVoiceCall(boolean useVoiceCall) {
    	this.useVoiceCall = useVoiceCall;
    }
    
    public void setNativeVideoCallListener(NativeVideoCallListener l) {
    	nativeVideoCallListener = l;
    }
	
	/**
	 * Returns false only when nativeCreate yields 0. Every configuration call comes before
	 * nativePrepare and nativeStart, so settings changed after start() are not applied by this
	 * method.
	 */
	public boolean start() {
		if (nativePtr == 0) {
			nativePtr = nativeCreate();
		}
		ELog.i(TAG, "changeSurface-->start, nativePtr: ", nativePtr);
		if (nativePtr == 0) {
			return false;
		}
		// A missing surface is only logged, so a call can start without video output set.
		if(null == bigSurface) {
			ELog.i(TAG, "bigSurface is null");
		} else {
			ELog.i(TAG, "bigSurface is not null");
			nativeSetSurface(nativePtr, bigSurface);
		}
		ELog.i(TAG, "enableVideoRecord: " , enableVideoRecord, "\t enableVideoPlay: " , enableVideoPlay, 
				"\t enableAudioRecord: " , enableAudioRecord, "\t enableAudioPlay" , enableAudioPlay,
				"\t enableDoubleTalk" , enableDoubleTalk, "\t enableDeviceM1" , enableDeviceM1, 
				"\t enableDeviceT1" , enableDeviceT1);
		
		nativeSetChannel(nativePtr, channel);
		nativeEnableVideoRecord(nativePtr, enableVideoRecord);
		nativeEnableVideoPlay(nativePtr, enableVideoPlay);
		nativeEnableAudioRecord(nativePtr, enableAudioRecord);
		nativeEnableAudioPlay(nativePtr, enableAudioPlay);
		// Double talk and M1 are sent only when true, so a false value leaves whatever the native
		// object already has.
		if (enableDoubleTalk) {
			ELog.i(TAG, " Open enableDoubleTalk invoking the jni interface ");
			nativeEnableDoubleTalk(nativePtr, enableDoubleTalk);
		}
		if (enableDeviceM1) {
			ELog.i(TAG, " Open enableDeviceM1 invoking the jni interface ");
			nativeEnableDeviceM1(nativePtr, enableDeviceM1); 
		}
		// For T1 only the decode framerate is passed, and only when positive; with the default 15
		// the call is nativeSetDecodeVideoFramerate(nativePtr, 15), while 0 sends nothing.
		if (enableDeviceT1) {
			ELog.i(TAG, " Open enableDeviceT1 invoking the jni interface-->enableDeviceT1: ", enableDeviceT1, " t1Framerate: ", t1Framerate);
			if (t1Framerate > 0) {
				nativeSetDecodeVideoFramerate(nativePtr, t1Framerate); 
			}
		}		
		
		nativeUseVoiceCall(nativePtr, useVoiceCall);
		
		// Pausing before prepare and start means the stream begins with audio play or record
		// already paused.
		if (defaultPauseAudioPlay) {
			nativePauseAudioPlay(nativePtr);
		}
		
		if (defaultPauseAudioRecord) {
			nativePauseAudioRecord(nativePtr);
		}
		
		// The listener is given to the native side here, so setNativeVideoCallListener must be
		// called before start().
		nativePrepare(nativePtr, nativeVideoCallListener);
		nativeStart(nativePtr);
		return true;
	}

	public void stop() {
		// nativePtr is not reset here, so a later start() reuses the same native object rather
		// than creating one.
		nativeStop(nativePtr);
	}
	
	/**
	 * Stops before destroying, and clears nativePtr so a repeated close returns early and the next
	 * start() creates a new native object.
	 */
	public void close() {
		if (nativePtr == 0) {
			return;
		}
		nativeStop(nativePtr);
		nativeDestroy(nativePtr);
		nativePtr = 0;
	}
	
	// interface of jni

    private native void nativeSetChannel(long ptr, long channel);
    private native void nativeEnableVideoRecord(long ptr, boolean enable);
    private native void nativeEnableVideoPlay(long ptr, boolean enable);
    private native void nativeEnableAudioRecord(long ptr, boolean enable);
    private native void nativeEnableAudioPlay(long ptr, boolean enable);

    private native void nativeEnableDoubleTalk(long ptr);
    private native void nativeEnableDeviceM1(long ptr);
    
    private native void nativeSetSoundChange(long nativePtr, int change);
    private native void nativeExchangeSurface(long nativePtr, Object p);


    private native void nativePauseAudioRecord(long ptr);
    private native void nativeResumeAudioRecord(long ptr);
    private native void nativePauseAudioPlay(long ptr);
    private native void nativeResumeAudioPlay(long ptr);

    private native void nativeEnableDoubleTalk(long ptr, boolean enable);
    private native void nativeEnableDeviceM1(long ptr, boolean enable);
    private native void nativeSetDecodeVideoFramerate(long ptr, int framerate);
    private native void nativeSetSurface(long ptr, Object surface);
    
    private native void nativeUseVoiceCall(long ptr, boolean enable);
    
    private native long nativeCreate();
    private native long nativePrepare(long ptr, NativeVideoCallListener listener);
    private native int nativeStart(long ptr);
    private native void nativeStop(long ptr);
    private native void nativeDestroy(long ptr);
	public static native byte[] testSurface();

	private static native void nativeCapture(String file, int w, int h, long id);
	/**
	 * Does nothing when no native object exists; file, width and height go straight to the static
	 * native call along with the handle.
	 */
	public void capture(String file, int w, int h){
		if(nativePtr != 0) {
			nativeCapture(file, w, h, nativePtr);
		}
	}
}
