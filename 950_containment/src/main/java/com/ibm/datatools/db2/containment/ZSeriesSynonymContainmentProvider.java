package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A synonym of DB2 for z/OS, in its schema's tables.
 */
public class ZSeriesSynonymContainmentProvider extends SchemaTableProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.ZSERIESSYNONYM;
	}
}
