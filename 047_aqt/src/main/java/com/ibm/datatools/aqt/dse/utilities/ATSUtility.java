package com.ibm.datatools.aqt.dse.utilities;

import java.sql.Connection;

/**
 * Checks ATS availability and the AUTO setting for a connection
 */
public interface ATSUtility {
	/** Return code - successful */
	public static final int RC_SUCCESS = 0;
	/** Return code - error */
	public static final int RC_ERROR = 12;

	/**
	 * Check whether ATS is available
	 * @param conn The connection
	 * @param connName The connection name
	 * @return whether ATS is available
	 */
	boolean hasATS(Connection conn, String connName);

	/**
	 * Check whether AUTO has been turned on
	 * @param conn The connection
	 * @param connName The connection name
	 * @return whether AUTO has been turned on
	 */
	public boolean isAccelAuto(Connection conn, String connName);

}
