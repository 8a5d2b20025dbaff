package com.ibm.datatools.deployment.manager.ui.wizard.pages;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The name of a new deployment group: required, and no other group may have it (the workspace's
 * next free name is offered).
 */
public class NewDeploymentGroupNamePage extends WizardPage {
	private Text nameText;
	private String groupName = ""; //$NON-NLS-1$

	public NewDeploymentGroupNamePage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.NewDeploymentGroupNamePage_TITLE);
		setDescription(ResourceLoader.NewDeploymentGroupNamePage_DESCRIPTION);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText(ResourceLoader.NewDeploymentGroupNamePage_GROUP_NAME);
		nameText = new Text(composite, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameText.addModifyListener(e -> validate(nameText.getText()));
		nameText.setText(DeploymentGroupManager.getInstance().getWorkspaceUniqueDeploymentGroupName());
		setControl(composite);
	}

	/** @return true when the name can name a new group (the page's message says why not) */
	public boolean validate(String name) {
		groupName = name.trim();
		String error = null;
		if (groupName.length() == 0) {
			error = ResourceLoader.DeploymentGroupManager_VIEW_PLEASE_SPECIFY_A_NAME;
		} else if (DeploymentGroupManager.getInstance().checkGroupExists(groupName)) {
			error = ResourceLoader.DeploymentGroupManager_VIEW_GROUP_WITH_SAME_NAME_ALREADY_EXISTS;
		}
		setErrorMessage(error);
		setPageComplete(error == null);
		return error == null;
	}

	public String getGroupName() {
		return groupName;
	}
}
