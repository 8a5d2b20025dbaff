/*
 * Builds an Oracle 11 database whose schema S holds package PKGA, with a specification source and
 * a body, then asks OracleDdlGenerator for its options and its DDL on that schema. The
 * GENERATE_PACKAGES option is found by id and must be on. The statements returned for the schema
 * must contain both texts as whole entries.
 */
package com.ibm.datatools.oracle.ui.wizard.fe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.oracle.ui.OutsideWorkbench;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;

import java.util.Arrays;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

/**
 * Generate DDL on an Oracle schema holding a package: the elements to generate offer the packages, and the script
 * holds the package's specification and body, each without the last ';' that the script's terminator gives.
 */
class OracleDdlGeneratorTest {

	@Test
	void aSchemasPackageIsOfferedAndWritten() throws Exception {
		// Installed in the test itself, as this class has no BeforeAll step.
		OutsideWorkbench.install();
		OracleDatabase db = OracleModelFactory.eINSTANCE.createOracleDatabase();
		db.setVendor("Oracle"); //$NON-NLS-1$
		db.setVersion("11"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		pkg.setName("PKGA"); //$NON-NLS-1$
		Source spec = SQLRoutinesFactory.eINSTANCE.createSource();
		spec.setBody("CREATE OR REPLACE PACKAGE PKGA AS PROCEDURE P1; END PKGA;"); //$NON-NLS-1$
		pkg.setSource(spec);
		OraclePackageBody body = OracleModelFactory.eINSTANCE.createOraclePackageBody();
		body.setBody("CREATE OR REPLACE PACKAGE BODY PKGA AS PROCEDURE P1 AS BEGIN NULL; END P1; END PKGA;"); //$NON-NLS-1$
		pkg.setPackageBody(body);
		schema.getRoutines().add(pkg);

		OracleDdlGenerator generator = new OracleDdlGenerator();
		SQLObject[] elements = { schema };
		// Stays null when no option has that id, so the assertion below fails with a
		// NullPointerException instead of a message.
		EngineeringOption packages = null;
		for (EngineeringOption option : generator.getOptions(elements))
			if (OracleDdlGenerator.GENERATE_PACKAGES.equals(option.getId()))
				packages = option;
		assertEquals("GENERATE_ELEMENTS", packages.getCategory().getId()); //$NON-NLS-1$
		assertTrue(packages.getBoolean());

		// contains compares whole entries, so each text must come back as one statement. Only the
		// final ';' is cut and the inner ones stay: '...BEGIN NULL; END P1; END PKGA;' becomes
		// '...BEGIN NULL; END P1; END PKGA'. The array's text serves as the failure message.
		String[] statements = generator.generateDDL(elements, new NullProgressMonitor());
		assertTrue(Arrays.asList(statements).contains("CREATE OR REPLACE PACKAGE PKGA AS PROCEDURE P1; END PKGA"), Arrays.toString(statements)); //$NON-NLS-1$
		assertTrue(Arrays.asList(statements).contains("CREATE OR REPLACE PACKAGE BODY PKGA AS PROCEDURE P1 AS BEGIN NULL; END P1; END PKGA"), //$NON-NLS-1$
				Arrays.toString(statements));
	}
}
