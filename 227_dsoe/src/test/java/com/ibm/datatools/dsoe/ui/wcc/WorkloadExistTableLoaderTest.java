/*
 * Checks that tables handed to the loader's finished callback reach the view's table viewer as UI
 * tables that wrap them. Proxies stand in for the editor service and the context, and a view
 * subclass records the collection it is given instead of showing it. The callback runs first, then
 * the display's pending events are run, so any work queued to the UI thread has finished before
 * the collection is checked.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadTestCandidateCOTablesView;
import com.ibm.datatools.dsoe.ui.wf.review.wtsa.WTSAUITable;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * The existing tables of a workload (under Xvfb) reach the table acceleration view as its candidate tables.
 */
class WorkloadExistTableLoaderTest {

	/**
	 * Set only by the view override below; if setInputOfTableViewer is never called it stays null
	 * and the size check fails.
	 */
	private Collection<WTSAUITable> shown;

	@Test
	void theRetrievedTablesAreTheViewsCandidateTables() {
		WTSATableImpl table = new WTSATableImpl();
		table.setTabName("T1");
		// Overriding setInputOfTableViewer catches the collection the loader hands over, so the
		// test can read it without a real viewer.
		InvokeWorkloadTestCandidateCOTablesView view = new InvokeWorkloadTestCandidateCOTablesView() {
			public void setInputOfTableViewer(Collection<WTSAUITable> tableList) {
				shown = tableList;
			}
		};
		// Every method of this service proxy answers null.
		final IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(
				IWorklfowEditorService.class.getClassLoader(), new Class<?>[] { IWorklfowEditorService.class },
				(p, m, a) -> null);
		// The context hands out the service proxy for getService and null for every other call.
		IContext context = (IContext) Proxy.newProxyInstance(IContext.class.getClassLoader(),
				new Class<?>[] { IContext.class }, (p, m, a) -> m.getName().equals("getService") ? service : null);
		// Only the view is given to the constructor; the other two arguments are null.
		WorkloadExistTableLoader loader = new WorkloadExistTableLoader(null, null, view);
		loader.setContext(context);

		// A one-element list whose table is named T1, so the view should end up with one entry
		// wrapping that same name.
		loader.handleRetrieveExistTableFinished(Collections.<WTSATable> singletonList(table));
		Display display = Display.getDefault();
		// readAndDispatch returns false once no event is waiting, so the empty loop body runs the
		// queue until it is drained.
		while (display.readAndDispatch())
			;
		assertEquals(1, shown.size());
		// The UI entry must wrap the WTSATable passed in, checked here by its name.
		assertEquals("T1", shown.iterator().next().getWTSATable().getTabName());
	}
}
