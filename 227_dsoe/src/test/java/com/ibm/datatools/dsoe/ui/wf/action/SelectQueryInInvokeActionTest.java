/*
 * Runs the invoke tab's select-query action against proxy objects backed by maps (see
 * ProjectMenuProxies): the statement, its two versions, the editor service, the session and the
 * context. The service records each call it receives. The action's setStatement and setVersion
 * calls write into the context's map, and getStatement and getVersion read them back from there.
 * The test checks that the chosen statement and its last version become current, and that the
 * expected menu items and the review folder tab were switched.
 */
package com.ibm.datatools.dsoe.ui.wf.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;
import com.ibm.datatools.dsoe.workflow.ui.internal.WorkflowEditorMainPanel;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A statement chosen in the invoke tab's project menu becomes the one tuned: its last version reviewed, the single
 * query items enabled and the workload items disabled, what-if and plan hints only with a database connection.
 */
class SelectQueryInInvokeActionTest {

	/** The workflow editor the action asks for its context: one not opened, over a context of no project. */
	private static DSOEWorkflowEditor editor() throws Exception {
		// The editor's private panel field is filled by reflection with a panel whose private
		// context field is filled in turn, so the action can reach a context through the editor
		// without the editor being opened.
		DSOEWorkflowEditor editor = UnstartedWorkbench.unconstructed(DSOEWorkflowEditor.class);
		Object panel = UnstartedWorkbench.unconstructed(WorkflowEditorMainPanel.class);
		Field context = WorkflowEditorMainPanel.class.getDeclaredField("context");
		context.setAccessible(true);
		context.set(panel, UnstartedWorkbench.unconstructed(WorkflowEditorContext.class));
		Field field = DSOEWorkflowEditor.class.getDeclaredField("panel");
		field.setAccessible(true);
		field.set(editor, panel);
		return editor;
	}

	@Test
	void aStatementChosenInTheInvokeTabBecomesTheOneTuned() throws Exception {
		// The statement's map is filled only after both versions exist, because the last version's
		// Parent points back to the statement and the statement's Children lists both versions.
		Map<String, Object> statementValues = new HashMap<String, Object>();
		IStatement statement = ProjectMenuProxies.proxy(IStatement.class, statementValues, null);
		Map<String, Object> versionValues = new HashMap<String, Object>();
		versionValues.put("Parent", statement);
		// An empty map means every getter on this version answers null, or false when the return
		// type is boolean.
		IVersion first = ProjectMenuProxies.proxy(IVersion.class, new HashMap<String, Object>(), null);
		IVersion last = ProjectMenuProxies.proxy(IVersion.class, versionValues, null);
		// Order matters: the last child in this array is the version the context is expected to
		// hold after the action runs.
		statementValues.put("Children", new Object[] { first, last });

		List<String> calls = new ArrayList<String>();
		Map<String, Object> serviceValues = new HashMap<String, Object>();
		// getSelectedMenuItem on the service returns this item, and its node is the statement the
		// action should take.
		serviceValues.put("SelectedMenuItem", new MenuItem4Project("S1", "S1", "S1", null, (INode) statement));
		// Each service call is logged as its name followed by its argument list, for example
		// setMenuItemEnabled[TAB04.CATEGORY01.MENUITEM01, true], which is the form the expected
		// strings below use.
		IWorklfowEditorService service = ProjectMenuProxies.proxy(IWorklfowEditorService.class, serviceValues, calls);
		Map<String, Object> contextValues = new HashMap<String, Object>();
		contextValues.put("Service", service);
		contextValues.put("WorkflowEditor", editor());
		// The session keeps setAttribute values by name in its own map, so the action can store
		// and read attributes during the run.
		contextValues.put("Session", ProjectMenuProxies.proxy(ISession.class, new HashMap<String, Object>(), null));
		IContextExt context = ProjectMenuProxies.proxy(IContextExt.class, contextValues, null);

		new SelectQueryInInvokeAction().execute(context);

		// setStatement on the context proxy wrote to the key Statement, and getStatement reads the
		// same key.
		assertSame(statement, context.getStatement());
		assertSame(last, context.getVersion());
		// The items of CATEGORY01 are enabled, MENUITEM07 of that category and the CATEGORY02 item
		// are disabled, MENUITEM02 is selected, and the review tab TAB05 is enabled.
		List<String> expected = List.of("setMenuItemEnabled[TAB04.CATEGORY01.MENUITEM01, true]",
				"setMenuItemEnabled[TAB04.CATEGORY01.MENUITEM02, true]", "setMenuItemEnabled[TAB04.CATEGORY01.MENUITEM07, false]",
				"setMenuItemEnabled[TAB04.CATEGORY02.MENUITEM02, false]", "selectMenuItem[TAB04.CATEGORY01.MENUITEM02, false]",
				"setFolderTabEnabled[TAB05, true]");
		// Only presence is checked, so other calls may come between these, in any order.
		for (String call : expected)
			assertEquals(true, calls.contains(call), call + " in " + calls);
	}
}
