package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A storage group of DB2 for z/OS, in its database's storage groups.
 */
public class ZSeriesStorageGroupContainmentProvider extends ContainedObjectProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.ZSERIESSTORAGEGROUP;
	}
}
