/*
 * The first test fills a Derby repository through Utility's default connection, with groups
 * Billing (version 1 with contact ops, version 2 active) and Payroll, plus two Billing captures.
 * It also registers a working copy of Billing 1 through reflection. It then reads these back down
 * the tree from SQLManagementNode to RuntimeGroupNode to RuntimeGroupVersionNode, and drives
 * capture state changes and deletes through IncrementalDataManager. The second test checks that
 * deleting repository R removes only its own saved capture-dialog settings. workingCopies swaps in
 * an empty list of working copies, so each test controls what the plug-in holds.
 */
package com.ibm.datatools.javatool.repmgmt.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalDataManager;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;

/**
 * The SQL management node of a repository in the repository explorer: its runtime groups with their versions (contact,
 * active one, the working copy extracted from one) and the incremental captures uploaded for them, read from a
 * repository on in-memory Derby; processed captures deleted.
 */
class SQLManagementNodeTest {

	/**
	 * Gives the first test its repository data directory and Derby log location.
	 */
	@TempDir
	Path dir;

	@Test
	void runtimeGroupsVersionsAndCapturesOfTheRepository() throws Exception {
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		configuration.setDataDirectory(dir.toString());
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		try {
			Connection con = Utility.getDefaultConnection("IBMPDQ");
			com.ibm.datatools.appmgmt.common.all.api.ManagerFactory.getRepositorySetupManager(con).createRepository("IBMPDQ", false);
			ManagerFactory.prepareConnection(con);
			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
			rgm.create("Billing", "1", "ops");
			rgm.create("Billing", "2", null);
			rgm.setActiveVersion("Billing", "2");
			rgm.create("Payroll", "1", null);
			// Captures are stored at 1000 ms with state N and at 5000 ms with state P, each with
			// content length 3 from the helper; the manager later lists them as new and processed.
			capture(con, "Billing", 1000L, 'N');
			capture(con, "Billing", 5000L, 'P');
			con.commit();

			RepositoryConnectionProfile repository = new RepositoryConnectionProfile("R", "conn");
			RepMgmtPlugin plugin = new RepMgmtPlugin();
			SQLManagementNode sqlMgmt = plugin.getSQLManagementNodeForRepository(repository);
			// The plug-in hands back the same node for the same profile, not a new one on each
			// call.
			assertSame(sqlMgmt, plugin.getSQLManagementNodeForRepository(repository));
			RuntimeGroupWorkingCopy workingCopy = new RuntimeGroupWorkingCopy("Billing", null);
			workingCopy.setRepositoryConnectionName("R");
			workingCopy.setVersion("1");
			// The working copy names repository R and version 1, so it should attach only to
			// Billing's version 1.
			workingCopies(plugin).add(workingCopy);

			sqlMgmt.setDatabaseConnection(con);
			assertFalse(sqlMgmt.isOPMRepository());
			RuntimeGroupNode[] groups = sqlMgmt.getChildren();
			// Expects two groups with Billing first; Payroll is the other.
			assertEquals(2, groups.length);
			RuntimeGroupNode billing = groups[0];
			assertEquals("Billing", billing.getName());
			RuntimeGroupVersionNode[] versions = billing.getChildren();
			assertEquals("1 ops false", versions[0].getVersion() + " " + versions[0].getContact() + " " + versions[0].isActive());
			// The doubled space shows that version 2, created with a null contact, reports an
			// empty contact, since concatenating null would give "null".
			assertEquals("2  true", versions[1].getVersion() + " " + versions[1].getContact() + " " + versions[1].isActive());
			assertSame(workingCopy, versions[0].getRuntimeGroupWorkingCopy());
			assertNull(versions[1].getRuntimeGroupWorkingCopy());
			assertFalse(versions[0].isClientOptimizationRuntimeGroup());
			// The count of 2 includes the processed capture as well as the new one, and the latest
			// timestamp is the larger of 1000 and 5000.
			assertEquals(2, billing.getIcInfo().getCount());
			assertEquals(5000L, billing.getIcInfo().getLatestUpdateTimestamp());
			assertEquals(0, groups[1].getIcInfo().getCount());

			IncrementalDataManager idm = ManagerFactory.getIncrementalDataManager(con, "IBMPDQ");
			assertEquals(List.of("new", "processed"), List.of(idm.list("Billing").get(0).getState(), idm.list("Billing").get(1).getState()));
			idm.updateState(idm.list("Billing").get(0).getKey(), "processed", 3);
			// Deleting with 99 removes nothing because the capture's length is 3; only the
			// matching length 3 deletes the capture.
			idm.delete(idm.list("Billing").get(1).getKey(), 99);
			assertEquals(2, idm.list("Billing").size(), "a capture of another length is left alone");
			idm.delete(idm.list("Billing").get(1).getKey(), 3);
			assertEquals("processed", idm.list("Billing").get(0).getState());
			assertEquals(1, idm.list("Billing").size());
		} finally {
			// Closed in finally so a failed assertion does not leave the default connection open
			// for the next test.
			Utility.closeDefaultConnection();
		}
	}

	@Test
	void deletingARepositoryKeepsTheSavedSettingsOfAnotherWhoseNameItBegins() throws Exception {
		IDialogSettings settings = new DialogSettings("Workbench");
		RepMgmtPlugin plugin = new RepMgmtPlugin() {
			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		// Called only for its side effect: repositoryDeleted then sees an empty list of working
		// copies instead of one read from workspace projects.
		workingCopies(plugin);
		IDialogSettings captures = settings.addNewSection("selectIncrementalCapturesDialog");
		captures.addNewSection("R-Billing");
		// "R2-Billing" begins with "R" as well, so a match on the bare repository name would
		// wrongly remove it; only "R-Billing" may go.
		captures.addNewSection("R2-Billing");

		plugin.getSQLManagementNodeForRepository(new RepositoryConnectionProfile("R", "conn")).repositoryDeleted();

		captures = settings.getSection("selectIncrementalCapturesDialog");
		assertNull(captures.getSection("R-Billing"));
		assertNotNull(captures.getSection("R2-Billing"));
	}

	/**
	 * Inserts one capture row directly, with CONTENT_LENGTH fixed at 3.
	 */
	private static void capture(Connection con, String group, long time, char state) throws Exception {
		try (PreparedStatement s = con.prepareStatement(
				"insert into IBMPDQ.CAPTUREDATA_T (GROUP_NAME, UPDATE_TIME, CONTENT_LENGTH, STATE) values (?, ?, 3, ?)")) {
			s.setString(1, group);
			s.setTimestamp(2, new Timestamp(time));
			s.setString(3, String.valueOf(state));
			s.executeUpdate();
		}
	}

	/** The plug-in's working copies, as read from the workspace's projects when it runs. */
	@SuppressWarnings("unchecked")
	private static List<RuntimeGroupWorkingCopy> workingCopies(RepMgmtPlugin plugin) throws Exception {
		Field field = RepMgmtPlugin.class.getDeclaredField("runtimeGroupWorkingCopys");
		field.setAccessible(true);
		// Replaces whatever list the plug-in held and returns that same object, so additions made
		// through it are seen by the plug-in.
		field.set(plugin, new ArrayList<RuntimeGroupWorkingCopy>());
		return (List<RuntimeGroupWorkingCopy>) field.get(plugin);
	}
}
