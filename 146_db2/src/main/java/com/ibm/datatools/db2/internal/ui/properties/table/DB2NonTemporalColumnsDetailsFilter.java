/*
 * Decides whether a selected object gets the non-temporal column details section. Temporary tables
 * of either platform are accepted outright. Other DB2 tables are accepted when the server lacks
 * temporal support, or when the table is not in a resource set, is not a catalog object, has no
 * periods and has no linked temporal table. For DB2 tables on a temporal-capable server, this is
 * the inverse of the temporal columns filter.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.ecore.EObject;

public class DB2NonTemporalColumnsDetailsFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		
		// Temporary tables are always accepted by this filter.
		if (eObj instanceof LUWTemporaryTable || eObj instanceof ZSeriesGlobalTemporaryTable) {
			return true;
		}

		if (eObj != null && DB2ModelPackage.eINSTANCE.getDB2Table()
				.isSuperTypeOf(eObj.eClass())) {
			DB2Table t = (DB2Table) eObj;
			
			if (!TemporalUtility.isTemporalSupportedByDBServer(t)) {
				return true;
			}
			
			// Tables in a resource set, catalog tables and temporal tables are rejected
			if (EMFUtilities.hasResourceInResourceSet(t) ||  t instanceof ICatalogObject ||
					/* Is temporal case */
					TemporalUtility.getSysPeriod(t) != null || TemporalUtility.getBusPeriod(t) != null
					|| t.getTemporalTable()!=null) {
				return false;
			} else { 
				/* for Non-temporal table */
				return true;
			}
			
		}

		// Null and non-table selections fall through here and are rejected.
		return false;
	}
}
