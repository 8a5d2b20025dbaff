/*
 * Model object for a restore target database: a named EMF element holding one database-directory
 * string, indexed after the inherited name features.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

public interface LUWRestoreTargetDatabase extends EObject, ENamedElement {
	String getDatabaseDirectory();

	void setDatabaseDirectory(String value);

}
