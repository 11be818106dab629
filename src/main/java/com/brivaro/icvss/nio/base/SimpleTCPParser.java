/*
 * Sends and receives framed messages over one non-blocking socket driven by SelectorService. Each
 * frame is a 4-byte header, one type byte and a 3-byte big-endian length, followed by that many
 * payload bytes. onReadable() parses incoming bytes with a two-state machine that keeps partial
 * headers and payloads across calls, then passes text and binary frames to the listener. Outgoing
 * frames go through sendFrame and writeFully, which finish writing a full buffer before returning.
 * onConnected() must run first, since it stores the key that every send reads its channel from.
 */
package com.brivaro.icvss.nio.base;

import com.brivaro.icvss.utils.ELog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public class SimpleTCPParser implements SelectorHandler {

	private  SimpleWebSocket webSocket = null;
	//回调接口
	private  SimpleWebSocketListener listener = null;
	protected SelectionKey selectionKey = null;
	
	private static final String TAG = "SimpleTCPParser";
	/**
	 * Largest accepted payload; contentBuffer is allocated once with this capacity, and longer
	 * frames close the connection.
	 */
	private short maxLength = 512;
	/**
	 * Set to true on every ping, pong, text or binary frame; setAlive lets other code clear it
	 * between checks.
	 */
	private boolean alive = true;
	
	private ParseState state = ParseState.READ_HEADER;
	/**
	 * Filled across as many reads as needed until it holds all 4 header bytes.
	 */
	private ByteBuffer headerBuffer = ByteBuffer.allocate(4);
	private int contentLength = 0;
	private int messageType = 0;
	private ByteBuffer contentBuffer = ByteBuffer.allocate(maxLength);

	private static enum ParseState {
		READ_HEADER,
		READ_CONTENT
	}

	public SimpleTCPParser(SimpleWebSocket webSocket, SimpleWebSocketListener listener) {
		this.webSocket = webSocket;
		this.listener = listener;
	}
	
	public boolean isAlive() {
		return this.alive;
	}
	
	public void setAlive(boolean alive) {
		this.alive = alive;
	}
	
	public void setSelectionKey(SelectionKey key) {
		this.selectionKey = key;
	}
	
	@Override
	public void onConnected(SelectionKey key, boolean isSuccess) {
		this.selectionKey = key;
		
		if (isSuccess) {
			// On failure the listener gets onClose with code 0, while parse errors report 4003.
			listener.onOpen(webSocket);
		} else {
			listener.onClose(0, null);
		}
	}
	
	public final SocketChannel getChannel() {
		return (SocketChannel) selectionKey.channel();
	}
	
	// 帧头: 1字节类型 + 3字节长度
	private synchronized void sendFrame(int type, byte[] data) throws IOException {
		// For a 300-byte payload the header is type, 0x00, 0x01, 0x2C; lengths above 0xFFFFFF keep
		// only their low 24 bits. Being synchronized keeps the header and payload of concurrent
		// sends from interleaving.
		int len = data.length;
		ByteBuffer length = ByteBuffer.allocate(data.length + 4);
		length.put((byte)type);
		length.put((byte)(len >> 16));
		length.put((byte)(len >> 8));
		length.put((byte)len);
		length.flip();
		if (writeFully(length) == -1) {
			throw new IOException();
		}
		
		if (writeFully(ByteBuffer.wrap(data)) == -1) {
			throw new IOException();
		}
	}
	
	public static final int TYPE_TEXT = 0x01;
	public static final int TYPE_BINARY = 0x02;
	public static final int TYPE_CLOSE = 0x08;
	public static final int TYPE_PING = 0x09;
	public static final int TYPE_PONG = 0x0A;
	
	public final void sendText(String message) throws IOException {
		ELog.i(TAG, "sendMessage: ", message);
		sendFrame(TYPE_TEXT, message.getBytes());
	}

	public final void sendBinary(byte[] message) throws IOException {
		sendFrame(TYPE_BINARY, message);
	}

	public final void sendPing() throws IOException {
		sendFrame(TYPE_PING, new byte[]{});
	}

	public final void close() {
		SocketChannel sc = (SocketChannel) selectionKey.channel();
		try {
			sc.close();
			selectionKey.cancel();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the bytes written or -1 on any exception. It first writes until the buffer is
	 * drained or a write returns 0 because the send buffer is full, then waits for writability.
	 */
	private synchronized int writeFully(ByteBuffer bb) {

		SocketChannel sc = (SocketChannel) selectionKey.channel();
		try {
			int nwritten = 0;
			int nsend = 0;

			do {						
				nwritten = sc.write(bb);
				if (nwritten == 0) {
					break;
				} else if (nwritten == -1) {
					return -1;
				}
				nsend += nwritten;

			} while (bb.hasRemaining());
			
			// 发送缓冲区满时，等待可写后继续发送剩余数据
			if (bb.hasRemaining()) {
				// Uses a temporary selector polled every 100 ms so this thread waits for
				// writability without touching SelectorService's loop; it keeps looping until the
				// buffer is drained or a write reports -1.
				Selector selector = Selector.open();
				SelectionKey register = sc.register(selector, SelectionKey.OP_WRITE);
				boolean isEnd = false;
				while (!isEnd) {
					selector.select(100);
					Set<SelectionKey> selectedKeys = selector.selectedKeys();

					Iterator<SelectionKey> it = selectedKeys.iterator();
					while (it.hasNext()) {
						SelectionKey key = it.next();

						it.remove();

						if (key.isWritable()) {
							nwritten = sc.write(bb);
							if (nwritten == -1) {
								isEnd = true;
								nsend = -1;
								break;
							}							
							nsend += nwritten;

							if (!bb.hasRemaining()) {
								nsend = bb.position();
								isEnd = true;
							}
						}
					}
				}
				// The temporary registration and selector are released so the channel stays
				// registered only with the shared selector.
				register.cancel();
				selector.close();
			}
			return nsend;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	@Override
	public void onReadable(SelectionKey key) {
		SocketChannel socketChannel = (SocketChannel) key.channel();
		switch (state) {
		case READ_HEADER:
			// A partial header just returns; the next readable event continues filling
			// headerBuffer.
			if (headerBuffer.position() < 4) {
				int nread = 0;
				try {
					nread = socketChannel.read(headerBuffer);
				} catch (IOException e) {
					e.printStackTrace();
					nread = -1;
				}
				if (nread == -1) {
					ELog.e(TAG, "read header failed");
					webSocket.close();
					listener.onClose(4003, null);
					return;
				} else if (headerBuffer.position() < 4) {
					break;
				}
				byte[] header = headerBuffer.array();
				messageType = header[0];
				// The masks stop the signed bytes from sign-extending; header bytes 01 00 01 2C
				// give type 1 and length 0x012C = 300.
				contentLength = (header[1] << 16) & 0xFF0000 | (header[2] << 8) & 0xFF00 | header[3] & 0xFF; 
				if (contentLength > maxLength) {
					webSocket.close();
					listener.onClose(4003, null);
					return;
				}
				
				headerBuffer.clear();
				// Limiting to the frame length keeps read() from taking bytes of the next frame's
				// header.
				contentBuffer.limit(contentLength);

				// Zero-length frames are handled at once and the state stays READ_HEADER; a
				// zero-length text or binary frame reaches the default case and is only logged.
				if (contentLength == 0) {
					switch (messageType) {
					case TYPE_CLOSE:
						webSocket.close();
						listener.onClose(4003, null);
						break;
					case TYPE_PING: {
						ELog.v(TAG, "handleData, ping__");
						alive = true;
						try {
							sendFrame(TYPE_PONG, new byte[]{});
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
					case TYPE_PONG: {
						ELog.v(TAG, "handleData, pong___");
						alive = true;
						break;
					}
					default: {
						ELog.e(TAG, "error, invalied msg\n");
						break;
					}
					}
					break;
				}
				
				state = ParseState.READ_CONTENT;
			}
			break;
		case READ_CONTENT:
			try {
				if (socketChannel.read(contentBuffer) == -1) {
					ELog.e(TAG, "read content failed");
					webSocket.close();
					listener.onClose(4003, null);
					break;
				} else if (contentBuffer.position() < contentLength) {
					break;
				}
				
				switch (messageType) {
				case TYPE_TEXT:
					alive = true;
					// Decoded with the platform default charset, the same one sendText uses
					// through getBytes().
					listener.onTextMessage(new String(contentBuffer.array(), 0, contentLength));
					break;
				case TYPE_BINARY:
					alive = true;
					// Copied because contentBuffer is reused for the next frame.
					listener.onBinaryMessage(Arrays.copyOf(contentBuffer.array(), contentLength));
					break;
				default:
					webSocket.close();
					listener.onClose(4003, null);
					break;
				}
				
				// clear() restores the limit to full capacity; the next header sets it again.
				contentBuffer.clear();
				state = ParseState.READ_HEADER;
			} catch (Exception e) {
				e.printStackTrace();
				webSocket.close();
				listener.onClose(4003, null);
			}
			break;
		}
	}
}
