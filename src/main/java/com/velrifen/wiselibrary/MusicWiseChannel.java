/*
 * Builds the pipeline for each new datagram channel: incoming packets pass through the decoder and
 * then the handler, and outbound MessageSender writes pass through the encoder. Each channel gets
 * fresh handler instances that share the one listener.
 */
package com.velrifen.wiselibrary;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.nio.NioDatagramChannel;

class MusicWiseChannel extends ChannelInitializer<NioDatagramChannel> {
    private MusicWiseInfoListener listener;

    MusicWiseChannel(MusicWiseInfoListener musicWiseInfoListener) {
        this.listener = musicWiseInfoListener;
    }

    @Override
    protected void initChannel(NioDatagramChannel nioDatagramChannel) throws Exception {
        nioDatagramChannel.pipeline().addLast(new MusicWiseDecoder());
        nioDatagramChannel.pipeline().addLast(new MusicWiseEncoder());
        nioDatagramChannel.pipeline().addLast(new MusicWiseHandler(listener));
    }
}
