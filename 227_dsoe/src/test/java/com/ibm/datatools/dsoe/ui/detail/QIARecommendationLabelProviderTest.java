/*
 * Builds a recommendation and its keys as dynamic proxies that answer from a map of method names.
 * It wraps the recommendation in a UIIndex and checks the label provider's texts for the first
 * three columns, plus an empty text for an object that is not an index.
 */
package com.ibm.datatools.dsoe.ui.detail;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The recommended indexes of a what-if result: feature, index name and its keys; other rows stay blank. */
class QIARecommendationLabelProviderTest {

	@Test
	void recommendedIndexRowShowsFeatureNameAndKeys() {
		CommonRecommendation rec = proxy(CommonRecommendation.class, Map.of("getName", "IDX1",
				"getKeys", Arrays.asList(key("C1", WIAKeyOrder.ASC), key("C2", WIAKeyOrder.DESC)),
				"getIncludeKeys", Collections.emptyList()));
		QIARecommendationLabelProvider provider = new QIARecommendationLabelProvider();
		UIIndex index = new UIIndex(rec);
		assertEquals(OSCUIMessages.QIA_TAB_FEATURE_NAME_INDEX, provider.getColumnText((Object) index, 0));
		assertEquals("IDX1", provider.getColumnText((Object) index, 1));
		// The keys are joined by a comma and a space, each followed by A for ascending or D for
		// descending order.
		assertEquals("C1(A), C2(D)", provider.getColumnText((Object) index, 2));
		assertEquals("", provider.getColumnText("not an index", 1));
	}

	private static WIAKey key(String name, WIAKeyOrder order) {
		return proxy(WIAKey.class, Map.of("getName", name, "getOrdering", order));
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Object> values) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			if (values.containsKey(m.getName()))
				return values.get(m.getName());
			// Methods not in the map return a zero of their primitive type, since a proxy that
			// returns null for a primitive return type makes the call throw; all other types get
			// null.
			Class<?> r = m.getReturnType();
			if (r == boolean.class)
				return false;
			if (r == int.class)
				return 0;
			if (r == double.class)
				return 0d;
			if (r == float.class)
				return 0f;
			if (r == long.class)
				return 0L;
			return null;
		});
	}
}
