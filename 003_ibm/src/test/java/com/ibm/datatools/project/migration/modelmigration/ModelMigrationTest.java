/*
 * Tests ModelMigration on connections built in memory and placed in resources under temporary
 * directories through the SQL model resource set. One test checks that migrating the statements of
 * a connection whose resource names no document file does not throw. The other checks that
 * migrating a connection that has no database model writes a message naming the connection to the
 * log.
 */
package com.ibm.datatools.project.migration.modelmigration;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLogicFactory;
import com.ibm.etools.sqlmodel.SQLModelPlugin;

class ModelMigrationTest {

	@Test
	void aConnectionWithNoDocumentFileNameHasItsStatementsMigrated() throws Exception {
		File dir = Files.createTempDirectory("olderproject").toFile();
		RLDBConnection con = RLogicFactory.eINSTANCE.createRLDBConnection();
		// Adding the connection to a resource gives it a file location under the temporary
		// directory.
		Resource r = SQLModelPlugin.getResourceSet().createResource(URI.createFileURI(new File(dir, "Con1.rlconxmi").getAbsolutePath()));
		r.getContents().add(con);
		assertDoesNotThrow(() -> new ModelMigration(con, null, null).migrateAndSaveSQLStatements(con));
	}

	@Test
	void aConnectionWithoutADatabaseModelMigratesNoDatabaseAndSaysSo() throws Exception {
		DefinitionRegistryStandIn.install();
		File dir = Files.createTempDirectory("olderproject").toFile();
		RLDBConnection con = RLogicFactory.eINSTANCE.createRLDBConnection();
		con.setName("SampleCon");
		con.setDbProductName("DB2/NT");
		con.setDbProductVersion("V8.2");
		SQLModelPlugin.getResourceSet().createResource(URI.createFileURI(new File(dir, "SAMPLE.dbxmi").getAbsolutePath())).getContents().add(con);
		StringWriter log = new StringWriter();
		// The log writer and log file are static, so they are set before migrate is called, and
		// they stay set for any later test in the same run.
		ModelMigration.logWriter = new PrintWriter(log);
		ModelMigration.logFile = new File(dir, "SQLModelMigration.log");
		new ModelMigration(con, null, null).migrate("Design project");
		assertTrue(log.toString().contains("SampleCon has no database model"), log.toString());
	}
}
