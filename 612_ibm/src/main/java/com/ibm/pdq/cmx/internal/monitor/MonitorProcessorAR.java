package com.ibm.pdq.cmx.internal.monitor;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.core.ProcessingException;
import com.ibm.pdq.cmx.internal.core.Processor;

/**
 * Agent-side processor: it only names itself and takes part in version negotiation; it handles no
 * messages.
 */
public class MonitorProcessorAR implements Processor {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdq.cmx.internal.core.Processor#processAsynchronousMessage(com
	 * .ibm.pdq.cmx.internal.core.Message,
	 * com.ibm.pdq.cmx.internal.core.CMXConnection)
	 */
	@Override
	public void processAsynchronousMessage(Message message,
			CMXConnection connection) throws Exception {
		// No async messages are handled on the agent side.
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdq.cmx.internal.core.Processor#getVersion()
	 */
	@Override
	public int getVersion() {
		return Constants.PROCESSOR_VERSION;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdq.cmx.internal.core.Processor#getProcessorName()
	 */
	@Override
	public String getProcessorName() {
		return Constants.PROCESSOR_NAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdq.cmx.internal.core.Processor#getNegotiatedVersion(int)
	 */
	@Override
	public int getNegotiatedVersion(int clientVersion) {
		// The lower of the two versions, e.g. client 2 against own 3 gives 2; unlike the server
		// side it never returns -1.
		return Math.min(clientVersion, this.getVersion());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdq.cmx.internal.core.Processor#processRequest(com.ibm.pdq.cmx
	 * .internal.core.Message, com.ibm.pdq.cmx.internal.core.CMXConnection)
	 */
	@Override
	public Message processRequest(Message message, CMXConnection connection)
			throws ProcessingException {
		// There is no synchronous processing so we return null;
		return null;

	}

}
