// Stand-in for org.eclipse.rse.services.clientserver.messages.SystemMessage of the remote system explorer (no registry serves it).
package org.eclipse.rse.services.clientserver.messages;

/** A message with a short text (level one) and an optional detail (level two). */
public abstract class SystemMessage {

	public abstract String getLevelOneText();

	public abstract String getLevelTwoText();

	public String toString() {
		return getLevelOneText();
	}
}
