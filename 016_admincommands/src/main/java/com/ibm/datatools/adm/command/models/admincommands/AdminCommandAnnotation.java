/*
 * Declares the annotation model object: a string key, an EObject value and the admin command whose
 * annotations list contains it.
 */
package com.ibm.datatools.adm.command.models.admincommands;

import org.eclipse.emf.ecore.EObject;

public interface AdminCommandAnnotation extends EObject
{
	String getKey();

	void setKey(String value);

	EObject getValue();

	void setValue(EObject value);

	AdminCommand getAdminCommand();

	void setAdminCommand(AdminCommand value);
}
