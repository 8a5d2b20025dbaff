/*
 * Tests a label provider for existing indexes, using proxies built from answer maps keyed by
 * method name. Column 0 gives the index name and column 2 lists the keys, each as its name with
 * its order in parentheses, separated by a comma and a space. An empty key list and a null key
 * list both give an empty string.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The existing indexes of the workload index advice (common model): the key column shows each key
 * with its ordering, in key order; an index without keys shows nothing.
 */
class WIAExistIndexLabelProviderTest {

	/**
	 * Methods not in the map answer FALSE when they return boolean and null otherwise, so boolean
	 * calls get a value instead of failing when null is unboxed.
	 */
	private static <T> T proxy(Class<T> type, java.util.Map<String, Object> answers) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
				(p, m, a) -> answers.containsKey(m.getName()) ? answers.get(m.getName())
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null));
	}

	private static WIAKey key(String name, WIAKeyOrder order) {
		java.util.Map<String, Object> answers = new java.util.HashMap<>();
		answers.put("getName", name);
		answers.put("getOrdering", order);
		return proxy(WIAKey.class, answers);
	}

	/**
	 * A HashMap is used because Map.of rejects null values, and index(null) must store a null key
	 * list.
	 */
	private static WIAExistingIndex index(List<WIAKey> keys) {
		java.util.Map<String, Object> answers = new java.util.HashMap<>();
		answers.put("getName", "IX1");
		answers.put("getKeys", keys);
		return proxy(WIAExistingIndex.class, answers);
	}

	@Test
	void showsTheKeysWithTheirOrdering() {
		WIAExistIndexLabelProvider provider = new WIAExistIndexLabelProvider();
		WIAExistingIndex ix = index(Arrays.asList(key("C1", WIAKeyOrder.ASC), key("C2", WIAKeyOrder.DESC)));
		assertEquals("IX1", provider.getColumnText(ix, 0));
		// C1 with ASC and C2 with DESC give C1(ASC), C2(DESC), in list order.
		assertEquals("C1(ASC), C2(DESC)", provider.getColumnText(ix, 2));
		assertEquals("", provider.getColumnText(index(Collections.<WIAKey>emptyList()), 2));
		assertEquals("", provider.getColumnText(index(null), 2));
	}
}
