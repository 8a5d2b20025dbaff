/*
 * Builds existing indexes on one table through the helper and runs the z/OS consolidation. Only an
 * index whose keys lead another non-unique index, in the same order, is recorded as a drop, and
 * the longer index is named as its replacement. A key limit too small for the replacing index
 * stops any drop.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import org.junit.jupiter.api.Test;

/**
 * The consolidation of existing indexes the z/OS index advisor runs on DB2 10: an index whose
 * keys lead another index of the table is dropped for it; a unique one, or one whose keys are
 * in another order, is kept.
 */
public class IndexEliminationTest {

	/**
	 * Keys are given as name and ordering pairs, so the varargs must have an even count. Each
	 * index is registered with the helper before consolidation runs.
	 */
	private static WIAExistingIndexImpl index(WIAInfoHelper helper, WIATable table, String name, boolean unique, Object... keys) {
		WIAExistingIndexImpl ix = new WIAExistingIndexImpl();
		ix.setCreator("APP");
		ix.setName(name);
		ix.setTable(table);
		ix.setUnique(unique);
		for (int i = 0; i < keys.length; i += 2) {
			WIAKeyImpl key = new WIAKeyImpl();
			key.setName((String) keys[i]);
			key.setOrdering((WIAKeyOrder) keys[i + 1]);
			ix.getKeys().add(key);
		}
		helper.addIndex(ix);
		return ix;
	}

	@Test
	void anIndexLeadingAnotherIsDroppedForIt() {
		AbstractWIAInfo info = new AbstractWIAInfo() {
		};
		WIAInfoHelper helper = new WIAInfoHelper(info);
		WIATable table = helper.addTable("APP", "ORDERS");
		WIAExistingIndexImpl cust = index(helper, table, "IX_CUST", false, "CUST", WIAKeyOrder.ASC);
		WIAExistingIndexImpl custDay = index(helper, table, "IX_CUST_DAY", false, "CUST", WIAKeyOrder.ASC, "DAY", WIAKeyOrder.DESC);
		index(helper, table, "IX_CUST_U", true, "CUST", WIAKeyOrder.ASC);
		index(helper, table, "IX_CUST_DESC", false, "CUST", WIAKeyOrder.DESC);

		new IndexElimination(helper).consolidateExistingIndexes(64);

		assertEquals(1, table.getDropExistingIndexes().size());
		WIADropExistingIndex drop = table.getDropExistingIndexes().iterator().next();
		assertSame(cust, drop.getRelatedExistingIndex());
		assertSame(custDay, drop.getIndexReplacedBy());
	}

	@Test
	void noIndexIsDroppedForOneWithMoreKeysThanAllowed() {
		AbstractWIAInfo info = new AbstractWIAInfo() {
		};
		WIAInfoHelper helper = new WIAInfoHelper(info);
		WIATable table = helper.addTable("APP", "ORDERS");
		index(helper, table, "IX_CUST", false, "CUST", WIAKeyOrder.ASC);
		index(helper, table, "IX_CUST_DAY", false, "CUST", WIAKeyOrder.ASC, "DAY", WIAKeyOrder.DESC);

		// With a limit of 1, IX_CUST_DAY's two keys exceed it, so it cannot replace IX_CUST and no
		// drop is recorded.
		new IndexElimination(helper).consolidateExistingIndexes(1);

		assertEquals(0, table.getDropExistingIndexes().size());
	}
}
