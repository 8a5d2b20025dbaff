/*
 * Tests build a VirtualIndex with helpers, pass it to WIFAIndex.initialize with a null second
 * argument and read the assumed index's getters. One test reuses the same WIFAIndex for a second
 * virtual index to show its key columns are rebuilt from the new keys.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.ia.zos.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndex;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndexKey;
import com.ibm.datatools.dsoe.ia.zos.util.ColGroupColNoUtil;

/**
 * A virtual index the user gives the what-if analysis becomes the index it assumes (WIFAIndex):
 * its table, name, uniqueness, clustering, figures and key orderings are taken over; an index
 * without its table, name or key columns is refused.
 */
public class WIFAIndexTest {

	private static VirtualIndexKey key(String column, IAKeyOrder order) {
		VirtualIndexKey key = new VirtualIndexKey();
		key.setColumnName(column);
		key.setOrdering(order);
		return key;
	}

	/**
	 * Unique and not clustering, with two keys, CUST ascending and DAY descending; the tests below
	 * replace the keys or the table name where they need other input.
	 */
	private static VirtualIndex index() {
		VirtualIndex vi = new VirtualIndex();
		vi.setTableCreator("APP");
		vi.setTableName("ORDERS");
		vi.setCreator("TUNER");
		vi.setName("VIX1");
		vi.setUnique(true);
		vi.setClustering(false);
		vi.setLeafPages(40);
		vi.setPageSize(4096);
		vi.setFullKeyCard(1000);
		vi.setKeys(new VirtualIndexKey[] { key("CUST", IAKeyOrder.ASC), key("DAY", IAKeyOrder.DESC) });
		return vi;
	}

	@Test
	void aVirtualIndexBecomesTheIndexTheAnalysisAssumes() throws Exception {
		WIFAIndex index = new WIFAIndex();
		index.initialize(index(), null);
		assertEquals("TUNER.VIX1", index.getIxcreator() + "." + index.getIxname());
		// Clustering false gives N; enable is Y although the virtual index sets nothing for it.
		assertEquals("N", index.getClustering());
		assertEquals("Y", index.getEnable());
		assertArrayEquals(new String[] { "A", "D" }, index.getOrderings());
		// The column count follows the number of keys, two here.
		assertEquals(2, index.getColcount());
	}

	@Test
	void aReusedIndexGivesTheKeyColumnsOfItsNewKeys() throws Exception {
		WIFAIndex index = new WIFAIndex();
		index.initialize(index(), null);
		// The test sets the keys' column numbers itself after initialize; getKeyColNos must then
		// equal getHexStr of 3 and 5, in key order.
		index.getKeys()[0].setColNo(3);
		index.getKeys()[1].setColNo(5);
		assertEquals(ColGroupColNoUtil.getHexStr(new int[] { 3, 5 }), index.getKeyColNos());

		VirtualIndex other = index();
		other.setKeys(new VirtualIndexKey[] { key("ITEM", IAKeyOrder.ASC) });
		// Same WIFAIndex, one key now: the expected value holds only 7, so nothing of 3 and 5 may
		// remain.
		index.initialize(other, null);
		index.getKeys()[0].setColNo(7);
		assertEquals(ColGroupColNoUtil.getHexStr(new int[] { 7 }), index.getKeyColNos());
	}

	@Test
	void aVirtualIndexWithoutKeyColumnsOrTableIsRefused() {
		VirtualIndex noKeys = index();
		noKeys.setKeys(new VirtualIndexKey[0]);
		assertThrows(InvalidConfigurationException.class, () -> new WIFAIndex().initialize(noKeys, null));
		VirtualIndex noColumn = index();
		// A column name of one blank is refused just as an empty key array is.
		noColumn.setKeys(new VirtualIndexKey[] { key(" ", IAKeyOrder.ASC) });
		assertThrows(InvalidConfigurationException.class, () -> new WIFAIndex().initialize(noColumn, null));
		VirtualIndex noTable = index();
		noTable.setTableName(null);
		assertThrows(InvalidConfigurationException.class, () -> new WIFAIndex().initialize(noTable, null));
	}
}
