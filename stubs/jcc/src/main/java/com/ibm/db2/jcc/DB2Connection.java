// Stand-in for com.ibm.db2.jcc.DB2Connection of the product maker's JDBC driver (not to be used
// here): the driver's connection type with its client identification and trace writer. No
// connection of another driver is one, so callers' "instanceof DB2Connection" branches are skipped.
package com.ibm.db2.jcc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

public interface DB2Connection extends Connection {

	void setJccLogWriter(PrintWriter writer) throws SQLException;

	PrintWriter getJccLogWriter() throws SQLException;

	void setDB2ClientProgramId(String id) throws SQLException;

	void setDB2ClientApplicationInformation(String info) throws SQLException;

	void setDB2ClientAccountingInformation(String info) throws SQLException;
}
