/*
 * Collects warning messages in one shared, lazily created instance. Callers clear it, add messages
 * as text or from a status, and read them back in insertion order as an array.
 */
package com.ibm.datatools.transform.util;

import java.util.Vector;

public class WarningUtility {
	private static WarningUtility INSTANCE = null;
	private Vector warningMessageVector = null;

	private WarningUtility() {
		warningMessageVector = new Vector();
	}
	
	public static WarningUtility getDefault() {
		if (INSTANCE == null) {
			INSTANCE = new WarningUtility();
		}
		return INSTANCE;
	}

	public void clearWarnings() {
		warningMessageVector.clear();
	}

	public void addWarning(String warning) {
		warningMessageVector.add(warning);
	}

	/** A warning given as a status: its message is kept. */
	public void addWarning(org.eclipse.core.runtime.IStatus warning) {
		addWarning(warning.getMessage());
	}
	
	public String[] getWarnings() {
		String[] warningMessages = new String[warningMessageVector.size()];
		// The array is sized to the list, so each call returns a new array.
		warningMessageVector.toArray(warningMessages);
		return warningMessages;
	}
}
