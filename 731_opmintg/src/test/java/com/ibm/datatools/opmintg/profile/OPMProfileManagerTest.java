package com.ibm.datatools.opmintg.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The performance manager profiles saved from the preference page are found again by name in a later session;
 * a profile without its monitor server is not completely defined.
 */
class OPMProfileManagerTest {

	private static OPMProfile profile(String name, String connection, String host, String port) {
		OPMProfile profile = new OPMProfile();
		profile.setName(name);
		profile.setOpmRepositoryConProfileName(connection);
		profile.setCmxHost(host);
		profile.setCmxPort(port);
		return profile;
	}

	@Test
	void savedProfilesAreReadBackInALaterSession(@TempDir Path dir) throws Exception {
		File file = dir.resolve("opmProfiles.properties").toFile();
		new OPMProfileManager(file).saveOPMProfiles(Arrays.asList(
				profile("Production", "PERFDB", "localhost", "60000"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				profile("Test", "PERFDB2", null, null))); //$NON-NLS-1$ //$NON-NLS-2$

		OPMProfileManager later = new OPMProfileManager(file);
		assertEquals(2, later.getOPMProfiles().size());
		OPMProfile production = later.getOPMProfile("Production"); //$NON-NLS-1$
		assertEquals("PERFDB", production.getOpmRepositoryConProfileName()); //$NON-NLS-1$
		assertEquals("60000", production.getCmxPort()); //$NON-NLS-1$
		assertTrue(production.isCompletlyDefined());
		assertFalse(later.getOPMProfile("Test").isCompletlyDefined()); //$NON-NLS-1$
		assertNull(later.getOPMProfile("Other")); //$NON-NLS-1$
		assertEquals(profile("Test", "X", "h", "1"), later.getOPMProfile("Test")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
