/*
 * Drives the adapter through dynamic proxies. The editor service keeps addNewSubmenu arguments
 * apart from all other calls, the session is a plain map, and the context hands these out together
 * with a real NavigationModel. A SHOW_PACKAGE_SQL event carries session data for a result started
 * at a fixed time. The test then checks the result's menu label, the session entry, the submenu
 * and its item, and the order of the other service calls.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The workflow editor's "show package statements" event: the adapter files the result under a
 * submenu named by its start time inside the workload's package submenu, gives it a statements item
 * carrying the event's data, selects it and shows the statements view.
 */
public class SQLEventHandlerAdapterTest {

	@Test
	public void showsPackageStatementsUnderTheResultsTimeNode() {
		Map<String, Object> session = new HashMap<String, Object>();
		List<Object[]> submenus = new ArrayList<Object[]>();
		List<String> calls = new ArrayList<String>();

		IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IWorklfowEditorService.class }, (p, m, a) -> {
					// addNewSubmenu arguments are kept whole, submenu first and parent id second.
					// Every other call is recorded as name:firstArgument, so the list keeps the
					// call order.
					if (m.getName().equals("addNewSubmenu"))
						submenus.add(a);
					else
						calls.add(m.getName() + ":" + a[0]);
					return null;
				});
		ISession iSession = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : session.get(a[0]));
		NavigationModel navigation = new NavigationModel();
		IContextExt context = (IContextExt) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IContextExt.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getService":
						return service;
					case "getSession":
						return iSession;
					case "getNavigationModel":
						return navigation;
					// Context methods the test doesn't stub return null.
					default:
						return null;
					}
				});

		Result result = new Result("PAYROLL");
		result.setStartTime(Timestamp.valueOf("2024-03-01 10:15:30"));
		SQLEventHandlerAdapter.PackageSQLSessionData data = new SQLEventHandlerAdapter.PackageSQLSessionData();
		data.setResult(result);
		Event event = new Event("SHOW_PACKAGE_SQL");
		event.getData().put("DATA_FOR_SHOW_COMPARISON_PACKAGE_SQL", data);

		new SQLEventHandlerAdapter().handleEvent(context, event);

		// The label has no fraction digits, unlike Timestamp.toString, which would add ".0".
		String label = "2024-03-01 10:15:30";
		assertEquals(label, result.getMenuLabel());
		assertSame(result, session.get("RESULT_FOR_SHOW_COMPARISON"));
		// Exactly one submenu is added, and its parent id is the workload's package submenu.
		assertEquals(1, submenus.size());
		Submenu timeNode = (Submenu) submenus.get(0)[0];
		assertEquals(EventHandlerConstant.getPackageSubMenuId("PAYROLL"), submenus.get(0)[1]);
		assertEquals(EventHandlerConstant.getPackageTimeNodeSubMenuId("PAYROLL", label), timeNode.getId());
		String itemId = EventHandlerConstant.getPackageSQLMenuItemId("PAYROLL", label);
		MenuItem item = timeNode.getMenuItemByID(itemId);
		// The statements item carries the event's session data object itself.
		assertSame(data, item.getSessionData());
		// Selecting the item comes before showing the statements view, and no other service calls
		// happen.
		assertEquals(List.of("selectMenuItem:" + itemId, "showTuningFunctionView:CompareWorkloadAccessPlanPackageSQL"),
				calls);
	}
}
