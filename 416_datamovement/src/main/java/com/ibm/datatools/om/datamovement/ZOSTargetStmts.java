/*
 * Builds the z/OS target SQL used while moving data. Rows are staged in a declared global
 * temporary table in the SESSION schema, filled and read through the INSERT and SELECT prefixes,
 * and removed with the drop statement. isUseTempTable decides whether staging applies and turns it
 * off for tables with LOB or ROWID columns. getSelectStmtforIQE builds the column list used to
 * read source rows, and createCheckDataRunnable supplies the group job that checks the moved data.
 */
package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.datamovement.deployment.AbstractGroupDeployRunnable;
import com.ibm.datatools.om.datamovement.deployment.GroupCheckDataRunnable;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DateDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.TimeDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ZOSTargetStmts extends TargetFactory{

	/**
	 * The temporary table copies the target's layout and its identity column attributes. It keeps
	 * its rows across commits, so data staged in one transaction is still there when it is read
	 * later.
	 */
	public String getTempTableSQLStmt(String tempTabName, String targetTabName) {
		String tempTableStmt = new StringBuilder().append("DECLARE GLOBAL TEMPORARY TABLE ").append(tempTabName) //$NON-NLS-1$
				.append(" LIKE  ").append(targetTabName).append(
						" INCLUDING IDENTITY COLUMN ATTRIBUTES ").append( //$NON-NLS-1$ //$NON-NLS-2$
						" ON COMMIT PRESERVE ROWS").toString(); //$NON-NLS-1$
		return tempTableStmt;
	}

	/**
	 * The prefix ends at the SESSION schema dot, so callers append the temporary table name;
	 * genSelect works the same way.
	 */
	public String genInsert() {
		return "INSERT INTO SESSION.";
	}

	public String genSelect() {
		return " SELECT * FROM SESSION.";
	}

	public int getLobInputStreamLength() {
		return -1;
	}

	public String getSelectStmtforIQE(Vector<Column> colInfo, String tabname, DatabaseDefinition sourceDBDef, boolean isQuotedIdentifiers) {
		String query = "SELECT ";
		for (int i = 0; i < colInfo.size(); i++) {
			// Date and time columns are wrapped in to_char only when the source product is neither
			// DB2 UDB nor DB2 UDB zSeries. For example, an unquoted DATE column HIRED from an
			// Oracle source becomes to_char(HIRED,'yyyy-mm-dd hh24:mi:ss').
			if (((colInfo.elementAt(i).getContainedType() instanceof TimeDataTypeImpl)
					|| (colInfo.elementAt(i).getContainedType() instanceof DateDataTypeImpl))
					&& !("DB2 UDB zSeries".equalsIgnoreCase(sourceDBDef.getProduct()) || PRODUCTNAME_DB2.equalsIgnoreCase(sourceDBDef.getProduct()))) { //$NON-NLS-1$
				query += "to_char(" + OMUtil.quoteStrings(colInfo.elementAt(i).getName(), isQuotedIdentifiers) + ",'yyyy-mm-dd hh24:mi:ss') ";
			} else {
				query += OMUtil.quoteStrings(colInfo.elementAt(i).getName(), isQuotedIdentifiers);
			}
			// A separator goes after every column except the last, so an empty vector produces a
			// select with no columns.
			if (i != colInfo.size() - 1)
				query += ", ";
		}
		query += " from " + tabname;
		return query;
	}

	public String truncateStatement(String tempTabName) {
		return null;
	}
	
	public String dropTempTableStatement(String tempTabName) {
		return new StringBuilder().append("DROP TABLE SESSION.").append(tempTabName).toString();  //$NON-NLS-1$
	}
	
	public String selectCountQuery(String sql) {
		return new StringBuilder().append("Select count(*) from ").append(sql).toString(); //$NON-NLS-1$
	}
	
	/**
	 * Staging is used unless some column is a LOB or ROWID column, and the loop stops at the first
	 * such column. A table with no columns keeps true.
	 */
	public boolean isUseTempTable(Table targetTable) {
		boolean isUseTempTable = true;
		for(Iterator<?> it= targetTable.getColumns().iterator();it.hasNext();){
			Column col = (Column)it.next();
			if(isLOBColumn(col) || isRowIDColumn(col)){
				isUseTempTable = false;
				break;
			}
		}
		return isUseTempTable;
	}
	/**
	 * Matches the type name, ignoring case, against DBCLOB, CLOB and BLOB only.
	 */
	private static boolean isLOBColumn(Column column) {
		String colType = column.getContainedType().getName();
		boolean isLobType = false;

		if ("DBCLOB".equalsIgnoreCase(colType) || "CLOB".equalsIgnoreCase(colType) || "BLOB".equalsIgnoreCase(colType)) {
			isLobType = true;
		}
		return isLobType;
	}
	
	private static boolean isRowIDColumn(Column column) {
		String colType = column.getContainedType().getName();
		boolean isRowIDColumn = false;
		if ("ROWID".equalsIgnoreCase(colType)) {
			isRowIDColumn = true;
		}
		return isRowIDColumn;
	}
	
	public AbstractGroupDeployRunnable createCheckDataRunnable(SQLObject[] targetSQLObjects, OMOptionsInfo omOptionsInfo) {

		GroupCheckDataRunnable runnable = new GroupCheckDataRunnable("DDL_Statements", OMMessages.Common_GENERATE_DDL, omOptionsInfo, targetSQLObjects); //$NON-NLS-1$
		return runnable;
	}

}
