// Stand-in for com.ibm.db2pm.common.db.dao.DAOPluginContextException of the product maker's performance monitor libraries: a plug-in context could not be read or written.
package com.ibm.db2pm.common.db.dao;

public class DAOPluginContextException extends Exception {

	private static final long serialVersionUID = 1L;

	public DAOPluginContextException(String message) {
		super(message);
	}

	public DAOPluginContextException(String message, Throwable cause) {
		super(message, cause);
	}
}
