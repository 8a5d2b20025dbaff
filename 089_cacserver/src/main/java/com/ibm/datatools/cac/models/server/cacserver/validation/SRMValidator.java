/*
 * Declares boolean checks for an SRM: its int ID and instance ID, StateType state, char update
 * method, description, DBMSType, describe-required flag, refresh start, refresh end and capture
 * point strings, BeforeImageType, and its SSub, SRO and TRM references, plus validate() for the
 * whole object.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.TRM;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SRM}.
 */
public interface SRMValidator {
	boolean validate();

	boolean validateID(int value);
	boolean validateInstanceID(int value);
	boolean validateState(StateType value);
	/**
	 * The update method arrives as a single char, so the implementer decides which codes are
	 * accepted.
	 */
	boolean validateUpdMethod(char value);
	boolean validateDescription(String value);
	boolean validateDbms(DBMSType value);
	boolean validateDescribeRequired(boolean value);
	boolean validateRefreshStart(String value);
	boolean validateRefreshEnd(String value);
	boolean validateCapturePoint(String value);
	boolean validateBeforeImage(BeforeImageType value);
	boolean validateSSub(SSub value);
	boolean validateSRO(SRO value);
	boolean validateTRM(TRM value);
}
