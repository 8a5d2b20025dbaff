package com.ibm.datatools.core.internal.ui.util.logging;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;

/**
 * Traces the steps of the data tools' user interface to standard output while the debug option
 * that the caller names is on ("true").
 */
public class Trace {

	private Trace() {
	}

	public static void trace(String message, CoreUIDebugOptions option) {
		if (Logger.isOptionOn(option)) {
			System.out.println("[" + option.getValue() + "] " + message); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
