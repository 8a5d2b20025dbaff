/*
 * Shows the temporal table section only for a DB2 table that is on a server with temporal support
 * and is linked to a temporal table, the link that DB2SystemTemporalTableUI displays.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.emf.ecore.EObject;

public class DB2TemporalTableDetailsFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
	
		if (eObj != null && DB2ModelPackage.eINSTANCE.getDB2Table()
				.isSuperTypeOf(eObj.eClass())) {
			DB2Table t = (DB2Table) eObj;

			if (TemporalUtility.isTemporalSupportedByDBServer(t) && t.getTemporalTable() != null) {
				return true;
			}
		}

		return false;
	}
}
