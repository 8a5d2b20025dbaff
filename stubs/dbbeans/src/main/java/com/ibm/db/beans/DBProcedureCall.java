// Stand-in for the database beans runtime (com.ibm.db.beans), which no registry serves: a procedure call bean
// runs its CALL, keeps its OUT and INOUT values as parameters and the rows of its first result set in its cache.
package com.ibm.db.beans;

import java.sql.SQLException;

public class DBProcedureCall extends DBSelect {

	public void execute() throws SQLException {
		boolean results = prepare(true).execute();
		readOutParameters();
		cache(results ? statement.getResultSet() : null);
	}
}
