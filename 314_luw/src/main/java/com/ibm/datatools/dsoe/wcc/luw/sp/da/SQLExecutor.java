package com.ibm.datatools.dsoe.wcc.luw.sp.da;

import java.sql.Connection;

/**
 * Runs the SQL of the explain procedure on its connection (the procedure's own executors: it
 * runs in the database server as well as in the client).
 */
public interface SQLExecutor {

	public void setConnection(Connection conn);

	public Connection getConnection();

	/** Closes the statement and the result it gave; the executor can be used again. */
	public void close();
}
