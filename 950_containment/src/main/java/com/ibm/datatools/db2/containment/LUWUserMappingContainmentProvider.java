package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A user mapping of a federated server, in its server's user mappings.
 */
public class LUWUserMappingContainmentProvider extends ContainedObjectProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.LUWUSERMAPPING;
	}
}
