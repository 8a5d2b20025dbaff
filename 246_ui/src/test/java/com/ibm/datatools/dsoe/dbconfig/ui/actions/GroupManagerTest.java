package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Data sharing groups and their members are kept in the tuning configuration folder and read back. */
class GroupManagerTest {

	@Test
	void keepsAGroupWithItsMembers() throws Exception {
		File dir = Files.createTempDirectory("qtgroups").toFile();
		DSOEConstants.CONFIG_PATH = dir.getAbsolutePath();

		GroupManager.addGroup("DSNG", "Sharing group G", "the members of G");
		GroupMember m1 = new GroupMember();
		m1.setAlias("DB2A");
		m1.setLocation("LOCA");
		m1.setHostName("hosta.example");
		m1.setPort("446");
		m1.setMemberName("DB1A");
		GroupManager.addMember("DSNG", m1);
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
		assertEquals("446", read.getPort());

		GroupManager.removeMember("DSNG", "DB2A");
		List members = GroupManager.listMembers("DSNG");
		assertEquals(1, members.size());
		assertEquals("DB2B", ((GroupMember) members.get(0)).getAlias());
	}
}
