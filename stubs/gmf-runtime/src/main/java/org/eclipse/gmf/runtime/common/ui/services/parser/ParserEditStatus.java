// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus of the graphical modelling
// runtime (not served): the status of an edit string: editable (OK) or not (an error with a message).
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.Status;

public class ParserEditStatus extends Status implements IParserEditStatus {

	public static final IParserEditStatus EDITABLE_STATUS = new ParserEditStatus(OK,
			"org.eclipse.gmf.runtime.common.ui.services", EDITABLE, "", null); //$NON-NLS-1$ //$NON-NLS-2$

	public static final IParserEditStatus UNEDITABLE_STATUS = new ParserEditStatus(ERROR,
			"org.eclipse.gmf.runtime.common.ui.services", UNEDITABLE, "", null); //$NON-NLS-1$ //$NON-NLS-2$

	public ParserEditStatus(int severity, String pluginId, int code, String message, Throwable exception) {
		super(severity, pluginId, code, message, exception);
	}

	/** Editable (OK) for the code EDITABLE, else an error carrying the message. */
	public ParserEditStatus(String pluginId, int code, String message) {
		super(code == EDITABLE ? OK : ERROR, pluginId, code, message, null);
	}
}
