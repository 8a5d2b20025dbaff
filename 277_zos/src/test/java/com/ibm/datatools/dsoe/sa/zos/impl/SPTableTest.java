/*
 * Merges two entries of table U1.T1, one covering partition 1 and one covering partition 2, where
 * only the second holds index X1. The test checks that the merged entry collects both partitions
 * and lists the index under the key U1.X1, its creator and name.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * Two statistics profile entries of one table, each on some of its partitions, merged into one.
 */
class SPTableTest {

	private static SPTable table(int part) {
		SPTable table = new SPTable();
		table.setCreator("U1");
		table.setName("T1");
		table.setPartsToCollect(new TreeSet<Integer>(List.of(part)));
		return table;
	}

	@Test
	void mergingPartitionEntriesKeepsTheIndexesOfBoth() {
		SPTable first = table(1);
		SPTable second = table(2);
		SPIndex index = new SPIndex();
		index.setCreator("U1");
		index.setName("X1");
		second.addIndex(index);

		first.merge(second);

		assertEquals(new TreeSet<Integer>(List.of(1, 2)), first.getPartsToCollect());
		// On failure the message shows the index keys the merged table actually holds.
		assertTrue(first.getIndexes().containsKey("U1.X1"), first.getIndexes().keySet().toString());
	}
}
