package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.validation;

/**
 * <!-- begin-user-doc -->
 * A validator interface for the LUW98 configure command.
 * <!-- end-user-doc -->
 * @generated
 */
public interface LUW98ConfigureCommandValidator {
	boolean validate();
}
