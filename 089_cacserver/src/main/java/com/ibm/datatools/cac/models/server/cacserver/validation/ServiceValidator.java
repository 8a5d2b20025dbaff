/*
 * Declares a no-argument validate() and boolean checks for a raw EList of tasks, the owning
 * CACServer and a ServiceRecord, with no rules defined here.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.Service}.
 */
public interface ServiceValidator {
	boolean validate();

	boolean validateTasks(EList value);
	boolean validateServer(CACServer value);
	boolean validateServiceRecord(ServiceRecord value);
}
