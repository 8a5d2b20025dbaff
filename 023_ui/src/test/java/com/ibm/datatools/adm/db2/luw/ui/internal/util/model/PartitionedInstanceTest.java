package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class PartitionedInstanceTest {

	/** The last selected partition stays ranked when moved down above a deselected one. */
	@Test
	public void theLastSelectedPartitionKeepsItsRankWhenMovedDown() {
		PartitionedInstance instance = new PartitionedInstance(3);
		instance.selectPart("2", false);
		instance.refreshOrdering();
		Partition last = instance.findPart("1");
		instance.moveDown(last);
		assertEquals(2, last.getOrder());
	}
}
