package com.ibm.datatools.core.db2.luw.load.catalog.query;

import org.eclipse.datatools.enablement.ibm.util.IQueryMap.QueryType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The rows of SYSCAT.TABLES of one kind (tables, views, materialized query tables or aliases, by the query type) of a schema, or of all schemas up front.
 */
public class LUWDatabaseTables extends LUWCatalogQuery {

	public LUWDatabaseTables(QueryType queryType) {
		super("SELECT TABSCHEMA, TABNAME, TYPE, REMARKS, PARENTS, CHILDREN, BASE_TABSCHEMA, BASE_TABNAME FROM SYSCAT.TABLES WHERE TYPE IN (" + getTypes(queryType) + ")", //$NON-NLS-1$ //$NON-NLS-2$
				new String[] {"TABSCHEMA"}, new String[] {"TABSCHEMA", "TABNAME"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** T and G (created temporary) tables, V views, S materialized query tables, A aliases. */
	private static String getTypes(QueryType queryType) {
		if (queryType == QueryType.VIEW__MAIN_QUERY)
			return "'V'"; //$NON-NLS-1$
		if (queryType == QueryType.MQT__MAIN_QUERY)
			return "'S'"; //$NON-NLS-1$
		if (queryType == QueryType.ALIAS__MAIN_QUERY)
			return "'A'"; //$NON-NLS-1$
		return "'T', 'G'"; //$NON-NLS-1$
	}

	public boolean isCompatibleWith(EObject object) {
		return object instanceof Schema;
	}
}
