/*
 * Checks that IDSRoutineParser reads Informix SPL source. A CREATE PROCEDURE becomes a
 * DB2Procedure with language "SPL", and a CREATE FUNCTION with RETURNING becomes a
 * DB2UserDefinedFunction.
 */
package com.ibm.datatools.project.dev.plsql.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

class IDSRoutineParserTest {

	@BeforeAll
	static void definitions() throws Exception {
		// Installs DefinitionRegistryStandIn and makes an RDBCorePlugin only when getDefault
		// returns null, so repeated setups in one JVM create no second instance.
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	@Test
	void readsAnSPLProcedureAndFunction() {
		Routine procedure = new IDSRoutineParser().getRoutine(
				"CREATE PROCEDURE informix.log_it(p_msg VARCHAR(80))\n  INSERT INTO log VALUES (p_msg);\nEND PROCEDURE;");
		assertTrue(procedure instanceof DB2Procedure);
		// Names are compared in lower case, so the check holds whatever case the parser gives the
		// name.
		assertEquals("log_it", procedure.getName().toLowerCase());
		assertEquals("SPL", procedure.getLanguage());
		Routine function = new IDSRoutineParser().getRoutine(
				"create function twice(n INT) returning INT;\n  return n * 2;\nend function;");
		assertTrue(function instanceof DB2UserDefinedFunction);
		assertEquals("twice", function.getName().toLowerCase());
	}
}
