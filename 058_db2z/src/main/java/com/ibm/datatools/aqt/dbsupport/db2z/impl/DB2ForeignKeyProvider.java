/*
 * Collects, from the DB2 catalog table SYSIBM.SYSRELS, the set of tables that foreign keys refer
 * to, so callers can ask whether some dependent table references a given table. init clears the
 * set and refills it over a new connection built from the profile that the cache holds.
 * hasDependentTablesReferencingTable then answers only from that in-memory set, so it reflects the
 * last init and reports false for every table until init has run.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseTable;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.relationships.ForeignKeyProvider;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.impl.UniqueConstraintImpl;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class DB2ForeignKeyProvider implements ForeignKeyProvider {
	private final IConnectionProfile conProfile;
	private final DatabaseCache dbCache;

	public DB2ForeignKeyProvider(DatabaseCache dbCache){
		this.conProfile = dbCache.getIConnectionProfile();
		this.dbCache = dbCache;
	}
	// the handled table_name is CREATOR.NAME of tables
	// that are referenced by foreign keys
	private Set<String> parentTables = new HashSet<String>();

	/**
	 * Clearing first keeps parents from an earlier load out of the result; if reading fails, false
	 * is returned and the set keeps only the rows read before the error.
	 */
	public synchronized boolean init() {
		parentTables.clear();
		return readFromSysrelsTable();
	}

	private synchronized boolean readFromSysrelsTable(){
		Statement stmt = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			conn =DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(conProfile).createSQLConnection(conProfile);
			stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			String query = "SELECT RTRIM(CREATOR) AS SCHEMA, RTRIM(TBNAME) AS NAME, "
					+ "RTRIM(REFTBCREATOR) AS REFSCHEMA , RTRIM(REFTBNAME) AS REFNAME, RTRIM(RELNAME) AS RELNAME "
					+ "FROM SYSIBM.SYSRELS";

			rs = stmt.executeQuery(query);

			while(rs.next()){
				String schema = rs.getString(1);
				String table = rs.getString(2);
				String refTableSchema = rs.getString(3);
				String refTable = rs.getString(4);
				String relName = rs.getString(5);
				// Only the referenced side is stored, as REFSCHEMA.REFNAME; for example, schema
				// ADMIN and table ORDERS give "ADMIN.ORDERS". RTRIM in the query keeps trailing
				// blanks out of the key, and String.valueOf turns a null schema into "null".
				parentTables.add(new StringBuilder(String.valueOf(refTableSchema)).append(".").append(refTable).toString());
			}
		} catch (Exception e) {
			// Any failure, including a failed connection, is logged and reported as false instead
			// of being thrown.
			ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
			return false;
		}finally{
			// Each resource is closed in its own try, so a failing close does not stop the others
			// from closing.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException ignored) {
				}
			}
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException ignored) {
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException ignored) {
				}
			}
		}
		return true;
	}

	public boolean hasDependentTablesReferencingTable(DatabaseTable table) {
		// The lookup matches only if getFullyQualifiedName produces the same SCHEMA.NAME text that
		// was stored during init.
		return parentTables.contains(table.getFullyQualifiedName());
	}

	/**
	 * UniqueConstraintImpl whose base table is kept in a plain field, set and read through the
	 * overridden accessors.
	 */
	private static class UniqueConstraintMock extends UniqueConstraintImpl implements UniqueConstraint {
		BaseTable baseTable;
		@Override
		public  BaseTable getBaseTable() {
			return baseTable;
		}
		@Override
		public void setBaseTable(BaseTable bt) {
			this.baseTable = bt;
		}
	}
}
