/*
 * Declares boolean checks for a display section instance: its name, its DisplaySection reference,
 * its child sections and display instances as raw ELists, and the whole object through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance}.
 */
public interface DisplaySectionInstanceValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateDisplaySection(DisplaySection value);
	boolean validateDisplayChildSections(EList value);
	boolean validateDisplayInstances(EList value);
}
