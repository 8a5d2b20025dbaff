/*
 * Builds one table with a unique two-column index and a unique virtual index on the same table,
 * then checks that the validator accepts the virtual index.
 */
package com.ibm.datatools.dsoe.ui.detail.helper;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexColumn;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** A unique what-if index passes the uniqueness check when an existing unique index of its table has no column it lacks. */
class UniqueIndexValidatorTest {

	@Test
	void uniqueIndexCoveringAnExistingUniqueKeyPassesWithoutAsking() {
		UITable table = new UITable("ADMIN", "ORDERS");
		UIIndex existing = new UIIndex("ORDERS_PK");
		existing.setUnique(true);
		// The existing unique key is ID, LINE. The virtual keys below hold both columns in the
		// other order, plus QTY, and the check still passes, so key order does not matter here.
		existing.setCols(Arrays.asList(new UIIndexColumn("ID"), new UIIndexColumn("LINE")));
		table.addIndex(existing);

		VirtualIndex vi = new VirtualIndex();
		vi.setName("VI1");
		vi.setUnique(true);
		vi.setTableCreator("ADMIN");
		vi.setTableName("ORDERS");
		vi.setKeys(new VirtualIndexKey[] { key("LINE"), key("ID"), key("QTY") });

		// The validator gets the tables to compare against when it is built and the virtual
		// indexes at the call. True means the whole array passes.
		assertTrue(new UniqueIndexValidator(Collections.singletonList(table)).checkUniqueIndexes(new VirtualIndex[] { vi }));
	}

	/**
	 * Only the column name is set; every other key field keeps its default.
	 */
	private static VirtualIndexKey key(String column) {
		VirtualIndexKey key = new VirtualIndexKey();
		key.setColumnName(column);
		return key;
	}
}
