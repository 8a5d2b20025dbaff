/*
 * Calls a private context-loading method by reflection on a tuning object built from a subsystem
 * with SQLID U1 and qualifier Q1. It checks that both values land in the properties, under SQLID
 * and SCHEMA, for a statement that names no schema.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** The context a workload statement is tuned with: the subsystem's SQLID, and its qualifier as the default schema. */
class TuneQuery4WorkloadTest {

	@Test
	void aStatementWithoutQualifierIsTunedWithTheSubsystemsSQLIDAndQualifier() throws Exception {
		Subsystem subsystem = new Subsystem();
		subsystem.setSQLID("U1");
		subsystem.setQualifier("Q1");
		SQL sql = SQLManager.create("SELECT * FROM T1", new HashMap());
		Properties context = new Properties();

		// The lookup needs the exact parameter types; changing the private method's signature
		// makes it throw NoSuchMethodException.
		Method load = TuneQuery4Workload.class.getDeclaredMethod("loadContextFromSQL", SQL.class, Properties.class);
		load.setAccessible(true);
		// The same statement is passed both to the constructor and to the method call.
		load.invoke(new TuneQuery4Workload(subsystem, null, sql, null), sql, context);

		assertEquals("U1", context.getProperty("SQLID"));
		assertEquals("Q1", context.getProperty("SCHEMA"));
	}
}
