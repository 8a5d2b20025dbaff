package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A table space of DB2 for LUW, in its database's table spaces.
 */
public class LUWTableSpaceContainmentProvider extends ContainedObjectProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.LUWTABLESPACE;
	}
}
