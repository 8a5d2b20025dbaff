/*
 * Runs a TCP server that accepts client connections on one port and wraps each in a CMXConnection
 * built with the current processors. The constructor only prepares state. start binds the channel
 * and launches a listener thread that accepts sockets, registers this object as each connection's
 * event listener and adds the connection to connectionList_. Connections leave the list when they
 * report termination through processEvent or when shutdown closes them. Every access to the list
 * synchronizes on the list itself, since the listener thread, connection events and callers touch
 * it concurrently.
 */
package com.ibm.pdq.cmx.internal.core;

import com.ibm.pdq.cmx.server.Server;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public class ServerImpl implements Server,	CMXConnectionEventListener {
	
	protected int port_; // port on which this server will listen for requests from the client
	
    /**
     * Read when each socket is accepted, so setProcessors must run before start for the first
     * connections to get them. Later calls affect only connections accepted afterwards.
     */
    private Processor[] processors_ = null;
	

	private boolean isDaemon_ = true; // should this launch a Daemon thread

	public ArrayList<CMXConnection> connectionList_ = new ArrayList<CMXConnection>(); // list of connections from the client

	private Thread listenerThread_ = null; // listens for client connections
	
	private RunnableServer runnableServer_;

	ServerSocketChannel serverSocketChannel;
	
	/**
	 * Becomes false only once start has bound the channel. While it is true, the IOException that
	 * ends the listener thread counts as an expected close and is not logged.
	 */
	private volatile boolean isShutDown_ = true;
	
	private String serverType_ = null;
	
	protected DataLogger logger_;

	/**
	 * Creates the server and its listener thread.
	 */
	public ServerImpl(int port, boolean isDaemon, String loggerClassName) {
		logger_ = Log.createInstanceLogger(loggerClassName+"@"+Integer.toHexString(this.hashCode()));
		port_ = port;
		isDaemon_ = isDaemon;
		
		runnableServer_ = new RunnableServer(this);
		listenerThread_ = new Thread(runnableServer_);
		
        // set up the thread.
        listenerThread_.setDaemon(isDaemon_);
		
        String serverType = this.getClass().getSimpleName();
        // Takes the simple class name up to "ServerImpl" and lowercases it, so
        // ControllerServerImpl gives "controller". A subclass whose name lacks "ServerImpl" makes
        // indexOf return -1, and substring throws.
        this.serverType_ = serverType.substring(0, serverType.indexOf("ServerImpl")).toLowerCase();
	}
	
	public void setProcessors(Processor[] processors) {
        processors_ = processors;
	}
	
	public void start() {
		
			
		// open the server socket 
		try {
			serverSocketChannel = ServerSocketChannel.open();
			serverSocketChannel.socket().bind(new InetSocketAddress(port_));
		} catch( IOException ioException) {
		    String serverType = this.getClass().getSimpleName();
		    serverType = serverType.substring(0, serverType.indexOf("ServerImpl"));
			logger_.lowImpactLogger(this, "start", "The Extended Insight "+serverType+" server failed to start on port: "+port_ +".", ioException);
			// Closes a channel that opened but failed to bind before the failure is rethrown as an
			// unchecked exception.
			if (serverSocketChannel != null) {
				try {
					serverSocketChannel.close();
				} catch (IOException ignore) {
				}
			}
			throw new RuntimeException(ioException.getMessage(), ioException);			
		}
	
		if (logger_ != null) logger_.lowImpactLogger(this, "start", "The Extended Insight "+this.serverType_+" server is started on port "+port_ +".", null);
		
		isShutDown_ = false;

		// start the listener thread
		if (!listenerThread_.isAlive()) {
			listenerThread_ = new Thread(runnableServer_);
			listenerThread_.setName("listener:" + DataLogger.getShortName(this));
			listenerThread_.setDaemon(isDaemon_);
			listenerThread_.start();
		}
	}

	public void queueMessage(Message message) throws Exception {
		synchronized (connectionList_) {
			Iterator<CMXConnection> listIterator = connectionList_.listIterator();
			// With no connections the message is only logged and dropped. Connections in the list
			// that are not connected are skipped without notice.
			if (!listIterator.hasNext()) {
				if (logger_ != null) logger_.logMonitorMessage(this, "queueMessage", "no active connections");
			}
			while (listIterator.hasNext()) {
				CMXConnection serverConnection = listIterator.next();
				if (serverConnection.isConnected()) {
					if (logger_ != null) logger_.logMonitorMessage(this, "queueMessage", "sending message to: "+serverConnection);
					serverConnection.queueMessage(message);
				}
			}
		}
	}

	public void processEvent(int eventType, CMXConnection connection) {
		// event type 0: the connection is terminating
		if (eventType == 0) {
			synchronized (connectionList_) {
				this.connectionList_.remove(connection);
			}
			if (logger_ != null) logger_.logMonitorMessage(this, "processEvent", "connection removed from server list: "+connection);
		} 
	}

	public CMXConnection[] getConnections() {
		synchronized (connectionList_) {
			return connectionList_.toArray(new CMXConnection[connectionList_.size()]);
		}
	}
	
	/**
	 * Accepts client connections for this server.
	 */
	class RunnableServer implements Runnable {

		CMXConnectionEventListener cmxEventListener_ = null;

		public RunnableServer(CMXConnectionEventListener listener) {
			cmxEventListener_ = listener;
		}

		/** Wait for connections from the client
		 * when accepted, create a new connection to keep track of them.
		 */
		public void run() {
			
			try {
				
				while (true) {
					if (logger_ != null) logger_.logMonitorMessage(this, "run", "waiting for new client connection.");
					// Blocks until a client connects. Closing serverSocketChannel in shutdown
					// makes this throw, which leaves the loop and ends the thread.
					SocketChannel s = serverSocketChannel.accept();
					// creates a new ServerConnection for each new socket.

					CMXConnection newConnection = CMXConnectionFactory.getConnection(s, processors_, logger_);
					newConnection.addConnectionEventListner(cmxEventListener_);
					synchronized (connectionList_) {
						connectionList_.add(newConnection);
					}
					if (logger_ != null) logger_.logConnectedComponents(this, "run", "The Extended Insight "+serverType_+" at port "+port_+"server accepted connection from client at: " + newConnection.getUrl());
				}
			} catch (IOException e) {
                if (!isShutDown_) {
					if (logger_ != null) logger_.lowImpactLogger(this, "run", "Server thread terminating: ", e);
				}
			}
		}
	}
	

	/**
	 * shutdown
	 */
	public void shutdown() {
		// Set before the channel closes so the listener thread, woken by the close, sees the
		// shutdown and skips its error log.
		isShutDown_ = true;
		
		try {
			if (serverSocketChannel != null) {
				serverSocketChannel.close();
			}
		} catch(Throwable ignore) {
			if (logger_ != null) logger_.logTrappedMonitoringException(this, "shutdown", ignore, "error closing server socket channel");
		}
		
		/** 
		 * walk each connection
		 * remove from list
		 * close it
		 */
		synchronized (connectionList_) {
			Iterator<CMXConnection> serverConnectionIterator = connectionList_.iterator();
			while (serverConnectionIterator.hasNext()) {
				CMXConnection serverConnection = serverConnectionIterator.next();
				// Removed through the iterator before close. If closing reports termination back
				// through processEvent on this thread, that remove finds nothing and the iteration
				// stays valid.
				serverConnectionIterator.remove();
				try {
					serverConnection.close();
				} catch(Throwable ignore) {
					if (logger_ != null) logger_.logTrappedMonitoringException(this, "shutdown", ignore, "error closing connection: "+serverConnection);
				}
			}
		}
		if (logger_ != null) logger_.lowImpactLogger(this, "start", "The Extended Insight "+this.serverType_+" server was shutdown.", null);
	}

	/**
	 * isActive
	 */
	public boolean isActive() {
		return serverSocketChannel != null ? serverSocketChannel.isOpen() : false;
	}

	/**
	 * getActiveClientURLs()
	 */
	public String[] getActiveClientURLs() {
		String[] connectionURLArray = null;
		if (null != this.connectionList_) {
			int index = 0;
			synchronized (this.connectionList_) {
				// Sized inside the lock so the array length matches the list exactly.
				connectionURLArray = new String[this.connectionList_.size()];
				for (CMXConnection connection : this.connectionList_) {
					connectionURLArray[index++] = connection.getUrl();
				}
			}
		}
		return connectionURLArray;
	}

	/**
	 * getLogger
	 */
	public Logger getLogger() {
		// Returns the DataLogger through the java.util.logging.Logger type it extends.
		return logger_;
	}
}
