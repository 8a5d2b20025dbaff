package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Shows the scalar return type sections only for DB2 zSeries functions that return a scalar (the
 * properties plug-in's sections leave those functions to these).
 */
public class ScalarReturnSectionFilter extends DataToolsFilter
{
	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (!(eObj instanceof Function) || ((Function) eObj).getReturnScalar() == null)
			return false;
		Database db = SQLObjectUtilities.getDatabase((Function) eObj);
		return db != null && "DB2 UDB zSeries".equals(db.getVendor()); //$NON-NLS-1$
	}
}
