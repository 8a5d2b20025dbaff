/*
 * Rebinds a package end to end through a JDBC connection and the driver's binder. Separately, it
 * checks the text of the z/OS REBIND command.
 */
package com.ibm.datatools.db2.databasepackage.bind;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db2.jcc.DB2Binder;
import com.ibm.db2.jcc.DB2Driver;

/** A package rebound through a connection to a DB2 LUW database (the driver's stand-in) by the driver's binder. */
public class DB2BindCommandTest {

	@Test
	void rebindRunsTheBinderOfTheLoadingPath(@TempDir Path folder) throws Exception {
		// Points db2standin.dir at a fresh temporary folder for this test's connection.
		System.setProperty("db2standin.dir", folder.toString());
		Properties user = new Properties();
		user.setProperty("user", "db2inst1");
		try (Connection connection = new DB2Driver().connect("jdbc:db2://localhost:50000/REBIND", user);
				Statement s = connection.createStatement()) {
			// The package starts invalid and inoperative (N, N); a successful rebind is expected
			// to set both to Y, read back below as YY.
			s.execute("INSERT INTO SYSCAT.PACKAGES (PKGSCHEMA, PKGNAME, PKGVERSION, VALID, OPERATIVE) VALUES ('APP', 'PKG1', 'V1', 'N', 'N')");
			Properties options = new Properties();
			options.setProperty("REOPT", "ONCE");
			// The loading path is the single code-source location that holds DB2Binder, so
			// splitting it on the path delimiter gives one entry.
			DB2BindCommand.setLoadingPath(DB2Binder.class.getProtectionDomain().getCodeSource().getLocation().getPath());
			DB2BindCommand.rebindPackage(connection, "PKG1", "APP", "V1", options);
			ResultSet rs = s.executeQuery("SELECT VALID || OPERATIVE FROM SYSCAT.PACKAGES WHERE PKGNAME = 'PKG1'");
			rs.next();
			assertEquals("YY", rs.getString(1));
		}
	}

	@Test
	void zSeriesCommandNamesCollectionAndVersionInParentheses() {
		Properties options = new Properties();
		options.setProperty("ISOLATION", "CS");
		// Traced: the collection and the name each go in double quotes, the version goes inside .(
		// ), then each option follows as NAME(VALUE) in sorted key order.
		assertEquals("REBIND PACKAGE(\"COLL\".\"PKG1\".(\"V1\")) ISOLATION(CS)",
				DB2BindCommand.zSeriesCommand("PKG1", "COLL", "V1", options));
	}
}
