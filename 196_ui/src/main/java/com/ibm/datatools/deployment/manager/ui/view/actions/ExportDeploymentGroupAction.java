/*
 * View action delegate that remembers the latest structured selection and, when run, opens the
 * export wizard on the deployment groups in it. With no selection yet, or no groups in it, the
 * wizard gets an empty list.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.wizard.DeploymentGroupExportWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ExportDeploymentGroupAction implements IViewActionDelegate{

	protected IStructuredSelection currentSelecton;

	public void init(IViewPart view) {
		// nothing to do
	}

	public void run(IAction action) {
		DeploymentGroupExportWizard ew = new DeploymentGroupExportWizard(getSelectedGroups());
		WizardDialog wd = new WizardDialog(Display.getCurrent().getActiveShell(),ew);
		wd.open();
	}

	/**
	 * Builds a new list on each call, filtered to deployment groups in selection order.
	 */
	protected List<IDeploymentGroup> getSelectedGroups() {
		List<IDeploymentGroup> result = new ArrayList<IDeploymentGroup>();
		if(currentSelecton!=null) {
			for (Object object : currentSelecton.toArray()) {
				if (object instanceof IDeploymentGroup)
					result.add((IDeploymentGroup)object);
			}
		}
		return result;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// A non-structured selection leaves the previously stored selection in place.
		if (selection instanceof IStructuredSelection)
			currentSelecton = (IStructuredSelection)selection ;
	}
}
