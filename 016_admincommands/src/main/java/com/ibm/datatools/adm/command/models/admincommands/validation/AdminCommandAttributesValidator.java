package com.ibm.datatools.adm.command.models.admincommands.validation;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes}.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public interface AdminCommandAttributesValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateTitle(String value);
	boolean validateReferencedObject(Object value);
	boolean validateDBAWatchCommandEntry(Object value);
	boolean validateDescription(String value);
}
