/*
 * Declares boolean checks for a display section: its metric set name as a string, its CACServer
 * reference, its section instances and display instances as raw ELists, a parent
 * DisplaySectionInstance, and the whole object through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.DisplaySection}.
 */
public interface DisplaySectionValidator {
	boolean validate();

	boolean validateMetricSet(String value);
	boolean validateCACServer(CACServer value);
	boolean validateDisplaySectionInstance(EList value);
	boolean validateDisplayParent(DisplaySectionInstance value);
	boolean validateDisplayInstances(EList value);
}
