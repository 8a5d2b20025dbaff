/*
 * Declares a no-argument validate() and seventeen boolean checks, each taking an int and paired by
 * name with a value in UserQPMetricValidator or UserStmtMetricValidator.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations}.
 */
public interface UserQPMetricLocationsValidator {
	boolean validate();

	/**
	 * Every method here takes an int and sees only its own value, so no call can compare two
	 * locations.
	 */
	boolean validateUserNameLoc(int value);
	boolean validateTaskIdLoc(int value);
	boolean validateServiceNameLoc(int value);
	boolean validateTransSuccessLoc(int value);
	boolean validateTransFailLoc(int value);
	boolean validateStmtsCreatedLoc(int value);
	boolean validateStmtsDeletedLoc(int value);
	boolean validateRowsRetrievedLoc(int value);
	boolean validateRowsInsertedLoc(int value);
	boolean validateRowsUpdatedLoc(int value);
	boolean validateRowsDeletedLoc(int value);
	boolean validateStmtNameLoc(int value);
	boolean validateStmtTypeLoc(int value);
	boolean validateStmtStateLoc(int value);
	boolean validateStmtStartTimeLoc(int value);
	boolean validateStmtMemCurrLoc(int value);
	boolean validateStmtMemMaxLoc(int value);
}
