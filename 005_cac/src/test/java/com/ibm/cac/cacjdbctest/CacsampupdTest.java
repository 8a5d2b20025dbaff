package com.ibm.cac.cacjdbctest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
 * The driver's interactive update sample: a line starting with 'c' is called as a procedure on a data
 * source of the stand-in data server (CACUPD, an in-memory H2 database).
 */
public class CacsampupdTest {
	static Connection h2;
	static ClassicDataServerStub server;
	static int calls;

	public static int mark() {
		return ++calls;
	}

	@BeforeAll
	static void start() throws Exception {
		h2 = DriverManager.getConnection("jdbc:h2:mem:CACUPD", "CACUSER", "CACPWD"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (java.sql.Statement s = h2.createStatement()) {
			s.execute("CREATE ALIAS MARK FOR \"" + CacsampupdTest.class.getName() + ".mark\""); //$NON-NLS-1$ //$NON-NLS-2$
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
	void aCallLineCallsTheProcedure() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream("CALL MARK();\n".getBytes(StandardCharsets.UTF_8))); //$NON-NLS-1$
			System.setOut(new PrintStream(printed, true, "UTF-8")); //$NON-NLS-1$
			Cacsampupd.main(new String[] { "CACUPD:tcp/127.0.0.1/" + server.getPort(), "CACUSER", "CACPWD" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String text = printed.toString("UTF-8"); //$NON-NLS-1$
		assertFalse(text.contains("Try Again"), text); //$NON-NLS-1$
		assertEquals(1, calls, text);
	}
}
