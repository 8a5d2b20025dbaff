// Stand-in for the database beans runtime (com.ibm.db.beans), which no registry serves: a modify bean runs its
// INSERT, UPDATE or DELETE.
package com.ibm.db.beans;

import java.sql.SQLException;

public class DBModify extends DBStatement {

	public void execute() throws SQLException {
		prepare(false).executeUpdate();
	}
}
