/*
 * Declares boolean checks for table load specifications: validate() for the whole object, the
 * external tool setting, the list of per-table load specifications, and the version.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.ExternalToolSpecificationType;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecificationsVersion;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications}.
 */
public interface TTableLoadSpecificationsValidator {
	boolean validate();

	/**
	 * Takes ExternalToolSpecificationType, whose fields have their own validator interface.
	 */
	boolean validateExternalTool(ExternalToolSpecificationType value);
	boolean validateTable(EList<TTableLoadSpecification> value);
	boolean validateVersion(TTableLoadSpecificationsVersion value);
}
