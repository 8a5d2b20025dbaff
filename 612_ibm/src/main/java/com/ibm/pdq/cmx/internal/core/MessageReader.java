/*
 * Runs on the connection's reader thread, parsing frames from the socket through Reply and
 * dispatching each one by the frame type Reply records. Type 2 frames answer this side's
 * synchronous requests and go to setReply. Type 1 requests go to the processor named in the
 * message and are answered with a type 2 frame. Type 3 messages are handed to that processor with
 * no answer. The loop ends only through an IOException or another exception thrown outside the
 * inner handler, after which the connection is closed.
 */
package com.ibm.pdq.cmx.internal.core;

import com.ibm.pdq.runtime.internal.trace.DataLogger;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MessageReader implements Runnable {

	private DataLogger logger_;
	Reply reply_ = null;
	ConnectionImpl cmxConnection_ = null;

	public MessageReader(ConnectionImpl cmxConnection) {
		cmxConnection_ = cmxConnection;
		reply_ = new Reply(cmxConnection);
		logger_ = cmxConnection.logger_;
	}

	public void run() {
		try {
			while (true) {
				// Blocks until a whole frame is read; reply_.type_ is read right after as the type
				// of this frame.
				Message message = reply_.parseReply();

				// responce to a sent request
				if (reply_.type_ == 2) {

					if (logger_ != null) {
						logger_.logMonitorBuffer(this, "run", "Reply recieved, processor: "
								+ message.getProcessorName() + " payload(UTF-8): ", message);
					}
					cmxConnection_.setReply(message);
				} else {
					try {
						if (logger_ != null) {
							logger_.logMonitorBuffer(this, "run", "Message recieved, processor: "
									+ message.getProcessorName() + " payload(UTF-8): ", message);
						}

						Processor messageHandler = null;
						// Core messages go to the connection's own CoreProcessor, which is not in
						// supportedProcessors_.
						if (message.getProcessorName().equals(Constants.PROCESSOR_NAME)) {
							messageHandler = cmxConnection_.coreProcessor_;
						} else {
							messageHandler = cmxConnection_.supportedProcessors_.get(message
									.getProcessorName());
						}

						if (messageHandler == null) {
							throw new ProcessingException("processor not found: " + message.getProcessorName());
						}

						if (reply_.type_ == 1) {
							Message reply = messageHandler.processRequest(message, cmxConnection_);
							if (reply == null) {
								// A null result still produces an empty reply, so the waiting
								// requester gets an answer instead of timing out.
								reply = new Message(message.getProcessorName(), ByteBuffer.allocate(0));
							}
							cmxConnection_.flushMessage(reply, (byte) 2);
						} else if (reply_.type_ == 3) {
							messageHandler.processAsynchronousMessage(message, cmxConnection_);
						}

					} catch (Exception e) {
						if (logger_ != null) {
							logger_.logTrappedMonitoringException(this, "run", e, null);
						}

						// A failure on a request becomes an error reply, which the peer's
						// checkForError rethrows; a failure on an asynchronous message is only
						// logged.
						if (reply_.type_ == 1) {
							Message reply = CoreProcessor.createErrorReply(e.getMessage(), -1);
							cmxConnection_.flushMessage(reply, (byte) 2);
						}
					}
				}
			}
		} catch (IOException e) {
			// the connection is gone; the finally block closes it
		} finally {
			if (logger_ != null) {
				logger_.logConnectedComponents(this, "run", "disconnecting connection: " + cmxConnection_);
			}
			try {
				// close honours the share count, so a shared connection is only closed once no
				// other user remains.
				cmxConnection_.close();
			} catch (Exception e2) {
				if (logger_ != null) {
					logger_.logTrappedMonitoringException(this, "run", e2, null);
				}
			}
		}

	}
}
