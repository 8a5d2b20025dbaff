package com.ibm.datatools.cac.models.idms.classicIDMS.validation;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsMemberAttribute}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface CACidmsMemberAttributeValidator {
	boolean validate();

	boolean validateAutomatic(boolean value);
	boolean validateIdmsRecord(CACidmsRecord value);
}
