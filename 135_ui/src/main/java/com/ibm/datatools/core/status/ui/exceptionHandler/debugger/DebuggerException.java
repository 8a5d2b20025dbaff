package com.ibm.datatools.core.status.ui.exceptionHandler.debugger;

import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

/**
 * What the debugger's session manager failed with, told the way a connection failure is told:
 * category, messages, tips, links, connection and environment properties.
 */
public class DebuggerException extends ConnectionException {
	private static final long serialVersionUID = 5017386045870261339L;

	public DebuggerException() {
		super();
	}
}
