/*
 * Adds a read-only project combo above the script page's own fields and keeps the page's project
 * in step with it. The combo is filled from the script utilities' project list. Choosing a project
 * stores it, proposes a default script name when the name field is blank, and rechecks whether the
 * page is complete. A missing project fails the page before the name is checked.
 */
package com.ibm.datatools.sqlxeditor.extensions;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The script page with a choice of the project the script goes into (the workspace's open
 * projects); the project given to the page is the one chosen at first.
 */
public class ProjectAndScriptInfoPage extends ScriptInfoPage {

	protected Combo fProjectCombo;
	private List<IProject> fProjects;

	public ProjectAndScriptInfoPage(String pageName) {
		super(pageName, Messages.projectAndScriptInfoPage_title, null);
		setDescription(Messages.projectAndScriptInfoPage_description);
	}

	protected void createPageComposite(Composite parent) {
		new Label(parent, SWT.NONE).setText(Messages.projectInfo_project_label);
		fProjectCombo = new Combo(parent, SWT.READ_ONLY);
		fProjectCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// fProjects keeps the combo's order, so a combo index maps straight back to its project.
		fProjects = getScriptUtils().getProjectList();
		for (IProject project : fProjects) {
			fProjectCombo.add(project.getName());
		}
		if (fProject != null) {
			// indexOf gives -1 for a project not in the list, and SWT's select ignores an
			// out-of-range index, so nothing is chosen.
			fProjectCombo.select(fProjects.indexOf(fProject));
		}
		fProjectCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int index = fProjectCombo.getSelectionIndex();
				setProject(index < 0 ? null : fProjects.get(index));
				// This listener runs only after createControl has built fScriptNameText, so the
				// field exists here; a name the user already typed is kept when the project
				// changes.
				if (fScriptNameText.getText().trim().length() == 0 && fProject != null) {
					fScriptNameText.setText(getScriptUtils().getDefaultScriptName(fProject));
				}
				setPageComplete(checkPageComplete());
			}
		});
	}

	protected boolean checkPageComplete() {
		if (getProject() == null) {
			setErrorMessage(Messages.scriptInfoPage_noproject_warning);
			return false;
		}
		return super.checkPageComplete();
	}
}
