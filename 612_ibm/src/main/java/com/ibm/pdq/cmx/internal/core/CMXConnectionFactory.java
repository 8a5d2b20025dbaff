/*
 * Creates CMX connections, either around a socket channel the caller already has or by opening a
 * new one to an address. It also keeps a static pool of shared connections, keyed by resolved host
 * address and port. getSharedConnection reuses a pooled connection only while it is still
 * connected, and raises its share count so that a later close merely decrements. Otherwise it
 * opens a new connection, registers the pool's event listener on it and replaces the pool entry.
 * The listener is built over the same map and receives each connection's closed event.
 */
package com.ibm.pdq.cmx.internal.core;

import com.ibm.pdq.runtime.factory.DataFactory;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.util.HashMap;

public class CMXConnectionFactory {

	/**
	 * Keys look like "resolvedHostAddress:port"; every access in getSharedConnection synchronizes
	 * on the map itself.
	 */
	private static HashMap<String, CMXConnection> sharedPool_ = new HashMap<String, CMXConnection>();
	private static ConnectionEventListener sharedPoolEventListner = new ConnectionEventListener(sharedPool_);
	private final static String CLASSNAME = "CMXConnectionFactory";
	private static DataLogger logger_ = Log.getGlobalLogger();

	/**
	 * Wraps a channel the caller already holds; the given logger is used instead of the global
	 * one.
	 */
	public static CMXConnection getConnection(SocketChannel socketChannel, Processor supportedProcessors[], DataLogger logger_) {
		return new ConnectionImpl(socketChannel, supportedProcessors, logger_);
	}

	public static CMXConnection getConnection(InetSocketAddress addr, Processor supportedProcessors[]) throws IOException {
		if (logger_ != null)
			logger_.enter(DataFactory.class, "getConnection", addr, supportedProcessors);
		final ConnectionImpl connection = new ConnectionImpl(addr, supportedProcessors);
		if (logger_ != null)
			logger_.exit(DataFactory.class, "getConnection", connection);
		return connection;
	}

	/**
	 * Resolution happens in the InetSocketAddress constructor, so an unresolvable name leaves
	 * getAddress null and ends in the exception at the bottom.
	 */
	public static CMXConnection getSharedConnection(String hostname, int port) throws Exception {
		final InetSocketAddress addr = new InetSocketAddress(hostname, port);

		final InetAddress resolvedAddress = addr.getAddress();

		if (resolvedAddress != null) {

			// Keying by numeric address means two host names that resolve to the same address and
			// port share one connection.
			final String key = resolvedAddress.getHostAddress() + ":" + addr.getPort();

			synchronized (sharedPool_) {
				if (sharedPool_.containsKey(key)) {
					final CMXConnection connection = sharedPool_.get(key);
					// An entry that is no longer connected falls through and is overwritten by a
					// fresh connection below.
					if (connection.isConnected()) {
						connection.incrementSharedCount();
						return connection;
					}
				}

				// Passing null leaves the pooled connection with no supported processors; they are
				// added later through connectToProcessor.
				final CMXConnection connection = getConnection(addr, null);
				connection.addConnectionEventListner(sharedPoolEventListner);
				sharedPool_.put(key, connection);
				return connection;
			}
		}

		throw new Exception("cannot resolve hostname: " + hostname);
	}

}
