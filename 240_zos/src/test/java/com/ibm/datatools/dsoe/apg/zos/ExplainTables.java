package com.ibm.datatools.dsoe.apg.zos;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * DB2 for z/OS V8 stood in for by an in-memory H2 database: the explain tables of one schema and
 * the catalog tables that the access plan graph reads.
 */
public class ExplainTables {

	/** DB2's DECIMAL(value, precision, scale) */
	public static java.math.BigDecimal decimal(java.math.BigDecimal value, int precision, int scale) {
		return value.setScale(scale, java.math.RoundingMode.DOWN);
	}

	static Connection open(String name, String... ddl) throws Exception {
		final Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=DB2;DB_CLOSE_DELAY=-1;TRACE_LEVEL_SYSTEM_OUT=1");
		try (Statement st = h2.createStatement()) {
			st.execute("CREATE ALIAS IF NOT EXISTS DECIMAL FOR \"" + ExplainTables.class.getName() + ".decimal\"");
			for (String s : ddl)
				st.execute(s);
		}
		// the server's version as the driver reports it (DB2 V8)
		return (Connection) Proxy.newProxyInstance(ExplainTables.class.getClassLoader(), new Class[] { Connection.class },
				(InvocationHandler) (proxy, method, args) -> {
					if (method.getName().equals("getMetaData")) {
						final DatabaseMetaData meta = h2.getMetaData();
						return Proxy.newProxyInstance(ExplainTables.class.getClassLoader(), new Class[] { DatabaseMetaData.class },
								(p2, m2, a2) -> m2.getName().equals("getDatabaseProductVersion") ? "DSN08015" : m2.invoke(meta, a2));
					}
					return method.invoke(h2, args);
				});
	}
}
