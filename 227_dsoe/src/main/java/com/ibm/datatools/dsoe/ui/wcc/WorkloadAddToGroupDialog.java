/*
 * A modal dialog that adds a workload, named by the constructor's workload name, to a workload
 * group the user picks, creating the project or group on the way if needed. The project combo
 * lists projects whose connection profile name equals the subsystem name, or tutorial demo
 * projects when the subsystem is the tutorial type. The group combo lists the groups of whichever
 * project is selected. Changing the project reloads the groups, the enable states and the
 * connection label, and picking a placeholder entry opens a creation dialog. OK is enabled only
 * while both combos resolve to a real project and group. Pressing OK creates and saves the
 * workload, opens it in the workflow editor, and makes it available from getWorkload.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.ProjectSelectDialog;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WorkloadAddToGroupDialog extends Dialog {
	private final static String CLASSNAME = WorkloadAddToGroupDialog.class.getName();

	/**
	 * Checks a proposed group name against the project the group will be added to, by passing that
	 * project to ProjectSelectDialog.isValid. As with any JFace input validator, a null result
	 * accepts the text and any other string is shown as the error.
	 */
	private class NodeNameValidator implements IInputValidator {

		private INode parent;

		public NodeNameValidator(INode parent) {
			this.parent = parent;
		}

		public String isValid(String newText) {
			return ProjectSelectDialog.isValid(this.parent, newText);
		}

	}

	private final static String NEW_PROJECT = OSCUIMessages.WORKLOADVIEW_COMBO_NEW_PROJECT_TEXT;
	private final static String NEW_WORKLOAD_GROUP = OSCUIMessages.WORKLOADVIEW_COMBO_NEW_WORKLOAD_GROUP_TEXT;
	public static String newProjectName;

	private String[] projectNames;
	private String[] groupNames;

	private Combo comboProjectList;
	private Combo comboGroupList;
	private Button ok;
	private Label message;
	private CLabel connInfo;
	private Shell shell;
	private Composite groupContainer;
	private String subsystemName;
	private String workloadName;
	private IWorkload workload;
	private Button btnNewGroup;

	/**
	 * subsystemName must not be null, because createComposite and openNewProjectDialog call equals
	 * on it. The parent shell is kept so that the creation and error dialogs opened later use it
	 * as their parent.
	 */
	public WorkloadAddToGroupDialog(Shell shell, String subsystemName, String workloadName) {
		super(shell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		this.shell = shell;
		this.subsystemName = subsystemName;
		this.workloadName = workloadName;
	}

	protected Control createDialogArea(Composite parent) {

		Composite container = (Composite) super.createDialogArea(parent);

		// FillLayout lets the single scrolled composite take up the whole dialog area.
		container.setLayout(new FillLayout());

		return this.createComposite(container);
	}

	/**
	 * The project combo must be filled before the group combo, because the group list is read from
	 * the project combo's current text. The OK button does not exist yet at this point, so nothing
	 * here calls checkModify or setControlStatus; createButtonsForButtonBar does that once the
	 * button is made.
	 */
	private Control createComposite(Composite container) {
		ScrolledComposite scrolledComposite = new ScrolledComposite(container, SWT.V_SCROLL | SWT.H_SCROLL);
		this.groupContainer = new Composite(scrolledComposite, SWT.NONE);
		this.groupContainer.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_BOTH);
		this.groupContainer.setLayoutData(data);

		Label label = new Label(this.groupContainer, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOADVIEW_PROJECT_NAME_TEXT_LABEL);

		// project name
		Composite dock;
		GridLayout l;
		Button btnNewProject;
		dock = new Composite(this.groupContainer, SWT.NONE);
		dock.setLayoutData(GUIUtil.createGrabHorizon());
		l = new GridLayout(2, false);
		dock.setLayout(l);

		// comboProjectList
		this.comboProjectList = new Combo(dock, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);

		// if subsystem name is DatabaseType.TUTORIAL_ZOS
		if (this.subsystemName.equals(DatabaseType.TUTORIAL_ZOS.toString())) {
			this.comboProjectList.setItems(this.getTutorialProjectNames());
		} else {
			this.comboProjectList.setItems(this.getProjectNames());
		}

		// The getters always return at least one item, the placeholder, so index 0 always exists.
		this.comboProjectList.select(0);
		this.comboProjectList.setLayoutData(GUIUtil.createGrabHorizon(200));
		this.comboProjectList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				WorkloadAddToGroupDialog.this.projectListChange();
			}
		});

		// btnNewProject
		btnNewProject = new Button(dock, SWT.NONE);
		btnNewProject.setText(OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW + "...");
		btnNewProject.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				WorkloadAddToGroupDialog.this.openNewProjectDialog();
			}
		});

		this.connInfo = new CLabel(this.groupContainer, SWT.NONE);
		GUIUtil.createSpacer(this.groupContainer);

		// workload group name
		label = new Label(this.groupContainer, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOADVIEW_WORKLOAD_GROUP_NAME_TEXT_LABEL);

		dock = new Composite(this.groupContainer, SWT.NONE);
		dock.setLayoutData(GUIUtil.createGrabHorizon());
		l = new GridLayout(2, false);
		dock.setLayout(l);

		// comboGroupList
		this.comboGroupList = new Combo(dock, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		// If no project of that name is found, the list holds only the new-group placeholder.
		this.comboGroupList.setItems(this.getGroupNames(this.comboProjectList.getText()));
		this.comboGroupList.select(0);
		this.comboGroupList.setLayoutData(GUIUtil.createGrabHorizon(200));
		this.comboGroupList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				WorkloadAddToGroupDialog.this.groupListChange();
			}
		});

		// btnNewGroup
		this.btnNewGroup = new Button(dock, SWT.NONE);
		this.btnNewGroup.setText(OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW + "...");
		this.btnNewGroup.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				WorkloadAddToGroupDialog.this.openNewGroupDialog();
			}
		});

		// When no matching project exists, the only project entry is the new-project placeholder,
		// so there is no project to hold a group and the group controls start disabled.
		if (this.comboProjectList.getText().equals(NEW_PROJECT)) {
			this.comboGroupList.setEnabled(false);
			this.btnNewGroup.setEnabled(false);
		}

		this.message = new Label(this.groupContainer, SWT.NONE);
		this.message.setLayoutData(GUIUtil.createGrabHorizon());
		this.message.setText("");

		// ScrolledComposite does not size its content, so the size is set explicitly or the
		// content would stay empty.
		this.groupContainer.setSize(this.groupContainer.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(this.groupContainer);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.add_workload_to_group");

		return scrolledComposite;
	}

	protected void openNewGroupDialog() {
		doNewGroup();
	}

	/**
	 * All combos and OK are disabled while the name prompt is open, and the validator rejects
	 * names of projects that already exist. A tutorial subsystem gets a tutorial project with its
	 * workloads refreshed. Any other subsystem gets a DB2ZOS project, bound to the connection
	 * profile whose name equals the subsystem name if one exists. The project list is then
	 * reloaded and the new name selected. On cancel the combo may still show the placeholder, and
	 * refreshAfterProjectChange then disables the group controls.
	 */
	private void openNewProjectDialog() {
		this.setControlStatus(false);
		InputDialog dlg = new InputDialog(this.shell, OSCUIMessages.WORKLOADVIEW_CREATE_TEXT_TITLE,
				OSCUIMessages.WORKLOADVIEW_NEW_PROJECT_NAME_MESSAGE_TEXT, ProjectUtil.getNextProjName(), new ProjectNameValidator());
		if (dlg.open() == Window.OK) {
			if (this.subsystemName.equals(DatabaseType.TUTORIAL_ZOS.toString())) {
				IProjectModel projModel = ProjectManager.createTutorialProject(dlg.getValue());
				ProjectManager.refreshTutorialProjectWorkload(dlg.getValue(), DatabaseType.TUTORIAL_ZOS);
				projModel.setOEVersion("2.2");
				projModel.setDBType(DatabaseType.TUTORIAL_ZOS);
				projModel.save();
				this.comboProjectList.setItems(this.getTutorialProjectNames());
				this.comboProjectList.setText(dlg.getValue());				

				this.setControlStatus(true);
			} else {
				IProjectModel projModel = ProjectManager.createProject4Workload(dlg.getValue());
				IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(this.subsystemName);
				if (profile != null) {
					projModel.setConnProfileID(profile.getInstanceID());
				}
				projModel.setOEVersion("2.2");
				projModel.setDBType(DatabaseType.DB2ZOS);
				projModel.save();
				this.comboProjectList.setItems(this.getProjectNames());
				this.comboProjectList.setText(dlg.getValue());
				this.setControlStatus(true);
			}
		} else {
			this.setControlStatus(true);
		}
		this.refreshAfterProjectChange();
	}

	/**
	 * Looks up both combo texts again on every call. For example, if the group combo shows a name
	 * that getGroup does not return for the selected project, OK stays disabled. The relayout is
	 * done only on the enabled path.
	 */
	protected void checkModify() {
		IProjectModel project = ProjectManager.getProject(this.comboProjectList.getText());
		if (project == null) {
			this.ok.setEnabled(false);
			return;
		}
		IWorkloadGroup group = (IWorkloadGroup) project.getGroup(this.comboGroupList.getText());
		if (group == null) {
			this.ok.setEnabled(false);
			return;
		}
		this.ok.setEnabled(true);
		this.groupContainer.layout();
		return;
	}

	/**
	 * The new-group button is not affected here; refreshAfterProjectChange sets its state
	 * separately.
	 */
	private void setControlStatus(boolean status) {
		this.comboGroupList.setEnabled(status);
		this.comboProjectList.setEnabled(status);
		this.ok.setEnabled(status);
	}

	/**
	 * Choosing the placeholder entry opens the creation prompt right away instead of waiting for
	 * the New button.
	 */
	protected void groupListChange() {
		if (this.comboGroupList.getText().equals(NEW_WORKLOAD_GROUP)) {
			this.doNewGroup();
		} else {
			this.checkModify();
		}
		return;
	}

	/**
	 * Does nothing if the selected project is not found. The default name comes from
	 * ProjectUtil.getNextName with the group prefix, and the entered name is trimmed before
	 * addGroup. If addGroup returns null, an error is shown and the controls are restored. On
	 * success the group is saved, the project explorer is refreshed and the combo is reloaded with
	 * the new group selected. On that path OK is turned back on through setControlStatus, without
	 * a checkModify call.
	 */
	private void doNewGroup() {
		String initName = "";
		IProjectModel project = ProjectManager.getProject(this.comboProjectList.getText());
		if (project != null) {
			initName = ProjectUtil.getNextName(project, ProjectMessages.WORKLOAD_GROUP_PREFIX);
			this.setControlStatus(false);
			InputDialog dlg = new InputDialog(this.shell, OSCUIMessages.WORKLOADVIEW_CREATE_TEXT_TITLE,
					OSCUIMessages.WORKLOADVIEW_CREATE_WORKLOAD_GROUP_MESSAGE_TEXT, initName, new NodeNameValidator(
							project));
			if (dlg.open() == Window.OK) {
				String newName = dlg.getValue().trim();
				IWorkloadGroup newGroup = (IWorkloadGroup) project.addGroup(newName, 1);
				if (newGroup == null) {
					MessageDialog.openError(this.shell, OSCUIMessages.WORKLOADVIEW_ERROR_TITLE_TEXT,
							OSCUIMessages.WORKLOADVIEW_FAILED_CREATE_WORKLOAD_GROUP_TEXT);
					this.setControlStatus(true);
					this.checkModify();
				} else {
					// save the new group
					newGroup.save();
					ProjectExplorerContentProvider.refreshElement(project.getResource());
					this.comboGroupList.setItems(this.getGroupNames(project.getName()));
					this.comboGroupList.setText(newName);
					this.setControlStatus(true);
				}
			} else {
				this.setControlStatus(true);
				this.checkModify();
			}
		}
	}

	protected void projectListChange() {
		if (this.comboProjectList.getText().equals(NEW_PROJECT)) {
			this.openNewProjectDialog();
		} else {
			this.refreshAfterProjectChange();
		}
		return;
	}

	/**
	 * Selecting a project that has no groups leaves only the placeholder at index 0, so
	 * groupListChange immediately opens the new-group prompt. The later checkModify then reflects
	 * the outcome of that prompt.
	 */
	private void refreshAfterProjectChange() {
		this.comboGroupList.setItems(this.getGroupNames(this.comboProjectList.getText()));
		this.comboGroupList.select(0);
		this.groupListChange();

		if (this.comboProjectList.getText().equals(NEW_PROJECT)) {
			this.comboGroupList.setEnabled(false);
			this.btnNewGroup.setEnabled(false);
		} else {
			this.comboGroupList.setEnabled(true);
			this.btnNewGroup.setEnabled(true);
		}

		this.checkModify();

		IProjectModel project = ProjectManager.getProject(this.comboProjectList.getText());
		this.updateConnInfo(project);
	}

	/**
	 * Projects without a connection profile are skipped. The result is also stored in
	 * projectNames, and it falls back to the new-project placeholder when nothing matches.
	 */
	private String[] getProjectNames() {
		IProjectModel[] projects = ProjectManager.listWorkspaceProject(false);
		ArrayList projectNameList = new ArrayList();
		for (IProjectModel projModel : projects) {
			if ((projModel.getConnectionProfile() != null) && this.subsystemName.equals(projModel.getConnectionProfile().getName())) {
				projectNameList.add(projModel.getName());
			}
		}

		if (projectNameList.size() == 0) {
			projectNameList.add(NEW_PROJECT);
		}

		this.projectNames = new String[projectNameList.size()];
		projectNameList.toArray(this.projectNames);

		return this.projectNames;
	}

	/**
	 * Only projects that are both demo projects and of the tutorial database type are listed.
	 * getDBType must not return null for any workspace project, because equals is called on its
	 * result.
	 */
	private String[] getTutorialProjectNames() {
		IProjectModel[] projects = ProjectManager.listWorkspaceProject(false);
		ArrayList projectNameList = new ArrayList();
		for (IProjectModel projModel : projects) {
			if ( projModel.isDemo() && projModel.getDBType().equals(DatabaseType.TUTORIAL_ZOS)) {
				projectNameList.add(projModel.getName());
			}
		}

		if (projectNameList.size() == 0) {
			projectNameList.add(NEW_PROJECT);
		}

		this.projectNames = new String[projectNameList.size()];
		projectNameList.toArray(this.projectNames);

		return this.projectNames;
	}

	/**
	 * Only children that are workload groups become entries. A null name, an unknown project or a
	 * project with no groups all give a list that holds only the new-group placeholder.
	 */
	private String[] getGroupNames(String projectName) {
		Object[] children = new Object[0];
		if (projectName != null) {
			IProjectModel project = ProjectManager.getProject(projectName);
			if (project != null) {
				children = project.getChildren();
			}
		}

		ArrayList groupNameList = new ArrayList();
		for (Object ob : children) {
			if (ob instanceof IWorkloadGroup) {
				groupNameList.add(((IWorkloadGroup) ob).getName());
			}
		}

		if (groupNameList.size() == 0) {
			groupNameList.add(NEW_WORKLOAD_GROUP);
		}

		this.groupNames = new String[groupNameList.size()];
		this.groupNames = (String[]) groupNameList.toArray(this.groupNames);
		return this.groupNames;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOADVIEW_ADD_TO_GROUP_DIALOG_TITLE_TEXT);
		// Places the shell's top-left corner 175 pixels left of and 150 pixels above the screen
		// centre. For example, at 1920x1080 the location is (785, 390).
		int[] pixel = GUIUtil.getSystemResolution();
		shell.setLocation((pixel[0] / 2) - 175, (pixel[1] / 2) - 150);
	}

	/**
	 * The OK button is created here, after the dialog area, so this is the first point where
	 * checkModify can set its state. The connection label is also filled in for the initially
	 * selected project.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		this.ok = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		this.checkModify();

		IProjectModel project = ProjectManager.getProject(this.comboProjectList.getText());
		this.updateConnInfo(project);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * This depends on OK being enabled only when checkModify found both the project and the group;
	 * otherwise project or group would be null here. The group's resource is refreshed from disk
	 * before the workload is added. The result is cast to ProjectModelWCC, stored for getWorkload,
	 * given the subsystem and workload names, saved and opened in the editor before the dialog
	 * closes.
	 */
	protected void okPressed() {
		IProjectModel project = ProjectManager.getProject(this.comboProjectList.getText());
		IWorkloadGroup group = (IWorkloadGroup) project.getGroup(this.comboGroupList.getText());
		this.refresh(group);
		ProjectModelWCC newModel = (ProjectModelWCC) group.addWorkload(this.workloadName);
		this.workload = newModel;
		newModel.setSubsystemName(this.subsystemName);
		newModel.setWorkloadName(this.workloadName);
		newModel.save();
		ProjectExplorerContentProvider.refreshElement(group);
		WorkflowEditorEntryPoint.openEditor(newModel);
		super.okPressed();
	}

	/**
	 * Any exception from the local refresh is caught and ignored, so okPressed continues even if
	 * the refresh fails.
	 */
	private void refresh(INode node) {
		try {
			node.getResource().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (Exception e) {
		}
	}

	/**
	 * Rejects a name, with the "already exists" message, whenever ProjectHandler.checkProject
	 * returns true for it.
	 */
	public class ProjectNameValidator implements IInputValidator {
		public String isValid(String newText) {
			if (ProjectHandler.checkProject(newText)) {
				return OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_NAME_EXIST;
			}
			return null;
		}
	}

	/**
	 * When there is no project or no connection profile, the icon and text are cleared. Otherwise
	 * the label shows a state icon, the profile name and the profile's databaseName property, or
	 * "UNKNOWN" if that property is missing. The content is then laid out and resized so the
	 * scrolled area fits the longer text.
	 */
	public void updateConnInfo(IProjectModel project) {

		if (project == null) {
			this.connInfo.setImage(null);
			this.connInfo.setText("");
			this.groupContainer.layout();
			return;
		}

		IConnectionProfile profile = project.getConnectionProfile();
		if (profile == null) {
			this.connInfo.setImage(null);
			this.connInfo.setText("");
			this.groupContainer.layout();
			return;
		}
		Properties props = profile.getBaseProperties();
		int status = profile.getConnectionState();

		this.connInfo.setImage(getImage(status));

		StringBuilder sb = new StringBuilder();
		sb.append(OSCUIMessages.WORKLOADVIEW_CONNECTION_LABEL).append(profile.getName())
				.append(OSCUIMessages.WORKLOADVIEW_DATABASE_LABEL)
				.append(props.getProperty("org.eclipse.datatools.connectivity.db.databaseName", "UNKNOWN")).append(".");

		this.connInfo.setText(sb.toString());
		this.groupContainer.layout();
		this.groupContainer.setSize(this.groupContainer.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/**
	 * Any state other than 0, 1 or 2, including negative values, gets the stop icon.
	 */
	private Image getImage(int status) {
		if (status == 1) {
			return ImageEntry.createImage("connected.gif"); //connected
		} else if (status == 0) {
			return ImageEntry.createImage("disconnected.gif"); //disconnected
		} else if (status == 2) {
			return ImageEntry.createImage("partial.gif"); //partial connected
		} else {
			return ImageEntry.createImage("stop.gif"); //error
		}
	}

	/**
	 * Null until OK has been pressed, so it stays null after a cancel.
	 */
	public IWorkload getWorkload() {
		return this.workload;
	}

}
