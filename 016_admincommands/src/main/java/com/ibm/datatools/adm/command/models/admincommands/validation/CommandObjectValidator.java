package com.ibm.datatools.adm.command.models.admincommands.validation;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.admincommands.CommandObject}.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public interface CommandObjectValidator {
	boolean validate();

	boolean validateSqlObject(SQLObject value);
	boolean validateAdminCommand(AdminCommand value);
}
