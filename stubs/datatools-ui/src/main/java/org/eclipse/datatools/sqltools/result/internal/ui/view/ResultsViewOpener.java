// Stands in for the data tools results view UI's listener at the served result manager (registered at
// org.eclipse.datatools.sqltools.result.resultListener): a new operation's results bring the SQL Results
// view up in the active workbench page.
package org.eclipse.datatools.sqltools.result.internal.ui.view;

import java.util.List;

import org.eclipse.datatools.sqltools.result.core.IResultManagerListener;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ResultsViewOpener implements IResultManagerListener {

	public void resultInstanceCreated(IResultInstance instance) {
		if (!PlatformUI.isWorkbenchRunning() || instance.getParentResult() != null) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window == null && PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0) {
				window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
			}
			IWorkbenchPage page = window == null ? null : window.getActivePage();
			if (page != null) {
				try {
					page.showView(ResultsView.ID, null, IWorkbenchPage.VIEW_VISIBLE);
				} catch (PartInitException e) {
					// the results stay in the result manager's history
				}
			}
		});
	}

	public void resultInstanceRemoved(IResultInstance instance) {
	}

	public void resultInstancesRemoved(IResultInstance[] instances) {
	}

	public void resultInstanceAppended(IResultInstance instance, ResultItem item, int index) {
	}

	public void allResultInstancesRemoved() {
	}

	public void resultInstanceStatusUpdated(IResultInstance instance) {
	}

	public void resultInstanceReset(IResultInstance instance) {
	}

	public void parametersShow(IResultInstance instance, List parameters) {
	}
}
