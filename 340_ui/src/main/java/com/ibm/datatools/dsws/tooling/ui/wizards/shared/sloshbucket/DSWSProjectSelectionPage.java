package com.ibm.datatools.dsws.tooling.ui.wizards.shared.sloshbucket;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of a web services wizard started with nothing chosen: the data development project to work in, chosen
 * among the workspace's (or made with New...); complete once there is one.
 */
public class DSWSProjectSelectionPage extends WizardPage {

	private ProjectComposite projectComposite;

	public DSWSProjectSelectionPage() {
		super(DSWSProjectSelectionPage.class.getName());
		setTitle(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PROJECT);
	}

	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(3, false));
		projectComposite = new ProjectComposite(this, control, false, null, (IConnectionProfile) null, true);
		projectComposite.setProjectLabelText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PROJECT);
		projectComposite.setProjectNewButtonText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_PROJECT_NEW);
		setControl(control);
		setPageComplete(isPageComplete());
	}

	/** The project chosen; null while there is none. */
	public IProject getSelectedProject() {
		return projectComposite == null ? null : projectComposite.getSelectedProject();
	}

	public boolean isPageComplete() {
		return getSelectedProject() != null;
	}
}
