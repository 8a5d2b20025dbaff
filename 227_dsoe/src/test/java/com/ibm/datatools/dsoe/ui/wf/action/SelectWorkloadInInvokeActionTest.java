/*
 * Runs the invoke tab's select-workload action against map-backed proxies. The chosen node names
 * workload W1, and the session's workload list holds W0 before W1. The test checks that the node
 * becomes the context's workload and that the listed workload of the same name is stored in the
 * session as the one to tune. It also checks that the index advisor is marked not run, and that
 * the workload items, the single query item and the review tab were switched.
 */
package com.ibm.datatools.dsoe.ui.wf.action;

import static com.ibm.datatools.dsoe.ui.wf.action.ProjectMenuProxies.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A workload chosen in the invoke tab's project menu becomes the one tuned: the captured workload of its name, its
 * advisors not run yet, the workload items enabled and the single query ones disabled, the review tab opened.
 */
class SelectWorkloadInInvokeActionTest {

	@Test
	void aWorkloadChosenInTheInvokeTabBecomesTheOneTuned() {
		// Both getName and getWorkloadName on the node answer W1, the name the listed workloads
		// are matched against.
		Map<String, Object> nodeValues = new HashMap<String, Object>();
		nodeValues.put("Name", "W1");
		nodeValues.put("WorkloadName", "W1");
		IWorkload node = proxy(IWorkload.class, nodeValues, null);
		// A workload named W0 is listed first, so an action that took the first entry instead of
		// the one named W1 would fail the assertSame below.
		Map<String, Object> otherValues = new HashMap<String, Object>();
		otherValues.put("Name", "W0");
		Map<String, Object> workloadValues = new HashMap<String, Object>();
		workloadValues.put("Name", "W1");
		Workload captured = proxy(Workload.class, workloadValues, null);

		Map<String, Object> sessionValues = new HashMap<String, Object>();
		// getAttribute on the session proxy returns this list for WORKLOAD_LIST.
		sessionValues.put("WORKLOAD_LIST", List.of(proxy(Workload.class, otherValues, null), captured));
		List<String> calls = new ArrayList<String>();
		Map<String, Object> serviceValues = new HashMap<String, Object>();
		serviceValues.put("SelectedMenuItem", new MenuItem4Project("W1", "W1", "W1", null, (INode) node));
		Map<String, Object> contextValues = new HashMap<String, Object>();
		contextValues.put("Service", proxy(IWorklfowEditorService.class, serviceValues, calls));
		contextValues.put("Session", proxy(ISession.class, sessionValues, null));
		IContextExt context = proxy(IContextExt.class, contextValues, null);

		new SelectWorkloadInInvokeAction().execute(context);

		assertSame(node, context.getWorkload());
		// The exact captured proxy must be stored under WORKLOAD_TO_TUNE, not merely an object
		// equal to it.
		assertSame(captured, sessionValues.get("WORKLOAD_TO_TUNE"));
		// The status map stored under WORKLOAD_COMPONENTS_STATUS must hold NOT RUN for the index
		// advisor component.
		assertEquals("NOT RUN", ((Map<?, ?>) sessionValues.get("WORKLOAD_COMPONENTS_STATUS")).get(COMPONENT.WIA));
		// The CATEGORY02 workload item is enabled and selected, the CATEGORY01 single query item
		// is disabled, and TAB05 is enabled; only presence in the log is checked.
		List<String> expected = List.of("setMenuItemEnabled[TAB04.CATEGORY02.MENUITEM02, true]",
				"setMenuItemEnabled[TAB04.CATEGORY01.MENUITEM02, false]", "selectMenuItem[TAB04.CATEGORY02.MENUITEM02, false]",
				"setFolderTabEnabled[TAB05, true]");
		for (String call : expected)
			assertEquals(true, calls.contains(call), call + " in " + calls);
	}
}
