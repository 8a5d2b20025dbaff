/*
 * Declares a no-argument validate() and boolean checks for a String task ID, a String status and
 * the owning Service.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.Service;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Task}.
 */
public interface TaskValidator {
	boolean validate();

	boolean validateTaskID(String value);
	boolean validateStatus(String value);
	boolean validateService(Service value);
}
