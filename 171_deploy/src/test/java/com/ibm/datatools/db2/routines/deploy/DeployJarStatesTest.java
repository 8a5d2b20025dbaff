/*
 * Checks that a jar deploy finds a jar already listed in an in-memory H2 table named
 * SYSIBM.SYSJAROBJECTS and reports it under its schema-qualified name. The jar services do no work
 * of their own, and a listener collects each status message so the test can compare the whole list
 * once deploy returns false.
 */
package com.ibm.datatools.db2.routines.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.routines.dbservices.jar.JarServices;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;

class DeployJarStatesTest {

	/** A jar the database already has, deployed with duplicates treated as errors, is named in the message. */
	@Test
	void duplicateJarMessageNamesTheJar() throws Exception {
		// The schema matters: the expected message is built from it and the jar name, giving
		// DB2INST1.UTILJAR.
		DB2Jar jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
		jar.setName("UTILJAR"); //$NON-NLS-1$
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("DB2INST1"); //$NON-NLS-1$
		jar.setSchema(schema);
		List<String> messages = new ArrayList<String>();
		// The instance initializer points the services at this jar, and the five operations do
		// nothing, so no statement reaches a server through them.
		JarServices services = new JarServices() {
			{ myJar = jar; }
			public void install(JarOptions o) { }
			public void remove(JarOptions o) { }
			public void replace(JarOptions o) { }
			public void alterPath(JarOptions o) { }
			public void getContents(JarOptions o) { }
		};
		// Only status changes are recorded; completion events are ignored, so the final assertion
		// sees status messages alone.
		services.addListener(new IActionListener() {
			public void actionStatusChanged(ActionEvent e) { messages.add(e.getMessage()); }
			public void actionCompleted(Object o, ActionEvent e) { }
		});
		// The initializer sets the duplicate code 21 and the alias before deploy runs, and the
		// output task hook is overridden to do nothing.
		DeployJarStates states = new DeployJarStates() {
			{ duplicateHandlingCode = 21; setDatabaseAlias("SHOP"); } //$NON-NLS-1$
			protected void initializeOutputTask(DB2Jar j) { }
		};
		try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:dupjar")) { //$NON-NLS-1$
			// One row whose JARSCHEMA and JAR_ID equal the jar's schema and name is what makes the
			// deploy see a duplicate.
			h2.createStatement().execute("CREATE SCHEMA SYSIBM; CREATE TABLE SYSIBM.SYSJAROBJECTS (JARSCHEMA VARCHAR(128), JAR_ID VARCHAR(128));" //$NON-NLS-1$
					+ " INSERT INTO SYSIBM.SYSJAROBJECTS VALUES ('DB2INST1', 'UTILJAR')"); //$NON-NLS-1$
			states.setJdbcConnection(h2);
			assertFalse(states.deploy(services));
		}
		// Exactly one message is expected, checked after the H2 connection has been closed.
		assertEquals(List.of("DB2INST1.UTILJAR: the routine exists on the server."), messages); //$NON-NLS-1$
	}
}
