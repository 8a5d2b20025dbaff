package com.ibm.datatools.dsoe.wapc.zos;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;

/**
 * Tests' stand-in of a DB2 10 for z/OS connection: an H2 connection (DB2 mode) telling the product
 * version of DB2 10 in new-function mode, which the comparisons read their statement forms by.
 */
public class DB2zOSStandIn {

	/**
	 * The workspace the tests' local Derby database lives in: one for all of them, as the
	 * database's place is kept once a VM has opened it
	 */
	public static final String WORKSPACE = new java.io.File("target/workspace").getAbsolutePath() + java.io.File.separator;

	public static Connection asDB2V10(Connection con) throws Exception {
		DatabaseMetaData md = con.getMetaData();
		DatabaseMetaData db2 = (DatabaseMetaData) Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
				new Class<?>[] { DatabaseMetaData.class },
				(p, m, args) -> m.getName().equals("getDatabaseProductVersion") ? "DSN10015" : m.invoke(md, args));
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(p, m, args) -> m.getName().equals("getMetaData") ? db2 : m.invoke(con, args));
	}
}
