package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Function;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Shows the options of an inline SQL scalar function of DB2 for z/OS (the function options section leaves z/OS
 * functions out): an SQL function returning a scalar, inline, or without the version a compiled one carries.
 */
public class ZSeriesInlineSQLScalarUDFSectionFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject input = getObject(toTest);
		if (!(input instanceof DB2Function))
			return false;
		DB2Function function = (DB2Function) input;
		Database db = SQLObjectUtilities.getDatabase(function);
		if (db == null || !"DB2 UDB zSeries".equals(db.getVendor()) || !"SQL".equalsIgnoreCase(function.getLanguage())) //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		if (function.getReturnScalar() == null && !"S".equals(function.getFunctionType())) //$NON-NLS-1$
			return false;
		return function.isInline() || function.getVersion() == null || function.getVersion().length() == 0;
	}
}
