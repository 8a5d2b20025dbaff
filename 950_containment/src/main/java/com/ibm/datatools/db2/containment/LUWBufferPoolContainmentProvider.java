package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A buffer pool of DB2 for LUW, in its database's buffer pools.
 */
public class LUWBufferPoolContainmentProvider extends ContainedObjectProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.LUWBUFFERPOOL;
	}
}
