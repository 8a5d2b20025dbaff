package com.ibm.cac.cacjdbctest;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.cac.server.ClassicDataServerStub;

/**
 * The driver's interactive sample program: statements read from its input run on a data source of
 * the stand-in data server (CACSAMP, an in-memory H2 database), their rows and update counts printed,
 * through its pooled connection and statement cache.
 */
class CacsampTest {
	static Connection h2;
	static ClassicDataServerStub server;

	@BeforeAll
	static void start() throws Exception {
		h2 = DriverManager.getConnection("jdbc:h2:mem:CACSAMP", "CACUSER", "CACPWD"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (java.sql.Statement s = h2.createStatement()) {
			s.execute("CREATE TABLE DEPT (ID INTEGER NOT NULL PRIMARY KEY, NAME VARCHAR(20))"); //$NON-NLS-1$
			s.execute("INSERT INTO DEPT VALUES (10, 'Sales'), (20, 'Planning')"); //$NON-NLS-1$
		}
		ClassicDataServerStub.createCatalog(h2);
		server = new ClassicDataServerStub(0);
	}

	@AfterAll
	static void stop() throws Exception {
		server.close();
		h2.close();
	}

	@Test
	void statementsOfTheInputRunAndPrintTheirResults() throws Exception {
		String text = run("SELECT ID, NAME FROM DEPT ORDER BY ID;\n" //$NON-NLS-1$
				+ "UPDATE DEPT SET NAME = 'Marketing' WHERE ID = 20;\n" //$NON-NLS-1$
				+ "quit;\n"); //$NON-NLS-1$
		assertTrue(text.contains("Sales"), text); //$NON-NLS-1$
		assertTrue(text.contains("Planning"), text); //$NON-NLS-1$
		assertTrue(text.contains("Rows Affected =  <1>"), text); //$NON-NLS-1$
	}

	@Test
	void primaryKeysOfATableComeFromTheServersCatalog() throws Exception {
		String text = run(".api getPrimaryKeys '' PUBLIC DEPT;\nquit;\n"); //$NON-NLS-1$
		assertTrue(text.contains("KEY_SEQ"), text); //$NON-NLS-1$
		assertTrue(text.contains("PUBLIC | DEPT | ID | 1 |"), text); //$NON-NLS-1$
	}

	@Test
	void aOneWordStatementWhoseSemicolonIsOnTheNextLineRuns() throws Exception {
		String text = run("COMMIT\n;\nSELECT ID, NAME FROM DEPT ORDER BY ID;\nquit;\n"); //$NON-NLS-1$
		assertTrue(text.contains("Transaction Committed"), text); //$NON-NLS-1$
		assertTrue(text.contains("Sales"), text); //$NON-NLS-1$
	}

	static String run(String input) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(printed, true, "UTF-8")); //$NON-NLS-1$
			Cacsamp.main(new String[] { "CACSAMP:tcp/127.0.0.1/" + server.getPort(), "CACUSER", "CACPWD" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString("UTF-8"); //$NON-NLS-1$
	}
}
