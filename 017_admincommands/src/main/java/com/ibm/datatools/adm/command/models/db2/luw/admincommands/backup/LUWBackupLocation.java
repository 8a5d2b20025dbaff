/*
 * One backup location: a path string paired with a flag that marks it valid or not.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import org.eclipse.emf.ecore.EObject;

public interface LUWBackupLocation extends EObject {

	public String getBackupLocation();
	public void setBackupLocation(String value);

	public boolean isLocationValid();
	public void setLocationValid(boolean value);
}
