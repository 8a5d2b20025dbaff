/*
 * Checks PLSQLRoutineParser on Oracle PL/SQL source. A single procedure becomes a DB2Procedure
 * with its parameters, language and full text. A package spec and body, joined by the separator
 * passed as the second argument, become one OraclePackage. The spec is its source and the body is
 * its package body. Blank text gives null.
 */
package com.ibm.datatools.project.dev.plsql.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.oracle.OraclePackage;

class PLSQLRoutineParserTest {

	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	@Test
	void readsAPLSQLProcedureThroughTheDDLModelGenerator() {
		// The three parameters cover the modes IN, IN OUT and OUT, and NUMBER is a type with no
		// DB2 counterpart.
		String source = "CREATE OR REPLACE PROCEDURE hr.raise_pay (p_id IN NUMBER, p_pct IN OUT NUMBER, p_note OUT VARCHAR2)\n"
				+ "IS\nBEGIN\n  UPDATE emp SET pay = pay * p_pct WHERE id = p_id;\n  p_note := 'done';\nEND;";
		Routine routine = new PLSQLRoutineParser().getRoutine(source);
		assertTrue(routine instanceof DB2Procedure);
		// The test expects the routine name upper-cased ("raise_pay" becomes "RAISE_PAY") while
		// the schema keeps its case as written ("hr").
		assertEquals("RAISE_PAY", routine.getName());
		assertEquals("hr", routine.getSchema().getName());
		assertEquals("PL/SQL", routine.getLanguage());
		assertEquals(3, routine.getParameters().size());
		// The second parameter, declared "p_pct IN OUT NUMBER", is expected to have mode INOUT.
		Parameter pct = (Parameter) routine.getParameters().get(1);
		assertEquals("p_pct", pct.getName());
		assertEquals(ParameterMode.INOUT_LITERAL, pct.getMode());
		// NUMBER is no predefined type of DB2 V10.5: kept by its name as a distinct type
		assertEquals("NUMBER", pct.getDataType().getName());
		// The routine's source body is the whole input text, header included, not just the part
		// after IS.
		assertEquals(source, routine.getSource().getBody());
	}

	@Test
	void readsAPackageSpecAndBody() {
		String spec = "CREATE OR REPLACE PACKAGE payroll AS\n  PROCEDURE run(p_month IN DATE);\n  FUNCTION total RETURN NUMBER;\nEND payroll;";
		String body = "CREATE OR REPLACE PACKAGE BODY payroll AS\n  PROCEDURE run(p_month IN DATE) IS BEGIN NULL; END;\n"
				+ "  FUNCTION total RETURN NUMBER IS BEGIN RETURN 0; END;\nEND payroll;";
		// The same "\n!@!@\n" string joins spec and body and is given as the separator, so the
		// parser can split them apart again.
		Routine pkg = new PLSQLRoutineParser().getRoutine(spec + "\n!@!@\n" + body, "\n!@!@\n");
		assertTrue(pkg instanceof OraclePackage);
		assertEquals("PAYROLL", pkg.getName());
		// The spec declares run and total, so two package elements are expected.
		assertEquals(2, ((OraclePackage) pkg).getPackageElements().size());
		// nothing to read
		assertNull(new PLSQLRoutineParser().getRoutine("  "));
	}

	@Test
	void keepsThePackageSpecSource() {
		String spec = "CREATE OR REPLACE PACKAGE payroll AS\n  PROCEDURE run(p_month IN DATE);\nEND payroll;";
		String body = "CREATE OR REPLACE PACKAGE BODY payroll AS\n  PROCEDURE run(p_month IN DATE) IS BEGIN NULL; END;\nEND payroll;";
		Routine pkg = new PLSQLRoutineParser().getRoutine(spec + "\n!@!@\n" + body, "\n!@!@\n");
		assertEquals(spec, pkg.getSource().getBody());
		assertEquals(body, ((OraclePackage) pkg).getPackageBody().getBody());
	}

	@Test
	void readsAPackageSpecWithoutABody() {
		String spec = "CREATE OR REPLACE PACKAGE payroll AS\n  PROCEDURE run(p_month IN DATE);\nEND payroll;";
		// The text holds no separator, so only the spec is read and its single declaration gives
		// one element.
		Routine pkg = new PLSQLRoutineParser().getRoutine(spec, "\n!@!@\n");
		assertTrue(pkg instanceof OraclePackage);
		assertEquals("PAYROLL", pkg.getName());
		assertEquals(1, ((OraclePackage) pkg).getPackageElements().size());
	}
}
