/*
 * Builds a clone dialog whose widgets feed one validation routine and whose answers survive the
 * dialog's closing. The constructor reads the workspace's connection profiles once, and the combo
 * lists them in the same order, so a combo index is also an index into that array. Each edit of
 * the name or the profile runs validate, which sets the error message and enables or disables OK.
 * okPressed copies the widget values into fields before the dialog closes. The getters return
 * those fields, so they hold answers only after an OK.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks how a tuning project is cloned: the new project's name (a free one proposed), the
 * connection profile it works with (the project's own proposed) and whether the analysis results
 * are copied too. The choices are read once the dialog is closed with OK.
 */
public class CloneProjectDialog extends TitleAreaDialog {
	private final IProjectModel project;
	/**
	 * Fixed at construction; okPressed indexes it with the combo's selection, which relies on the
	 * combo being filled from it in the same order.
	 */
	private final IConnectionProfile[] profiles;
	private Text nameText;
	private Combo profileCombo;
	private Button copyResultButton;
	private String targetProjectName;
	private IConnectionProfile profile;
	/**
	 * Starts true, so the check box opens checked; after OK it holds the box's final state.
	 */
	private boolean copyResult = true;

	public CloneProjectDialog(Shell parentShell, IProjectModel project) {
		super(parentShell);
		this.project = project;
		this.profiles = ProfileManager.getInstance().getProfiles();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.CLONE_PROJECT_DIALOG_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(OSCUIMessages.CLONE_PROJECT_DIALOG_MAIN_TITLE);
		setMessage(OSCUIMessages.CLONE_PROJECT_DIALOG_MAIN_INFO);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.NONE).setText(OSCUIMessages.CLONE_PROJECT_TARGET_PROJ_NAME);
		nameText = new Text(composite, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameText.setText(proposeName());
		// The proposed name is set before the listener is added, so that first setText does not
		// trigger validation.
		nameText.addModifyListener(e -> validate());

		new Label(composite, SWT.NONE).setText(OSCUIMessages.CAPTURE_SQL_LABEL_SELECT_CONNECTION_PROFILE);
		profileCombo = new Combo(composite, SWT.READ_ONLY);
		profileCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		IConnectionProfile own = project.getConnectionProfile();
		for (int i = 0; i < profiles.length; i++) {
			profileCombo.add(profiles[i].getName());
			// A profile matches by identity or by equal name; if several match, the last one stays
			// selected.
			if (profiles[i] == own || (own != null && profiles[i].getName().equals(own.getName())))
				profileCombo.select(i);
		}
		// With no match the first profile is chosen; with no profiles at all the index stays -1,
		// and validate reports it.
		if (profileCombo.getSelectionIndex() < 0 && profiles.length > 0)
			profileCombo.select(0);
		profileCombo.addModifyListener(e -> validate());

		copyResultButton = new Button(composite, SWT.CHECK);
		copyResultButton.setText(OSCUIMessages.CLONE_PROJECT_IS_COPY_RESULT);
		copyResultButton.setSelection(copyResult);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		copyResultButton.setLayoutData(data);
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The OK button exists only after the super call, so this first check can disable it;
		// earlier calls find no button and skip that step.
		validate();
	}

	/**
	 * The project's name with the word for a copy, numbered from 2 while a project of that name
	 * exists.
	 */
	private String proposeName() {
		String base = project.getName() + "_" + OSCUIMessages.CLONE_PROJECT_WORD_COPY.replace(' ', '_');
		String name = base;
		// For project P and copy word W, the names tried are P_W, then P_W2, P_W3, and so on,
		// until one is free; spaces in W become underscores.
		for (int i = 2; exists(name); i++)
			name = base + i;
		return name;
	}

	private static boolean exists(String name) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name).exists();
	}

	/**
	 * OK only for a name the workspace takes for a new project and a chosen profile; the reason
	 * shown otherwise.
	 */
	private void validate() {
		String name = nameText.getText().trim();
		String error = null;
		if (name.length() == 0) {
			error = OSCUIMessages.CLONE_PROJECT_TARGET_PROJ_NAME;
		} else {
			// The workspace rejects names that are not legal for a project resource, and its
			// message is shown as the error.
			IStatus status = ResourcesPlugin.getWorkspace().validateName(name, IResource.PROJECT);
			if (!status.isOK())
				error = status.getMessage();
			else if (exists(name))
				error = new java.text.MessageFormat(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_RESOURCE_NAME_EXIST)
						.format(new Object[] { name });
		}
		// The profile is checked only when the name passes, so at most one error is shown.
		if (error == null && profileCombo.getSelectionIndex() < 0)
			error = OSCUIMessages.CAPTURE_SQL_LABEL_SELECT_CONNECTION_PROFILE;
		setErrorMessage(error);
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null)
			ok.setEnabled(error == null);
	}

	protected void okPressed() {
		// The values are read here because closing the dialog disposes the widgets.
		targetProjectName = nameText.getText().trim();
		// The index is at least 0 here, since OK is enabled only when a profile is selected.
		profile = profiles[profileCombo.getSelectionIndex()];
		copyResult = copyResultButton.getSelection();
		super.okPressed();
	}

	/** The new project's name (named as the action calls it). */
	public String getTargerProjectName() {
		return targetProjectName;
	}

	public IConnectionProfile getProfile() {
		return profile;
	}

	public boolean isCopyResult() {
		return copyResult;
	}
}
