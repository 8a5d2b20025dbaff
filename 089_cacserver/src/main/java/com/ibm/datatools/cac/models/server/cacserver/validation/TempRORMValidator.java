/*
 * Declares boolean checks for a temporary record's values: a DBMSType, a description, int IDs, a
 * StateType, a char update method, a capture point, a name, a BeforeImageType, an ApplyType, a
 * boolean flag and links to TempSub and TempLogicalGroup. Each method takes one value and returns
 * a boolean; validate() takes none. Any rule spanning several IDs cannot rest on one call's
 * argument.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TempRORM}.
 */
public interface TempRORMValidator {
	boolean validate();

	boolean validateDbms(DBMSType value);
	boolean validateDescription(String value);
	boolean validateSROID(int value);
	boolean validateSRMID(int value);
	boolean validateSRMinstanceID(int value);
	boolean validateSRMstate(StateType value);
	/**
	 * A char carries exactly one UTF-16 unit, so the update method is a single character, not a
	 * String.
	 */
	boolean validateSRMupdMethod(char value);
	boolean validateSRMcapturePoint(String value);
	boolean validateTROID(int value);
	boolean validateTRMID(int value);
	boolean validateRormName(String value);
	boolean validateSRMbeforeImage(BeforeImageType value);
	boolean validateTRMapply(ApplyType value);
	/**
	 * A boolean has only two values, so both outcomes are set by the implementer.
	 */
	boolean validateSParallelAllowed(boolean value);
	boolean validateTempSub(TempSub value);
	boolean validateTempLogicalGroup(TempLogicalGroup value);
}
