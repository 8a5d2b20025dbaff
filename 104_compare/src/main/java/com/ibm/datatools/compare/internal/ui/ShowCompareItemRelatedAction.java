package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.ImpactedObjectsView;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Tool bar action of one side of the compare editor's property viewer: shows the objects related
 * to (impacted by) the object that side shows, in the impacted objects view. Enabled while that
 * side shows an SQL object.
 */
public class ShowCompareItemRelatedAction extends Action {

	private SQLObject object;

	public ShowCompareItemRelatedAction() {
		setEnabled(false);
	}

	/** Takes the object the side now shows. */
	public void selectionChanged(ISelection selection) {
		Object first = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		object = first instanceof SQLObject ? (SQLObject) first : null;
		setEnabled(object != null);
	}

	public void run() {
		if (object == null) {
			return;
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			IViewPart part = page.showView(ImpactedObjectsView.ID);
			if (part instanceof ImpactedObjectsView) {
				((ImpactedObjectsView) part).setSource(object);
				((ImpactedObjectsView) part).setInput(object);
			}
		} catch (PartInitException e) {
			com.ibm.datatools.compare.ui.CompareUIPlugin.getDefault().getLog().log(e.getStatus());
		}
	}
}
