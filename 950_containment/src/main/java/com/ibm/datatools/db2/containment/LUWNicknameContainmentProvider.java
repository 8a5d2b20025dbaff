package com.ibm.datatools.db2.containment;

import org.eclipse.emf.ecore.EObject;

/**
 * A federated nickname, in its schema's tables.
 */
public class LUWNicknameContainmentProvider extends SchemaTableProvider {

	public String getGroupId(EObject obj) {
		return DB2GroupID.LUWNICKNAME;
	}
}
