package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Functions whose return type the scalar return type section shows: those returning a scalar,
 * but for DB2 for z/OS (as ReturnTableSectionFilter does for tables).
 */
public class ScalarReturnSectionFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (!(eObj instanceof Function) || ((Function) eObj).getReturnScalar() == null)
			return false;
		Database db = SQLObjectUtilities.getDatabase((Function) eObj);
		return db == null || !"DB2 UDB zSeries".equals(db.getVendor()); //$NON-NLS-1$
	}
}
