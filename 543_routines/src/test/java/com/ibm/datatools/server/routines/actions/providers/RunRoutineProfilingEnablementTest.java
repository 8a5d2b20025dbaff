/*
 * Checks that the Run Profiling action provider is declared in plugin.xml for DB2 procedures only.
 * It reads the declaration from the XML file itself, not from the running extension registry. It
 * then loads the class named in the provider's instanceof element and tests two model objects
 * against it.
 */
package com.ibm.datatools.server.routines.actions.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.db.models.db2.DB2ModelFactory;

/** Run Profiling... is offered on DB2 procedures, whose profiling run it is, and not on others (a Derby procedure). */
class RunRoutineProfilingEnablementTest {

	@Test
	void offeredOnDB2ProceduresOnly() throws Exception {
		// The path is relative to the working directory, so the test must run from the module
		// root.
		NodeList providers = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/resources/plugin.xml")).getElementsByTagName("actionProvider"); //$NON-NLS-1$ //$NON-NLS-2$
		Class<?> enabledFor = null;
		for (int i = 0; i < providers.getLength(); i++) {
			Element provider = (Element) providers.item(i);
			// If no provider carries this id, enabledFor stays null and the first assertion fails
			// with a NullPointerException.
			if ("com.ibm.datatools.server.routines.runProfiling".equals(provider.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
				// Only the first instanceof element of the provider is read. Its value must name a
				// class that this test's class path can load.
				enabledFor = Class.forName(((Element) provider.getElementsByTagName("instanceof").item(0)).getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		// The DB2 model procedure must match the declared type, and the plain SQL model procedure
		// must not.
		assertTrue(enabledFor.isInstance(DB2ModelFactory.eINSTANCE.createDB2Procedure()));
		assertFalse(enabledFor.isInstance(SQLRoutinesFactory.eINSTANCE.createProcedure()));
	}
}
