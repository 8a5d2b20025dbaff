package com.ibm.datatools.cac.models.idms.classicIDMS.validation;

import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.idms.classicIDMS.LocationModeType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface CACidmsRecordValidator {
	boolean validate();

	boolean validateLocationMode(LocationModeType value);
	boolean validateCopybook(CopybookObject value);
	boolean validateMemberOfSet(boolean value);
	boolean validateOwnerOf(EList value);
	boolean validateMemberOf(EList value);
	boolean validateMemberAttributes(EList value);
}
