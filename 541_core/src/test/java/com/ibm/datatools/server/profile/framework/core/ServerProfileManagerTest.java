/*
 * Checks that the server profile manager writes a profile, with its nature and properties, to a
 * file in the folder it was initialised with. It also checks that a second init on that folder
 * reads the profile back, that the profile can be found by its connection profile name, and that
 * deleting it removes the file. Before any test, the data tools' profile manager is given an empty
 * array of connection profiles by reflection, so no connection profile from elsewhere is known
 * while these server profiles are handled.
 */
package com.ibm.datatools.server.profile.framework.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerProfileManagerTest {

	/**
	 * JUnit gives each test method a fresh empty temporary folder, so files left by other runs
	 * cannot change the assertions on file existence.
	 */
	@TempDir
	Path dir;

	/** the data tools know no connection profile here (the workbench reads them from its state location) */
	@BeforeAll
	static void noConnectionProfiles() throws Exception {
		// The field is private, hence getDeclaredField and setAccessible; being static, this
		// method runs once before all tests of the class.
		java.lang.reflect.Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);
	}

	@Test
	void profilesAreKeptInTheWorkspaceFolderWithTheirSettings() throws Exception {
		// init points the manager at the temporary folder, which is where createProfile below must
		// write the file named after the profile plus the .serverProfile extension.
		ServerProfileManager.init(dir.toFile());
		IServerProfile profile = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfile();
		profile.setName("SAMPLE profile");
		profile.setConnectionProfileName("SAMPLE");
		profile.setProduct("DB2 UDB");
		profile.setVersion("V9.7");
		IServerProfileNature nature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
		nature.setNatureId("com.ibm.datatools.server.profile.framework.core.dbconnection.nature");
		nature.getProperties().put("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema", "APP");
		profile.getNatures().add(nature);
		ServerProfileManager.getInstance().createProfile(profile);
		assertTrue(new File(dir.toFile(), "SAMPLE profile.serverProfile").isFile());

		// a new session reads the folder again
		ServerProfileManager.init(dir.toFile());
		// The profile is looked up after the second init, so the values asserted below are those
		// the manager read back from the folder.
		IServerProfile read = ServerProfileManager.getInstance().getProfile("SAMPLE profile");
		assertNotNull(read);
		assertEquals("SAMPLE", read.getConnectionProfileName());
		assertEquals("APP", read.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature")
				.getProperties().get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"));
		// Only the one profile written above refers to the connection profile name SAMPLE.
		assertEquals(1, ServerProfileManager.getInstance().getProfilesByConnectionProfileName("SAMPLE").size());

		// Deleting the profile read back must remove the same file that createProfile wrote.
		ServerProfileManager.getInstance().deleteProfile(read);
		assertFalse(new File(dir.toFile(), "SAMPLE profile.serverProfile").exists());
	}
}
