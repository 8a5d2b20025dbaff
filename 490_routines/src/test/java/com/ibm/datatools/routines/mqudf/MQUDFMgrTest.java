/*
 * Fills an MQUDFBuildInfo and asks MQUDFMgr for its output without a real database. The first test
 * checks the CREATE FUNCTION text of a read function, and the second checks the query sent when a
 * sample message is shown. The connection, statement and connection info are reflective proxies
 * that answer a few calls by method name.
 */
package com.ibm.datatools.routines.mqudf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;

/**
 * The MQ table function the MQ wizard builds for a delimited message: a read function returning the
 * message's fields as typed columns, each taken from the message by its position between the
 * delimiters (DB2MQ.GETCOL), read with MQREADALL from the default MQ service.
 */
class MQUDFMgrTest {

	private static RoutineParameter column(DatabaseDefinition dbDef, String name, String type, int length) {
		// The column type is looked up by SQL name in the definition, and its length is set
		// afterwards on the parameter.
		RoutineParameter column = new RoutineParameter(ParameterUtil.getParameterTypeBySQLName(type, dbDef, "SQL", 7), name, dbDef); //$NON-NLS-1$
		column.setLength(length);
		return column;
	}

	@Test
	void aDelimitedMessageIsReadIntoTypedColumns() throws Exception {
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.1"); //$NON-NLS-1$ //$NON-NLS-2$
		// This proxy answers getDatabaseDefinition with the V9.1 definition, equals by identity
		// and hashCode with a constant, so it can be compared and hashed; other boolean methods
		// give false and the rest null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> "getDatabaseDefinition".equals(m.getName()) ? dbDef : "equals".equals(m.getName()) ? (Object) (p == a[0]) //$NON-NLS-1$ //$NON-NLS-2$
						: "hashCode".equals(m.getName()) ? (Object) 1 : m.getReturnType() == boolean.class ? Boolean.FALSE : null); //$NON-NLS-1$

		MQUDFBuildInfo build = new MQUDFBuildInfo();
		build.setConInfo(info);
		build.setSchemaName("APP"); //$NON-NLS-1$
		build.setReadUdfName("READ_EMP"); //$NON-NLS-1$
		// With the default source, the generated read calls MQREADALL with no arguments, as the
		// last assertion checks.
		build.setDefaultMQSource(true);
		build.setColumnDesc(0);
		build.setDelimiterChar(","); //$NON-NLS-1$
		Vector<RoutineParameter> columns = new Vector<RoutineParameter>();
		columns.add(column(dbDef, "NAME", "VARCHAR", 20)); //$NON-NLS-1$ //$NON-NLS-2$
		columns.add(column(dbDef, "AGE", "INTEGER", 4)); //$NON-NLS-1$ //$NON-NLS-2$
		build.setReturnTable(columns);

		// Runs of whitespace collapse to one space, so the checks do not depend on line breaks or
		// indentation in the DDL.
		String ddl = new MQUDFMgr(null).getReadUdfddl(build).replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$

		assertTrue(ddl.startsWith("CREATE FUNCTION APP.READ_EMP() RETURNS TABLE ( NAME VARCHAR(20), AGE INTEGER ) LANGUAGE SQL"), ddl); //$NON-NLS-1$
		// Fields are taken by position from 1 with the comma delimiter: NAME, field 1, is cast to
		// VARCHAR with its length 20, and AGE, field 2, is cast to INT with no length.
		assertTrue(ddl.contains("VARCHAR(DB2MQ.GETCOL(T.MSG,',',1),20)"), ddl); //$NON-NLS-1$
		assertTrue(ddl.contains("INT(DB2MQ.GETCOL(T.MSG,',',2))"), ddl); //$NON-NLS-1$
		assertTrue(ddl.endsWith("FROM TABLE (DB2MQ.MQREADALL()) AS T"), ddl); //$NON-NLS-1$
	}

	@Test
	void aSampleMessageIsReadFromTheNamedServicePoint() {
		StringBuilder query = new StringBuilder();
		// This proxy records the SQL of each executeQuery call; every other method returns false
		// or null.
		Statement statement = (Statement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Statement.class },
				(p, m, a) -> {
					if ("executeQuery".equals(m.getName())) //$NON-NLS-1$
						query.append(a[0]);
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
		// This proxy hands out the recording statement for createStatement.
		Connection con = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
				(p, m, a) -> "createStatement".equals(m.getName()) ? statement : m.getReturnType() == boolean.class ? Boolean.FALSE : null); //$NON-NLS-1$

		MQUDFBuildInfo build = new MQUDFBuildInfo();
		build.setConnection(con);
		build.setConnSupportsMQ(true);
		build.setDefaultMQSource(false);
		build.setServicePtName("sp1"); //$NON-NLS-1$
		build.setPolicyName(""); //$NON-NLS-1$

		new MQUDFMgr(null).displaySampleMessage(build);

		// The service point name comes back upper-cased as 'SP1', followed by 1; with the policy
		// empty, the call carries only those two arguments.
		assertEquals("SELECT T.MSG FROM TABLE (DB2MQ.MQREADALL('SP1',1) ) as T", query.toString()); //$NON-NLS-1$
	}
}
