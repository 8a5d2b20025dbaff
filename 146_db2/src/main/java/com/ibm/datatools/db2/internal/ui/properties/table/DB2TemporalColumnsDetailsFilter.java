/*
 * Decides whether a selection gets the temporal column details section. Only DB2 tables on a
 * server with temporal support qualify, and then only if the table is in a resource set, is a
 * catalog object, has a system or business period, or is linked to a temporal table.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.ecore.EObject;

public class DB2TemporalColumnsDetailsFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
	
		if (eObj != null && DB2ModelPackage.eINSTANCE.getDB2Table()
				.isSuperTypeOf(eObj.eClass())) {
			DB2Table t = (DB2Table) eObj;
			
			if (!TemporalUtility.isTemporalSupportedByDBServer(t)) {
				return false;
			}
			
			if (EMFUtilities.hasResourceInResourceSet(t) ||  t instanceof ICatalogObject ||
					/* Is temporal case */
					TemporalUtility.getSysPeriod(t) != null || TemporalUtility.getBusPeriod(t) != null
					|| t.getTemporalTable()!=null) {
				return true;
			}
			
		}

		return false;
	}
}
