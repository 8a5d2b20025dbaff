// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** A message between connection management peers: the name of the processor it is for, and its payload. */
public class Message {

	private final String processorName_;
	private final ByteBuffer payload_;

	public Message(String processorName, ByteBuffer payload) {
		processorName_ = processorName;
		payload_ = payload;
	}

	public String getProcessorName() {
		return processorName_;
	}

	/** The payload, read from its start. */
	public ByteBuffer getPayload() {
		return payload_.duplicate().rewind();
	}

	/** The payload as UTF-8 text, as the trace writes it. */
	@Override
	public String toString() {
		ByteBuffer payload = getPayload();
		byte[] bytes = new byte[payload.remaining()];
		payload.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
