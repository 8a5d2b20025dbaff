package com.ibm.datatools.cac.models.idms.classicIDMS.validation;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface CACidmsSetValidator {
	boolean validate();

	boolean validateOwner(CACidmsRecord value);
	boolean validateMembers(EList value);
	boolean validateCACidmsMemberAttribute(EList value);
}
