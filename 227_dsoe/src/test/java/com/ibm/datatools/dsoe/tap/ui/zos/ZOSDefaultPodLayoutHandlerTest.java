/*
 * Builds row wrappers holding pods of the given types and runs the z/OS layout handler on them
 * with a map from pod type to the name shown for it. A row holding the access pod gets mode 2, two
 * columns, and that pod's name as the only expanded, maximized and selected pod. Without it the
 * properties pod is maximized, and an empty row gets mode 1 and nothing maximized.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.ui.model.TAPRowDataWrapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** A row of the z/OS access plan table first shows its pods in two columns, the access plan pod (else the properties pod) maximized. */
class ZOSDefaultPodLayoutHandlerTest {

	private static TAPRowDataWrapper row(String... podTypes) {
		TAPRowData data = new TAPRowData(null);
		for (String type : podTypes) {
			Pod pod = new Pod();
			pod.setType(type);
			data.addPodData(pod);
		}
		return new TAPRowDataWrapper(data);
	}

	@Test
	void theAccessPlanPodIsMaximizedElseThePropertiesPod() {
		Map<String, String> shownTypes = new HashMap<String, String>();
		shownTypes.put("db2zos.plan_access", "ACCESS");
		shownTypes.put("db2zos.plan_properties", "PROPERTIES");
		ZOSDefaultPodLayoutHandler handler = new ZOSDefaultPodLayoutHandler();

		TAPRowDataWrapper both = row("db2zos.plan_properties", "db2zos.plan_access");
		// A stale entry, so the assertion below shows that the handler replaces the expanded list
		// instead of adding to it.
		both.getExpandedPodList().add("OLD");
		handler.layout(both, shownTypes);
		assertEquals(2, both.getMode());
		assertEquals(2, both.getColumnCount());
		assertEquals(Arrays.asList("ACCESS"), both.getExpandedPodList());
		assertEquals("ACCESS", both.getCurrentMiximizedPod());
		assertEquals("ACCESS", both.getCurrentSelectedPod());

		TAPRowDataWrapper noAccess = row("db2zos.plan_properties", "db2zos.plan_sort");
		handler.layout(noAccess, shownTypes);
		assertEquals("PROPERTIES", noAccess.getCurrentMiximizedPod());

		TAPRowDataWrapper none = row();
		handler.layout(none, shownTypes);
		assertEquals(1, none.getMode());
		assertEquals(null, none.getCurrentMiximizedPod());
	}
}
