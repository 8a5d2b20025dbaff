package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The first page of a create wizard started without a project (from the tool bar or a menu): the
 * data development project the new object goes in, among the workspace's projects (with the
 * project's properties and a button for a new project). Complete once a project is chosen.
 * Subclasses pick the projects offered through createProjectComposite.
 */
public class CreateFromToolbarProjectNamePage extends WizardPage {

	protected ProjectComposite projectComposite;

	public CreateFromToolbarProjectNamePage(String pageName) {
		super(pageName);
	}

	public CreateFromToolbarProjectNamePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * @param titleImagePath the image of the page, as the routines plug-in names it
	 */
	public CreateFromToolbarProjectNamePage(String pageName, String title, String titleImagePath) {
		super(pageName, title, RoutinesPlugin.getDefault().getImageDescriptor(titleImagePath));
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		projectComposite = createProjectComposite(composite);
		projectComposite.setProjectLabelText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROJECT_LABEL);
		projectComposite.setProjectNewButtonText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_NEW_BUTTON);
		projectComposite.getProjectCombo().addListener(SWT.Selection, e -> setPageComplete(getProjectName() != null));
		if (projectComposite.getProjectCombo().getItemCount() > 0 && projectComposite.getProjectCombo().getSelectionIndex() < 0) {
			projectComposite.getProjectCombo().select(0);
		}
		setControl(composite);
		setPageComplete(getProjectName() != null);
	}

	/**
	 * The project section (with the project's properties), offering every data development project.
	 */
	protected ProjectComposite createProjectComposite(Composite parent) {
		return new ProjectComposite(this, parent, true, null, (ConnectionInfo) null);
	}

	/**
	 * The chosen project's name, null before one is chosen.
	 */
	public String getProjectName() {
		return projectComposite == null ? null : projectComposite.getProjectName();
	}
}
