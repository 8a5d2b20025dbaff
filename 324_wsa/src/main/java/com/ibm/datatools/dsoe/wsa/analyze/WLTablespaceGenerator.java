/*
 * Finds or creates the tablespace for one database and tablespace name pair within a query. It
 * looks the pair up under the key "database.tablespace" and, when nothing is found, builds a new
 * tablespace through the element factory, names it and registers it on the query.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

public final class WLTablespaceGenerator {
	private static String className = WLTablespaceGenerator.class.getName();
	private WLTablespaceGenerator() {
	}

	static WLCSTablespace generate(WLCSQuery query, String dbName, String tsName) {
		final String methodName = "generate";
		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className, methodName, null);

		WLCSTablespace tablespace = query.getTablespace(dbName + "." + tsName);
		// The first call for a pair such as DB1 and TS1 builds and adds the object.
		if (tablespace == null) {
			tablespace = (WLCSTablespace) WSAElementFactory.generate(WLCSTablespace.class
					.getName());
			tablespace.setDBName(dbName);
			tablespace.setName(tsName);
			query.addTablespace(tablespace);
		}

		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, methodName, null);
		return tablespace;
	}
}
