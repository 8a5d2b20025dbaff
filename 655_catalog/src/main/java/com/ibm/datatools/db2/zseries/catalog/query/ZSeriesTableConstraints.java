/*
 * Reads the referential constraints of a table, with each parent table and delete rule, filtered
 * by the child table's creator and name.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The referential constraints of tables (SYSIBM.SYSRELS by CREATOR and TBNAME).
 */
public class ZSeriesTableConstraints extends ZSeries2ColumnFilterQuery {

	private static final String BASE_QUERY = "SELECT CREATOR,TBNAME,RELNAME,REFTBCREATOR,REFTBNAME,DELETERULE FROM SYSIBM.SYSRELS"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public String getFirstColumnName() {
		return "CREATOR"; //$NON-NLS-1$
	}

	public String getSecondColumnName() {
		return "TBNAME"; //$NON-NLS-1$
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		// Unlike the foreign key queries, only a Table gives values here; a constraint object
		// gives null. For table T in schema S the values are {"S", "T"}.
		if (eObject instanceof Table)
			return new String[] { ((Table) eObject).getSchema().getName(), ((Table) eObject).getName() };
		return null;
	}
}
