// Stand-in for org.eclipse.rse.services.clientserver.messages.SimpleSystemMessage of the remote system explorer (no registry serves it).
package org.eclipse.rse.services.clientserver.messages;

/** A message of a plug-in with a severity (IStatus) and text, and optionally a detail (its plug-in and severity are
 * read by no caller). */
public class SimpleSystemMessage extends SystemMessage {

	private final String msg;
	private final String msgDetails;

	public SimpleSystemMessage(String pluginId, int severity, String msg) {
		this(pluginId, severity, msg, (String) null);
	}

	public SimpleSystemMessage(String pluginId, int severity, String msg, String msgDetails) {
		this.msg = msg;
		this.msgDetails = msgDetails;
	}

	public String getLevelOneText() {
		return msg;
	}

	public String getLevelTwoText() {
		return msgDetails;
	}
}
