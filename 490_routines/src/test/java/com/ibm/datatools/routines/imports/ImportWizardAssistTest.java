package com.ibm.datatools.routines.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The routine import wizard's first step on Import... of a Stored Procedures folder: the routine
 * file chosen is parsed into the procedures it creates (a DB2 LUW connection).
 */
class ImportWizardAssistTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void anSQLFileGivesTheProceduresItCreates(@TempDir Path dir) throws Exception {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// a DB2 LUW profile: the vendor and version of its properties
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getBaseProperties": case "getProperties": { //$NON-NLS-1$ //$NON-NLS-2$
						Properties props = new Properties();
						props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, def.getProduct());
						props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, def.getVersion());
						return props;
					}
					case "getName": return "SAMPLE"; //$NON-NLS-1$ //$NON-NLS-2$
					case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
					case "equals": return p == a[0]; //$NON-NLS-1$
					}
					Class<?> r = m.getReturnType();
					return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
				});
		File file = dir.resolve("orders.sql").toFile(); //$NON-NLS-1$
		Files.writeString(file.toPath(), "CREATE PROCEDURE SALES.ADD_ORDER (IN ID INTEGER)\n" //$NON-NLS-1$
				+ "LANGUAGE SQL\nBEGIN\n  INSERT INTO ORDERS VALUES (ID);\nEND\n@\n"); //$NON-NLS-1$

		ImportWizardAssist iwa = new ImportWizardAssist();
		iwa.setConnectionProfile(profile);
		iwa.setFolderType(4);
		iwa.setSrcLanguage("SQL"); //$NON-NLS-1$
		iwa.setStatementSeparator("@"); //$NON-NLS-1$
		iwa.setSourceFileName(file.getPath());

		assertTrue(iwa.doParse());
		ArrayList<?> procedures = iwa.getSqlSPList();
		assertEquals(1, procedures.size());
		DB2Procedure sp = (DB2Procedure) procedures.get(0);
		assertEquals("ADD_ORDER", sp.getName()); //$NON-NLS-1$
		assertEquals(1, sp.getParameters().size());
	}
}
