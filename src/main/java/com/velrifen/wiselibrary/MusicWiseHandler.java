/*
 * Bridges the channel to a MusicWiseInfoListener. It forwards every decoded MessageReceiver and
 * reports when the channel becomes active or inactive. The active context is published in the
 * static MusicWiseHelper.channelCtx and cleared when the channel goes inactive.
 */
package com.velrifen.wiselibrary;

import android.util.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

class MusicWiseHandler extends SimpleChannelInboundHandler<MessageReceiver> {
    private MusicWiseInfoListener listener;

    MusicWiseHandler(MusicWiseInfoListener musicWiseInfoListener) {
        this.listener = musicWiseInfoListener;
    }

    private static final String TAG = "MusicWiseHandler";

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Log.e(TAG, "channelActive");
        // Stored before the listener runs, so the listener can already use the shared context;
        // only one context is held, so a second active channel would replace it.
        MusicWiseHelper.channelCtx = ctx;
        if (listener != null) {
            listener.onChannelActive(ctx);
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, MessageReceiver messageReceiver) throws Exception {
        if (listener != null) {
            listener.onReceiveWiseInfo(channelHandlerContext, messageReceiver);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.e(TAG, "channelInactive");
        MusicWiseHelper.channelCtx = null;
        if (listener != null) {
            listener.onChannelInactive(ctx);
        }
    }
}
