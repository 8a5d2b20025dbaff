/*
 * Loads database descriptor XML files written to a temporary directory through the shared
 * DBDescriptorManager singleton. It checks what the getters read and what the setters store,
 * including the encoded password form. Each descriptor comes back as an opaque Object that is
 * passed to every later manager call. The last test runs the PCReportUtils command-line entry and
 * checks its printed output by capturing standard output.
 */
package com.ibm.datatools.dsoe.pc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.pc.dbdescriptor.DBDescriptorManager;
import com.ibm.datatools.dsoe.pc.utils.PCReportUtils;

class DBDescriptorTest {

	/**
	 * JUnit makes a fresh directory for each test, so files with the same name in two tests don't
	 * clash.
	 */
	@TempDir
	Path dir;

	/**
	 * Prepends a UTF-8 XML declaration to the body, writes it under the temporary directory and
	 * returns it as a File for the manager.
	 */
	private File write(String name, String xml) throws IOException {
		Path file = dir.resolve(name);
		Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml, StandardCharsets.UTF_8);
		return file.toFile();
	}

	/**
	 * A String.format template whose one %s takes the password value. The doubled %% in the filter
	 * predicate becomes a single %, which is why the filter reads back as LIKE 'SALES%'. The
	 * &quot; entity parses to a double quote, the expected quote string. The user property comes
	 * before the password property, and the tests rely on that order as indexes 0 and 1 of
	 * getProperties.
	 */
	private static final String SALES = "<database conName=\"SALESCON\" dbName=\"SALES\" url=\"jdbc:db2://127.0.0.1:50000/SALES\""
			+ " driverClass=\"org.example.Driver\" defProduct=\"DB2 UDB zSeries\" defVersion=\"V10\""
			+ " prodVersion=\"DSN10015\" identifierDelimiter=\"&quot;\">\n"
			+ "  <property key=\"user\" value=\"analyst\"/>\n"
			+ "  <property key=\"password\" value=\"%s\"/>\n"
			+ "  <filter type=\"SCHEMA\" predicate=\"LIKE 'SALES%%'\"/>\n"
			+ "  <variable key=\"jdkVersion\" value=\"17\"/>\n"
			+ "</database>\n";

	@Test
	void readsDescriptorWithPlainPassword() throws IOException {
		DBDescriptorManager mgr = DBDescriptorManager.getSingleton();
		Object desc = mgr.getDBDescriptor(write("sales.xml", String.format(SALES, "pl4in")));

		assertEquals("SALESCON", mgr.getConnectionName(desc));
		assertEquals("SALES", mgr.getDatabaseName(desc));
		assertEquals("jdbc:db2://127.0.0.1:50000/SALES", mgr.getConnectionURL(desc));
		assertEquals("org.example.Driver", mgr.getDriverClassName(desc));
		assertEquals("DSN10015", mgr.getDatabaseProductVersion(desc));
		assertEquals("\"", mgr.getIdentifierQuoteString(desc));
		assertEquals("analyst", mgr.getUserName(desc));
		assertEquals("pl4in", mgr.getPassword(desc));
		assertArrayEquals(new String[][] { { "user", "analyst" }, { "password", "pl4in" } }, mgr.getProperties(desc));
		assertEquals("LIKE 'SALES%'", mgr.getFiltersWithTypes(desc).get("SCHEMA"));
		assertArrayEquals(new String[][] { { "jdkVersion", "17" } }, mgr.getVariables(desc));
	}

	@Test
	void aLoadedDescriptorGivesItsFileName() throws IOException {
		DBDescriptorManager mgr = DBDescriptorManager.getSingleton();
		Object desc = mgr.getDBDescriptor(write("sales.xml", String.format(SALES, "pl4in")));
		assertEquals("sales.xml", mgr.getDBDescriptorName(desc));
	}

	@Test
	void encodedPasswordIsDecodedAndNewPasswordsAreStoredEncoded() throws IOException {
		DBDescriptorManager mgr = DBDescriptorManager.getSingleton();
		// "encoded:" followed by the Base64 form of "s3cr&t"
		Object desc = mgr.getDBDescriptor(write("enc.xml", String.format(SALES, "encoded:czNjciZ0")));
		assertEquals("s3cr&t", mgr.getPassword(desc));

		// A password with a non-ASCII character, expected to be stored as the eyecatcher followed
		// by its encoded text and still to read back unchanged.
		mgr.setPassword(desc, "n\u00e9w pass");
		mgr.setUserName(desc, "owner");

		String[][] props = mgr.getProperties(desc);
		// setUserName replaces the value of the existing user property where it stands, so it
		// stays first.
		assertEquals("owner", props[0][1]);
		assertEquals("encoded:bsOpdyBwYXNz", props[1][1]);
		assertEquals("n\u00e9w pass", mgr.getPassword(desc));
	}

	@Test
	void missingPropertiesGiveNullAndAreAddedOnEdit() throws IOException {
		DBDescriptorManager mgr = DBDescriptorManager.getSingleton();
		// a file of several databases gives its first database element
		Object desc = mgr.getDBDescriptor(write("multi.xml", "<databases>\n"
				+ "  <database conName=\"HRCON\" dbName=\"HR\"/>\n"
				+ "  <database conName=\"OTHER\" dbName=\"OTHER\"/>\n"
				+ "</databases>\n"));

		assertEquals("HRCON", mgr.getConnectionName(desc));
		// With no property elements, both the user name and the password read as null.
		assertNull(mgr.getUserName(desc));
		assertNull(mgr.getPassword(desc));

		mgr.setPassword(desc, "fresh");
		assertEquals("fresh", mgr.getPassword(desc));
		// The new password is the only property, so it sits at index 0, stored with the eyecatcher
		// prefix.
		assertTrue(mgr.getProperties(desc)[0][1].startsWith(DBDescriptorManager.ENCODED_EYECATCHER));
	}

	@Test
	void reportMainPrintsConnectionFacts() throws IOException {
		// This file has a user but no password property, yet the report still prints the masked
		// value.
		File withoutPassword = write("report.xml", "<database conName=\"HRCON\" dbName=\"HR\" url=\"jdbc:db2://127.0.0.1:50000/HR\">\n"
				+ "  <property key=\"user\" value=\"clerk\"/>\n"
				+ "</database>\n");
		File encoded = write("enc.xml", String.format(SALES, "encoded:czNjciZ0"));

		String out = runMain(withoutPassword.getAbsolutePath());
		assertTrue(out.contains("databaseName = HR\n"), out);
		assertTrue(out.contains("userName = clerk\n"), out);
		// The label is spelled passdword, as the report prints it.
		assertTrue(out.contains("passdword = ********\n"), out);
		assertTrue(out.contains("connectionURL = jdbc:db2://127.0.0.1:50000/HR\n"), out);

		out = runMain(encoded.getAbsolutePath());
		assertTrue(out.contains("connectionName = SALESCON\n"), out);
		// The decoded password from the encoded file must not appear in the report.
		assertTrue(!out.contains("s3cr&t"), out);

		// For a missing file the whole output is this one line.
		assertEquals("DBDescriptor file not found\n", runMain(dir.resolve("absent.xml").toString()));
	}

	/**
	 * Swaps System.out for a buffer while PCReportUtils.main runs and restores it in finally, so
	 * an exception from main can't leave later output captured. Platform line separators become \n
	 * so the assertions hold on any operating system.
	 */
	private static String runMain(String arg) {
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			PCReportUtils.main(new String[] { arg });
		} finally {
			System.setOut(old);
		}
		return buffer.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
	}
}
