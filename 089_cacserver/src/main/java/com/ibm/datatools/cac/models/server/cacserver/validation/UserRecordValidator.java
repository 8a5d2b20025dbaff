/*
 * Declares a no-argument validate() and boolean checks for String user, task and service names and
 * the owning ServiceRecord.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.UserRecord}.
 */
public interface UserRecordValidator {
	boolean validate();

	boolean validateUserName(String value);
	boolean validateTaskName(String value);
	boolean validateServiceName(String value);
	boolean validateServiceRecord(ServiceRecord value);
}
