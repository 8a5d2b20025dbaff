package com.ibm.datatools.storage.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

/** The names that the apply table space wizards give the table spaces they create, one per table. */
class TableSpaceCommandUtilTest {

	@Test
	void newTableSpaceNamesSkipTakenOnes() {
		HashSet<String> names = new HashSet<String>();
		names.add("TS0001");
		names.add("TS0002");
		assertEquals(3, TableSpaceCommandUtil.INSTANCE.getUniqueTableSpaceSuffix(names, "TS", 1));
		assertEquals("TS12345", TableSpaceCommandUtil.INSTANCE.composeName("TS", 12345));
	}
}
