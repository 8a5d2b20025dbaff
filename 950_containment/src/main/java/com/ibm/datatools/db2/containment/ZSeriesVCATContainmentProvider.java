package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A VCAT (catalog name of data sets) of DB2 for z/OS, in its database's VCATs.
 */
public class ZSeriesVCATContainmentProvider extends ContainedObjectProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.ZSERIESVCAT;
	}
}
