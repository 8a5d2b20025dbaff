/*
 * Pairs a table space type value with three settings slots, one each for system-managed,
 * database-managed and automatic storage table spaces, each typed to its own interface.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import org.eclipse.emf.ecore.EObject;

public interface LUWNewDatabaseTableSpaceDefinition extends EObject {
	
	LUWNewDatabaseTableSpaceTypeEnum getTableSpaceType ();
	void setTableSpaceType (LUWNewDatabaseTableSpaceTypeEnum tableSpaceType);
	
	/**
	 * This slot's type extends the shared table space settings and adds a container list.
	 */
	LUWNewDatabaseSMSTableSpace getSystemManagedTableSpace();
	void setSystemManagedTableSpace(LUWNewDatabaseSMSTableSpace smsTableSpace);
	
	LUWNewDatabaseDMSTableSpace getDatabaseManagedTableSpace();
	void setDatabaseManagedTableSpace(LUWNewDatabaseDMSTableSpace dmsTableSpace);
	
	LUWNewDatabaseAutomaticStorageTableSpace getAutomaticStorageTableSpace();
	void setAutomaticStorageTableSpace(LUWNewDatabaseAutomaticStorageTableSpace automaicTableSpace);
}
