/*
 * Shows all of the manager's deployment groups in a checkbox table with nothing checked. The page
 * becomes complete when at least one group is checked and incomplete again when every check is
 * cleared. getSelectedDeploymentGroups hands the checked groups to the wizard.
 */
package com.ibm.datatools.deployment.manager.ui.wizard.pages;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.provider.label.DeploymentManagerLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The deployment groups to add artifacts to: the workspace's groups, checked to choose them (at
 * least one).
 */
public class DeploymentGroupSelectionPage extends WizardPage {
	private CheckboxTableViewer viewer;

	public DeploymentGroupSelectionPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.DeploymentGroupSelectionPage_DEPLOYMENT_GROUP_SELECTION_TITLE);
		setDescription(ResourceLoader.DeploymentGroupSelectionPage_DEPLOYMENT_GROUP_SELECTION_DESCRIPTION);
		// Nothing is checked at first, so Next or Finish stays disabled until the user checks a
		// group.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
		viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new DeploymentManagerLabelProvider());
		// The elements are the manager's own group objects, which the later cast relies on.
		viewer.setInput(DeploymentGroupManager.getInstance().getDeploymentGroups());
		// Completeness is recomputed on every check change, so clearing the last check makes the
		// page incomplete again.
		viewer.addCheckStateListener(e -> setPageComplete(viewer.getCheckedElements().length > 0));
		setControl(composite);
	}

	public List<IDeploymentGroup> getSelectedDeploymentGroups() {
		List<IDeploymentGroup> groups = new ArrayList<IDeploymentGroup>();
		// Before the control is built there is no viewer, and an empty list is returned.
		if (viewer != null) {
			for (Object o : viewer.getCheckedElements()) {
				groups.add((IDeploymentGroup) o);
			}
		}
		return groups;
	}
}
