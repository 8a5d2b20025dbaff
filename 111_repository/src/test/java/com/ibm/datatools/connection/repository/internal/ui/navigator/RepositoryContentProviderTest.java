/*
 * Checks what the repository explorer shows for a configuration repository built by running the
 * DB2 LUW setup script against an in-memory H2 database in DB2 mode. The test creates one group
 * that references a JDBC configuration and an ODBC configuration. It then walks the content
 * provider down from the connection: the connection's only child is the group, and the group's
 * only child is a node for the JDBC configuration, carrying its reference path and override
 * properties.
 */
package com.ibm.datatools.connection.repository.internal.ui.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.appmgmt.connectionconfig.ConnectionConfigPlugin;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceWriter;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The repository explorer's content of a configuration repository (set up by its script on an
 * in-memory H2 database): the groups under the repository connection, and under a group its
 * groups and its JDBC connection configurations; configurations without a JDBC profile are not
 * shown.
 */
class RepositoryContentProviderTest {
	@Test
	void groupsAndJdbcConfigurationsAreTheRepositoryContent() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close, and
		// MODE=DB2 lets H2 accept the DB2 script's syntax.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:explorer;MODE=DB2;DB_CLOSE_DELAY=-1");
		try (InputStream in = ConnectionConfigPlugin.class.getResourceAsStream("/sql/setup_db2_luw.sql");
				Statement s = c.createStatement()) {
			// Splitting on semicolons and stripping whole-line -- comments turns the script into
			// single statements; pieces left empty, such as the text after the last semicolon, are
			// skipped.
			for (String stmt : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
				String sql = stmt.replaceAll("(?m)^--.*$", "").trim();
				if (!sql.isEmpty()) {
					s.execute(sql);
				}
			}
		}
		RootGroup root = RootGroup.getRootGroup(c);
		Group test = new Group("Test");
		root.createGroup(test);
		DataSourceWriter writer = new DataSourceWriter(c);
		DataSource jdbc = new DataSource("SAMPLE_LUW");
		Profile profile = new Profile("JDBC");
		profile.setProperty("port", "50000", true);
		jdbc.setProfile(profile);
		writer.create(jdbc);
		DataSource other = new DataSource("SAMPLE_ODBC");
		other.setProfile(new Profile("ODBC"));
		writer.create(other);
		writer.commit();
		test.createDataSourceReference(new DataSourceReference("SAMPLE_LUW"));
		test.createDataSourceReference(new DataSourceReference("SAMPLE_ODBC"));

		RepositoryContentProvider provider = new RepositoryContentProvider();
		Object[] top = provider.getChildren(c);
		assertEquals(1, top.length);
		assertEquals("Test", ((Group) top[0]).getName());
		Object[] inTest = provider.getChildren(top[0]);
		// One child, not two: the group references the ODBC configuration, but the provider
		// filters it out.
		assertEquals(1, inTest.length);
		DataSourceNode node = (DataSourceNode) inTest[0];
		assertEquals("Test/SAMPLE_LUW", node.getDataSourceReference().getPath());
		assertEquals("50000", node.getDataSource().getProfiles().get("JDBC").getOverrideProperties().getProperty("port"));
		assertTrue(provider.hasChildren(top[0]));
	}
}
