package com.ibm.datatools.aqt.tutorial.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

/**
 * The tutorial's sample schema, created on a database (an in-memory H2 in DB2 mode standing in for
 * the DB2 subsystem) by the job that runs the script's statements, and dropped by the clean-up script.
 */
public class ExecSQLStatmentsJobTest {

	/** The statements of a sample script for a schema, as the cheat sheet action reads them. */
	private static String[] statements(String script, String schema) throws Exception {
		try (InputStream in = ExecSQLStatmentsJobTest.class.getResourceAsStream("/cheatsheets/" + script)) { //$NON-NLS-1$
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\n", ""); //$NON-NLS-1$ //$NON-NLS-2$
			String[] parts = text.split(";"); //$NON-NLS-1$
			for (int i = 0; i < parts.length; i++) {
				parts[i] = parts[i].replace("SCHEMADUMMY", schema); //$NON-NLS-1$
			}
			return parts;
		}
	}

	private static int tables(Connection con, String schema) throws Exception {
		try (ResultSet rs = con.getMetaData().getTables(null, schema, "%", new String[] { "TABLE" })) { //$NON-NLS-1$ //$NON-NLS-2$
			int n = 0;
			while (rs.next()) {
				n++;
			}
			return n;
		}
	}

	@Test
	public void sampleSchemaIsCreatedAndDropped() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:tutorial;MODE=DB2")) { //$NON-NLS-1$
			IStatus created = new ExecSQLStatmentsJob("create", statements("GOSALESDWA", "GOSALES"), con) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.run(new NullProgressMonitor());
			assertTrue(created.isOK(), created.getMessage());
			assertEquals(5, tables(con, "GOSALES")); //$NON-NLS-1$

			IStatus dropped = new ExecSQLStatmentsJob("drop", statements("GOSALESDWA_CLEANUP", "GOSALES"), con) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.run(new NullProgressMonitor());
			assertTrue(dropped.isOK(), dropped.getMessage());
			assertEquals(0, tables(con, "GOSALES")); //$NON-NLS-1$
		}
	}
}
