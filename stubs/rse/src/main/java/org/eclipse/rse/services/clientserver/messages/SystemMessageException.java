// Stand-in for org.eclipse.rse.services.clientserver.messages.SystemMessageException of the remote system explorer (no registry serves it).
package org.eclipse.rse.services.clientserver.messages;

/** A failure told as a system message. */
public class SystemMessageException extends Exception {

	private static final long serialVersionUID = 1L;

	private final SystemMessage message;

	public SystemMessageException(SystemMessage message) {
		super(message.getLevelOneText());
		this.message = message;
	}

	public SystemMessageException(SystemMessage message, Throwable cause) {
		super(message.getLevelOneText(), cause);
		this.message = message;
	}

	public SystemMessage getSystemMessage() {
		return message;
	}
}
