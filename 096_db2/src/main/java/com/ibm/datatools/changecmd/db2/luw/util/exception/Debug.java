package com.ibm.datatools.changecmd.db2.luw.util.exception;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import org.eclipse.osgi.util.NLS;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.internal.i18n.IAManager;

/**
 * Assertions of the LUW change commands: a condition that does not hold is a programming error,
 * reported as an IllegalStateException with its message (and logged when the plug-in runs).
 */
public class Debug {

	private Debug() {
	}

	public static void assertion(String p_message, boolean p_condition) {
		if (p_condition) {
			return;
		}
		String message = NLS.bind(IAManager.Debug_InternalAssertionErrorMessage, p_message);
		IllegalStateException e = new IllegalStateException(message);
		if (Activator.getDefault() != null) {
			Activator.log(new Status(IStatus.ERROR, Activator.getId(), IStatus.ERROR, message, e));
		}
		throw e;
	}
}
