package com.ibm.datatools.routines.oledb.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The CREATE FUNCTION statement the OLE DB table function wizard builds from its summary of
 * returned columns: from a table of the source, and from a query passed as the command.
 */
class OLEDBCreateWizardAssistTest {

	private final List<List<String>> columns = Arrays.asList(
			Arrays.asList("ID", "Integer", "INTEGER"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Arrays.asList("NAME", "WChar", "VARCHAR(20)")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	@Test
	void createFunctionOverATableOrAQuery() {
		OLEDBCreateWizardAssist assist = new OLEDBCreateWizardAssist(null, null, "ORDERS_OLE", "P"); //$NON-NLS-1$ //$NON-NLS-2$
		String conn = "Provider=Microsoft.Jet.OLEDB.4.0;Data Source=orders.mdb"; //$NON-NLS-1$

		assertEquals("CREATE FUNCTION ORDERS_OLE ()  RETURNS TABLE ( \"ID\" INTEGER, \"NAME\" VARCHAR(20))  LANGUAGE OLEDB  " //$NON-NLS-1$
				+ "EXTERNAL NAME '!ORDERS!" + conn + "' ", //$NON-NLS-1$ //$NON-NLS-2$
				assist.getDDL(false, true, false, columns, "ORDERS", conn)); //$NON-NLS-1$
		assertEquals("CREATE FUNCTION ORDERS_OLE (cmd VARCHAR (700))  RETURNS TABLE ( \"ID\" INTEGER, \"NAME\" VARCHAR(20))  " //$NON-NLS-1$
				+ "LANGUAGE OLEDB  EXTERNAL NAME '!!" + conn + "' ", //$NON-NLS-1$ //$NON-NLS-2$
				assist.getDDL(false, false, false, columns, null, conn));
	}

	@Test
	void commentOnATableKeepsEveryApostrophe() {
		OLEDBCreateWizardAssist assist = new OLEDBCreateWizardAssist(null, null, "ORDERS_OLE", "P"); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals("COMMENT ON TABLE ORDERS IS 'Bob''s orders'", //$NON-NLS-1$
				assist.commentOnDDL("ORDERS", "Bob's orders", false)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("COMMENT ON TABLE ORDERS IS '''Open'' orders'", //$NON-NLS-1$
				assist.commentOnDDL("ORDERS", "'Open' orders", false)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
