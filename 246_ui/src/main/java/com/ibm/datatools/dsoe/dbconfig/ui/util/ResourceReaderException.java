package com.ibm.datatools.dsoe.dbconfig.ui.util;

/**
 * The message bundle of a configuration message could not be read.
 */
public class ResourceReaderException extends DBCFGException {

	private static final long serialVersionUID = 1L;

	public ResourceReaderException(Throwable exception, DBCFGMessage message) {
		super(exception, message);
	}
}
