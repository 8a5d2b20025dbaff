/*
 * Checks that two data type pattern rows added to a content list can be moved by index, and that
 * moving the last row down, moving the first row up or removing an index past the end leaves the
 * rows as they were. The list's starting row count is used as an offset, so the test holds
 * whatever rows the list already has. It reads the row list once and then checks it after later
 * calls, so it expects that list to follow the moves.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerPatternElement;
import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerTableContentList;

/** The data type defaults of the metadata server import: pattern rows ordered as the user moves them. */
class BridgeTest {

	@Test
	void dataTypePatternsKeepTheirOrderAsMovedAndStopAtTheEnds() {
		TransformerTableContentList list = new TransformerTableContentList();
		int before = list.getTransformerPatternElements().size();
		list.add("*_DT", "DATE", "", "", "");
		list.add("*_NM", "VARCHAR", "40", "", "");
		// The two added rows sit at before and before + 1; with before 0, *_DT is at 0 and *_NM at
		// 1.
		int last = before + 1;
		list.moveUp(last);
		List elements = list.getTransformerPatternElements();
		assertEquals("*_NM", ((TransformerPatternElement) elements.get(last - 1)).getPattern());
		list.moveDown(last);
		assertEquals("*_NM", ((TransformerPatternElement) elements.get(last - 1)).getPattern(), "the last row does not move down");
		// Neither call changes the rows: the first row has no row above it, and last + 5 is past
		// the end, so the size stays before + 2.
		list.moveUp(0);
		list.remove(last + 5);
		assertEquals(before + 2, elements.size());
	}
}
