package com.ibm.datatools.core.db2.luw.load.catalog.query;

import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The routines of SYSCAT.ROUTINES of one kind (functions or procedures, by the query type) of a schema, or of all schemas up front.
 */
public class LUWDatabaseRoutines extends LUWCatalogQuery {

	public LUWDatabaseRoutines(QueryType queryType) {
		super("SELECT ROUTINESCHEMA, ROUTINENAME, SPECIFICNAME, ROUTINETYPE, ORIGIN, LANGUAGE, REMARKS FROM SYSCAT.ROUTINES WHERE ROUTINETYPE = " //$NON-NLS-1$
				+ (queryType == QueryType.UDF__MAIN_QUERY ? "'F'" : "'P'"), //$NON-NLS-1$ //$NON-NLS-2$
				new String[] {"ROUTINESCHEMA"}, new String[] {"ROUTINESCHEMA", "ROUTINENAME"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public boolean isCompatibleWith(EObject object) {
		return object instanceof Schema;
	}
}
