/*
 * Lists the deployment groups stored as group files in a folder, as a checkbox table the user
 * picks from. Every change to the folder text re-reads that folder through readGroups and replaces
 * the table input, which leaves nothing checked. The page is complete once at least one group is
 * checked. When the page is built, the folder saved earlier by saveDialogSettings is filled in, so
 * its groups appear at once. The wizard reads the choice through getSelectedItems.
 */
package com.ibm.datatools.deployment.manager.ui.wizard.pages;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerPersistence;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.view.provider.label.DeploymentManagerLabelProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Text;

/**
 * The deployment groups to import: the group files of a folder (the last folder used is
 * remembered), checked to choose them.
 */
public class DeploymentGroupImportWizardPage extends WizardPage {
	private static final String SETTINGS = "DeploymentGroupImportWizardPage"; //$NON-NLS-1$
	private static final String FOLDER = "folder"; //$NON-NLS-1$
	private Text folderText;
	private CheckboxTableViewer viewer;

	public DeploymentGroupImportWizardPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.DeploymentGroupImportWizardPage_TITLE);
		setDescription(ResourceLoader.DeploymentGroupImportWizardPage_DESCRIPTION);
		// Nothing can be checked before the control exists, so the page starts incomplete.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		folderText = new Text(composite, SWT.BORDER);
		folderText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText("..."); //$NON-NLS-1$
		browse.addListener(SWT.Selection, e -> {
			String dir = new DirectoryDialog(getShell()).open();
			if (dir != null) {
				folderText.setText(dir);
			}
		});
		// The table goes below the folder row and spans both grid columns.
		viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		viewer.getTable().setLayoutData(gd);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new DeploymentManagerLabelProvider());
		viewer.addCheckStateListener(e -> setPageComplete(viewer.getCheckedElements().length > 0));
		folderText.addModifyListener(e -> {
			// Each keystroke re-reads the folder from disk. A new input drops every check, so
			// completeness has to be recomputed right after.
			viewer.setInput(readGroups(folderText.getText()));
			setPageComplete(viewer.getCheckedElements().length > 0);
		});
		// Both listeners are registered before this, so setting the remembered text fires the
		// modify listener and loads that folder's groups.
		String last = DeploymentManagerUIUtil.getDialogSettings(SETTINGS).get(FOLDER);
		if (last != null) {
			folderText.setText(last);
		}
		setControl(composite);
	}

	/** @return the deployment groups of the group files in the folder */
	public static List<IDeploymentGroup> readGroups(String folder) {
		List<IDeploymentGroup> groups = new ArrayList<IDeploymentGroup>();
		// Files are chosen by name suffix only. listFiles returns null when the path is not a
		// readable directory, and the null check turns that case into an empty list.
		File[] files = new File(folder).listFiles((dir, name) -> name.endsWith(DeploymentGroupManager.DEPLOYMENT_GROUP_FILE_EXTENSION));
		if (files != null) {
			for (File f : files) {
				IDeploymentGroup g = DeploymentManagerPersistence.loadDeploymentGroupFromFile(f);
				// A file that loads as null is skipped, so one unreadable group file does not stop
				// the others from being listed.
				if (g != null) {
					groups.add(g);
				}
			}
		}
		return groups;
	}

	public List<IDeploymentGroup> getSelectedItems() {
		List<IDeploymentGroup> groups = new ArrayList<IDeploymentGroup>();
		// Before createControl the viewer is null, and an empty list is returned.
		if (viewer != null) {
			for (Object o : viewer.getCheckedElements()) {
				groups.add((IDeploymentGroup) o);
			}
		}
		return groups;
	}

	/** remembers the folder imported from */
	public void saveDialogSettings() {
		IDialogSettings settings = DeploymentManagerUIUtil.getDialogSettings(SETTINGS);
		// Whatever text the field holds, empty or not, is stored under the page's own settings
		// section.
		settings.put(FOLDER, folderText.getText());
		DeploymentManagerUIUtil.saveDialogSettings();
	}
}
