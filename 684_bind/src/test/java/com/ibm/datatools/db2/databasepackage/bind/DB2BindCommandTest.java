package com.ibm.datatools.db2.databasepackage.bind;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** A package rebound through a connection: the command the database's administrative procedure is given. */
public class DB2BindCommandTest {

	private static final List<String> COMMANDS = new ArrayList<String>();

	/** The database's administrative command procedure, as the in-memory database runs it. */
	public static void adminCmd(String command) {
		COMMANDS.add(command);
	}

	@Test
	void rebindHandsTheCommandToTheDatabase() throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:rebind")) {
			try (Statement s = connection.createStatement()) {
				s.execute("CREATE SCHEMA SYSPROC");
				s.execute("CREATE ALIAS SYSPROC.ADMIN_CMD FOR '" + DB2BindCommandTest.class.getName() + ".adminCmd'");
			}
			Properties options = new Properties();
			options.setProperty("RESOLVE", "ANY");
			options.setProperty("REOPT", "ONCE");
			DB2BindCommand.rebindPackage(connection, "PKG1", "APP", "V1", options);
			DB2BindCommand.rebindPackage(connection, "PKG\"2", "APP", "", new Properties());
		}
		assertEquals("REBIND PACKAGE \"APP\".\"PKG1\" VERSION \"V1\" REOPT ONCE RESOLVE ANY", COMMANDS.get(0));
		assertEquals("REBIND PACKAGE \"APP\".\"PKG\"\"2\"", COMMANDS.get(1));
	}

	@Test
	void zSeriesCommandNamesCollectionAndVersionInParentheses() {
		Properties options = new Properties();
		options.setProperty("ISOLATION", "CS");
		assertEquals("REBIND PACKAGE(\"COLL\".\"PKG1\".(\"V1\")) ISOLATION(CS)",
				DB2BindCommand.zSeriesCommand("PKG1", "COLL", "V1", options));
	}
}
