/*
 * Checks that removeExtraBlanks turns CR LF, a tab and runs of spaces around newlines into single
 * blanks between words.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NodeUtilTest {

	@Test
	void lineBreaksAndTabsBetweenWordsBecomeOneBlank() {
		assertEquals("SELECT ID FROM APP.T1 WHERE ID = 1",
				NodeUtil.removeExtraBlanks("SELECT ID\r\nFROM\tAPP.T1  \n  WHERE ID = 1"));
	}
}
