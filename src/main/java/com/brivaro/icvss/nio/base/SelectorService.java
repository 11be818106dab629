/*
 * Runs one shared NIO selector on its own thread and routes readiness events to handler objects
 * attached to each key. getInstance() creates the singleton and blocks until the loop thread is
 * running. The bind methods make channels non-blocking and register them through registerChannel,
 * which coordinates with the loop using the registering flag and registerLatch. The loop accepts
 * connections, finishes connects and reports reads to SelectorHandler or AcceptHandler attachments
 * until stopService() sets stopped.
 */
package com.brivaro.icvss.nio.base;

import com.brivaro.icvss.utils.ELog;

import java.io.IOException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class SelectorService {
	protected static final String TAG = "SelectorService";
	/**
	 * Set only by getInstance() and cleared by stopService(); the static register helpers read it
	 * directly.
	 */
	private static SelectorService instance = null;
	private boolean stopped = false;
	private Selector selector = null;
	/**
	 * registering and registerLatch let a registering thread hold the loop back before it calls
	 * select() again.
	 */
	private boolean registering = false;
	private CountDownLatch startLatch = new CountDownLatch(1);
	private CountDownLatch registerLatch = null;
	
	/**
	 * Being synchronized ensures a single instance, and startSelector() does not return until the
	 * loop thread has counted down startLatch.
	 */
	public static synchronized SelectorService getInstance() {
		
		if (instance == null) {
			ELog.i(TAG, "startService...start");
			instance = new SelectorService();
			instance.startSelector();
		}
		return instance;
		
	}
	
	/**
	 * These static helpers use instance without creating it, so getInstance() must have run and
	 * stopService() must not have cleared it since.
	 */
	public static SelectionKey registerSocket(SocketChannel ch, SelectorHandler handler) throws IOException {
		return instance.bindSocket(ch, handler);
	}

	public static SelectionKey registerServerSocket(ServerSocketChannel ch, AcceptHandler handler) throws IOException {
		return instance.bindServerSocket(ch, handler);
	}
	
	public static SelectionKey registerDatagram(DatagramChannel dc, SelectorHandler handler) throws IOException {
		return instance.bindDatagram(dc, handler);
	}
	
	/**
	 * Sets stopped, then wakes and closes the selector so the loop thread leaves select() and
	 * exits its while loop.
	 */
	public void stopService() {
		ELog.d(TAG, "stopService................");
		this.stopped = true;
		if (null != selector) {
			ELog.d(TAG, "close selector...");
			selector.wakeup();
			try {
				selector.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			selector = null;
		}
		instance = null;
	}
	
	/**
	 * register() requires a non-blocking channel; a null key, which registerChannel returns on a
	 * closed channel, is turned into an IOException.
	 */
	public SelectionKey bindDatagram(DatagramChannel ch, SelectorHandler handler) throws IOException {
		ch.configureBlocking(false);
		SelectionKey key = registerChannel(ch, SelectionKey.OP_READ , handler);
		if (null == key) {
			throw new IOException();
		}
		return key;
	}

	public SelectionKey bindServerSocket(ServerSocketChannel ch, AcceptHandler handler) throws IOException {
		ch.configureBlocking(false);
		SelectionKey key = registerChannel(ch, SelectionKey.OP_ACCEPT , handler);
		if (null == key) {
			throw new IOException();
		}
		return key;
	}
	
	public SelectionKey bindSocket(SocketChannel ch, SelectorHandler handler) throws IOException {
		ch.configureBlocking(false);
		// Registers for connect and read at once, so the loop calls onConnected when the connect
		// completes and onReadable for data that follows.
		SelectionKey key = registerChannel(ch, SelectionKey.OP_CONNECT|SelectionKey.OP_READ , handler);
		if(null == key){
			throw new IOException();
		}
		return  key;
	}
	
	// 唤醒选择线程并让其等待，直到注册完成
	private synchronized SelectionKey registerChannel(SelectableChannel ch, int ops, Object attachment) {
		// Synchronized so only one registration uses registerLatch at a time. register() can block
		// while the loop thread sits in select(), so the selector is woken first, and the flag
		// makes the loop wait on the latch before it selects again.
		SelectionKey key = null;
		registerLatch = new CountDownLatch(1);
		registering = true;
		selector.wakeup();
		try {
			key = ch.register(selector, ops, attachment);
		} catch (ClosedChannelException e) {
			e.printStackTrace();
		}
		registering = false;
		// Releases a loop thread that is waiting after the wakeup; the latch is counted down
		// whether or not register succeeded.
		registerLatch.countDown();
		return key;
		
	}
	
	private void startSelector() {
		if(selector != null){
			ELog.d(TAG, "selector is not null");
			return;
		}
		try{
			this.selector = Selector.open();
			new Thread(new SelectorLoop()).start();
			startLatch.await();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public class SelectorLoop implements Runnable {
		
		@Override
		public void run() {
			
			// Lets startSelector(), and therefore getInstance(), return now that the loop is
			// running.
			startLatch.countDown();
			
			while (!stopped) {
				try {
					// Checked both before select and after it returns, because a wakeup from
					// registerChannel can arrive at either point.
					if (registering) {
						registerLatch.await();
					}
					if (selector.select() > 0) {
						if (registering) {
							registerLatch.await();
						}
						Set<SelectionKey> selectedKeys = selector.selectedKeys();

						Iterator<SelectionKey> it = selectedKeys.iterator();
						SelectionKey key = null;
						while (it.hasNext()) {
							key = it.next();
							try {
								// Removing the key from the selected set is required; otherwise
								// the next select would report it again even with no new event.
								it.remove();

								if (key.isAcceptable()) {
									AcceptHandler acceptHandler = (AcceptHandler) key.attachment();
									
									ServerSocketChannel ssc = (ServerSocketChannel) key.channel();
									SocketChannel sc = ssc.accept();
									sc.configureBlocking(false);
                                    sc.socket().setTcpNoDelay(true);
									// The accepted channel is registered for read with no
									// attachment; the handler from onAccept is attached
									// afterwards, and a null handler means the connection is
									// refused and closed.
									SelectionKey key2 = sc.register(selector, SelectionKey.OP_READ);
									
									SelectorHandler handler = acceptHandler.onAccept(key2);
									if(handler == null) {
										key2.cancel();
										sc.close();
									}else {
										handler.onConnected(key2, true);
										key2.attach(handler);
									}
								}
								
								if (key.isConnectable()) {
									SocketChannel sc = (SocketChannel) key.channel();
									boolean isSuccess = false;
									try {
										// An exception from finishConnect is reported as a failed
										// connect, with isSuccess left false.
										isSuccess = sc.finishConnect();
									}catch (Exception e) {
										e.printStackTrace();
									}
									SelectorHandler handler = (SelectorHandler) key.attachment();
									handler.onConnected(key, isSuccess);
									
								}
								
								if (key.isReadable()) {
									SelectorHandler handler = (SelectorHandler) key.attachment();
									handler.onReadable(key);
									
								}
															
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}
					// Each pass sleeps 500 ms after handling events, so events that arrive in
					// between wait up to that long before dispatch.
					Thread.sleep(500);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ELog.d(TAG, "to close selector");
			try {
				// The selector may already be null if stopService() closed it first.
				if(selector != null) {
					ELog.d(TAG, "selector close");
					selector.close();
					selector = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
