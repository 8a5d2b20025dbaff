// Stand-in for the data access runtime's interface com.ibm.pdq.runtime.statement.StatementDescriptor (the database maker's, not to be used).
package com.ibm.pdq.runtime.statement;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** One statement to run: its SQL, kind, cursor attributes and the handlers that bind its parameters and take a call's results. */
public interface StatementDescriptor {
  String getProcessedSql();

  SqlStatementType getSqlStatementType();

  /** parameter type, row type, concurrency, holdability, result set type, static rowset cursors */
  int[] getStatementAttributes();

  /** binds the parameters to the statement through the descriptor's parameter handler (none: nothing bound) */
  void handleParameters(PreparedStatement stmt, Object... params) throws SQLException;

  /** the call's result through the descriptor's call handler (none: the statement itself) */
  Object handleCall(CallableStatement stmt, Object... params) throws SQLException;
}
