package com.ibm.datatools.metadata.mapping.model.util;

import org.eclipse.core.runtime.Status;

/**
 * A status of the mapping tools that carries a title for the dialog that reports it (the new mapping wizard
 * shows logged errors under it), besides its message and exception.
 */
public class MSLStatus extends Status {

	private final String title;

	public MSLStatus(int severity, String pluginId, int code, String title, String message, Throwable exception) {
		super(severity, pluginId, code, message, exception);
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
