/*
 * Accepts a selected object only when the EObject it resolves to is a DB2Permission or DB2Mask;
 * anything else, null included, is rejected.
 */
package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.emf.ecore.EObject;

/**
 * Filter that only selects DB2Permission and DB2Mask objects
 * */
public class DB2FGACObjectFilter extends DataToolsFilter {
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		
		// A null result fails both instanceof tests, so it falls through to false.
		if ((eObj != null && eObj instanceof DB2Permission) ||
			eObj instanceof DB2Mask ) {
			return true;
		}
		
		return false;
	}
}
