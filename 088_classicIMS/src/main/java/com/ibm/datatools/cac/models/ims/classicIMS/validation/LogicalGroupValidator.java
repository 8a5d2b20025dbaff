/*
 * Declares boolean checks for a LogicalGroup: validate for the whole object, plus one per feature,
 * with the DBD references passed as an untyped EList.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.validation;

import com.ibm.datatools.cac.models.ims.classicIMS.Server;

import org.eclipse.emf.common.util.EList;

/**
 * Validator interface for {@link com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup}.
 */
public interface LogicalGroupValidator {
	boolean validate();

	boolean validateID(int value);
	boolean validateDBD(EList value);
	boolean validateServer(Server value);
}
