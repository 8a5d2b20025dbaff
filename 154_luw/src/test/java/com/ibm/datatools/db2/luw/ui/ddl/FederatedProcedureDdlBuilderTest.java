/*
 * Checks the federated procedure DDL builder in two ways. A procedure built in memory with a
 * schema, remote names, a server and a result-set count must yield a CREATE statement with the
 * WITH RETURN TO CLIENT clause. A name with delimiters at its ends must be delimited by doubling
 * them.
 */
package com.ibm.datatools.db2.luw.ui.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

/**
 * The CREATE statement of a federated procedure and the delimited identifiers it is built with.
 */
class FederatedProcedureDdlBuilderTest {

	@Test
	void aProcedureBuiltInTheModelGetsItsCreateStatement() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S"); //$NON-NLS-1$
		FederatedProcedure procedure = LUWFactory.eINSTANCE.createFederatedProcedure();
		procedure.setSchema(schema);
		procedure.setName("P"); //$NON-NLS-1$
		procedure.setRemoteSchema("RS"); //$NON-NLS-1$
		procedure.setRemoteProcedureName("RP"); //$NON-NLS-1$
		procedure.setRemoteServer("SRV"); //$NON-NLS-1$
		procedure.setResultSetsToClient("2"); //$NON-NLS-1$
		// Only the clause with the count "2" set above is required in the output.
		String ddl = new FederatedProcedureDdlBuilder().buildCreateStatement(procedure, false, true);
		assertTrue(ddl.contains("WITH RETURN TO CLIENT 2"), ddl); //$NON-NLS-1$
	}

	@Test
	void delimitersAtTheEndsOfANameAreDoubled() {
		// Worked example: the input is a inside quotes, and the delimiter is a quote. Doubling
		// each end quote and wrapping the result in one more pair gives three quotes on each side
		// of a.
		assertEquals("\"\"\"a\"\"\"", FederatedProcedureDdlBuilder.getDelimitedString("\"a\"", "\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
