/*
 * Checks the DROP statement that the Informix SPL function builder produces. getDdl(false) gives
 * the bare function name and getDdl(true) puts the double-quoted owner in front of it. The setup
 * and the model helpers come from the procedure builder test.
 */
package com.ibm.datatools.routines.dbservices.informix.spl.udf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.dbservices.informix.spl.sp.InformixSPLSPBuilderTest;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/** The statements the Informix SPL function builder sends to drop a function before creating it again. */
class InformixSPLUDFBuilderTest {

	/**
	 * Runs once before the test, because the builder below needs the server set up first.
	 */
	@BeforeAll
	static void informix() throws Exception {
		// Uses the procedure builder test's static setup, so both builder tests start from the
		// same server.
		InformixSPLSPBuilderTest.informix();
	}

	@Test
	void dropsFunctionsByNameOrByOwnerOnAnAnsiDatabase() throws Exception {
		// inSchema gives the function the name total and places it in a schema, so the builder has
		// a name to drop.
		DB2UserDefinedFunction udf = InformixSPLSPBuilderTest.inSchema(DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction(), "total"); //$NON-NLS-1$
		InformixSPLUDFBuilder builder = new InformixSPLUDFBuilder(InformixSPLSPBuilderTest.info(), udf);
		assertEquals("DROP FUNCTION total", builder.getDdl(false)); //$NON-NLS-1$
		// With true, the owner is quoted and joined with a dot, as in "informix".total; with
		// false, only total is sent.
		assertEquals("DROP FUNCTION \"informix\".total", builder.getDdl(true)); //$NON-NLS-1$
	}
}
