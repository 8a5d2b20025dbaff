package com.ibm.datatools.dsweb.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DSWebClientTest {

	/**
	 * Recreated before every test, so each test talks to its own server on its own port.
	 */
	StandIn standIn;

	@TempDir
	File dir;

	@BeforeEach
	void start() throws Exception {
		standIn = new StandIn();
	}

	@AfterEach
	void stop() throws Exception {
		standIn.close();
	}

	@Test
	void mainListsSharedDatabasesAndGroups() throws Exception {
		// Index 0 is System.out. The expected JSON mirrors what StandIn seeds: SAMPLE with its
		// host, and the Production group listing SAMPLE then SALES.
		String out = StandIn.output(() -> DSWebClient.main(new String[] { standIn.url, StandIn.ADMIN, StandIn.PASSWORD }))[0];
		assertTrue(out.contains("shared dbs: {\"databases\":[{\"name\":\"SALES\""), out);
		assertTrue(out.contains("\"name\":\"SAMPLE\",\"databaseName\":\"SAMPLE\",\"host\":\"dbhost\""), out);
		assertTrue(out.contains("shared db grouping: {\"groups\":[{\"name\":\"Production\",\"databases\":[\"SAMPLE\",\"SALES\"]}]}"), out);
	}

	@Test
	void servicesRefuseCallsWithoutLogin() throws Exception {
		// With only the URL and no credentials, the listing call has no session, and the server's
		// failure JSON is printed as it comes.
		String out = StandIn.output(() -> DSWebClient.main(new String[] { standIn.url }))[0];
		assertTrue(out.contains("shared dbs: {\"resultCode\":\"failure\",\"message\":\"Not logged in.\"}"), out);
	}

	@Test
	void loginClientTestsCredentials() throws Exception {
		String[] good = { standIn.url, StandIn.ADMIN, StandIn.PASSWORD };
		assertEquals("login succeeded", StandIn.output(() -> LoginClient.main(good))[0].trim());
		String[] wrong = { standIn.url, StandIn.ADMIN, "wrong" };
		assertEquals("login failed", StandIn.output(() -> LoginClient.main(wrong))[0].trim());
	}

	@Test
	void wrongPasswordReportsTheServersMessage() throws Exception {
		// login writes the server's answer into this buffer, which is how the failure message
		// reaches the test.
		StringBuffer message = new StringBuffer();
		HttpClientSession session = new HttpClientSession();
		assertFalse(session.login(standIn.url, StandIn.ADMIN, "wrong", message));
		assertFalse(session.isLoggedIn());
		assertTrue(message.toString().equals("Invalid user ID or password."), message.toString());
	}

	@Test
	void loginFromServerConfigAndLogout() throws Exception {
		DSWebClient client = new DSWebClient();
		// dshome writes Config/dswebserver.properties with host, port, admin user and encrypted
		// password, so login needs no arguments.
		client.initInstallDir(standIn.dshome(dir).getPath());
		StringBuffer message = new StringBuffer();
		assertTrue(client.login(message), message.toString());
		assertTrue(client.getSharedDatabases().contains("SAMPLE"));
		client.logout();
		// After logout the session must report no connection, not just a logged-out state.
		assertFalse(client.getSession().isConnected());
	}

	@Test
	void loginFromMetaDBConfigWithHexPassword() throws Exception {
		File config = new File(dir, "Config");
		config.mkdirs();
		Properties server = new Properties();
		server.setProperty("port", String.valueOf(standIn.port));
		server.setProperty("host", "127.0.0.1");
		try (FileOutputStream out = new FileOutputStream(new File(config, "dswebserver.properties"))) {
			server.store(out, null);
		}
		Properties metadb = new Properties();
		metadb.setProperty("user", StandIn.ADMIN);
		// Here the password is stored as hex of its UTF-8 bytes. dswebserver.properties holds only
		// host and port, so a successful login shows the credentials were read from
		// metadb.properties.
		metadb.setProperty("password", HexFormat.of().formatHex(StandIn.PASSWORD.getBytes(StandardCharsets.UTF_8)));
		try (FileOutputStream out = new FileOutputStream(new File(config, "metadb.properties"))) {
			metadb.store(out, null);
		}
		DSWebClient client = new DSWebClient();
		client.initInstallDir(dir.getPath());
		StringBuffer message = new StringBuffer();
		assertTrue(client.login(message), message.toString());
	}
}
