/*
 * Model object for one storage path: its path string plus integer partition number, total, used
 * and free space, each read and written separately.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage;

import org.eclipse.emf.ecore.EObject;

public interface LUWStoragePathDetails extends EObject {
	
	String getPath();

	void setPath(String value);

	int getPartitionNumber();

	void setPartitionNumber(int value);

	int getTotalSpace();

	void setTotalSpace(int value);

	int getUsedSpace();

	void setUsedSpace(int value);

	int getFreeSpace();

	void setFreeSpace(int value);

}
