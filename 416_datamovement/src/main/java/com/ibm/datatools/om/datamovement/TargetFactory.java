package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.datamovement.deployment.AbstractGroupDeployRunnable;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Holds one process-wide target statement generator, shared by all callers and not synchronized.
 */
public abstract class TargetFactory {

	// Factory for target specific sql statements
	private static TargetFactory INSTANCE;

	public static final String PRODUCTNAME_DB2 = "DB2 UDB"; //$NON-NLS-1$
	public static final String PRODUCTNAME_ORACLE = "Oracle"; //$NON-NLS-1$

	/**
	 * Picks the statement generator by the product name of the given definition, compared without
	 * case. Any other product leaves the instance null, so getInstance returns null and will retry
	 * on the next call.
	 */
	private static void intialize(DatabaseDefinition targetDBDef) {

		String srcDBProductName = targetDBDef.getProduct();
		TargetFactory targetFactory = null;

		if (PRODUCTNAME_ORACLE.equalsIgnoreCase(srcDBProductName))
			targetFactory = new OracleTargetStmts();
		else if (PRODUCTNAME_DB2.equalsIgnoreCase(srcDBProductName))
			targetFactory = new LUWTargetStmts();
		else if ("DB2 UDB zSeries".equalsIgnoreCase(srcDBProductName)) //$NON-NLS-1$
			targetFactory = new ZOSTargetStmts();

		// Inject target specific operation handler.
		TargetFactory.setInstance(targetFactory);
	}

	/**
	 * The first caller's definition fixes the instance until cleanup() runs; later calls ignore
	 * their argument even if it names another product.
	 */
	public static TargetFactory getInstance(DatabaseDefinition sourceDBDef) {

		if (INSTANCE == null)
			intialize(sourceDBDef);

		return INSTANCE;
	}

	/**
	 * Release the target specific operation handler hooked for this migration instance.
	 */
	public static void cleanup() {
		// Must be called between migrations, or the next one reuses the previous target's
		// statement generator.
		INSTANCE = null;
	}

	protected TargetFactory getInstance() {
		return INSTANCE;
	}

	protected static void setInstance(TargetFactory instance) {
		INSTANCE = instance;
	}

	public abstract String getTempTableSQLStmt(String tempTabName, String targetTabName);

	public abstract String genInsert();

	public abstract String genSelect();

	public abstract int getLobInputStreamLength();

	public abstract String getSelectStmtforIQE(Vector<Column> colInfo, String tabname, DatabaseDefinition sourceDBDef, boolean isQuotedIdentifiers);

	public abstract String truncateStatement(String tempTabName);

	public abstract String dropTempTableStatement(String tempTabName);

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

	/**
	 * The schema (with its dot) that qualifies the temporary table: SESSION for declared global temporary tables.
	 */
	public String getTempTableSChemaQualifier() {
		return "SESSION."; //$NON-NLS-1$
	}

	public abstract boolean isUseTempTable(Table targetTable);

	/**
	 * Create the Runnable that will check the data for the target specific tables associated with the migration.
	 *
	 * @param targetSQLObjects
	 * @param omOptionsInfo
	 * @return {@link AbstractGroupDeployRunnable}
	 */
	public AbstractGroupDeployRunnable createCheckDataRunnable(SQLObject[] targetSQLObjects, OMOptionsInfo omOptionsInfo) {
		// Targets that need no data check keep this null default; callers must handle a null
		// runnable.
		return null;
	}

}
