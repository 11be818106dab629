/*
 * Frames each MessageSender into a UDP datagram: header, 16-bit length, command byte, optional
 * payload, stop byte and tail, addressed to the sender's host and port.
 */
package com.velrifen.wiselibrary;

import android.util.Log;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.net.InetSocketAddress;
import java.util.List;

class MusicWiseEncoder extends MessageToMessageEncoder<MessageSender> {
    private static final String TAG = "MusicWiseEncoder";

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, MessageSender absMessageSender, List<Object> list) throws Exception {
        Log.e(TAG, "will be encoded data:" + absMessageSender.toString());
        // A null payload counts as zero bytes, so a bare command still gets a full frame.
        int dataLength = absMessageSender.getData() == null ? 0 : absMessageSender.getData().length;
        //包头2byte，数据慢长度2byte,本身命令1byte,停止位1byte,包尾2byte
        int length = dataLength + 2 + 2 + 1 + 1 + 2;
        ByteBuf byteBuf = channelHandlerContext.alloc().buffer(length);
        //包头
        byteBuf.writeBytes(CommandConfig.HEADER);
        //数据慢长度
        int len = 1 + dataLength + 1 + 2;
        // The length counts the command, payload, stop byte and tail, but not the header or the
        // length field itself; 3 payload bytes give 7 here, in an 11-byte buffer.
        byteBuf.writeShort(len);

        byteBuf.writeByte(absMessageSender.getEmWiseCommand().getCmd());
        if (absMessageSender.getData() != null && absMessageSender.getData().length > 0) {
            byteBuf.writeBytes(absMessageSender.getData());
        }

        byteBuf.writeByte(CommandConfig.STOP);
        byteBuf.writeBytes(CommandConfig.TAIL);

        InetSocketAddress recipient = new InetSocketAddress(absMessageSender.getHost(), absMessageSender.getPort());
        list.add(new DatagramPacket(byteBuf, recipient));

    }
}
