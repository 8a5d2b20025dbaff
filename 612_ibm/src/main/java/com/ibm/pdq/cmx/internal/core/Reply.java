// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;

/** Reads the messages a connection receives, in the envelope Request writes; type_ is the kind of the last one read. */
public class Reply {

	private final ConnectionImpl connection_;

	/** 1 request, 2 reply, 3 asynchronous message. */
	byte type_;

	public Reply(ConnectionImpl connection) {
		connection_ = connection;
	}

	/** Blocks until the next message has arrived and returns it; fails when the peer has closed the connection. */
	public Message parseReply() throws IOException {
		SocketChannel channel = connection_.getSocketChannel();
		ByteBuffer header = read(channel, Request.HEADER_LENGTH);
		type_ = header.get();
		header.getInt(); // the message's id, which no reader needs
		int nameLength = header.getInt();
		int payloadLength = header.getInt();
		if (nameLength < 0 || payloadLength < 0)
			throw new IOException("malformed message envelope"); //$NON-NLS-1$
		String name = new String(read(channel, nameLength).array(), StandardCharsets.UTF_8);
		return new Message(name, read(channel, payloadLength));
	}

	private static ByteBuffer read(SocketChannel channel, int length) throws IOException {
		ByteBuffer buffer = ByteBuffer.allocate(length);
		while (buffer.hasRemaining()) {
			if (channel.read(buffer) < 0)
				throw new EOFException("connection closed"); //$NON-NLS-1$
		}
		buffer.flip();
		return buffer;
	}
}
