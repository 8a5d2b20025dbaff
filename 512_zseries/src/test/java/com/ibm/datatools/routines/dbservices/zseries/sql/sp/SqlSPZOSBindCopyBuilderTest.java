package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * Native SQL procedures on DB2 for z/OS after version 9, as the bind copy tells them for COPYVER.
 */
class SqlSPZOSBindCopyBuilderTest {

	@Test
	void anSQLProcedureIsNativeOnALaterVersionInConversionMode() {
		DatabaseDefinition def = (DatabaseDefinition) stub(DatabaseDefinition.class, "V11 (Conversion Mode)", null); //$NON-NLS-1$
		ConnectionInfo info = (ConnectionInfo) stub(ConnectionInfo.class, null, def);
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setLanguage("SQL"); //$NON-NLS-1$

		assertTrue(SqlSPZOSBindCopyBuilder.isNativeSQL(proc, info));
	}

	/** A stand-in answering the product, version and database definition, and nothing else. */
	private Object stub(Class<?> type, String version, DatabaseDefinition def) {
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			switch (m.getName()) {
			case "getProduct": return "DB2 UDB zSeries"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getVersion": return version; //$NON-NLS-1$
			case "getDatabaseDefinition": return def; //$NON-NLS-1$
			case "hashCode": return 1; //$NON-NLS-1$
			case "equals": return p == args[0]; //$NON-NLS-1$
			}
			Class<?> r = m.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
		});
	}
}
