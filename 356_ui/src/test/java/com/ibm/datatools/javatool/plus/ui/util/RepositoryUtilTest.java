/*
 * Sets up a Derby metadata repository in a temporary directory, loads one capture document into it
 * for project Billing, and asks RepositoryUtil whether Billing and Payroll are there. The steps
 * run in a fixed order. Messages are initialised and the configuration gets its scripts and data
 * directory. The repository is created on the default connection and committed. An incremental
 * load is then started, fed and finished before the queries. The default connection is closed in
 * finally even when a step throws.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.repository.MetadataLoaderImpl;
import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;

/**
 * The SQL outline asks the metadata repository whether a project's SQL was loaded into it (before it reads it or
 * loads it again): a project whose capture file was loaded is there, another is not.
 */
class RepositoryUtilTest {

	/**
	 * A capture document with one origin and one bindable statement holding a single parameter
	 * marker.
	 */
	static final String CAPTURED = "<programSet><origin><originType>127.0.0.1</originType></origin><statementSet><statements>"
			+ "<statement id=\"1\" sectionNumber=\"1\"><statementAttributes isBindable=\"true\"/>"
			+ "<statementDescriptor><prepareSql>select NAME from EMP where ID = ?</prepareSql></statementDescriptor>"
			+ "</statement></statements></statementSet></programSet>";

	/**
	 * JUnit makes a fresh directory for each test and deletes it afterwards, so the repository's
	 * data and the Derby log do not outlive the test.
	 */
	@TempDir
	Path dir;

	@Test
	void loadedProjectIsInTheRepository() throws Exception {
		// The common layer's messages are filled from this layer's loader before any repository
		// call runs.
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		// Both scripts are looked up next to RepositoryConfiguration's class, so they must be on
		// the test's class path.
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		configuration.setDataDirectory(dir.toString());
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		try {
			Connection con = Utility.getDefaultConnection("IBMPDQ");
			ManagerFactory.getRepositorySetupManager(con).createRepository("IBMPDQ", false);
			// The created repository is committed before the load starts on the manager.
			con.commit();
			RepositoryManagerImpl manager = RepositoryManagerImpl.getDefaultInstance();
			MetadataLoaderImpl loader = manager.startIncrementalLoad(null, "IBMPDQ", "Billing", null, null);
			// The document is read as UTF-8 bytes under the name billing.pdqxml.
			loader.load(new ByteArrayInputStream(CAPTURED.getBytes(StandardCharsets.UTF_8)), "billing.pdqxml", null, null);
			// The queries come only after finishLoad has ended the load.
			manager.finishLoad();

			assertTrue(RepositoryUtil.isProjectInRepository("Billing"));
			// Payroll was never loaded, so it must not be found.
			assertFalse(RepositoryUtil.isProjectInRepository("Payroll"));
		} finally {
			Utility.closeDefaultConnection();
		}
	}
}
