/*
 * EditorEventHandler.handleEvent gets an OPEN_EDITOR_FORM_PROJECT_NODE event whose data holds a
 * statement node. The IContextExt proxy answers with a project model, a session, the LUW database
 * type, a DBConfigCacheManager made without its constructor and a new DSOEWorkflowEditor. For
 * getService it returns a proxy of whatever type is asked for, which records each selectMenuItem
 * argument. The statement answers name Q1, gives parent nodes, and returns false, 0 or null for
 * everything else, so it has no SQL. Exactly one menu item, TAB02.CATEGORY01.MENUITEM02, must be
 * selected.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Opening a statement of the project tree in the workflow editor (no connection).
 */
class EditorEventHandlerTest {

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// type.cast checks the proxy against the asked type instead of an unchecked cast.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** what a method of a stand-in answers by default: false, 0 or null */
	private static Object none(Method m) {
		// The return type decides the answer: false for boolean, 0 for int, and null for every
		// other type, other primitives included.
		return m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? (Object) 0 : null;
	}

	/** a node of the project tree, whose parents are nodes too */
	private static <T> T node(Class<T> type) {
		// Each getParent call makes a new node of the method's declared return type, so walking up
		// the tree never runs out of parents.
		return proxy(type, (p, m, a) -> m.getName().equals("getParent") ? node(m.getReturnType())
				: m.getName().equals("getName") ? "Q1" : none(m));
	}

	/** A new statement, with no SQL yet, opens on the capture tab's text entry. */
	@Test
	void aStatementWithNoSQLYetOpensOnTheTextEntry() throws Exception {
		List<String> selected = new ArrayList<String>();
		IProjectModel project = proxy(IProjectModel.class, (p, m, a) -> none(m));
		ISession session = proxy(ISession.class, (p, m, a) -> null);
		IStatement statement = node(IStatement.class);
		DSOEWorkflowEditor editor = new DSOEWorkflowEditor();
		DBConfigCacheManager configs = UnstartedWorkbench.unconstructed(DBConfigCacheManager.class);
		IContextExt context = proxy(IContextExt.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getProjectModel":
				return project;
			case "getSession":
				return session;
			case "getDatabaseType":
				return DatabaseType.DB2LUW;
			case "getDBConfigCacheManager":
				return configs;
			case "getWorkflowEditor":
				return editor;
			case "getService":
				// A new service proxy is made on each getService call, but all of them add to the
				// same selected list.
				return proxy(m.getReturnType(), (p1, m1, a1) -> {
					if (m1.getName().equals("selectMenuItem"))
						selected.add((String) a1[0]);
					return none(m1);
				});
			default:
				return none(m);
			}
		});
		Event event = new Event(Event.OPEN_EDITOR_FORM_PROJECT_NODE);
		event.getData().put("PROJECT_NODE", statement);

		// handleEvent is called on the test's own thread, and the assertion reads what it
		// selected.
		new EditorEventHandler().handleEvent(context, event);

		assertEquals(List.of("TAB02.CATEGORY01.MENUITEM02"), selected);
	}
}
