package com.ibm.cac.sqlcli;

/**
 * Reads all rows of a scrollable result into its statement's row cache, on its own thread, so the
 * result set can move over the rows already come while later ones arrive. A null row closes the
 * cache; the statement's scroll status becomes end of data (2) or error (3), and each step wakes
 * the readers waiting on the statement.
 */
public class SQLFetchScroll extends Thread {
	private final SQLStmt stmt;
	private final SqlCli cli;

	public SQLFetchScroll(SQLStmt stmt, SqlCli cli) {
		this.stmt = stmt;
		this.cli = cli;
		setDaemon(true);
	}

	public void run() {
		for (;;) {
			int rc = cli.SQLFetch(stmt);
			if (rc == SqlCli.SQL_SUCCESS || rc == SqlCli.SQL_SUCCESS_WITH_INFO) {
				stmt.setDataVector(stmt.getData1());
				stmt.Notify();
			} else if (rc == SqlCli.SQL_NO_DATA) {
				stmt.setDataVector(null);
				stmt.setEndData();
				stmt.Notify();
				return;
			} else {
				stmt.setDataVector(null);
				stmt.setScrollStatus(SQLStmt.ERROR_DATA);
				stmt.Notify();
				return;
			}
		}
	}
}
