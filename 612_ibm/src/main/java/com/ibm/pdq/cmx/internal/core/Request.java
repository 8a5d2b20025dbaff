// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;

/**
 * The envelope a connection writes its messages in: kind (1 request, 2 reply, 3 asynchronous message), message id,
 * processor name and payload, each length first; Reply reads it.
 */
public class Request {

	/** Length of the fixed part: kind, id, name length, payload length. */
	static final int HEADER_LENGTH = 1 + 4 + 4 + 4;

	private final ConnectionImpl connection_;
	private int nextId_ = 0;

	public Request(ConnectionImpl connection) {
		connection_ = connection;
	}

	/** Writes the message of the given kind to the channel; returns the id it was sent with. */
	public synchronized int flushMessage(Message message, SocketChannel channel, byte type) throws IOException {
		byte[] name = message.getProcessorName().getBytes(StandardCharsets.UTF_8);
		ByteBuffer payload = message.getPayload();
		int id = ++nextId_;
		ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + name.length + payload.remaining());
		buffer.put(type).putInt(id).putInt(name.length).putInt(payload.remaining()).put(name).put(payload);
		buffer.flip();
		while (buffer.hasRemaining())
			channel.write(buffer);
		return id;
	}

	/** The bytes as hexadecimal digits, upper case where asked; null for no bytes. */
	public static String getHexString(byte[] bytes, boolean upperCase) {
		if (bytes == null || bytes.length == 0)
			return null;
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes)
			sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff)); //$NON-NLS-1$ //$NON-NLS-2$
		return sb.toString();
	}

	ConnectionImpl getConnection() {
		return connection_;
	}
}
