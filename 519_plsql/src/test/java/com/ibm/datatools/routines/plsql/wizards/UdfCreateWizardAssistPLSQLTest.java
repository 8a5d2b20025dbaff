/*
 * Checks that the PL/SQL function assist, given a bare DB2 function and a connection that only
 * answers its database definition, sets the function's language to PL/SQL where the routines'
 * assist would set SQL.
 */
package com.ibm.datatools.routines.plsql.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * The PL/SQL function wizard's assist (a DB2 connection with PL/SQL): where the routines' assist
 * would make the function an SQL one, it makes it a PL/SQL function.
 */
class UdfCreateWizardAssistPLSQLTest {

	@BeforeAll
	static void definitions() throws Exception {
		// Runs once before the test, ahead of the registry lookup the test makes.
		DefinitionRegistryStandIn.install();
	}

	@Test
	void theFunctionIsAPLSQLFunction() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// A connection whose only real answer is the definition: boolean methods give false and
		// every other method gives null.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> "getDatabaseDefinition".equals(m.getName()) ? def : m.getReturnType() == boolean.class ? Boolean.FALSE : null); //$NON-NLS-1$
		DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		// Called on the same function and connection the assist then gets, before the assist is
		// built.
		ModelFactory.getInstance().createExtendedOption(udf, info, null);

		UdfCreateWizardAssistPLSQL assist = new UdfCreateWizardAssistPLSQL(udf, 200, (UdfCreateWizard) null, info, "TOTAL_ORDERS"); //$NON-NLS-1$
		// The step under test; the assertion reads the language straight off the function model.
		assist.updateLanguageAndSpecificName();

		assertEquals("PL/SQL", udf.getLanguage()); //$NON-NLS-1$
	}
}
