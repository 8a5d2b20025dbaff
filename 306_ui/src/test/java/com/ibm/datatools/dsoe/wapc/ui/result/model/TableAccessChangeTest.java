package com.ibm.datatools.dsoe.wapc.ui.result.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The table access changes of a plan comparison as the access path view compares them. */
public class TableAccessChangeTest {

	@Test
	public void twoChangesOfATableWithTheSameDetailsAreEqual() {
		assertEquals(change(), change());
	}

	private static TableAccessChange change() {
		TableAccessChange change = new TableAccessChange();
		change.setTableName("DW.SALES");
		change.addChangeDetail(change.new ChangeDetail(true, "IXSCAN", "TBSCAN"));
		return change;
	}
}
