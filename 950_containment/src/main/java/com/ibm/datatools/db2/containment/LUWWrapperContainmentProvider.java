package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A federation wrapper, in its database's wrappers.
 */
public class LUWWrapperContainmentProvider extends ContainedObjectProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.LUWWRAPPER;
	}
}
