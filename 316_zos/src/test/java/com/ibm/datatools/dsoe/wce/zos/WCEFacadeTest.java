/*
 * Checks that WCEFacade.getRelatedIndex relates to a column group only the table's indexes whose
 * keys contain every column of the group, in any order. IX_AB has keys B, A, C and so holds both A
 * and B, while IX_AX lacks B. The access model objects are dynamic proxies that each answer one
 * method.
 */
package com.ibm.datatools.dsoe.wce.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMKey;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.wce.common.api.InterestingColumnGroups;
import com.ibm.datatools.dsoe.wce.common.api.WCEIndex;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The indexes the workload characteristics review relates to a column group. */
class WCEFacadeTest {

	/** An access model object answering the named method with the given value (others: null). */
	@SuppressWarnings("unchecked")
	private static <T> T model(Class<T> type, String name, Object value) {
		// Every other call on the proxy, including toString, answers null. A method with a
		// primitive return type would therefore make the proxy throw NullPointerException.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, m, args) -> m.getName().equals(name) ? value : null);
	}

	private static TAMIndex index(String name, String... columns) {
		// Each key answers getTAMColumn with a column whose getName is the given string.
		TAMKey[] keys = new TAMKey[columns.length];
		for (int i = 0; i < columns.length; i++)
			keys[i] = model(TAMKey.class, "getTAMColumn", model(TAMColumn.class, "getName", columns[i]));
		// The index needs its own handler because it answers two methods, its name and its keys.
		return (TAMIndex) Proxy.newProxyInstance(TAMIndex.class.getClassLoader(), new Class<?>[] { TAMIndex.class },
				(proxy, m, args) -> m.getName().equals("getName") ? name : m.getName().equals("getTAMKeys") ? keys : null);
	}

	@Test
	void relatesOnlyTheIndexesHoldingAllColumnsOfTheGroup() {
		TAMTable table = model(TAMTable.class, "getTAMIndexes",
				new TAMIndex[] { index("IX_AB", "B", "A", "C"), index("IX_AX", "A", "X", "Y") });
		InterestingColumnGroups group = new InterestingColumnGroups();
		group.setTableSchema("S");
		group.setTableName("T");
		group.setColGroup(Arrays.asList("A", "B"));

		// The TAMInfo proxy returns the same table whatever arguments getTAMTable gets.
		List<WCEIndex> related = new WCEFacade().getRelatedIndex(model(TAMInfo.class, "getTAMTable", table), group);

		assertEquals(1, related.size());
		assertEquals("IX_AB", related.get(0).getIndexName());
	}
}
