/*
 * Builds advisor results as reflective proxies and checks how the UI index presents them. For a
 * recommendation it checks the key and include descriptions, column names, flags and DDL. For an
 * existing index it checks when the disable box may change, and how toggling it moves through the
 * checkbox states.
 */
package com.ibm.datatools.dsoe.ui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.util.CheckBoxStatus;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Indexes of the index advisor as the tuning screens show them. */
class UIIndexTest {

	@Test
	void recommendationShowsItsKeysWithTheirOrdering() {
		CommonRecommendation rec = proxy(CommonRecommendation.class, Map.of("getName", "IDX1", "getCreator", "ADMIN",
				"getKeys", Arrays.asList(key("C1", WIAKeyOrder.ASC), key("C2", WIAKeyOrder.DESC)),
				"getIncludeKeys", Collections.singletonList(key("C3", WIAKeyOrder.INCLUDE)),
				"getDDL", "CREATE INDEX ADMIN.IDX1 ON ADMIN.T (C1 ASC, C2 DESC)", "isUsedInPlan", true));
		UIIndex index = new UIIndex(rec);

		assertEquals("C1(A), C2(D)", index.getColsDesp());
		assertEquals("C3(I)", index.getIncludeColsDesp());
		// Column names cover only the keys, not the include column C3.
		assertEquals(Arrays.asList("C1", "C2"), index.getColNames());
		assertTrue(index.isRecommend());
		assertTrue(index.isUsedInPlan());
		assertEquals(rec.getDDL(), index.getDDL());
		// A recommendation may not be disabled. For the existing index below, the same call
		// permits it with false and refuses it with true.
		assertFalse(index.isDisablePromitted(false));
	}

	@Test
	void existingIndexDisableBoxTogglesUnlessGreyedOut() {
		UIIndex index = new UIIndex(proxy(WIAExistingIndex.class, Map.of("getName", "IX2", "isUnique", true)));
		assertTrue(index.isDisablePromitted(false));
		assertFalse(index.isDisablePromitted(true));

		index.setDisableStatus(CheckBoxStatus.newInstance(false, true));
		// From the status set just above, one toggle gives Checked.
		index.changDisableStatus();
		assertEquals(CheckBoxStatus.Checked, index.getDisableStatus());
		// Once greyed out, the same toggle yields the checked and greyed-out status instead.
		index.setDisableGreyedOut(true);
		index.changDisableStatus();
		assertEquals(CheckBoxStatus.CheckedAndGreyedOut, index.getDisableStatus());
	}

	private static WIAKey key(String name, WIAKeyOrder order) {
		return proxy(WIAKey.class, Map.of("getName", name, "getOrdering", order));
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Object> values) {
		// Primitive getters not named in the map get false, 0 or 0d, because a null there would
		// make the proxy call throw.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			if (values.containsKey(m.getName()))
				return values.get(m.getName());
			Class<?> r = m.getReturnType();
			if (r == boolean.class)
				return false;
			if (r == int.class)
				return 0;
			if (r == double.class)
				return 0d;
			return null;
		});
	}
}
