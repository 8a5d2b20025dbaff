/*
 * Exercises the manage tab's workload handling through dynamic proxies for the workflow context,
 * project, session and editor services. The session is a plain map, and every editor service call
 * is recorded as its method name and arguments. The first test opens and closes a workload's
 * statement and task pages through the show and close handlers. It follows the submenu kept for
 * the workload in the session's WORKLOAD_OPENING_MENU_MAP. The second test builds the real view,
 * checks what initialize publishes to the session, and inspects the addNewSubmenu and
 * selectMenuItem calls that a statements request makes.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.workload.compare.WorkloadCompareListTablePanel;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The manage tab (under Xvfb): its workload list opens on an LUW project and is published to the
 * tab's other views, a workload's statements open in a submenu of the workload under the tab's
 * category, and that submenu lasts while one of its pages is open.
 */
class ManageWorkloadViewTest {

	/** a workflow context of an LUW project with no connection; the editor service's calls go to calls */
	private static IContextExt context(final Map<String, Object> session, final List<Object[]> calls) {
		// The project reports DB2LUW for getDBType and null for every other method.
		final IProjectModel project = (IProjectModel) Proxy.newProxyInstance(IProjectModel.class.getClassLoader(),
				new Class<?>[] { IProjectModel.class }, (p, m, a) -> m.getName().equals("getDBType") ? DatabaseType.DB2LUW : null);
		// setAttribute stores its two arguments in the map. Every other session call is answered
		// as a lookup of its first argument, so a call with no arguments would throw, since a is
		// null.
		final ISession s = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : session.get(a[0]));
		return (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(), new Class<?>[] { IContextExt.class },
				(p, m, a) -> {
					switch (m.getName()) {
					case "getProjectModel":
						return project;
					case "getSession":
						return s;
					case "getService":
						// Each getService call builds a new proxy of the requested interface, and
						// every one appends to the same calls list. The list therefore keeps the
						// order of calls across services, and each call returns null.
						return Proxy.newProxyInstance(m.getReturnType().getClassLoader(), new Class<?>[] { m.getReturnType() },
								(p1, m1, a1) -> {
									calls.add(new Object[] { m1.getName(), a1 });
									return null;
								});
					default:
						// Unlisted boolean methods answer false instead of null, which a proxy
						// could not unbox. Other primitive return types are not covered.
						return m.getReturnType() == boolean.class ? (Object) false : null;
					}
				});
	}

	private static Workload workload(String name) {
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(p, m, a) -> m.getName().equals("getName") ? name : m.getReturnType() == int.class ? (Object) 0 : null);
	}

	private static Event show(String type, String key, Workload workload) {
		Event event = new Event(type);
		event.getData().put(key, workload);
		return event;
	}

	private static Event close(String menuItemId) {
		Event event = new Event("CLOSE_MENUITEM");
		event.getData().put("MENU_ITEM_ID", menuItemId);
		return event;
	}

	/** the menu item the editor was last asked to select */
	private static String selected(List<Object[]> calls) {
		// Fails with an index error when nothing was recorded, and with an assertion when the last
		// call was not selectMenuItem. The id returned is the first argument of that call.
		Object[] last = calls.get(calls.size() - 1);
		assertEquals("selectMenuItem", last[0]);
		return (String) ((Object[]) last[1])[0];
	}

	@Test
	void aWorkloadsSubmenuStaysWhileOneOfItsPagesIsOpen() {
		Map<String, Object> session = new HashMap<String, Object>();
		List<Object[]> calls = new ArrayList<Object[]>();
		IContextExt context = context(session, calls);
		Workload w1 = workload("W1");
		new ShowStatementEventHandler().handleEvent(context, show("SHOW_WORKLOAD_STATEMENT", "WORKLOAD_TO_SHOW_STATEMENT", w1));
		String statements = selected(calls);
		new ShowTaskEventHandler().handleEvent(context, show("SHOW_WORKLOAD_TASK", "WORKLOAD_TO_SHOW_TASK", w1));
		String tasks = selected(calls);
		// No view is built in this test, so this map is the one the show handlers leave in the
		// session, keyed by workload name.
		@SuppressWarnings("unchecked")
		Map<String, ManageMenuModel> menus = (Map<String, ManageMenuModel>) session.get("WORKLOAD_OPENING_MENU_MAP");
		Submenu submenu = menus.get("W1").subMenu;
		// There is one item per open page: the statements page and the tasks page of W1.
		assertEquals(2, submenu.getItems().size());

		// the statements page closed: the tasks page keeps the submenu, and showing the statements again reuses it
		new ManageMenuCloseEventHandler().handleEvent(context, close(statements));
		assertSame(submenu, menus.get("W1").subMenu);
		new ShowStatementEventHandler().handleEvent(context, show("SHOW_WORKLOAD_STATEMENT", "WORKLOAD_TO_SHOW_STATEMENT", w1));
		// The reopened page may get a new menu item id, so the id is captured again for the close
		// below.
		String statementsAgain = selected(calls);
		assertSame(submenu, menus.get("W1").subMenu);

		// both closed: the workload's submenu is gone, the next page opens a new one
		new ManageMenuCloseEventHandler().handleEvent(context, close(tasks));
		new ManageMenuCloseEventHandler().handleEvent(context, close(statementsAgain));
		// Closing the last page of W1 removes its entry, and since W1 is the only workload, the
		// whole map is left empty.
		assertTrue(menus.isEmpty());
		new ShowTaskEventHandler().handleEvent(context, show("SHOW_WORKLOAD_TASK", "WORKLOAD_TO_SHOW_TASK", w1));
		assertTrue(menus.get("W1").subMenu != submenu);
	}

	@Test
	void theWorkloadListOpensAndAWorkloadsStatementsOpenInItsSubmenu() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Map<String, Object> session = new HashMap<String, Object>();
		List<Object[]> calls = new ArrayList<Object[]>();
		IContextExt context = context(session, calls);
		Shell shell = new Shell(Display.getDefault());
		try {
			ManageWorkloadView view = new ManageWorkloadView();
			view.setRuntimeContext(context);
			assertNotNull(view.createControl(shell, SWT.NONE));
			// (listing the workloads, update, takes the project's connection to the subsystem: none here)
			view.initialize(context);
			assertTrue(session.get("WORKLOAD_LIST_TABLE_PANEL") instanceof WorkloadCompareListTablePanel);
			assertTrue(session.get("WORKLOAD_OPENING_MENU_MAP") instanceof Map);

			// the list's "show statements" of workload W1
			Workload w1 = workload("W1");
			new ShowStatementEventHandler().handleEvent(context, show("SHOW_WORKLOAD_STATEMENT", "WORKLOAD_TO_SHOW_STATEMENT", w1));

			// The first addNewSubmenu call holds the new Submenu and the category id as its two
			// arguments. findFirst().get() throws if the handler never made that call.
			Object[] addSubmenu = calls.stream().filter(c -> c[0].equals("addNewSubmenu")).findFirst().get();
			Submenu submenu = (Submenu) ((Object[]) addSubmenu[1])[0];
			assertEquals("manageCategory", ((Object[]) addSubmenu[1])[1]);
			assertEquals("W1", submenu.getName());
			MenuItem item = (MenuItem) submenu.getItemAt(0);
			assertEquals(ManageStatementView.class.getName(), item.getTuningFunctionViewRegisterInfo().getClassName());
			// The handler's last service call selects that same first item by its id.
			Object[] select = calls.get(calls.size() - 1);
			assertEquals("selectMenuItem", select[0]);
			assertEquals(item.getId(), ((Object[]) select[1])[0]);
			// The workload is also left in the session under the key the show event used.
			assertSame(w1, session.get("WORKLOAD_TO_SHOW_STATEMENT"));
			assertTrue(((Map<?, ?>) session.get("WORKLOAD_OPENING_MENU_MAP")).containsKey("W1"));
		} finally {
			shell.dispose();
		}
	}
}
