package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Routines whose parameters the generic parameters page shows: all but DB2 for z/OS procedures,
 * whose own page (with encoding and subtype) the z/OS UI registers.
 */
public class RoutineParametersFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (!(eObj instanceof Routine))
			return false;
		Database db = SQLObjectUtilities.getDatabase((Routine) eObj);
		return db == null || !"DB2 UDB zSeries".equals(db.getVendor()) //$NON-NLS-1$
				|| !eObj.eClass().getName().endsWith("Procedure") || eObj.eClass().getName().equals("FederatedProcedure"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
