package com.ibm.datatools.project.migration.modelmigration;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;

import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLogicFactory;
import com.ibm.etools.sqlmodel.SQLModelPlugin;

class ModelMigrationTest {

	@Test
	void aConnectionWithNoDocumentFileNameHasItsStatementsMigrated() throws Exception {
		File dir = Files.createTempDirectory("olderproject").toFile();
		RLDBConnection con = RLogicFactory.eINSTANCE.createRLDBConnection();
		Resource r = SQLModelPlugin.getResourceSet().createResource(URI.createFileURI(new File(dir, "Con1.rlconxmi").getAbsolutePath()));
		r.getContents().add(con);
		assertDoesNotThrow(() -> new ModelMigration(con, null, null).migrateAndSaveSQLStatements(con));
	}
}
