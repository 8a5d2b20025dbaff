/*
 * Reads the run-time options of stored procedures, filtered by schema and specific name.
 * ZSeriesRoutinePropertiesV9 inherits these filters and changes only the query.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The options of stored procedures (SYSIBM.SYSROUTINES by SCHEMA and SPECIFICNAME).
 */
public class ZSeriesRoutineProperties extends ZSeries2ColumnFilterQuery {

	private static final String BASE_QUERY = "SELECT SCHEMA,SPECIFICNAME,RESULT_SETS,COLLID,WLM_ENVIRONMENT,ASUTIME,STAYRESIDENT,EXTERNAL_SECURITY,COMMIT_ON_RETURN,FENCED,DBINFO,PROGRAM_TYPE FROM SYSIBM.SYSROUTINES"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public String getFirstColumnName() {
		return "SCHEMA"; //$NON-NLS-1$
	}

	public String getSecondColumnName() {
		return "SPECIFICNAME"; //$NON-NLS-1$
	}

	/**
	 * The specific name is used rather than the routine name, so overloaded routines that share a
	 * name are told apart. Objects that are not routines give null.
	 */
	protected String[] getFilterValuesOf(EObject eObject) {
		if (eObject instanceof Routine)
			return new String[] { ((Routine) eObject).getSchema().getName(), ((Routine) eObject).getSpecificName() };
		return null;
	}

	protected String getFixedFilter(Database database) {
		// Only procedures match, even when a function has the same schema and specific name.
		return "ROUTINETYPE='P'"; //$NON-NLS-1$
	}
}
