// Stands in for the web tools validation framework's Message (org.eclipse.wst.validation): a validator message
// with its text, severity, line and the attributes its problem marker gets.
package org.eclipse.wst.validation.internal.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.wst.validation.internal.provisional.core.IMessage;

public class Message implements IMessage {
	private final String text;
	private final int severity;
	private final int lineNumber;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	/** A message without text, of high severity. */
	public Message() {
		this(null, IMessage.HIGH_SEVERITY, 0);
	}

	public Message(String text, int severity, int lineNumber) {
		this.text = text;
		this.severity = severity;
		this.lineNumber = lineNumber;
	}

	public String getText() {
		return text;
	}

	public int getSeverity() {
		return severity;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/** The attributes set, for the message's marker. */
	public Map<String, Object> getAttributes() {
		return attributes;
	}
}
