/*
 * Implements the built-in processor that each connection uses to negotiate processor versions and
 * report errors, with messages encoded as JSON arrays. A connect request is ["1", processor name,
 * version]. The receiving side looks the name up in the connection's supported processors,
 * negotiates a version and replies with a one-element array holding it, which parseConnectReply
 * reads back. Errors travel as ["2", message, code], and checkForError turns them into exceptions
 * on the requesting side.
 */
package com.ibm.pdq.cmx.internal.core;

import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.runtime.internal.trace.DataLogger;

import java.nio.ByteBuffer;

public class CoreProcessor implements Processor {

	public static final int version_ = 1;

	private DataLogger logger_;

	public CoreProcessor(DataLogger logger) {
		logger_ = logger;
	}

	public Message processRequest(Message message, CMXConnection cmxConnection) {
		JSONArray jsonArray = JSONHelper.convertJSONByteBuffer(message);

		// Element 0 holds the command id; only the connect request is handled, and any other id
		// throws ProcessingException, which MessageReader turns into an error reply.
		Object obj = jsonArray.get(0);
		String command = obj.toString();

		if (command.equals(Constants.CONNECT_TO_PROCESSOR_REQUEST)) {
			return parseConnectToProcessorRequest(jsonArray, (ConnectionImpl) cmxConnection);
		} else
			throw new ProcessingException("");
	}

	public void processAsynchronousMessage(Message message, CMXConnection cmxConnection) throws Exception {

	}

	public int getVersion() {
		return version_;
	}

	public String getProcessorName() {
		return Constants.PROCESSOR_NAME;
	}

	/**
	 * 
	 * @param message
	 *            : responses for this message will be checked for errors
	 */
	public void checkForError(Message message) throws Exception {
		JSONArray jsonArray = JSONHelper.convertJSONByteBuffer(message);

		Object commandObject = jsonArray.get(0);

		// Only an array whose first element equals "2" throws; any other reply passes, including a
		// connect reply whose first element is a number.
		if (commandObject.equals(Constants.ERROR)) {
			String errorMsg = (String) jsonArray.get(1);
			// Cast to Number so any numeric type the parser returns is accepted.
			int errorCode = ((Number) jsonArray.get(2)).intValue();
			throw new Exception("CMXProcessingException occured on the remote host ERRORCODE=" + errorCode
					+ " MESSAGE=" + errorMsg);
		}
	}

	/**
	 * Sent under the core processor name, so checkPreConditions lets it through before the target
	 * processor is connected.
	 */
	public Message createConnectToProcessorRequest(Processor processor) {
		JSONArray json = new JSONArray();
		json.add(Constants.CONNECT_TO_PROCESSOR_REQUEST);
		json.add(processor.getProcessorName());
		json.add(new Integer(processor.getVersion()));
		Message message = new Message(Constants.PROCESSOR_NAME, ByteBuffer.wrap(JSONHelper.serializeToBytes(json)));
		return message;
	}

	/**
	 * Static so MessageReader can build one from an exception message; the reader sends it with
	 * code -1.
	 */
	public static Message createErrorReply(String messageText, int errorCode) {
		JSONArray json = new JSONArray();
		json.add(Constants.ERROR);
		json.add(messageText);
		json.add(Integer.valueOf(errorCode));
		Message message = new Message(Constants.PROCESSOR_NAME, ByteBuffer.wrap(JSONHelper.serializeToBytes(json)));
		return message;
	}

	private Message parseConnectToProcessorRequest(JSONArray connectJSONArray, ConnectionImpl connectionImpl) {

		// Element 1 is the processor name and element 2 the requester's version.
		String processorName = connectJSONArray.get(1).toString();
		int requestedVersion = ((Number) connectJSONArray.get(2)).intValue();
		int negotiatedVersion = -1;

		if (logger_ != null)
			logger_.logConnectedComponents(this, "parseConnectToProcessorRequest",
					"processor connect request received for processorName: " + processorName + " version: "
							+ requestedVersion);

		Processor processor = connectionImpl.supportedProcessors_.get(processorName);

		if (processor == null) {
			if (logger_ != null)
				logger_.lowImpactLogger(this, "parseConnectToProcessorRequest", "request processor " + processorName
						+ " not found", null);
		} else {
			if (logger_ != null)
				logger_.logConnectedComponents(this, "parseConnectToProcessorRequest",
						"local processor found at version: " + processor.getVersion());
			// The local processor decides; under the default rule, a request for 3 against local
			// version 1 negotiates 1.
			negotiatedVersion = processor.getNegotiatedVersion(requestedVersion);

			if (negotiatedVersion < 0) {
				if (logger_ != null)
					logger_.lowImpactLogger(
							this,
							"parseConnectToProcessorRequest",
							"Incompatible client version '" + requestedVersion + "' for " + processorName
									+ " connected from: "
									+ connectionImpl.getSocketChannel().socket().getInetAddress().getHostAddress(),
							null);
			}

			// Stored only when at least 1, so a failed negotiation does not mark this name as connected.
			if (negotiatedVersion >= 1)
				connectionImpl.connectedProcessorVersions_.put(processorName, new Integer(negotiatedVersion));

		}

		// The reply carries -1 when the processor is unknown or negotiation failed, and the
		// requester then stores nothing.
		JSONArray reply = new JSONArray();
		reply.add(new Integer(negotiatedVersion));

		return new Message(Constants.PROCESSOR_NAME, ByteBuffer.wrap(JSONHelper.serializeToBytes(reply)));
	}

	/**
	 * Reads the negotiated processor version from a connect reply.
	 */
	public int parseConnectReply(Message reply) {
		JSONArray jsonArray = JSONHelper.convertJSONByteBuffer(reply);
		// Element 0 is the negotiated version, or -1 on failure.
		int version = ((Number) jsonArray.get(0)).intValue();

		return version;
	}

	/**
	 * 
	 * Each processor must negotiate the old and new version, the default behaviour is to use the minimum of requested
	 * version and current version
	 */
	public int getNegotiatedVersion(int requestedVersion) {
		// For example, requested 2 and local 1 gives 1; a requested 0 or negative value passes
		// through, and callers treat it as a failure.
		return Math.min(requestedVersion, getVersion());
	}

}
