package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A declared or created temporary table of DB2 for LUW or a global temporary table of DB2 for z/OS, in its schema's tables.
 */
public class TemporaryTableContainmentProvider extends SchemaTableProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.TEMPTABLE;
	}
}
