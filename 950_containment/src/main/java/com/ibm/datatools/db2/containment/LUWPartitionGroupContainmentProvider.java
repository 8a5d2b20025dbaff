package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A database partition group of DB2 for LUW, in its database's groups.
 */
public class LUWPartitionGroupContainmentProvider extends ContainedObjectProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.LUWPARTITIONGROUP;
	}
}
