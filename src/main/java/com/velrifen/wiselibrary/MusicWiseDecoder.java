/*
 * Turns each received datagram into a MusicWiseReceiver holding the command byte, payload and
 * sender IP. Packets that are too short, lack the 0x7E 0x7E header or declare a negative length
 * are dropped silently.
 */
package com.velrifen.wiselibrary;

import android.util.Log;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.Arrays;
import java.util.List;

class MusicWiseDecoder extends MessageToMessageDecoder<DatagramPacket> {
    private static final String TAG = "MusicWiseDecoder";
    private int headerLength = 2;
    private int lengthLength = 2;
    private int miniLength = headerLength + lengthLength;
    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, DatagramPacket datagramPacket, List<Object> list) throws Exception {
        if (!channelHandlerContext.channel().isActive()) {
            return;
        }

        ByteBuf buf = datagramPacket.content();
        String senderIp = datagramPacket.sender().getAddress().getHostAddress();
        //数据包小于最小长度
        if (buf.readableBytes() < miniLength) {
            return;
        }

        //包头
        byte[] head = new byte[headerLength];
        buf.readBytes(head);

        if (!Arrays.equals(head, CommandConfig.HEADER)) {
            return;
        }

        // Signed 16-bit read, so a length field of 0x8000 or more comes out negative and is
        // dropped below.
        int contentLength = buf.readShort();

        //长度为负时丢弃该包
        if(contentLength < 0){
            Log.e(TAG, "length is negative:" + Arrays.toString(buf.array()));
            return;
        }
        //去除停止位和包尾所占的长度
        int restLength = contentLength - headerLength - 1;


        if (buf.readableBytes() < restLength) {
            return;
        }

        // Resets the reader index to 0, so the tail check below can use readableBytes-2 as the
        // absolute index of the last two bytes.
        buf.discardReadBytes();

        //带有包尾时只读取去除停止位和包尾后的数据
        if (buf.bytesBefore(buf.readableBytes() - 2, 2, CommandConfig.TAIL[1]) != -1
                && buf.bytesBefore(buf.readableBytes() - 2, 2, CommandConfig.TAIL[0]) != -1) {
            // An encoder frame with d payload bytes declares d+4, so restLength is d+1; with the
            // tail present, only the command byte and payload are read, leaving the stop byte and
            // tail.
            contentLength = restLength;
        }

        byte[] info = new byte[contentLength];
        //读取剩下的有效数据
        buf.readBytes(info);

        list.add(new MusicWiseReceiver(contentLength, info, senderIp));

    }
}
