// Stand-in for com.ibm.db2.jcc.DB2PreparedStatement of the product maker's JDBC driver (not to be
// used here): the driver's statement type that runs a batch of queries. No statement of another
// driver is one, so a cast to it fails outside that driver.
package com.ibm.db2.jcc;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface DB2PreparedStatement extends PreparedStatement {

	/** Runs the queries added with addBatch; their result sets are then read with getResultSet/getMoreResults. */
	void executeDB2QueryBatch() throws SQLException;
}
