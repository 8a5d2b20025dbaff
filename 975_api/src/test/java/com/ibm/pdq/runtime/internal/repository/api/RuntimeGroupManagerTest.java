/*
 * Exercises the runtime group manager against a repository kept in a fresh temporary folder for
 * each test. Both tests open the default connection through defaultRepository, which creates the
 * IBMPDQ repository, and close it in finally whatever the outcome. The first test moves a loaded
 * and exported project into a second repository, TARGET, by importData. The second creates, fills,
 * copies, activates, reads back and deletes versions within IBMPDQ.
 */
package com.ibm.pdq.runtime.internal.repository.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.repository.MetadataLoaderImpl;
import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;
import com.ibm.pdq.runtime.internal.repository.api.exception.GroupIsActiveException;

/**
 * A project exported from one repository (as Transfer Metadata does) is imported into another as a version of a runtime
 * group, which the repository then lists; the connection's commit mode is given back after the transfer.
 */
class RuntimeGroupManagerTest {

	/**
	 * One statement with one parameter marker; it is both the data loaded and the content expected
	 * back, so the two stay equal if it changes.
	 */
	static final String CAPTURED = "<programSet><statementSet><statements>"
			+ "<statement id=\"1\" sectionNumber=\"1\"><statementAttributes isBindable=\"true\"/>"
			+ "<statementDescriptor><prepareSql>select NAME from EMP where ID = ?</prepareSql></statementDescriptor>"
			+ "</statement></statements></statementSet></programSet>";

	/**
	 * A new folder for each test, so every test starts with repository data of its own.
	 */
	@TempDir
	Path dir;

	@Test
	void exportedProjectImportedAsRuntimeGroupVersion() throws Exception {
		try {
			Connection con = defaultRepository();
			// TARGET is created on the same connection as IBMPDQ and committed before the load
			// into IBMPDQ's project Billing.
			com.ibm.datatools.appmgmt.common.all.api.ManagerFactory.getRepositorySetupManager(con).createRepository("TARGET", false);
			con.commit();
			RepositoryManagerImpl manager = RepositoryManagerImpl.getDefaultInstance();
			MetadataLoaderImpl loader = manager.startIncrementalLoad(null, "IBMPDQ", "Billing", null, null);
			loader.load(new ByteArrayInputStream(CAPTURED.getBytes(StandardCharsets.UTF_8)), "billing.pdqxml", null, null);
			// finishLoad ends the incremental load started above; the export below reads the
			// project after it.
			manager.finishLoad();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			manager.export("Billing", out, null, null, null, null, null, null);

			// Taken before prepareConnection so that the assertion after restoreConnection proves
			// the commit mode is given back.
			boolean autoCommit = con.getAutoCommit();
			ManagerFactory.prepareConnection(con);
			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "TARGET");
			// The exported bytes come back under a new group name and version; the last assertion
			// shows that the project name Billing is not listed as a group.
			rgm.importData("BillingApp", "2", new ByteArrayInputStream(out.toByteArray()));
			con.commit();
			ManagerFactory.restoreConnection(con);
			assertEquals(autoCommit, con.getAutoCommit());

			List<String> groups = new ArrayList<String>();
			for (RuntimeGroup group : rgm.list()) {
				// No contact is given on import, so getContactInfo is null and the concatenation
				// prints null.
				groups.add(group.getName() + " " + group.getVersion() + " " + group.isActive() + " " + group.getContactInfo());
			}
			assertEquals(List.of("BillingApp 2 false null"), groups);
			// One member whose metadata source file is billing.pdqxml shows that the file name
			// survives export and import.
			assertEquals(1, count(con, "select count(*) from TARGET.METADATAGROUPMEMBERS_T M join TARGET.METADATASOURCE_T S on S.METADATASRC_KEY = M.METADATASRC_KEY where S.SOURCEFILE = 'billing.pdqxml'"));
			assertEquals(1, rgm.list("BillingApp").size());
			assertTrue(rgm.list("Billing").isEmpty());
		} finally {
			Utility.closeDefaultConnection();
		}
	}

	/**
	 * A version created with its contact and capture file, copied into a second version that is made active: the
	 * active version's data is refused, the first version's file is read back, and a deleted version is no longer
	 * listed.
	 */
	@Test
	void runtimeGroupVersionsAdministered() throws Exception {
		try {
			Connection con = defaultRepository();
			con.commit();
			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
			rgm.create("Billing", "1", "ops@example.com");
			rgm.setData("Billing", "1", new ByteArrayInputStream(CAPTURED.getBytes(StandardCharsets.UTF_8)),
					RuntimeGroupManager.MemberType.PDQXML, "billing.pdqxml");
			rgm.copy("Billing", "1", "Billing", "2");
			rgm.setActiveVersion("Billing", "2");
			// Refused even for an empty BindProps stream: the check is on the version being
			// active, not on the data.
			GroupIsActiveException refused = assertThrows(GroupIsActiveException.class, () -> rgm.setData("Billing", "2",
					new ByteArrayInputStream(new byte[0]), RuntimeGroupManager.MemberType.BindProps, ""));
			assertEquals("Runtime group Billing version 2 is active: its data cannot be changed.", refused.getMessage());

			// Asked for two types, the map has a key only for PDQXML, the one type that was saved.
			Map<RuntimeGroupManager.MemberType, SavedDataInfo> saved = rgm.getSavedDataInfo("Billing", "1",
					EnumSet.of(RuntimeGroupManager.MemberType.PDQXML, RuntimeGroupManager.MemberType.BindProps));
			assertEquals(Set.of(RuntimeGroupManager.MemberType.PDQXML), saved.keySet());
			SavedDataInfo pdqxml = saved.get(RuntimeGroupManager.MemberType.PDQXML);
			assertEquals("billing.pdqxml", pdqxml.getSourceFileName());
			// The saved key reads the content back through the DataManager unchanged.
			assertEquals(CAPTURED, new String(ManagerFactory.getDataManager(con, "IBMPDQ").getContent(pdqxml.getKey()).readAllBytes(),
					StandardCharsets.UTF_8));

			rgm.delete("Billing", "1");
			List<String> groups = new ArrayList<String>();
			for (RuntimeGroup group : rgm.list("Billing")) {
				groups.add(group.getVersion() + " " + group.isActive() + " " + group.getContactInfo().getText());
			}
			// Version 2 still has the contact that was set on version 1, so copy carried it over;
			// version 1 is no longer listed.
			assertEquals(List.of("2 true ops@example.com"), groups);
		} finally {
			Utility.closeDefaultConnection();
		}
	}

	/** The default repository (its data in the test's folder) with the repository made in IBMPDQ. */
	private Connection defaultRepository() throws Exception {
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		configuration.setDataDirectory(dir.toString());
		// Derby's error log goes to the test's folder as well.
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		Connection con = Utility.getDefaultConnection("IBMPDQ");
		com.ibm.datatools.appmgmt.common.all.api.ManagerFactory.getRepositorySetupManager(con).createRepository("IBMPDQ", false);
		return con;
	}

	static int count(Connection con, String sql) throws Exception {
		try (Statement s = con.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			// Reads the first column of the first row, so the query must return a row.
			rs.next();
			return rs.getInt(1);
		}
	}
}
