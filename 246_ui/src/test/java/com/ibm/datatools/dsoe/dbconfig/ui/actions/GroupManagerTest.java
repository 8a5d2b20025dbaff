/*
 * Points DSOEConstants.CONFIG_PATH at a new temporary folder, then adds, modifies, lists and
 * removes data sharing groups and members through GroupManager's static methods. Because
 * GROUP_PATH is fixed on first use and the tests run in method-name order,
 * keepsAGroupWithItsMembers fixes the file. The later tests write to that same file even though
 * they set their own folders, so their data accumulates alongside DSNG.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Data sharing groups and their members are kept in the tuning configuration folder and read back. */
// the groups file's path is fixed when GroupManager is first used, so the test that checks it runs first
@TestMethodOrder(MethodOrderer.MethodName.class)
class GroupManagerTest {

	@Test
	void keepsAGroupWithItsMembers() throws Exception {
		File dir = Files.createTempDirectory("qtgroups").toFile();
		DSOEConstants.CONFIG_PATH = dir.getAbsolutePath();

		// The first argument is the key later calls use; the second is what getName reads back,
		// upper-cased.
		GroupManager.addGroup("DSNG", "Sharing group G", "the members of G");
		GroupManager.addMember("DSNG", member("DB2A", "LOCA", "hosta.example", "DB1A"));
		// A member with only alias and location set is still kept, giving the group two members
		// keyed by alias.
		GroupMember m2 = new GroupMember();
		m2.setAlias("DB2B");
		m2.setLocation("LOCB");
		GroupManager.addMember("DSNG", m2);

		assertTrue(new File(dir, "groups.xml").isFile());
		List<Group> groups = GroupManager.listGroups();
		assertEquals(1, groups.size());
		// group names are shown upper-cased
		assertEquals("SHARING GROUP G", groups.get(0).getName());
		assertEquals(2, groups.get(0).getMemberMap().size());
		GroupMember read = groups.get(0).getMemberMap().get("DB2A");
		assertEquals("hosta.example", read.getHostName());
		// The port is stored and read back as the string 446 that member() sets.
		assertEquals("446", read.getPort());

		// Removing by alias leaves DB2B as the only member.
		GroupManager.removeMember("DSNG", "DB2A");
		List members = GroupManager.listMembers("DSNG");
		assertEquals(1, members.size());
		assertEquals("DB2B", ((GroupMember) members.get(0)).getAlias());
	}

	@Test
	void modifiedMemberKeepsItsName() throws Exception {
		DSOEConstants.CONFIG_PATH = Files.createTempDirectory("qtgroups").toFile().getAbsolutePath();

		GroupManager.addGroup("DSNM", "Sharing group M", "");
		GroupMember m = member("DB2M", "LOCM", "hostm.example", "DB1M");
		GroupManager.addMember("DSNM", m);
		// The same object is changed after it has been added; reading back shows the new port
		// while the member name and location from the first add are kept.
		m.setPort("447");
		GroupManager.modifyMember("DSNM", m);

		GroupMember read = (GroupMember) GroupManager.listMembers("DSNM").get(0);
		assertEquals("447", read.getPort());
		assertEquals("DB1M", read.getMemberName());
		assertEquals("LOCM", read.getLocation());
		// Dropping the group keeps DSNM out of the shared file for the next test.
		GroupManager.removeGroup("DSNM");
	}

	@Test
	void unreadableGroupsFileIsNotOverwritten() throws Exception {
		DSOEConstants.CONFIG_PATH = Files.createTempDirectory("qtgroups").toFile().getAbsolutePath();
		// listGroups fixes the path and leaves the file present; the private static GROUP_PATH is
		// read by reflection so the test can reach that file.
		GroupManager.listGroups();
		Field path = GroupManager.class.getDeclaredField("GROUP_PATH");
		path.setAccessible(true);
		File file = new File((String) path.get(null));
		byte[] loaded = Files.readAllBytes(file.toPath());

		// the file, read before, is now one that does not parse
		Files.writeString(file.toPath(), "<groups><group");
		GroupManager.addGroup("DSNU", "Sharing group U", "");
		// After the file stops parsing, addGroup must leave its contents exactly as written rather
		// than replace them with a document holding only DSNU.
		assertEquals("<groups><group", Files.readString(file.toPath()));
		// Writes back the earlier contents so the shared file parses again.
		Files.write(file.toPath(), loaded);
	}

	/**
	 * Fills every field, always with port 446.
	 */
	private static GroupMember member(String alias, String location, String hostName, String memberName) {
		GroupMember m = new GroupMember();
		m.setAlias(alias);
		m.setLocation(location);
		m.setHostName(hostName);
		m.setPort("446");
		m.setMemberName(memberName);
		return m;
	}
}
