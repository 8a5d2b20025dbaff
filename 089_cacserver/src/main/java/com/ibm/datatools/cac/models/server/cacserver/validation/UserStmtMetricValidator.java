/*
 * Declares boolean checks for a user statement metric: String timestamp, names, type, state and
 * start time, an int task ID, long memory values and the owning CACServer.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric}.
 */
public interface UserStmtMetricValidator {
	boolean validate();

	boolean validateTimestamp(String value);
	boolean validateUserName(String value);
	boolean validateTaskID(int value);
	boolean validateServiceName(String value);
	boolean validateType(String value);
	boolean validateState(String value);
	/**
	 * Current and maximum memory are checked in separate calls, so comparing them cannot rest on
	 * either argument alone.
	 */
	boolean validateMemCurr(long value);
	boolean validateMemMax(long value);
	boolean validateStartTime(String value);
	boolean validateServer(CACServer value);
}
