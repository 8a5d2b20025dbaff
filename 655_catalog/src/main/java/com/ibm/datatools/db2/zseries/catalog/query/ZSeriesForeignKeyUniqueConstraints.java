/*
 * Reads, for each foreign key of a table, the parent table it refers to and its delete rule,
 * filtered by the child table's schema and name.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The parent tables of the foreign keys of tables (SYSIBM.SYSRELS by CREATOR and TBNAME).
 */
public class ZSeriesForeignKeyUniqueConstraints extends ZSeries2ColumnFilterQuery {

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
		// A constraint is mapped to its base table, so the values always name the child table. For
		// a table T in schema S the result is {"S", "T"}, matching CREATOR and TBNAME. Other
		// objects give null.
		Table table = eObject instanceof TableConstraint ? ((TableConstraint) eObject).getBaseTable() : eObject instanceof Table ? (Table) eObject : null;
		return table == null ? null : new String[] { table.getSchema().getName(), table.getName() };
	}
}
