package com.ibm.datatools.cac.models.idms.classicIDMS.validation;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsObject}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface CACidmsObjectValidator {
	boolean validate();

}
