/*
 * Reads the columns of a table's primary key by joining the index catalog to the key catalog,
 * filtered by the table's creator and name.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * The columns of the primary keys of tables in their order: the keys of the indexes of unique rule P.
 */
public class ZSeriesPrimaryKeyMembers extends ZSeries2ColumnFilterQuery {

	/**
	 * The two catalog tables are joined with a comma and no join condition; getFixedFilter
	 * supplies that condition.
	 */
	private static final String BASE_QUERY = "SELECT I.TBCREATOR,I.TBNAME,I.NAME,K.COLNAME,K.COLSEQ FROM SYSIBM.SYSINDEXES I, SYSIBM.SYSKEYS K"; //$NON-NLS-1$

	protected String getOrderByColumns() {
		return "I.TBCREATOR,I.TBNAME,K.COLSEQ"; //$NON-NLS-1$
	}

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public String getFirstColumnName() {
		return "I.TBCREATOR"; //$NON-NLS-1$
	}

	public String getSecondColumnName() {
		return "I.TBNAME"; //$NON-NLS-1$
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		Table table = eObject instanceof TableConstraint ? ((TableConstraint) eObject).getBaseTable() : eObject instanceof Table ? (Table) eObject : null;
		return table == null ? null : new String[] { table.getSchema().getName(), table.getName() };
	}

	protected String getFixedFilter(Database database) {
		// The first two predicates match each key row to its own index, and UNIQUERULE='P' keeps
		// only primary key indexes. Without them, every key row would pair with every index.
		return "K.IXCREATOR=I.CREATOR AND K.IXNAME=I.NAME AND I.UNIQUERULE='P'"; //$NON-NLS-1$
	}
}
