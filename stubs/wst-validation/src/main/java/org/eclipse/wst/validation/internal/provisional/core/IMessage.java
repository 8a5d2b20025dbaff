// Stands in for the web tools validation framework's IMessage (org.eclipse.wst.validation): one message of a
// validator, with its severity, text, line and marker attributes.
package org.eclipse.wst.validation.internal.provisional.core;

public interface IMessage {
	int HIGH_SEVERITY = 1;
	int NORMAL_SEVERITY = 2;
	int LOW_SEVERITY = 4;

	String getText();

	int getSeverity();

	int getLineNumber();

	Object getAttribute(String name);

	void setAttribute(String name, Object value);
}
