package com.ibm.datatools.opmintg;

/**
 * A service of the performance repository could not be had (or given back) for a repository connection: its message,
 * and where the user can do something about it, a message ID and the user response.
 */
public class OPMServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String messageId;
	private final String userResponseMessage;

	public OPMServiceException(String message) {
		this(null, message, null, null);
	}

	public OPMServiceException(String messageId, String message, String userResponseMessage, Throwable cause) {
		super(message, cause);
		this.messageId = messageId;
		this.userResponseMessage = userResponseMessage;
	}

	/** @return the message ID, null where there is none */
	public String getMessageId() {
		return this.messageId;
	}

	/** @return what the user can do, empty where nothing */
	public String getUserResponseMessage() {
		return this.userResponseMessage == null ? "" : this.userResponseMessage; //$NON-NLS-1$
	}
}
