/*
 * Carries framed messages both ways over one socket channel. Construction registers the supported
 * processors, records the peer url and start time, then starts two daemon threads: this object's
 * run drains messageQueue_ and writes each message asynchronously, while a MessageReader parses
 * incoming frames and hands replies back through setReply. sendRequest writes a request and waits
 * on currentlyExecutingSynchronousLock_ until setReply stores the reply or the timeout passes. A
 * message for a processor other than the core one passes checkPreConditions only after
 * connectToProcessor has negotiated a version for it. A share count lets pooled users call close
 * until the last one actually closes the socket.
 */
package com.ibm.pdq.cmx.internal.core;

import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.channels.SocketChannel;
import java.rmi.server.UID;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ConnectionImpl implements CMXConnection, Runnable {

	private String uid_ = null;

	/**
	 * Created on first call and reused afterwards, so the id stays the same for the life of the
	 * object.
	 */
	public String getUID() {
		if (uid_ == null)
			uid_ = new UID().toString();

		return uid_;
	}

	private SocketChannel socketChannel_;

	private SocketAddress socketAddress_;

	DataLogger logger_;

	/**
	 * Milliseconds, used as the wait limit in readMessage (50 seconds).
	 */
	private final int REPLY_TIMEOUT = 50000;

	CoreProcessor coreProcessor_;

	/**
	 * Frames outgoing messages; flushMessage delegates to it, and the int it returns is what
	 * sendRequest passes to readMessage.
	 */
	private Request cmxEnvelope_ = new Request(this);

	/**
	 * Holds messages waiting for the queue thread, and is also the monitor for the wait/notify
	 * between queueMessage, run and close.
	 */
	private ArrayList<Message> messageQueue_ = new ArrayList<Message>();

	private MessageReader messageReader_ = null;

	/**
	 * Processors by name that incoming messages are dispatched to; MessageReader and CoreProcessor
	 * read this map directly.
	 */
	HashMap<String, Processor> supportedProcessors_ = new HashMap<String, Processor>();

	/**
	 * Negotiated version per processor name; a name counts as connected only when its value is
	 * above 0, and reconnect resets entries to -1 before renegotiating.
	 */
	HashMap<String, Integer> connectedProcessorVersions_ = new HashMap<String, Integer>();

	private ArrayList<CMXConnectionEventListener> connectionEventListeners_ = null;

	/**
	 * Pairs sendRequest with setReply: the sender waits on it, and the reader thread stores
	 * replyMessage_ and notifies under it.
	 */
	private Object currentlyExecutingSynchronousLock_ = new Object();

	private String url_;

	private long connectTimestampMillis_;

	Thread messageReaderThread_ = null;

	Thread queueReaderThread_ = null;

	/**
	 * Count of extra users handed this connection by the shared pool; close decrements it and
	 * closes the socket only when it is 0.
	 */
	private int numSharedConnections_ = 0;

	/**
	 * Client side: the channel opened here is replaced in clientConnect by one connected to addr,
	 * before init reads the peer address from it.
	 */
	public ConnectionImpl(SocketAddress addr, Processor[] supportedProcessors) throws IOException {
		logger_ = Log.getGlobalLogger();
		coreProcessor_ = new CoreProcessor(logger_);
		socketChannel_ = SocketChannel.open();
		socketAddress_ = addr;
		clientConnect();

		init(supportedProcessors);
	}

	/**
	 * Keeps no address, so reconnect does nothing for a connection built this way.
	 */
	public ConnectionImpl(SocketChannel socketChannel, Processor[] supportedProcessors, DataLogger logger) {
		logger_ = logger;
		coreProcessor_ = new CoreProcessor(logger_);
		socketChannel_ = socketChannel;
		init(supportedProcessors);
	}

	public synchronized void incrementSharedCount() {
		numSharedConnections_ += 1;
	}

	public String getUrl() {
		return url_;
	}

	/**
	 * Runs last in both constructors because the url is read from the connected socket, and the
	 * threads started at the end need the processors and the reader in place.
	 */
	private void init(Processor[] supportedProcessors) {
		if (supportedProcessors != null) {
			for (int i = 0; i < supportedProcessors.length; i++) {
				// A duplicate processor name keeps the later array entry.
				supportedProcessors_.put(supportedProcessors[i].getProcessorName(), supportedProcessors[i]);
			}
		}

		final StringBuffer sb = new StringBuffer();
		sb.append(socketChannel_.socket().getInetAddress().getHostAddress());
		sb.append(":");
		sb.append(socketChannel_.socket().getPort());
		url_ = sb.toString();
		connectTimestampMillis_ = System.currentTimeMillis();

		// messages queued for monitoring server
		if (messageReader_ == null) {
			messageReader_ = new MessageReader(this);
		}

		startThreads();

	}

	private void clientConnect() throws IOException {
		// Opens a fresh channel whenever an address is known, whatever state the current channel
		// is in, and closes the channel it replaces.
		if ((socketAddress_ != null) || (socketChannel_ == null) || !socketChannel_.isConnected()) {
			SocketChannel oldChannel = socketChannel_;
			socketChannel_ = SocketChannel.open(socketAddress_);
			if (oldChannel != null) {
				oldChannel.close();
			}
		}
	}

	/**
	 * Each thread is created only when absent or dead, so reconnect can call this again without
	 * starting a second live thread; both run as daemons at minimum priority.
	 */
	private void startThreads() {
		if ((queueReaderThread_ == null) || !queueReaderThread_.isAlive())
			queueReaderThread_ = AccessController.doPrivileged(new NewThreadAction(this, "queuereader:"
					+ DataLogger.getShortName(this), true, Thread.MIN_PRIORITY));
		if ((messageReaderThread_ == null) || !messageReaderThread_.isAlive())
			messageReaderThread_ = AccessController.doPrivileged(new NewThreadAction(messageReader_, "messagereader:"
					+ DataLogger.getShortName(this), true, Thread.MIN_PRIORITY));
	}

	/**
	 * A PrivilegedAction that builds, names, configures and starts a thread, and returns it
	 * already running.
	 */
	public static class NewThreadAction implements PrivilegedAction<Thread> {

		private Runnable runnable_ = null;
		private String name_ = null;
		private boolean daemon_ = true;
		private int priority_ = Thread.MIN_PRIORITY;

		public NewThreadAction(Runnable runnable, String name, boolean daemon, int priority) {
			runnable_ = runnable;
			name_ = name;
			daemon_ = daemon;
			priority_ = priority;
		}

		public Thread run() {
			final Thread thread = new Thread(runnable_);
			thread.setName(name_);
			thread.setDaemon(daemon_);
			thread.setPriority(priority_);
			thread.start();
			return thread;
		}

	}

	/**
	 * Creates the list on first use; adding the same listener twice keeps one entry.
	 */
	public void addConnectionEventListner(CMXConnectionEventListener listener) {
		if (connectionEventListeners_ == null) {
			connectionEventListeners_ = new ArrayList<CMXConnectionEventListener>();
		}

		if (!connectionEventListeners_.contains(listener)) {
			connectionEventListeners_.add(listener);
		}
	}

	public void removeConnectionEventListner(CMXConnectionEventListener listener) {
		if (connectionEventListeners_ == null) {
			return;
		}
		connectionEventListeners_.remove(listener);
	}

	SocketChannel getSocketChannel() {
		return socketChannel_;
	}

	public boolean isConnected() {
		return socketChannel_.isConnected();
	}

	/**
	 * Does not block for a reply: after the precondition check it appends the message and wakes
	 * the queue thread, which writes it with type 3.
	 */
	public void queueMessage(Message messageRequest) throws Exception {
		if (logger_ != null)
			logger_.enter(this, "queueMessage", messageRequest);
		checkPreConditions(messageRequest);

		synchronized (messageQueue_) {
			messageQueue_.add(messageRequest);
			messageQueue_.notify();
		}
	}

	/**
	 * Synchronized on this, so only one synchronous request is outstanding at a time; flushMessage
	 * uses the same monitor.
	 */
	public synchronized Message sendRequest(Message messageRequest) throws Exception {
		checkPreConditions(messageRequest);
		Message reply = null;

		synchronized (currentlyExecutingSynchronousLock_) {
			// Type 1 marks a request; the peer answers with a type 2 frame, which the reader
			// thread passes to setReply.
			int id = flushMessage(messageRequest, (byte) 1);
			// Called while holding currentlyExecutingSynchronousLock_, which the wait inside
			// readMessage requires.
			reply = readMessage(id);
		}

		return reply;
	}

	/**
	 * Only connections with a known address reconnect; threads that ended with the old socket are
	 * started again.
	 */
	public void reconnect() throws IOException {
		if (socketAddress_ != null) {
			clientConnect();

			startThreads();

			Iterator<String> it = connectedProcessorVersions_.keySet().iterator();
			while (it.hasNext()) {
				// reset negotiated versions
				String processorName = it.next();
				// Set to -1 first so the name no longer counts as connected, and
				// connectToProcessor sends a fresh connect request instead of returning the old
				// version.
				connectedProcessorVersions_.put(processorName, new Integer(-1));
				int negotiatedVersion = connectToProcessor(supportedProcessors_.get(processorName));
				if (negotiatedVersion == -1) {
					if (logger_ != null)
						logger_
								.lowImpactLogger(
										this,
										"reconnect",
										"WARNING: Reconnect attempted to connect to an incompatible server version.",
										null);
				}
			}
			if (logger_ != null)
				logger_.logConnectedComponents(this, "reconnect", "reconnected socket connection");
		}
	}

	public boolean isProcessorSupported(String processorName) {
		return supportedProcessors_.containsKey(processorName);
	}

	private boolean isProcessorConnected(String processorName) {
		Integer version = connectedProcessorVersions_.get(processorName);
		// A missing entry, or a value of 0 or less such as the -1 written during reconnect, means
		// not connected.
		return (version != null) && (version.intValue() > 0);
	}

	/**
	 * Throws when the socket is closed, or when a processor other than the core one has no
	 * positive negotiated version; core messages skip the second check so that connect requests
	 * can be sent.
	 */
	private void checkPreConditions(Message message) throws Exception {

		if (!isConnected()) {
			throw new Exception("connection is closed");
		}

		String processorName = message.getProcessorName();
		if (processorName.equals(Constants.PROCESSOR_NAME)) {
			return;
		}

		if (!isProcessorConnected(message.getProcessorName())) {
			throw new Exception("processor is not connected");
		}
	}

	private Message replyMessage_ = null;

	/**
	 * Must be called holding currentlyExecutingSynchronousLock_. It waits up to REPLY_TIMEOUT ms
	 * for setReply, and a reply still null afterwards is reported as a timeout. Replies from the
	 * core processor are checked for an error array, which is rethrown as an exception.
	 */
	private Message readMessage(int id) throws Exception {
		Message retval = null;
		replyMessage_ = null;
		if (replyMessage_ == null) {
			currentlyExecutingSynchronousLock_.wait(REPLY_TIMEOUT);
			if (replyMessage_ == null) {
				throw new Exception("reply was not recieved.  timed out");
			}

		}

		retval = replyMessage_;
		replyMessage_ = null;

		if (retval.getProcessorName().equals(Constants.PROCESSOR_NAME))
			coreProcessor_.checkForError(retval);

		return retval;
	}

	/**
	 * Called by the reader thread for type 2 frames; the notify wakes the thread waiting in
	 * readMessage.
	 */
	void setReply(Message reply) {
		if (logger_ != null)
			logger_.logMonitorMessage(this, "setReply", "reply recieved");

		synchronized (currentlyExecutingSynchronousLock_) {
			replyMessage_ = reply;
			currentlyExecutingSynchronousLock_.notify();
		}
	}

	/**
	 * Listeners receive event code 0; the loop iterates an array copy, so a listener that removes
	 * itself during processEvent does not disturb it.
	 */
	void notifyConnectionClosed() {
		if (logger_ != null)
			logger_.enter(this, "notifyConnectionClosed");

		if (connectionEventListeners_ == null) {
			return;
		}

		CMXConnectionEventListener list[] = connectionEventListeners_.toArray(new CMXConnectionEventListener[connectionEventListeners_.size()]);

		for (int i = 0; i < list.length; i++) {
			CMXConnectionEventListener listener = list[i];
			listener.processEvent(0, this);
		}

	}

	// the messageQueue_ is a ArrayList that this method waits on for queued
	// messages to arrive
	public void run() {

		try {
			// Each pass takes at most one message from the queue.
			while (isConnected()) {

				Message messageRequest = null;

				try {
					synchronized (messageQueue_) {
						if (messageQueue_.isEmpty()) {
							// close notifies without adding a message, so an empty queue after
							// waking ends the loop.
							messageQueue_.wait();
						}
						if (messageQueue_.isEmpty()) {
							break;
						}
						messageRequest = messageQueue_.remove(0);
					}
				} catch (InterruptedException e) {
					if (logger_ != null)
						logger_.logTrappedMonitoringException(null, "run", e, null);
				}

				if (isConnected()) {
					// Asynchronously write the Message to the output stream
					if (messageRequest != null) {
						// Type 3 marks an asynchronous message that expects no reply.
						flushMessage(messageRequest, (byte) 3);
						if (logger_ != null)
							logger_.logConnectedComponents(this, "run", "monitor message was flushed");
					}
				} else {
					break;
				}

			}
			if (logger_ != null)
				logger_.logConnectedComponents(this, "run",
						"monitoring connection terminating, socket not connected");
		} catch (IOException e) {
			if (logger_ != null)
				logger_.logTrappedMonitoringException(this, "run", e, null);
		} finally {
			// However the loop ends, listeners are told of the close and the channel is closed;
			// pending messages are dropped only when the socket is no longer connected.
			try {
				if (!isConnected()) {
					messageQueue_.clear();
				}

				notifyConnectionClosed();
				socketChannel_.close();
			} catch (IOException e1) {
				if (logger_ != null)
					logger_.logTrappedMonitoringException(this, "run", e1, "error closing socket streams");
			}
		}
	}

	public void sendMessage(Message message) throws IOException {
		flushMessage(message, (byte) 3);
	}

	/**
	 * Synchronized on this, so frames written by the queue thread, the reader thread and callers
	 * do not interleave on the channel.
	 */
	synchronized int flushMessage(Message message, byte type) throws IOException {
		if (logger_ != null) {
			logger_.logMonitorBuffer(this, "flushMessage", "processor: " + message.getProcessorName()
					+ " payload(UTF-8): ", message);
		}
		return (cmxEnvelope_.flushMessage(message, socketChannel_, type));
	}

	/**
	 * 
	 * Client applications can call this method to connect to a supported server processor on this connection.
	 * 
	 * @param processor
	 *            , the connect to processor request will be sent for this processor
	 * @return int, the negotiated processor version (>= 1), or a value below 1 if the connect failed
	 */

	public int connectToProcessor(Processor processor) {
		// Returns an existing version above 0 without contacting the peer. Otherwise it registers
		// the processor locally, sends a core connect request through sendRequest and reads the
		// version from the reply. Any exception, such as a timeout or a remote error, is logged
		// and leaves -1. With the default min rule on the peer, requesting 2 against a peer
		// processor at version 1 returns 1.
		if (logger_ != null)
			logger_.enter(this, "connectToProcessor", processor);
		int connectedVersion = -1;

		Object connectedVersionObject = connectedProcessorVersions_.get(processor.getProcessorName());
		if (connectedVersionObject != null) {
			connectedVersion = (Integer) connectedVersionObject;
		}

		if (connectedVersion > 0) {
			if (logger_ != null)
				logger_.logMonitorMessage(this, "connectToProcessor", "processor already connected");
		} else {
			// Registered before the request, so the processor can handle incoming messages by name
			// even if negotiation fails.
			supportedProcessors_.put(processor.getProcessorName(), processor);
			try {
				if (logger_ != null)
					logger_
							.logConnectedComponents(this, "connectToProcessor",
									"sending connect to processor request");
				Message reply = sendRequest(coreProcessor_.createConnectToProcessorRequest(processor));
				connectedVersion = coreProcessor_.parseConnectReply(reply);

			} catch (Exception e) {
				if (logger_ != null)
					logger_.logTrappedMonitoringException(this, "connectToProcessor", e, null);
			}
			// Only a positive result is stored, so a failed attempt can be tried again.
			if (connectedVersion > 0) {
				Integer version = new Integer(connectedVersion);
				connectedProcessorVersions_.put(processor.getProcessorName(), version);
			}
		}

		if (logger_ != null)
			logger_.exit(this, "connectToProcessor", connectedVersion);

		return connectedVersion;
	}

	/**
	 * A shared user only lowers the count; the last close closes the channel and wakes the queue
	 * thread, which finds the queue empty and exits.
	 */
	public void close() throws Exception {
		if (logger_ != null)
			logger_.finest("numSharedConnections pre close = " + numSharedConnections_);
		if (numSharedConnections_ > 0) {
			synchronized (this) {
				numSharedConnections_ -= 1;
			}
		} else {
			if ((socketChannel_ != null) && socketChannel_.isOpen()) {
				socketChannel_.close();
			}
			synchronized (messageQueue_) {
				messageQueue_.notify();
			}
		}
	}

	public long getConnectTimestamp() {
		return connectTimestampMillis_;
	}

	/**
	 * Returns -1 when no version was ever negotiated; otherwise the stored value, which is -1
	 * after a reconnect that failed.
	 */
	public int getNegotiatedProcessorVersion(String processorName) {
		Object version = connectedProcessorVersions_.get(processorName);
		if (version == null) {
			return -1;
		} else
			return ((Integer) version).intValue();
	}
}
