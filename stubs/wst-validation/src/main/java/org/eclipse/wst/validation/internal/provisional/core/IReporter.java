// Stands in for the web tools validation framework's IReporter (org.eclipse.wst.validation): collects the
// messages of a validation.
package org.eclipse.wst.validation.internal.provisional.core;

import java.util.List;

public interface IReporter {
	void addMessage(IValidator origin, IMessage message);

	/** The messages added, in order. */
	List getMessages();
}
