package com.ibm.datatools.om.datamovement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The source database's side of a data movement: how its queries limit the rows read and count them, chosen by the
 * source database's product.
 */
public abstract class SourceTargetFactory {

	private static SourceTargetFactory INSTANCE;

	public static SourceTargetFactory getInstance(DatabaseDefinition sourceDBDef) {
		if (INSTANCE == null) {
			String product = sourceDBDef.getProduct();
			if (TargetFactory.PRODUCTNAME_ORACLE.equalsIgnoreCase(product))
				INSTANCE = new OracleSourceStmts();
			else if ("DB2 UDB zSeries".equalsIgnoreCase(product)) //$NON-NLS-1$
				INSTANCE = new ZOSSourceStmts();
			else
				INSTANCE = new LUWSourceStmts();
		}
		return INSTANCE;
	}

	/**
	 * Must be called between movements, or the next one reuses the previous source's statements.
	 */
	public static void cleanup() {
		INSTANCE = null;
	}

	/**
	 * The clause that limits a query to its first rows; isWhereClause tells whether the query has a WHERE clause yet.
	 */
	public abstract String fetchLimitedRowsClause(int rowCount, boolean isWhereClause);

	/**
	 * Whether the rows of the table can be inserted in batches.
	 */
	public boolean isUseBatch(Table targetTable) {
		return true;
	}

	/**
	 * The query counting the rows of a table or a query's FROM text.
	 */
	public String selectCountQuery(String sql) {
		return "SELECT COUNT(*) FROM " + sql; //$NON-NLS-1$
	}

	/**
	 * As selectCountQuery(sql), for the table of the given name.
	 */
	public String selectCountQuery(String sql, String tableName) {
		return selectCountQuery(sql);
	}
}
