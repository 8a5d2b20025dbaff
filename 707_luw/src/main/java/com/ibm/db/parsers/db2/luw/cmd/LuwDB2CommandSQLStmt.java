package com.ibm.db.parsers.db2.luw.cmd;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The SQL statement inside a DB2 command (the SELECT of an EXPORT or an unload): kept as the
 * command model's select statement, with its text and the query model it parses into.
 */
public class LuwDB2CommandSQLStmt extends EObjectImpl {

	private final String m_sql;
	private final QuerySelectStatement m_selectStatement;

	public LuwDB2CommandSQLStmt(String sql, QuerySelectStatement selectStatement) {
		m_sql = sql;
		m_selectStatement = selectStatement;
	}

	public QuerySelectStatement getSelectStatement() {
		return m_selectStatement;
	}

	public String toString() {
		return m_sql;
	}
}
