package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The names a customized query or result may take as project nodes. */
class NodeNameTest {

	@Test
	void aNodeNameIsNotBlankAndHoldsNoPathOrWildcardCharacter() {
		assertTrue(GUIUtil.isNodeNameValid("Query 1"));
		assertFalse(GUIUtil.isNodeNameValid(null));
		assertFalse(GUIUtil.isNodeNameValid("   "));
		assertFalse(GUIUtil.isNodeNameValid("a/b"));
		assertFalse(GUIUtil.isNodeNameValid("what?"));
		assertFalse(GUIUtil.isNodeNameValid("v1.2"));
	}
}
