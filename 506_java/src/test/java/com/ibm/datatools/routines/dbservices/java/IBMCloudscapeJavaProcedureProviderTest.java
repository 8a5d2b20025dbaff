/*
 * Reads a Java procedure's class and method names back from an in-memory Derby catalog through the
 * Derby provider. The procedure is created with the external name demo.sp.Twice.twice, and the
 * provider splits it into the class Twice and the method twice. A procedure the catalog lacks
 * still gets options, but with a null class.
 */
package com.ibm.datatools.routines.dbservices.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;

/** A Java procedure's class and method read back from a Derby catalog (the Derby provider of this part). */
class IBMCloudscapeJavaProcedureProviderTest {

	@Test
	void classAndMethodComeFromTheCatalog() throws Exception {
		// Registry setup comes first because the containment point below is contributed with its
		// TOKEN.
		DefinitionRegistryStandIn.install();
		// the containment point the data tools' connection utilities read (the workbench declares it)
		String point = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// create=true makes the in-memory database on first use. The database outlives this
		// connection within the JVM, so a second run in the same JVM would meet an existing
		// procedure.
		try (Connection con = DriverManager.getConnection("jdbc:derby:memory:javasp;create=true")) { //$NON-NLS-1$
			try (Statement s = con.createStatement()) {
				// The external name is the only source of the class and method read back below.
				s.execute("CREATE PROCEDURE APP.TWICE(IN N INT, OUT R INT) LANGUAGE JAVA PARAMETER STYLE JAVA" //$NON-NLS-1$
						+ " EXTERNAL NAME 'demo.sp.Twice.twice'"); //$NON-NLS-1$
			}
			// Schema and procedure names are uppercase, matching how Derby stores the unquoted
			// names APP and TWICE.
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName("APP"); //$NON-NLS-1$
			DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			sp.setName("TWICE"); //$NON-NLS-1$
			sp.setSchema(schema);

			DB2JavaOptions options = new IBMCloudscapeJavaProcedureProvider().getProviderInstance(sp, con).getJavaProcedure();

			// Only the last class segment comes back: demo.sp.Twice gives Twice.
			assertEquals("Twice", options.getClassName()); //$NON-NLS-1$
			assertEquals("twice", options.getMethodName()); //$NON-NLS-1$

			DB2Procedure absent = DB2ModelFactory.eINSTANCE.createDB2Procedure();
			absent.setName("THRICE"); //$NON-NLS-1$
			absent.setSchema(schema);
			// The lookup for THRICE finds no row, yet options are still returned, with no class
			// name.
			assertNull(new IBMCloudscapeJavaProcedureProvider().getProviderInstance(absent, con).getJavaProcedure().getClassName(),
					"a procedure the catalog does not hold gets options without a class"); //$NON-NLS-1$
		}
	}
}
