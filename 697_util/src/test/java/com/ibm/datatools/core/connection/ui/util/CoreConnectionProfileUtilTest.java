/*
 * Tests the import rules of CoreConnectionProfileUtil against a profile manager seeded with one
 * profile, "DB". Before all tests, a registry is set up with the connectivity extension points and
 * a generic JDBC profile kind. The test points profile storage at a temporary folder and exports
 * "DB" and "NEW" to a file. It then imports that file three times, and each import sees the
 * profiles the previous one left.
 */
package com.ibm.datatools.core.connection.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.lang.reflect.Field;

import java.util.Properties;

import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileMgmt;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreConnectionProfileUtilTest {

	/**
	 * JUnit creates this folder for the test and removes it afterwards; it holds both the profile
	 * storage and the export file.
	 */
	@TempDir
	java.nio.file.Path dir;

	/** the platform's extension registry with the data tools' connection profile point and a generic profile kind */
	@BeforeAll
	static void registry() throws Exception {
		// Using the same token as master and user token lets the addContribution call below be
		// accepted.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Declares four extension points and contributes a category plus the generic profile kind
		// whose id profile() gives each profile.
		String points = "<?xml version=\"1.0\"?><plugin>"
				+ "<extension-point id=\"connectionProfile\" name=\"p\"/><extension-point id=\"driverExtension\" name=\"d\"/>"
				+ "<extension-point id=\"ProfileManagerInitializationProvider\" name=\"i\"/><extension-point id=\"cipherProvider\" name=\"c\"/>"
				+ "<extension point=\"org.eclipse.datatools.connectivity.connectionProfile\">"
				+ "<category id=\"org.eclipse.datatools.connectivity.db.category\" name=\"Databases\"/>"
				+ "<connectionProfile id=\"org.eclipse.datatools.connectivity.db.generic.connectionProfile\" name=\"Generic JDBC\""
				+ " category=\"org.eclipse.datatools.connectivity.db.category\"/></extension></plugin>";
		// The contributor name is the namespace, so each point's full id is that name plus its id,
		// which matches the extension's point attribute.
		registry.addContribution(new java.io.ByteArrayInputStream(points.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity"), false, null, null, token);
		// The default registry is set once, before all tests, for every later lookup in the JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/**
	 * Builds an unsaved profile of the generic kind with only the URL property; the assertions
	 * read that URL to tell an imported copy from the existing profile.
	 */
	private static IConnectionProfile profile(String name, String url) {
		ConnectionProfile p = new ConnectionProfile(name, "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile");
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		p.setBaseProperties(props);
		return p;
	}

	@Test
	void importedProfilesFollowTheConflictRule() throws Exception {
		ConnectionProfileMgmt.setStorageLocation(new Path(dir.toString()));
		// Writing mProfiles directly makes the manager start with exactly one profile, "DB" with
		// URL "jdbc:old".
		Field known = InternalProfileManager.class.getDeclaredField("mProfiles");
		known.setAccessible(true);
		known.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { profile("DB", "jdbc:old") });

		File exported = dir.resolve("export.xml").toFile();
		// The export holds "DB" with "jdbc:new", which clashes with the existing name, and "NEW",
		// which does not.
		ConnectionProfileMgmt.saveCPs(new IConnectionProfile[] { profile("DB", "jdbc:new"), profile("NEW", "jdbc:n") }, exported, null);

		// Only "NEW" is absent, so one profile is added and "DB" keeps "jdbc:old".
		assertEquals(1, CoreConnectionProfileUtil.importUniqueCPsOnly(exported, null).length);
		assertEquals("jdbc:old", ProfileManager.getInstance().getProfileByName("DB").getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));
		assertNotNull(ProfileManager.getInstance().getProfileByName("NEW"));

		// update: the existing profiles take the imported properties
		assertEquals(2, CoreConnectionProfileUtil.importCPs(exported, null, true).length);
		// Both names exist by now, so overwriting updates "DB" and "NEW" in place and returns
		// both.
		assertEquals("jdbc:new", ProfileManager.getInstance().getProfileByName("DB").getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));

		// add under another name
		CoreConnectionProfileUtil.importCPs(exported, null, false);
		// Without overwrite, each clashing name takes the first free suffix; "DB (1)" does not
		// exist yet, so "DB" becomes "DB (1)" with the imported URL.
		assertEquals("jdbc:new", ProfileManager.getInstance().getProfileByName("DB (1)").getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL"));
		assertNotNull(ProfileManager.getInstance().getProfileByName("NEW (1)"));
		// The four profiles are "DB", "NEW", "DB (1)" and "NEW (1)"; none was replaced.
		assertEquals(4, ProfileManager.getInstance().getProfiles().length);
	}
}
