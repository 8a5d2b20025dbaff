package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A DB2 alias: in its schema's tables, in the aliases group.
 */
public class DB2AliasContainmentProvider extends SchemaTableProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.ALIAS;
	}
}
