/*
 * Checks that DebuggerStatus, given a session manager failure with code -4499 and a profile
 * holding only a user name, takes its title and code from the debugger message and builds its text
 * from the short message and the user action. It also checks that the wrapped DebuggerException
 * carries the profile's user name.
 */
package com.ibm.datatools.core.status.ui.statushandler.debugger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.status.ui.exceptionHandler.ZSeriesConnectionExceptionHandlerTest;
import com.ibm.datatools.core.status.ui.exceptionHandler.debugger.DebuggerException;
import com.ibm.datatools.core.status.ui.exceptionHandler.debugger.SessionManagerException;

import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

class DebuggerStatusTest {

	@Test
	void sessionManagerFailureBecomesAStatusWithTheDebuggerMessage() {
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", "db2inst1");

		DebuggerStatus status = new DebuggerStatus(IStatus.ERROR, "test", new SessionManagerException(-4499),
				ZSeriesConnectionExceptionHandlerTest.profile(properties), null);

		DebuggerException exception = (DebuggerException) status.getException();
		assertEquals("Debugger connection failure", status.getTitle());
		assertEquals(-4499, status.getCode());
		// The expected message is the short text, two NEWLINE separators, then the user action
		// read back from the exception itself.
		assertEquals("The debug session could not be started." + DebuggerStatus.NEWLINE + DebuggerStatus.NEWLINE
				+ exception.getUserAction(), status.getMessage());
		assertEquals("db2inst1", exception.getProperty("status.username"));
	}
}
