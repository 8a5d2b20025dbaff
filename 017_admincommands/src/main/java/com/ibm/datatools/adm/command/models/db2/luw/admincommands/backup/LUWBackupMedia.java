/*
 * Describes where a backup is written: a media type from LUWBackupMediaType, a session count,
 * option and library strings, and a list of LUWBackupLocation entries that has no setter.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LUWBackupMedia extends EObject {

	public LUWBackupMediaType getMediaType();
	public void setMediaType(LUWBackupMediaType value);

	public int getSessions();
	public void setSessions(int value);

	public String getOptions();
	public void setOptions(String value);

	public String getLibrary();
	public void setLibrary(String value);

	public EList <LUWBackupLocation> getBackupLocations();

}
