/*
 * Checks DBResource, built from profile properties. The first test creates a file-based H2
 * database with a password, stores that password encrypted through CryptUtils, and expects
 * makeConnection to decrypt it and reach the data. The second test checks the DB2 URL built from
 * host, port, location and extra properties.
 */
package com.ibm.datatools.dsweb.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsweb.client.crypt.CryptUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DBResourceTest {

	@TempDir
	File dir;

	@Test
	void connectsWithTheDecryptedPassword() throws Exception {
		String url = "jdbc:h2:" + new File(dir, "db").getPath();
		try (Connection setup = DriverManager.getConnection(url, "sa", "s3cret")) {
			// H2 runs both statements, split at the semicolon, in a single execute.
			setup.createStatement().execute("CREATE TABLE T (N INT); INSERT INTO T VALUES (42)");
		}
		Properties props = new Properties();
		props.setProperty("name", "LOCAL");
		props.setProperty("URL", url);
		props.setProperty("user", "sa");
		props.setProperty("password", CryptUtils.encryptString("s3cret"));
		IDBResource resource = new DBResource(props);
		try (Connection conn = resource.makeConnection(); ResultSet rs = conn.createStatement().executeQuery("SELECT N FROM T")) {
			assertTrue(rs.next());
			assertEquals(42, rs.getInt(1));
		}
	}

	@Test
	void buildsTheURLFromHostPortAndDatabase() {
		Properties props = new Properties();
		props.setProperty("host", "fe80::1");
		props.setProperty("port", "50000");
		props.setProperty("location", "LOC1");
		props.setProperty("xtraProps", "currentSchema=S;");
		// The IPv6 host is put in brackets, the location becomes the database part, and the extra
		// properties follow after a colon.
		assertEquals("jdbc:db2://[fe80::1]:50000/LOC1:currentSchema=S;", new DBResource(props).getJDBCURL());
	}
}
