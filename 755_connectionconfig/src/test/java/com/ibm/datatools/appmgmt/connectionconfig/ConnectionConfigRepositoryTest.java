/*
 * Each test builds its own in-memory H2 database in DB2 mode and loads the plug-in's repository
 * setup script into it. It then works through RootGroup, Group, DataSourceWriter/Reader and
 * RepositoryUtils, and reads the results back from the database. The database names differ per
 * test, so no test sees another's groups or configurations.
 */
package com.ibm.datatools.appmgmt.connectionconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceReader;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceWriter;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * Configuration repositories set up by the plug-in's script on in-memory H2 databases (DB2 mode):
 * groups and configurations written, read, renamed, copied and moved.
 */
class ConnectionConfigRepositoryTest {
	static Connection repository(String name) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
		// closes, so a later connection to the same name in the same JVM finds it again.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=DB2;DB_CLOSE_DELAY=-1");
		try (InputStream in = ConnectionConfigPlugin.class.getResourceAsStream("/sql/setup_db2_luw.sql");
				Statement s = c.createStatement()) {
			// The script is split on every ';', so it must not contain a semicolon inside a
			// literal or comment.
			for (String stmt : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
				// The multiline pattern removes each whole line that starts with "--" before
				// trimming; the empty piece after the final ';' is then skipped.
				String sql = stmt.replaceAll("(?m)^--.*$", "").trim();
				if (!sql.isEmpty()) {
					s.execute(sql);
				}
			}
		}
		return c;
	}

	/**
	 * The configuration is committed through its own writer before the group reference is added,
	 * so the reference names a row that already exists.
	 */
	static DataSource configuration(Connection c, Group group, String name) throws SQLException {
		DataSource ds = new DataSource(name);
		ds.setDatabase("SAMPLE");
		ds.setVendor("DB2 UDB");
		ds.setVersion(11);
		Profile jdbc = new Profile("JDBC");
		// The test that stores and reads back a configuration reads these values back through
		// getOverrideProperties and through getDataSourceProperties.
		jdbc.setProperty("server", "host01.example", true);
		jdbc.setProperty("port", "50000", true);
		ds.setProfile(jdbc);
		DataSourceWriter writer = new DataSourceWriter(c);
		writer.create(ds);
		writer.commit();
		group.createDataSourceReference(new DataSourceReference(name));
		return ds;
	}

	@Test
	void groupsAndConfigurationsAreStoredAndReadBack() throws Exception {
		Connection c = repository("store");
		RootGroup root = RootGroup.getRootGroup(c);
		Group test = new Group("Test");
		root.createGroup(test);
		test.createGroup(new Group("Nightly"));
		configuration(c, test, "SAMPLE_LUW");

		Group read = root.getChildren().get(0);
		assertEquals("Test", read.getName());
		assertEquals("Nightly", read.getChildren().get(0).getName());
		DataSourceReference ref = read.getDataSourceReferences().get(0);
		assertEquals("Test/SAMPLE_LUW", ref.getPath());
		DataSource ds = new DataSourceReader(c).read(ref.getName());
		assertEquals("SAMPLE", ds.getDatabase());
		assertEquals(11, ds.getVersion());
		assertEquals("50000", ds.getProfiles().get("JDBC").getOverrideProperties().getProperty("port"));
		// Only the text after the last '/' is used, so "SAMPLE_LUW" is read; the test expects
		// "server" to come from the JDBC profile's properties.
		assertEquals("host01.example", RepositoryUtils.getInstance().getDataSourceProperties("Test/SAMPLE_LUW", c).getProperty("server"));
	}

	@Test
	void renamedConfigurationKeepsItsGroupsAndProperties() throws Exception {
		Connection c = repository("rename");
		RootGroup root = RootGroup.getRootGroup(c);
		Group a = new Group("A");
		root.createGroup(a);
		DataSource ds = configuration(c, a, "OLD");
		// renameDataSource commits on success and rolls back before rethrowing a failure.
		RepositoryUtils.getInstance().renameDataSource(ds, a, "NEW");

		assertEquals("NEW", a.getDataSourceReferences().get(0).getName());
		assertEquals("50000", new DataSourceReader(c).read("NEW").getProfiles().get("JDBC").getOverrideProperties().getProperty("port"));
		assertTrue(!new DataSourceReader(c).exists("OLD"));
	}

	@Test
	void groupMovedWithItsContentAndCopiedToAnotherRepositoryUnderAFreeName() throws Exception {
		Connection c = repository("move");
		RootGroup root = RootGroup.getRootGroup(c);
		Group from = new Group("From");
		Group to = new Group("To");
		root.createGroup(from);
		root.createGroup(to);
		Group moved = new Group("Moved");
		from.createGroup(moved);
		configuration(c, moved, "CFG");

		// Both groups are on the same connection, so the group is moved with moveTo rather than
		// copied, which leaves From without children.
		RepositoryUtils.getInstance().cutPasteGroupWithChildren(moved, to);
		assertTrue(from.getChildren().isEmpty());
		assertEquals("To/Moved/CFG", to.getChildren().get(0).getDataSourceReferences().get(0).getPath());

		Connection other = repository("other");
		RootGroup otherRoot = RootGroup.getRootGroup(other);
		// A configuration named CFG already in the other repository forces the copy's name to
		// CFG_1, because generateUniqueDataSourceName appends "_" and the first free counter.
		configuration(other, otherRoot, "CFG");
		// The source and the target are on different connections, so copyGroup creates a new group
		// there and writes a copy of each configuration.
		RepositoryUtils.getInstance().pasteGroupWithChildren(to.getChildren().get(0), otherRoot);
		Group copy = otherRoot.getChild("Moved");
		assertEquals("CFG_1", copy.getDataSourceReferences().get(0).getName());
		assertEquals("SAMPLE", new DataSourceReader(other).read("CFG_1").getDatabase());
	}

	@Test
	void configurationCutAndPastedIntoItsOwnGroupStaysThere() throws Exception {
		Connection c = repository("samegroup");
		RootGroup root = RootGroup.getRootGroup(c);
		Group a = new Group("A");
		root.createGroup(a);
		DataSource ds = configuration(c, a, "CFG");
		// copyInto finds CFG already referenced in A and adds nothing; the test expects the single
		// reference to stay at A/CFG.
		RepositoryUtils.getInstance().cutPasteDataSource(ds, a.getDataSourceReferences().get(0), a);
		assertEquals("A/CFG", a.getDataSourceReferences().get(0).getPath());
	}

	@Test
	void aDatabaseWithoutRepositoryHasNoRootGroup() throws Exception {
		// Without the script there is no CONNCFG.GROUPS table, so getRootGroup's probe query
		// throws.
		Connection plain = DriverManager.getConnection("jdbc:h2:mem:plain;DB_CLOSE_DELAY=-1");
		assertThrows(SQLException.class, () -> RootGroup.getRootGroup(plain));
	}
}
