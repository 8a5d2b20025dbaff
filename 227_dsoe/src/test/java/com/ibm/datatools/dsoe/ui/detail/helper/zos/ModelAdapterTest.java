/*
 * Builds a recommendation and its keys as reflective proxies, turns the recommendation into the UI
 * index model of a table, and then into a virtual index. It checks the name, the table, the keys
 * in order, the recommend flag, the size and the table cardinality. The proxy answers named
 * getters from a map and gives a typed zero, false or null for every other method.
 */
package com.ibm.datatools.dsoe.ui.detail.helper.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A recommended index of the z/OS advice, made into the virtual index a what-if run tests: its
 * table, keys in order and the advisor's size estimate go along.
 */
class ModelAdapterTest {

	@Test
	void recommendationBecomesTheVirtualIndexOfAWhatIfRun() {
		CommonRecommendation rec = proxy(CommonRecommendation.class, Map.of("getName", "IDX1", "getCreator", "ADMIN",
				"getKeys", Arrays.asList(key("C1", WIAKeyOrder.ASC), key("C2", WIAKeyOrder.DESC)),
				"getIncludeKeys", Collections.emptyList(), "getSizeInMB", 2.0));
		UITable table = new UITable("ADMIN", "ORDERS");
		table.setTableCreator("ADMIN");
		// The cardinality of 5000 comes from the table, not the recommendation, and reappears as
		// the virtual index's table cardinality.
		table.setCardinality(5000);
		UIIndex index = ModelAdapter.transToIndexModel(rec, table);

		// The index model made from the recommendation is the input, so the virtual index's table
		// name comes from the table, ORDERS.
		VirtualIndex virtualIndex = ModelAdapter.transToQiaVirtualIndex(index, false);
		assertEquals("IDX1", virtualIndex.getName());
		assertEquals("ORDERS", virtualIndex.getTableName());
		assertEquals(2, virtualIndex.getKeys().length);
		assertEquals("C1", virtualIndex.getKeys()[0].getColumnName());
		assertEquals("C2", virtualIndex.getKeys()[1].getColumnName());
		assertTrue(virtualIndex.isRecommend());
		// The 2.0 given as size in MB arrives as 2048.0, which is 2.0 × 1024.
		assertEquals(2048.0, virtualIndex.getSize());
		assertEquals(5000.0, virtualIndex.getTableCard());
	}

	private static WIAKey key(String name, WIAKeyOrder order) {
		return proxy(WIAKey.class, Map.of("getName", name, "getOrdering", order));
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Object> values) {
		// Each call is answered by method name. A proxy that returns null or the wrong wrapper for
		// a primitive return type throws, so unnamed primitive getters get a zero of their exact
		// type.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			if (values.containsKey(m.getName()))
				return values.get(m.getName());
			Class<?> r = m.getReturnType();
			if (r == boolean.class)
				return false;
			if (r == int.class)
				return 0;
			// The Object casts keep the conditional from promoting 0f to a double, which would
			// then fail for a float getter.
			if (r == double.class || r == float.class)
				return r == double.class ? (Object) 0d : (Object) 0f;
			if (r == long.class)
				return 0L;
			return null;
		});
	}
}
