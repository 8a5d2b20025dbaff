/*
 * Checks that a second "show comparison history" event for the same workload puts the history item
 * back under the results submenu the first event made, and does not add a second submenu. The
 * navigation model is real, while the workflow service, session, context and workload are proxies
 * that answer by method name. The service proxy records each submenu the handler adds and also
 * attaches it to the navigation, so the second call finds the submenu already in the model.
 * Between the two calls the history item is removed, which is what a closed item looks like to the
 * handler.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.dsoe.wapc.ui.util.EventHandlerConstant;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.AbstractContainer;
import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The workflow editor's "show workload comparison history" event: the history item of a workload
 * hangs under the workload's result submenu in the compare workload category.
 */
public class HistoryEventHandlerAdapterTest {

	@Test
	public void aClosedHistoryItemComesBackUnderTheWorkloadsSubmenu() {
		// The tab holds only the compare workload category submenu, which is the parent that
		// findItemById has to resolve when the handler adds the workload's result submenu.
		NavigationModel navigation = new NavigationModel();
		FolderTab tab = new FolderTab("TAB06", "Compare", "");
		tab.add(new Submenu("TAB06.compareWorkloadCategory", "Compare workloads", "", null));
		navigation.getAllFolderTabs().add(tab);
		List<Submenu> added = new ArrayList<Submenu>();
		// addNewSubmenu is given the submenu in a[0] and the parent's id in a[1]; recording it and
		// attaching it to the navigation keeps the list and the model in step, and every other
		// service method answers null.
		IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IWorklfowEditorService.class }, (p, m, a) -> {
					if (m.getName().equals("addNewSubmenu")) {
						added.add((Submenu) a[0]);
						((AbstractContainer) navigation.findItemById((String) a[1])).add((Submenu) a[0]);
					}
					return null;
				});
		// Every session method answers null, so the handler gets no stored attributes from it.
		ISession session = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ISession.class },
				(p, m, a) -> null);
		// The context hands out the service, session and navigation by method name; any other
		// method gives null.
		IContextExt context = (IContextExt) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IContextExt.class }, (p, m, a) -> m.getName().equals("getService") ? service
						: m.getName().equals("getSession") ? session : m.getName().equals("getNavigationModel") ? navigation : null);
		// Only getName is answered. "PAYROLL" is both the name the handler reads and the input to
		// the expected item id computed below.
		Workload workload = (Workload) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Workload.class },
				(p, m, a) -> m.getName().equals("getName") ? "PAYROLL" : null);
		Event event = new Event("SHOW_COMPARISON_WORKLOAD_HISTORY");
		event.getData().put("WORKLOAD_FOR_SHOW_COMPARISON", workload);
		// Computed through the same constant helper as the handler's item, so the lookups below
		// search for the item the handler made.
		String itemId = EventHandlerConstant.getWorkloadHistoryMenuItemId("PAYROLL");

		new HistoryEventHandlerAdapter().handleEvent(context, event);
		// The first submenu added is the workload's results submenu. Removing its history item
		// leaves the submenu in place but without the item.
		Submenu results = added.get(0);
		results.remove(results.getMenuItemByID(itemId));
		new HistoryEventHandlerAdapter().handleEvent(context, event);

		// A size of 1 shows the second event reused the existing submenu instead of adding
		// another, and the non-null lookup shows the item was hung under that submenu again.
		assertEquals(1, added.size());
		assertNotNull(results.getMenuItemByID(itemId));
	}
}
