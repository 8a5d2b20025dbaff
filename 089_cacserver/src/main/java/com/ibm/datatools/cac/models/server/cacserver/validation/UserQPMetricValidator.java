/*
 * Declares boolean checks for a user query-processor metric: String timestamp, user and service
 * names, an int task ID, long transaction, statement and row counts and the owning CACServer.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.UserQPMetric}.
 */
public interface UserQPMetricValidator {
	boolean validate();

	boolean validateTimestamp(String value);
	boolean validateUserName(String value);
	/**
	 * The task ID is an int here, while TaskValidator checks its task ID as a String.
	 */
	boolean validateTaskID(int value);
	boolean validateServiceName(String value);
	/**
	 * Counts are longs, so values above 2147483647 can be passed without overflow.
	 */
	boolean validateTransSuccess(long value);
	boolean validateTransFail(long value);
	boolean validateStmtsCreated(long value);
	boolean validateStmtsDeleted(long value);
	boolean validateRowsRetrieved(long value);
	boolean validateRowsInserted(long value);
	boolean validateRowsUpdated(long value);
	boolean validateRowsDeleted(long value);
	boolean validateServer(CACServer value);
}
