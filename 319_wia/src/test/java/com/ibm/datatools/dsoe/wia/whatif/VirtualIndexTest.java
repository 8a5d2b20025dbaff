/*
 * Checks the DDL text of a VirtualIndex: quoted index and table names, keys in append order with
 * their ordering, and an INCLUDE list only while include keys exist.
 */
package com.ibm.datatools.dsoe.wia.whatif;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

import org.junit.jupiter.api.Test;

/** The DDL shown and run for a user-defined (virtual) index of a what-if analysis. */
class VirtualIndexTest {

	private static VirtualIndexKey key(String column, WIAKeyOrder order) {
		VirtualIndexKey key = new VirtualIndexKey();
		key.setColumnName(column);
		key.setOrdering(order);
		return key;
	}

	@Test
	void aVirtualIndexIsCreatedOnItsTableWithItsOrderedKeysAndIncludeColumns() {
		VirtualIndex index = new VirtualIndex();
		index.setCreator("ADM");
		index.setName("IX1");
		index.setTableCreator("SALES");
		index.setTableName("ORDERS");
		index.setUnique(true);
		index.appendKey(key("CUSTNO", WIAKeyOrder.ASC));
		index.appendKey(key("ODATE", WIAKeyOrder.DESC));
		index.setIncludeKeys(new VirtualIndexKey[] { key("AMOUNT", WIAKeyOrder.INCLUDE) });

		assertEquals("CREATE UNIQUE INDEX \"ADM\".\"IX1\" ON \"SALES\".\"ORDERS\" ( \"CUSTNO\" ASC, \"ODATE\" DESC )"
				+ " INCLUDE ( \"AMOUNT\" )", index.getDDL());

		// Clearing uniqueness and giving an empty include array drops both the UNIQUE word and the
		// whole INCLUDE clause.
		index.setUnique(false);
		index.setIncludeKeys(new VirtualIndexKey[0]);
		assertEquals("CREATE INDEX \"ADM\".\"IX1\" ON \"SALES\".\"ORDERS\" ( \"CUSTNO\" ASC, \"ODATE\" DESC )", index.getDDL());
	}
}
