package com.ibm.datatools.core.status.ui.exceptionHandler.debugger;

import com.ibm.datatools.core.status.ui.exceptionHandler.ConnectionExceptionHandler;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Turns what the debugger's session manager threw into a {@link DebuggerException}, from the
 * known errors of the handler's messages file.
 */
public abstract class DebuggerExceptionHandler extends ConnectionExceptionHandler {

	public abstract DebuggerException generateConnectionException(Throwable throwable, IConnectionProfile profile);
}
