/*
 * Declares boolean checks for a display instance set: its timestamp string, its
 * DisplaySectionInstance and DisplaySection references, its display data as a raw EList, and the
 * whole object through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.DisplayInstances}.
 */
public interface DisplayInstancesValidator {
	boolean validate();

	boolean validateTimeStamp(String value);
	boolean validateDisplaySectionInstance(DisplaySectionInstance value);
	boolean validateDisplayData(EList value);
	boolean validateDisplaySection(DisplaySection value);
}
