package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * Before a single query run (summary report, EO, test candidate indexes) the statement folds its
 * SQLID and schema unless told otherwise, and the run's result is marked saved for the review
 * report views, which took an earlier unsaved run's version for an unsaved one.
 */
class InvokeSingleQueryRunAllAdvisorsViewTest {

	@Test
	void aRunMarksItsResultSavedAndFoldsNamesUnlessTheStatementSaysNot() {
		Map<String, Object> attributes = new HashMap<>();
		ISession session = (ISession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? attributes.put((String) a[0], a[1])
						: m.getName().equals("getAttribute") ? attributes.get(a[0]) : null);
		Properties options = new Properties();
		IStatement statement = (IStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IStatement.class }, (p, m, a) -> m.getName().equals("getContextOptions") ? options : null);
		WorkflowEditorContext workflow = new WorkflowEditorContext() {
			public IStatement getStatement() {
				return statement; // the statement of an open project
			}
		};
		workflow.setSession(session);
		session.setAttribute("RESULT_NODE_ACTION", "NO_SAVE");
		Context context = new Context(workflow);

		InvokeSingleQueryRunAllAdvisorsView.updateFoldToUpper(context);
		InvokeSingleQueryRunAllAdvisorsView.updateContextForNewQueryNode(context, true,
				InvokeSingleQueryRunAllAdvisorsView.NODE_ACTION.save, "");

		assertEquals("SAVE", session.getAttribute("RESULT_NODE_ACTION"));
		assertEquals("YES", options.getProperty("FOLDTOUPPER"));

		options.setProperty("FOLDTOUPPER", "NO");
		InvokeSingleQueryRunAllAdvisorsView.updateFoldToUpper(context);
		assertEquals("NO", options.getProperty("FOLDTOUPPER"));
	}
}
