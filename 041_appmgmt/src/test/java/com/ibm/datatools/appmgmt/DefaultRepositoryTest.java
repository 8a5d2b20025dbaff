package com.ibm.datatools.appmgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;

/**
 * The default repository as the plug-in's start makes it: an embedded Derby database in the data
 * directory, created on the first connection, old objects removed, the repository created in the
 * metadata schema, which is the connection's current schema.
 */
class DefaultRepositoryTest {

	@TempDir
	Path dir;

	@Test
	void repositoryMadeInTheDataDirectory() throws Exception {
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		configuration.setDataDirectory(dir.toString());
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		try {
			Connection con = Utility.getDefaultConnection("IBMPDQ");
			RepairRepository.removeUnusedDownlevelTablesAndViews(con, "IBMPDQ");
			ManagerFactory.getRepositorySetupManager(con).createRepository("IBMPDQ", false);
			con.commit();
			assertTrue(Files.isDirectory(dir.resolve(configuration.getDBName())));
			try (Statement s = con.createStatement(); ResultSet rs = s.executeQuery("select count(*) from APP")) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
			// the same connection is handed out again
			assertTrue(con == Utility.getDefaultConnection("IBMPDQ"));
		} finally {
			Utility.closeDefaultConnection();
		}
	}
}
