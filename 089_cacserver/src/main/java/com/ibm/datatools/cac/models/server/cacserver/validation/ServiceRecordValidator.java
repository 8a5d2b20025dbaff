/*
 * Declares boolean checks for a service record's task and service names, its critical flag, its
 * user records and its owning Service, plus a no-argument validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.Service;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord}.
 */
public interface ServiceRecordValidator {
	boolean validate();

	boolean validateTaskName(String value);
	boolean validateServiceName(String value);
	boolean validateCritical(boolean value);
	/**
	 * Raw EList: element types are not enforced by this signature.
	 */
	boolean validateUserRecord(EList value);
	boolean validateService(Service value);
}
