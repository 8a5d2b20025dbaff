/*
 * Drives the remove action against a real scratchpad view on a plain shell, and checks that both
 * the shared result manager and the view's table drop the selected runs while the rest stay. Runs
 * are registered before the view is built so that it lists them. The action is initialized with
 * the view before it gets a selection and runs.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewSite;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResultManager;

/** Remove on rows of the SQL Scratchpad view: the selected runs leave the results and the view, the others stay. */
class RemoveActionTest {

	/**
	 * Registers the run with the shared manager as it is built; the view created later takes its
	 * rows from there.
	 */
	private static ScratchPadResult run(String runId) {
		ScratchPadResult result = new ScratchPadResult();
		result.setRunId(runId);
		result.setSqlText("SELECT * FROM ORDERS WHERE ID = ?");
		result.setCpuTime("0.5");
		ScratchPadResultManager.getInstance().addResult(result);
		return result;
	}

	@Test
	void removesTheSelectedRunsOnly() throws Exception {
		// The manager is a singleton that outlives each test, so earlier results are deleted first
		// to keep the counts below exact.
		for (ScratchPadResult r : ScratchPadResultManager.getInstance().getCloneAllResults()) {
			ScratchPadResultManager.getInstance().deleteResult(r);
		}
		ScratchPadResult first = run("1");
		ScratchPadResult second = run("2");
		ScratchPadResult third = run("3");

		Shell shell = new Shell(Display.getDefault());
		try {
			ScratchPadView view = new ScratchPadView();
			view.init((IViewSite) Proxy.newProxyInstance(IViewSite.class.getClassLoader(), new Class<?>[] { IViewSite.class },
					(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null));
			view.createPartControl(shell);
			assertEquals(3, view.getViewer().getTable().getItemCount());

			RemoveAction action = new RemoveAction();
			action.init(view);
			action.selectionChanged(null, new StructuredSelection(new Object[] { first, third }));
			action.run(null);

			assertEquals(List.of(second), ScratchPadResultManager.getInstance().getCloneAllResults());
			assertEquals(1, view.getViewer().getTable().getItemCount());
			assertEquals("2", view.getViewer().getTable().getItem(0).getText(0));
		} finally {
			shell.dispose();
		}
	}
}
