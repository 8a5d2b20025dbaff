package com.ibm.datatools.cac.models.idms.classicIDMS.validation;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface CACidmsSchemaValidator {
	boolean validate();

	boolean validateSubschemaName(String value);
	boolean validateVersion(String value);
	boolean validateCACidmsRecord(EList value);
	boolean validateCACidmsSet(EList value);
}
