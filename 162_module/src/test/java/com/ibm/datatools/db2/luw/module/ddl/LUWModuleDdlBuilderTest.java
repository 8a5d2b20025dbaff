/*
 * Tests that the module DDL builder turns a routine's stored CREATE source into an ALTER MODULE
 * ... ADD statement. The helper addStatement places the routine in module BILLING of schema APP
 * and stores the body as the routine's source. It then builds the statement and collapses its
 * whitespace, so each test compares a single line.
 */
package com.ibm.datatools.db2.luw.module.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;

/**
 * The ALTER MODULE statement that adds an SQL routine of a module, made from the routine's stored
 * source.
 */
class LUWModuleDdlBuilderTest {

	private static String addStatement(LUWModuleObject routine, String body) {
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("APP");
		LUWModule module = LUWFactory.eINSTANCE.createLUWModule();
		module.setName("BILLING");
		// The expected statements name the module BILLING but never the schema APP.
		schema.getModules().add(module);
		module.getModuleObjects().add(routine);
		Source source = SQLRoutinesFactory.eINSTANCE.createSource();
		source.setBody(body);
		((Routine) routine).setSource(source);
		// Each whitespace run becomes one space, so "INT\nBEGIN\n -- the tax" compares as "INT
		// BEGIN -- the tax", and the expected strings need no line breaks.
		return new LUWModuleDdlBuilder().buildCreateStatement(routine, false, false).replaceAll("\\s+", " ");
	}

	@Test
	void aProcedureWrittenInLowercaseIsAddedUnderItsOwnName() {
		// The source's lowercase "create procedure" still comes out as "ADD PROCEDURE", with the
		// rest of the source unchanged.
		assertEquals("ALTER MODULE BILLING ADD PROCEDURE P1 () BEGIN END",
				addStatement(LUWFactory.eINSTANCE.createLUWModuleProcedure(), "create procedure P1 () BEGIN END"));
	}

	@Test
	void aFunctionWhoseBodyNamesAFunctionAgainKeepsItsHeader() {
		// The body's comment contains the word "function" again, yet only the header's CREATE is
		// replaced and the comment survives as written.
		assertEquals("ALTER MODULE BILLING ADD FUNCTION TAX (AMOUNT INT) RETURNS INT BEGIN -- the tax function RETURN AMOUNT / 10; END",
				addStatement(LUWFactory.eINSTANCE.createLUWModuleFunction(),
						"CREATE FUNCTION TAX (AMOUNT INT) RETURNS INT\nBEGIN\n -- the tax function\n RETURN AMOUNT / 10;\nEND"));
	}
}
