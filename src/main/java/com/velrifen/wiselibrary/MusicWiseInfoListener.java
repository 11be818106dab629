/*
 * Callbacks handed by MusicWiseHelper.start to the channel handler, covering channel activation,
 * deactivation and each received message.
 */
package com.velrifen.wiselibrary;

import io.netty.channel.ChannelHandlerContext;

public interface MusicWiseInfoListener {

    void onChannelActive(ChannelHandlerContext ctx);

    void onChannelInactive(ChannelHandlerContext ctx);

    void onReceiveWiseInfo(ChannelHandlerContext ctx, MessageReceiver receiver);

}
