/*
 * Each test starts a StandIn server whose home folder lives in a temporary folder, and closes it
 * afterwards. auth runs AuthClient's main with "-dshome" and that folder put in front of the given
 * arguments, and returns the captured output. The first string holds listings; the second holds
 * the messages checked for errors and usage. The tests cover grant, revoke and list, a grant on
 * every profile, an unknown profile, a grant file import and a missing profile.
 */
package com.ibm.datatools.dsweb.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AuthClientTest {

	StandIn standIn;

	String dshome;

	@TempDir
	File dir;

	@BeforeEach
	void start() throws Exception {
		standIn = new StandIn();
		dshome = standIn.dshome(dir).getPath();
	}

	@AfterEach
	void stop() throws Exception {
		standIn.close();
	}

	String[] auth(String... args) throws Exception {
		// Two extra slots for "-dshome" and its value, ahead of the caller's arguments.
		String[] all = new String[args.length + 2];
		all[0] = "-dshome";
		all[1] = dshome;
		System.arraycopy(args, 0, all, 2, args.length);
		return StandIn.output(() -> AuthClient.main(all));
	}

	@Test
	void grantShowsInListAndRevokeRemovesIt() throws Exception {
		String[] grant = auth("-grant", "-dbProfile", "SAMPLE", "-privilege", "canMonitor", "-IDtype", "user", "-ID", "bob");
		assertTrue(grant[1].isEmpty(), grant[1]);
		String list = auth("-listPrivileges", "-dbProfile", "SAMPLE")[0];
		// A privilege is listed as a JSON array of privilege, ID type and ID.
		assertTrue(list.contains("[\"canMonitor\",\"user\",\"bob\"]"), list);

		auth("-revoke", "-dbProfile", "SAMPLE", "-privilege", "canMonitor", "-IDtype", "user", "-ID", "bob");
		list = auth("-listPrivileges", "-dbProfile", "SAMPLE")[0];
		assertFalse(list.contains("bob"), list);
	}

	@Test
	void grantOnAllProfilesShowsForEachProfile() throws Exception {
		// -alldbProfiles stands for every profile, so the grant shows under SALES and under
		// SAMPLE, through both listing commands.
		auth("-grant", "-alldbProfiles", "-privilege", "canView", "-IDtype", "group", "-ID", "ops");
		assertTrue(auth("-listPrivileges", "-dbProfile", "SALES")[0].contains("[\"canView\",\"group\",\"ops\"]"));
		assertTrue(auth("-listManagedDBPrivileges", "-dbProfile", "SAMPLE")[0].contains("[\"canView\",\"group\",\"ops\"]"));
	}

	@Test
	void grantOnUnknownProfilePrintsTheServersMessage() throws Exception {
		String err = auth("-grant", "-dbProfile", "NOPE", "-privilege", "canMonitor", "-IDtype", "user", "-ID", "bob")[1];
		assertTrue(err.contains("Unknown database profile NOPE"), err);
	}

	@Test
	void importGrantsEachLineAndReportsBadOnes() throws Exception {
		File imp = new File(dir, "grants.txt");
		// Each line is profile|privilege|IDtype|ID. The second line has only two fields and is
		// reported as an error, while the first is still granted.
		Files.writeString(imp.toPath(), "SALES|canAdmin|user|carol\nSALES|canAdmin\n");
		String[] result = auth("-grant", "-import", imp.getPath());
		assertTrue(result[1].contains("Error: SALES|canAdmin"), result[1]);
		assertTrue(auth("-listPrivileges", "-dbProfile", "SALES")[0].contains("[\"canAdmin\",\"user\",\"carol\"]"));
	}

	@Test
	void missingProfilePrintsUsage() throws Exception {
		// Neither -dbProfile nor -alldbProfiles is given, so usage is printed instead.
		String err = auth("-grant", "-privilege", "canMonitor", "-IDtype", "user", "-ID", "bob")[1];
		assertTrue(err.startsWith("Usage: AuthClient -dshome <server home> -grant"), err);
	}
}
