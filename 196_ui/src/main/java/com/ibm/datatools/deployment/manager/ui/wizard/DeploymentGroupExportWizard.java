/*
 * Lists every deployment group the manager holds in a checkbox table, pre-checks the groups passed
 * in, and asks for a target folder, typed or browsed. On Finish the checked groups and the folder
 * text go to export. export makes the folder if it is missing and has the manager write each group
 * to a file named after the group plus the group file extension. The page is complete only while
 * the trimmed folder text is non-empty and at least one group is checked. export is static, so it
 * can run without the wizard.
 */
package com.ibm.datatools.deployment.manager.ui.wizard;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.provider.label.DeploymentManagerLabelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Exports deployment groups (those selected in the view are checked) to group files in a folder.
 */
public class DeploymentGroupExportWizard extends Wizard {
	private final List<IDeploymentGroup> selected;
	private ExportPage page;

	public DeploymentGroupExportWizard(List<IDeploymentGroup> selectedGroups) {
		// A null selection becomes an empty list so that createControl's setCheckedElements call
		// has an array to work with. A non-null list is kept as given, not copied.
		this.selected = selectedGroups == null ? new ArrayList<IDeploymentGroup>() : selectedGroups;
		setWindowTitle(ResourceLoader.DeploymentGroupExportWizard_TITLE);
	}

	public void addPages() {
		page = new ExportPage();
		addPage(page);
	}

	public boolean performFinish() {
		// page is assigned in addPages, which the wizard framework runs before Finish can be
		// pressed. The folder text is passed untrimmed, although update tested the trimmed length.
		return export(page.getCheckedGroups(), page.folder.getText());
	}

	/** writes each group to folder/NAME.deploygroup (existing files replaced) */
	public static boolean export(List<IDeploymentGroup> groups, String folder) {
		File dir = new File(folder);
		// isDirectory is false both for a missing path and for a plain file. mkdirs then creates
		// any missing parents. If a file already stands at the path, or creation fails, nothing is
		// written and false is returned.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return false;
		}
		for (IDeploymentGroup g : groups) {
			// The third argument asks for an existing file to be replaced. For example, group
			// "nightly" and folder /tmp/out give /tmp/out/nightly followed by the extension.
			DeploymentGroupManager.getInstance().exportDeploymentGroup(g,
					new File(dir, g.getName() + DeploymentGroupManager.DEPLOYMENT_GROUP_FILE_EXTENSION).getPath(), true);
		}
		// true only says that the folder existed or was created; each group's own export result is
		// not consulted.
		return true;
	}

	class ExportPage extends WizardPage {
		CheckboxTableViewer viewer;
		Text folder;

		ExportPage() {
			super("DeploymentGroupsExportPage"); //$NON-NLS-1$
			setTitle(ResourceLoader.DeploymentGroupsExportWizardPage_TITLE);
			setDescription(ResourceLoader.DeploymentGroupsExportWizardPage_DESCRIPTION);
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(3, false));
			Label groupsLabel = new Label(composite, SWT.NONE);
			groupsLabel.setText(ResourceLoader.DeploymentGroupsExportWizardPage_EXISTING_GROUPS);
			GridData span = new GridData();
			span.horizontalSpan = 3;
			groupsLabel.setLayoutData(span);
			viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.horizontalSpan = 3;
			viewer.getTable().setLayoutData(gd);
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			viewer.setLabelProvider(new DeploymentManagerLabelProvider());
			// The input is the manager's own group list. Checking then finds the passed-in groups
			// among those elements, so a group that is not in that list gets no check.
			viewer.setInput(DeploymentGroupManager.getInstance().getDeploymentGroups());
			viewer.setCheckedElements(selected.toArray());
			new Label(composite, SWT.NONE).setText(ResourceLoader.DeploymentGroupsExportWizardPage_TARGET_DIRECTORY_LABEL);
			folder = new Text(composite, SWT.BORDER);
			folder.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			Button browse = new Button(composite, SWT.PUSH);
			browse.setText("..."); //$NON-NLS-1$
			browse.addListener(SWT.Selection, e -> {
				String dir = new DirectoryDialog(getShell()).open();
				if (dir != null) {
					folder.setText(dir);
				}
			});
			// Both listeners re-run update, so completeness follows every edit of the folder and
			// every check or uncheck.
			folder.addModifyListener(e -> update());
			viewer.addCheckStateListener(e -> update());
			// No modify or check event fires while the page is built, so the initial state is
			// computed here, before the user acts.
			update();
			setControl(composite);
		}

		void update() {
			setPageComplete(folder.getText().trim().length() > 0 && viewer.getCheckedElements().length > 0);
		}

		List<IDeploymentGroup> getCheckedGroups() {
			List<IDeploymentGroup> groups = new ArrayList<IDeploymentGroup>();
			for (Object o : viewer.getCheckedElements()) {
				// The cast holds because the viewer's input holds only the manager's deployment
				// groups.
				groups.add((IDeploymentGroup) o);
			}
			return groups;
		}
	}
}
