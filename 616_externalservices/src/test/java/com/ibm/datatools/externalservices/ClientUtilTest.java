/*
 * Checks two helpers: that ClientUtil.parseCatalog joins a database directory listing with a node
 * directory listing into one array per database (alias, comment, host, port, database name), and
 * that ReflectionUtil.dynamicInstance builds instances through a chosen constructor or returns
 * null.
 */
package com.ibm.datatools.externalservices;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClientUtilTest {

	@Test
	void catalogListingsGiveAliasHostPortAndDatabase() {
		List<String> dbs = Arrays.asList(
				" System Database Directory", "", " Number of entries in the directory = 2", "",
				"Database 1 entry:", "",
				" Database alias                       = SALESA",
				" Database name                        = SALES",
				" Node name                            = NODE1",
				" Directory entry type                 = Remote",
				" Comment                              = sales db", "",
				"Database 2 entry:", "",
				" Database alias                       = LOCALDB",
				" Database name                        = LOCALDB",
				" Directory entry type                 = Indirect",
				" Comment                              =");
		List<String> nodes = Arrays.asList(
				"Node 1 entry:", "",
				" Node name                      = NODE1",
				" Protocol                       = TCPIP",
				" Hostname                       = dbhost.example",
				" Service name                   = 50000");
		List<String[]> catalog = ClientUtil.parseCatalog(dbs, nodes);
		assertEquals(2, catalog.size());
		// The entry's node name NODE1 is found in the node listing, so its host name and service
		// name fill the third and fourth places.
		assertArrayEquals(new String[] { "SALESA", "sales db", "dbhost.example", "50000", "SALES" }, catalog.get(0));
		// This entry names no node, so host and port come out empty, and its bare "Comment =" line
		// gives an empty comment.
		assertArrayEquals(new String[] { "LOCALDB", "", "", "", "LOCALDB" }, catalog.get(1));
	}

	@Test
	void instancesAreMadeByReflection() {
		assertTrue(ReflectionUtil.dynamicInstance(StringBuilder.class, null, null) instanceof StringBuilder);
		// Types and args pick the String(String) constructor; assertEquals compares by equals, so
		// a new string equal to "ab" passes.
		assertEquals("ab", ReflectionUtil.dynamicInstance(String.class, new Object[] { "ab" }, new Class[] { String.class }));
		// Runnable is an interface and has no constructor, so getDeclaredConstructor throws, and
		// the catch turns that into null.
		assertNull(ReflectionUtil.dynamicInstance(Runnable.class, null, null));
	}
}
