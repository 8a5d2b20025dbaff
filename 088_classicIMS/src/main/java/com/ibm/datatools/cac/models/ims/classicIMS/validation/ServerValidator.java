/*
 * Declares boolean checks for a Server: validate for the whole object, the source flag, and its
 * group and DBD lists.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.validation;

import org.eclipse.emf.common.util.EList;

/**
 * Validator interface for {@link com.ibm.datatools.cac.models.ims.classicIMS.Server}.
 */
public interface ServerValidator {
	boolean validate();

	boolean validateSource(boolean value);
	boolean validateLogicalGroup(EList value);
	boolean validateDBDs(EList value);
}
