/*
 * Declares the model object that ties one SQL schema object to the admin command whose
 * command-object list contains it.
 */
package com.ibm.datatools.adm.command.models.admincommands;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public interface CommandObject extends EObject
{
	SQLObject getSqlObject();

	void setSqlObject(SQLObject sqlObject);

	AdminCommand getAdminCommand();

	void setAdminCommand(AdminCommand adminCommand);
}
