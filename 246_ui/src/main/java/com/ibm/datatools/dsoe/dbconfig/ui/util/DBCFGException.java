package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * A failure of the database configuration for tuning, with its message of the configuration's
 * message bundle; its tuning message (getOSCMessage) is that message, so the tuning's message
 * mapping and dialogs show it.
 */
public class DBCFGException extends DSOEException {

	private static final long serialVersionUID = 1L;

	protected DBCFGMessage message;

	public DBCFGException(Throwable exception) {
		super(exception, null);
	}

	public DBCFGException(Throwable exception, DBCFGMessage message) {
		super(exception, null);
		this.message = message;
	}

	public OSCMessage getOSCMessage() {
		if (message == null)
			return super.getOSCMessage();
		return new OSCMessage(message.getResourceID(), message.getToken(), message.getResourceBundle());
	}
}
