package com.ibm.datatools.adm.expertassistant.ui.view;

/**
 * A DBA watch entry holding a validation message of the command entry above it; quick fixes
 * resolve it.
 */
public class DBAWatchValidationEntry extends DBAWatchEntry {

	private final int severity;

	public DBAWatchValidationEntry(DBAWatchEntryFactory factory, DBAWatchEntry parent,
			String message, int severity) {
		super(factory, parent, message);
		this.severity = severity;
	}

	/** The severity of the message, as org.eclipse.core.runtime.IStatus gives it. */
	public int getSeverity() {
		return severity;
	}
}
