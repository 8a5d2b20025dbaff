/*
 * Checks the catalog query that genGetSource builds for an SQL function on IBM i. A function with
 * no schema produces an empty specific_schema literal, and the specific name appears in the query
 * exactly as set.
 */
package com.ibm.datatools.routines.dbservices.iseries.sql.udf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/** The catalog query that reads an SQL function's source back from an IBM i server. */
class SqlUDFAS400GetterTest {

	@Test
	void aFunctionWithoutSchemaIsLookedUpUnderAnEmptySchema() throws Exception {
		// The proxy definition answers getVersion with V5R4 and getProduct with DB2 UDB iSeries;
		// every other method returns null.
		DatabaseDefinition def = (DatabaseDefinition) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (p, m, a) -> "getVersion".equals(m.getName()) ? "V5R4" //$NON-NLS-1$ //$NON-NLS-2$
						: "getProduct".equals(m.getName()) ? "DB2 UDB iSeries" : null); //$NON-NLS-1$ //$NON-NLS-2$
		// getDatabaseDefinition returns the definition above, every boolean method reads false,
		// and everything else is null, so no live connection is involved.
		ConnectionInfo server = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (p, m, a) -> "getDatabaseDefinition".equals(m.getName()) ? def //$NON-NLS-1$
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		// The function is never given a schema, which is what produces the empty schema literal in
		// the query.
		DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		udf.setName("F1"); //$NON-NLS-1$
		udf.setSpecificName("F1"); //$NON-NLS-1$

		// The expected text is compared exactly: schema '' because none was set, and specific_name
		// 'F1' from setSpecificName, not from setName.
		assertEquals("select routine_definition from qsys2.sysfuncs where specific_schema = '' and specific_name = 'F1'", //$NON-NLS-1$
				new SqlUDFAS400Getter(server, udf).genGetSource());
	}
}
