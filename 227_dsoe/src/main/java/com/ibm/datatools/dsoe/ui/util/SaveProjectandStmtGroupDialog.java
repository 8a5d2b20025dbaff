/*
 * Modal JFace dialog that lets the user choose a target project plus a statement group, a workload
 * group, or both, and then saves or records that choice. A constructor works out the starting
 * project, group, statement or workload from the tree node it is given. createDialogArea builds an
 * editable project combo and, only for the group types the starting project already holds,
 * read-only group combos with New buttons. Edits flow from projectListChange to groupListChange to
 * checkModify, which decides whether OK is enabled. On OK an internal project is copied into the
 * workspace under the chosen names, while an external one is saved or only has its group recorded.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.project.wizard.OECreationWizard;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

/**
 * Every handler rereads the combo texts and resolves them through ProjectManager instead of
 * caching a selection, so the text shown in the widgets is the state that counts.
 */
public class SaveProjectandStmtGroupDialog extends Dialog
{
	private final static String CLASSNAME = SaveProjectandStmtGroupDialog.class.getName();
	/**
	 * Placeholder entry; when the project combo shows exactly this text, the group combos and
	 * their New buttons are disabled and OK stays off for internal projects.
	 */
	private static final String NEW_PROJECT = OSCUIMessages.PROJ_SAVE_DIALOG_COMBO_NEW_PROJECT;
	/**
	 * Placeholder used as the only item when a project has no statement group, so the combo is
	 * never empty; choosing it with createNew set opens the new-group prompt.
	 */
	private static final String NEW_STATEMENT_GROUP = OSCUIMessages.PROJ_SAVE_DIALOG_COMBO_NEW_QUERY_GROUP;
	/**
	 * Workload counterpart of NEW_STATEMENT_GROUP, added by getWorkloadGroupNames when the project
	 * has no workload group.
	 */
	private static final String NEW_WORKLOAD_GROUP = OSCUIMessages.PROJ_SAVE_DIALOG_COMBO_NEW_WORKLOAD_GROUP;

	public static String newProjectName;
	/**
	 * Project the dialog starts from. It is resolved from the node's ancestry, and every other
	 * method calls isInternal on it to choose between copying an internal project into the
	 * workspace and working on an external one in place.
	 */
	private IProjectModel projectModel;
    /**
     * Statement group exposed by getGroup. It can be set from the constructor's node, from the
     * scan of an external project's groups, from the group named in the combo, or in okPressed.
     */
    private IStatementGroup group;
   
    private IWorkloadGroup wkldGroup;
    
    private IStatement statement;
    private IWorkload workload;
    
    /**
     * Holds the last list built by getProjectNames, after tutorial projects are removed and the
     * optional connection-profile filter is applied.
     */
    private String[] projectNames;
    private Combo comboProjectList;

	private Combo comboGroupList;
	private Button btnNewGroup;
	
    private Combo wkldComboGroupList;
	private Button btnNewWkldGroup;

	private SQL sql;
    private Button ok;
	private CLabel connInfo;
	private Shell shell;
	
	private Composite groupContainer;
	/**
	 * When true, the project combo stays disabled and okPressed on an external project only
	 * records the chosen group instead of saving the project.
	 */
	private boolean decidedProject;

	/**
	 * When set before the dialog opens, limits the project list to projects whose profile has the
	 * same instance ID, and is passed on to the creation wizard.
	 */
	private IConnectionProfile connectionProfile;
	private ScrolledComposite scrolledComposite;
	
	/***
     * Does the project contain a statement group?
     */
    private Boolean stmtGroupExists = false;  
    /**
     * Whether the starting project has a workload group. When false, the workload combo and its
     * New button are never created and stay null.
     */
    private Boolean wkldGroupExists = false;
	/**
	 * Name of the last statement group found in an internal project. It is the fallback when the
	 * project combo names a project that does not exist yet in the workspace.
	 */
	private String stmtGroupName;
	private String wkldGroupName;

	public SaveProjectandStmtGroupDialog(Shell shell, INode node, SQL sql)
	{
		super(shell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		// Keeps a clone of the SQL so that the wizard later receives a copy rather than the
		// caller's instance.
		this.sql = ProjectUtil.cloneSQL(sql);
		this.shell = shell;
		// A null node leaves projectModel unset, yet createComposite calls isInternal on it, so
		// callers must pass a node or use the project-model constructor.
		if (node != null)
		{
			if (node instanceof IProjectModel)
			{
				projectModel = (IProjectModel) node;
			} else if (node instanceof IStatementGroup)
			{
				group = (IStatementGroup) node;
				projectModel = (IProjectModel) group.getParent();
			} else if (node instanceof IStatement)
			{
				statement = (IStatement) node;
				group = (IStatementGroup) statement.getParent();
				projectModel = (IProjectModel) group.getParent();
			} else if (node instanceof IWorkloadGroup)
			{
				wkldGroup = (IWorkloadGroup) node;
				projectModel = (IProjectModel) wkldGroup.getParent();
			} else if (node instanceof IWorkload)
			{
				workload = (IWorkload) node;
				wkldGroup = (IWorkloadGroup) workload.getParent();
				projectModel = (IProjectModel) wkldGroup.getParent();
			} 
			
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASSNAME, "SaveProjectandStmtGroupDialog( Shell shell, INode node, SQL sql )", "Node is " + node.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASSNAME, "SaveProjectandStmtGroupDialog( Shell shell, INode node, SQL sql )", "Node is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public SaveProjectandStmtGroupDialog(Shell shell, INode node)
	{
		super(shell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		// No SQL is attached in this form, so openNewProjectDialog would pass null to the wizard.
		this.sql = null;
		this.shell = shell;
		if (node != null)
		{
			if (node instanceof IProjectModel)
			{
				projectModel = (IProjectModel) node;
			} else if (node instanceof IStatementGroup)
			{
				group = (IStatementGroup) node;
				projectModel = (IProjectModel) group.getParent();
			} else if (node instanceof IStatement)
			{
				statement = (IStatement) node;
				group = (IStatementGroup) statement.getParent();
				projectModel = (IProjectModel) group.getParent();
			} else if (node instanceof IWorkloadGroup)
			{
				wkldGroup = (IWorkloadGroup) node;
				projectModel = (IProjectModel) wkldGroup.getParent();
			} else if (node instanceof IWorkload)
			{
				workload = (IWorkload) node;
				wkldGroup = (IWorkloadGroup) workload.getParent();
				projectModel = (IProjectModel) wkldGroup.getParent();
			} 
			
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASSNAME, "SaveProjectandStmtGroupDialog( Shell shell, INode node )", "Node is " + node.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		} else
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASSNAME, "SaveProjectandStmtGroupDialog( Shell shell, INode node )", "Node is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Takes the project directly, with no group or statement preselected, and marks the project as
	 * not yet decided so the user may change it.
	 */
	public SaveProjectandStmtGroupDialog(Shell shell, IProjectModel projModel)
	{
		super(shell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		this.shell = shell;
		this.decidedProject = false;
		this.projectModel = projModel;
		
		if (Tracer.isEnabled())
			Tracer.trace(0, CLASSNAME, "SaveProjectandStmtGroupDialog( Shell shell, IProjectModel projModel )",
					"decidedProject = " + (decidedProject ? "YES" : "NO") + "."
							+ ((projectModel != null) ? (" " + projectModel.getName()) : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{
		// The FillLayout makes the scrolled composite below fill the whole dialog area.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	/**
	 * Builds the widgets in a three-column grid: label, control, New button. The group rows exist
	 * only for group types that projectModel already holds.
	 */
	private Control createComposite(Composite container)
	{
		if (GUIUtil.isTraceEnabled())
		{
			GUIUtil.simpleEntry(this.getClass().getName(), "createComposite"); //$NON-NLS-1$
		}	
		
		scrolledComposite = new ScrolledComposite(container , SWT.H_SCROLL | SWT.V_SCROLL);		
		groupContainer = new Composite(scrolledComposite, SWT.NONE);
		GridLayout l1 = new GridLayout();
		groupContainer.setLayout(l1);
		
		Label label = new Label(groupContainer, SWT.NONE);				
		label.setText(OSCUIMessages.PROJ_SAVE_DIALOG_DESC);
		GUIUtil.createSpacer(groupContainer);
		Composite dock = new Composite(groupContainer, SWT.NONE);
		dock.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout l = new GridLayout(3, false);
		dock.setLayout(l);
			
		// Add Connection Info		
		new Label(dock, SWT.NONE).setText(DBCResource.getText("SUBSYSTEM_VIEW_INFO_ALIAS"));
		connInfo = new CLabel(dock, SWT.WRAP);
		GridData gdData = new GridData(GridData.FILL_HORIZONTAL);
		gdData.horizontalSpan = 2;
		gdData.grabExcessHorizontalSpace = true;
		connInfo.setLayoutData(gdData);
		GUIUtil.createSpacer(dock, 3);
				
		new Label(dock, SWT.NONE).setText(OSCUIMessages.PROJ_SAVE_DIALOG_LABEL_PROJECT_NAME);

		comboProjectList = new Combo(dock, SWT.DROP_DOWN | SWT.BORDER);

		// do we need to offer to create a project?
		// If current project is internal then create new project button otherwise
		// we've decided the project for the user anyway.
		if ((this.projectModel.isInternal() == true) && (decidedProject == false))
		{
			Button btnNewProject = new Button(dock, SWT.NONE);
			btnNewProject.setText(OSCUIMessages.PROJ_SAVE_DIALOG_TITLE_NEW + "..."); //$NON-NLS-1$
			btnNewProject.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.simpleEntry(getClass().getName(), "Project list new button clicked"); //$NON-NLS-1$
					}
					// The suggested name is also handed to ProjectNameValidator, which checks it
					// against the workspace root folder.
					String initName = ProjectUtil.getNextProjName();					

					InputDialog dlg = new InputDialog(shell, OSCUIMessages.PROJNAV_DEFAULTPNAME, OSCUIMessages.PROJNAV_DIALOG_RENAME_DESC,
							initName, new ProjectNameValidator(initName));

					if (dlg.open() == Window.OK)
					{
						comboProjectList.setText(dlg.getValue().trim());
					}
					// Runs whether or not the prompt was confirmed, so the group combos and the OK
					// state follow the combo text either way.
					projectListChange();
				}
			});

		}
		// Items are set after the listeners above but before the modify listener below is added,
		// so filling the combo here starts no validation.
		comboProjectList.setItems(getProjectNames());
		if (projectModel != null)
		{			
			comboProjectList.setText(projectModel.getName());
		} else
		{
			comboProjectList.select(0);
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASSNAME, "createComposite( Composite container )", "Project model is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		comboProjectList.setLayoutData(GUIUtil.createGrabHorizon(150));
		comboProjectList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.simpleEntry(getClass().getName(), "project list drop-down modified"); //$NON-NLS-1$
				}
				projectListChange();
			}
		});
		
		//check the name when user typed a new name explicitly
		comboProjectList.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event){
				
				//illegal char check
				if (!checkIllegalChar(comboProjectList.getText())){
					OSCMessageDialog.showWarningDialog( 
							OSCUIMessages.PROJ_SELECT_DIALOG_DIALOG_TITLE,				           
							(new MessageFormat(OSCUIMessages.PROJNAV_DIALOG_RENAME_ILLEGALCHAR)
							.format(new Object[] {comboProjectList.getText()})));
					// An illegal character ends processing here: projectListChange is skipped, so
					// the group lists keep their previous contents.
					ok.setEnabled(false);
				}else{
					
					DatabaseType dbType = projectModel.getDBType();	
					IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
					if (project != null) {
						//check provider type
						if (dbType != project.getDBType())
						{
							OSCMessageDialog.showWarningDialog( 
								OSCUIMessages.PROJ_SELECT_DIALOG_DIALOG_TITLE,				           
								(new MessageFormat(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_RESOURCE_NAME_EXIST)
						        .format(new Object[] {comboProjectList.getText()})));
							ok.setEnabled(false);
							comboProjectList.setText("");
							return;
						}					
					}					
					
					projectListChange();					
				}
				
			}
			
		});
		
		// Captured once, before any edits, and used to fill both group combos with the starting
		// project's groups.
		String projName = comboProjectList.getText();
	
		if (decidedProject)
		{
			comboProjectList.setEnabled(false);			
		}

		GUIUtil.createSpacer(dock, 3);
				
	    // Look for the statement and workload groups of the project
	    if (projectModel.isInternal())
		{
	        IGroup[] groups = projectModel.getGroups();
			for (int i = 0; i < groups.length; i++)
			{
				if (groups[i] instanceof IStatementGroup)
				{						
					stmtGroupExists = true;
					stmtGroupName = groups[i].getName();
				} else if (groups[i] instanceof IWorkloadGroup)
				{
					wkldGroupExists = true;					
					wkldGroupName = groups[i].getName();	
				}
			}
						
		} else
		{
			// For an external project the last statement group found becomes this.group, which
			// replaces any group derived from the constructor's node.
			IGroup[] groups = projectModel.getGroups();
			for (int i = 0; i < groups.length; i++)
				if (groups[i] instanceof IStatementGroup)
				{
					stmtGroupExists = true;
					this.group = (IStatementGroup) groups[i];
				}

				else if (groups[i] instanceof IWorkloadGroup)
				{
					wkldGroupExists = true;
					wkldGroupName = groups[i].getName();
				}
		}

		if (stmtGroupExists) {
			
			new Label(dock, SWT.NONE)
			.setText(OSCUIMessages.PROJ_SELECT_DIALOG_LABEL_QUERY_GROUP_NAME);

		// Read-only, so the user can only pick a listed group or the creation placeholder.
		comboGroupList = new Combo(dock, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);		
		if (projectModel.isInternal())
		{			
			btnNewGroup = new Button(dock, SWT.NONE);
			btnNewGroup.setText(OSCUIMessages.PROJ_SAVE_DIALOG_TITLE_NEW + "..."); //$NON-NLS-1$
			btnNewGroup.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.simpleEntry(getClass().getName(), "group list new button clicked"); //$NON-NLS-1$
					}
					openNewGroupDialog();
				}
			});

		}
		
		comboGroupList.setItems(getGroupNames(projName));
		
		if (projectModel != null)
		{
			// An internal project preselects the remembered group name, an external one preselects
			// the current group, and otherwise the first item is chosen.
			if (projectModel.isInternal()) {
				comboGroupList.setText(stmtGroupName);
			}				
			else if (group != null)
			{				
				comboGroupList.setText(group.getName());
			}else
			{				
				comboGroupList.select(0);
			}	
			
		} 		
		comboGroupList.setLayoutData(GUIUtil.createGrabHorizon(150));
		comboGroupList.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.simpleEntry(getClass().getName(), "comboGroupList modified"); //$NON-NLS-1$
				}

				groupListChange(true);
			}
		});
		
		if (comboProjectList.getText().equals(NEW_PROJECT))
		{
			comboGroupList.setEnabled(false);
			btnNewGroup.setEnabled(false);
		} else
		{     
			// Syncs this.group with the preselected name when the combo names a real workspace
			// project.
			IProjectModel projModel = ProjectManager.getProject(comboProjectList.getText());
			if (projModel != null)
			{

				IGroup group = (IGroup) projModel.getGroup(comboGroupList.getText());
				if (group != null)
					this.group = (IStatementGroup) group;
			} else {
				// The typed name is not a workspace project yet, so the internal project's own
				// statement group is shown and kept.
				if (projectModel.isInternal())
				{
					projModel = projectModel;
					
					IGroup group = (IGroup) projModel.getGroup(stmtGroupName);
					comboGroupList.setText(stmtGroupName);
					if (group != null)
						this.group = (IStatementGroup) group;
				}
				
			}
		}
		GUIUtil.createSpacer(dock, 3);
		}
		
		if (wkldGroupExists) {
					
			new Label(dock, SWT.NONE)
			.setText(OSCUIMessages.PROJ_SAVE_DIALOG_LABEL_WORKLOAD_GROUP_NAME);

			wkldComboGroupList = new Combo(dock, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);

			// Unlike the statement-group row, the workload New button is created for external
			// projects too.
			btnNewWkldGroup = new Button(dock, SWT.NONE);
			btnNewWkldGroup.setText(OSCUIMessages.PROJ_SAVE_DIALOG_TITLE_NEW + "..."); //$NON-NLS-1$
			btnNewWkldGroup.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.simpleEntry(getClass().getName(), "workload list new button modified"); //$NON-NLS-1$
					}
					openNewWorkloadGroupDialog();
				}
			});
			wkldComboGroupList.setItems(getWorkloadGroupNames(projName));
			
			if (projectModel != null)
			{
				if (projectModel.isInternal()) {
					wkldComboGroupList.setText(wkldGroupName);
				}
				
				else if (wkldGroup != null)
				{
					wkldComboGroupList.setText(wkldGroup.getName());
				}else
				{
					wkldComboGroupList.select(0);
				}
			} 				
			wkldComboGroupList.setLayoutData(GUIUtil.createGrabHorizon(150));
			wkldComboGroupList.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.simpleEntry(getClass().getName(), "workload list modified"); //$NON-NLS-1$
					}

					groupListChange(true);
				}
			});
			// Same enable rules as the statement-group row, applied to the workload combo and its
			// button.
			if (comboProjectList.getText().equals(NEW_PROJECT))
			{
				wkldComboGroupList.setEnabled(false);
				btnNewWkldGroup.setEnabled(false);
			} else
			{
				IProjectModel proj = ProjectManager.getProject(comboProjectList.getText());
				if (proj != null)
				{
					IGroup group = proj.getGroup(wkldComboGroupList.getText());
					if (group != null) {
						wkldGroup = (IWorkloadGroup) group;						
					}
				} else {
					// When the name is not in the workspace, the internal project's remembered
					// workload group is used.
					if (projectModel.isInternal())
					{
						proj = projectModel;
						
						IGroup group = (IGroup) proj.getGroup(wkldGroupName);
						wkldComboGroupList.setText(wkldGroupName);
						if (group != null)
							wkldGroup = (IWorkloadGroup) group;
					}
					
				}				
			}
			
			GUIUtil.createSpacer(dock, 3);
		}		
		// The content is sized to its preferred size before it is attached, because
		// ScrolledComposite shows the content at its own size and does not lay it out.
		this.groupContainer.setSize(this.groupContainer.computeSize(-1, -1));
		scrolledComposite.setContent(groupContainer);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.dsoe.ui.add_query_to_group");
		applyDialogFont(scrolledComposite);
		return scrolledComposite;
	}

	protected void openNewGroupDialog()
	{
		doNewGroup();
	}

	protected void openNewWorkloadGroupDialog()
	{
		doNewWorkloadGroup();
	}

	/**
	 * Turns the controls off while OECreationWizard runs. On OK it closes this dialog through
	 * Dialog.okPressed and skips this class's save logic.
	 */
	protected void openNewProjectDialog()
	{		
		setControlStatus(false);
		OECreationWizard wizard = new OECreationWizard();
		wizard.setWindowTitle(OSCUIMessages.PROJ_SELECT_DIALOG_DIALOG_TITLE);
		wizard.setSql(this.sql);
		if (connectionProfile != null)
		{
			wizard.setConnectionProfile(connectionProfile);
		}
		WizardDialog dlg = new OSCWizardDialog(shell, wizard);
		
		int result = dlg.open();
		if (result == WizardDialog.OK)
		{
			super.okPressed();
		} else
		{			
			// This handles the case where we dismiss the "create new project" wizard.
			if (projectModel.isInternal() == false)
			{
				IGroup groupList[] = projectModel.getGroups();
				for (IGroup g : groupList)
				{
					if (g instanceof IStatementGroup)
					{
						IStatementGroup stmtGroup = (IStatementGroup) g;
						Object[] stmts = stmtGroup.getChildren();
						for (Object s : stmts)
						{
							if (s instanceof IStatement)
							{
								Object[] versions = ((IStatement) s).getChildren();
								for (Object v : versions)
								{
									// Skips children that are not versions and versions that are
									// not fresh, so only fresh versions are removed.
									if (((v instanceof IVersion) == false)
											|| (((IVersion) v).isFresh() == false))
									{
										continue;
									}
									IVersion version = (IVersion) v;
									((IStatement) version.getParent()).removeVersion(version
											.getName());
									ProjectExplorerContentProvider.refreshElement(version
											.getParent());
								}
							}
						}
					}
				}
			}
			setControlStatus(true);
		}
	}

	/**
	 * Decides whether OK is enabled from the current combo texts. Any exception is swallowed and
	 * traced only when tracing is on, which leaves OK in its previous state.
	 */
	protected void checkModify()
	{
		if (GUIUtil.isTraceEnabled())
		{
			GUIUtil.simpleEntry(this.getClass().getName(), "checkModify"); //$NON-NLS-1$
		}
		try
		{
			IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
			
			if (project != null)
			{
				Object o = null;
				// When both group kinds exist, only the statement group is looked up here.
				if (stmtGroupExists)				
					o = (IStatementGroup) project.getGroup(comboGroupList.getText());
				else if (wkldGroupExists)
					o = (IWorkloadGroup) project.getGroup(wkldComboGroupList.getText());
				if (o == null)
				{
					ok.setEnabled(false);
					return;
				}
			} else {
				
				// The typed name is not a workspace project. For an internal project the group
				// choice is fixed to the remembered names, and the group combos and New buttons
				// are locked.
				if (projectModel.isInternal()) {
					
					project = projectModel;
					
					Object o = null;
					if (stmtGroupExists) {
						o = (IStatementGroup) project.getGroup(stmtGroupName);
						if(comboGroupList.getText().equals("")) {
							comboGroupList.setText(stmtGroupName);
						}						
						if (comboGroupList != null) {
							comboGroupList.setEnabled(false);
							btnNewGroup.setEnabled(false);
						}							
					}
												
					if (wkldGroupExists) {
						// When both kinds exist, the workload lookup replaces the statement
						// result, so only the workload group decides OK in this branch.
						o = project.getGroup(wkldGroupName);
						if(wkldComboGroupList.getText().equals(""))
							wkldComboGroupList.setText(wkldGroupName);
						if (wkldComboGroupList != null) {
							wkldComboGroupList.setEnabled(false);
							btnNewWkldGroup.setEnabled(false);
						}						
					}
					
					if (o == null)
					{
						ok.setEnabled(false);
						return;
					}
				}
				else 
				{
					ok.setEnabled(false);
					return;
				}
			}			
			
			// Choosing an existing internal project enables OK unless the combo still shows the
			// new-project placeholder.
			if (project != null && project.isInternal())
			{				
				ok.setEnabled(true);
				
				if (comboProjectList.getText().equals(NEW_PROJECT)) {
					ok.setEnabled(false);
				}
					
			} else
			{
				// An external project cannot move to another project or group once it is valid, so
				// its combos are locked before OK is enabled.
				if (projectModel.isInternal() == false)
				{
					comboProjectList.setEnabled(false);
					if (comboGroupList != null)
						comboGroupList.setEnabled(false);
					if (wkldComboGroupList != null)
						wkldComboGroupList.setEnabled(false);
				}
				ok.setEnabled(true);
			}

			this.groupContainer.layout();
		} catch (Exception e)
		{
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.errorLogTrace(this.getClass().getName(), "checkModify", e.getMessage()); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Disables or enables the controls around a nested prompt. Combos are touched only for
	 * internal starting projects, OK always follows status, and the project combo never reopens
	 * when decidedProject is set.
	 */
	private void setControlStatus(boolean status)
	{		
		if (projectModel.isInternal())
		{
			IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
			// If the target is an existing internal project, the group combos stay disabled even
			// when status is true.
			if (project != null && project.isInternal())
			{
				comboProjectList.setEnabled(status && !decidedProject);
				if (comboGroupList != null)
					comboGroupList.setEnabled(false);
				if (wkldComboGroupList != null)
					wkldComboGroupList.setEnabled(false);
			} else
			{
				comboProjectList.setEnabled(status && !decidedProject);
				if (comboGroupList != null)
					comboGroupList.setEnabled(status);
				if (wkldComboGroupList != null)
					wkldComboGroupList.setEnabled(status);
			}
		}
		ok.setEnabled(status);
	}

	/**
	 * createNew is false when projectListChange acts for an external project, so showing a
	 * placeholder then only revalidates instead of prompting for a new group.
	 */
	protected void groupListChange(boolean createNew)
	{
		if (stmtGroupExists) {
			if (comboGroupList.getText().equals(NEW_STATEMENT_GROUP) && createNew)
			{
				// doNewGroup ends in setControlStatus, so OK is settled there rather than by
				// checkModify.
				doNewGroup();
			} else
			{
				IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
				if (project != null)
				{
					IStatementGroup group = (IStatementGroup) project.getGroup(comboGroupList
							.getText());
				}

				checkModify();
			}
		}
		// Runs after the statement branch, so when both group kinds exist checkModify may run
		// twice and the second result stands.
		if (wkldGroupExists) {
			
			if (wkldComboGroupList.getText().equals(NEW_WORKLOAD_GROUP) && createNew)
			{
				doNewWorkloadGroup();
			} else
			{
				checkModify();
			}
		}
	}

	/**
	 * Does nothing if the combo names no workspace project. Otherwise it prompts with a generated
	 * name, creates a statement group, saves it and selects it.
	 */
	private void doNewGroup()
	{
		String initName = ""; //$NON-NLS-1$
		IProjectModel project = ProjectManager.getProject(comboProjectList.getText());

		if (project != null)
		{
			initName = ProjectUtil.getNextName(project, ProjectMessages.STATEMENT_GROUP_PREFIX);

			// Disables the controls while the modal prompt is open. Each exit path turns them back
			// on.
			setControlStatus(false);

			InputDialog dlg = new InputDialog(shell,
					OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW_QUERY_GROUP,
					OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_NEW_QUERY_GROUP, initName,
					new NodeNameValidator(project));

			if (dlg.open() == Window.OK)
			{
				String newName = dlg.getValue().trim();
				// group type 0: statement group
				IStatementGroup newGroup = (IStatementGroup) project.addGroup(newName, 0);
				if (newGroup == null)
				{
					MessageDialog.openError(shell, OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_ERROR,
							OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_FAIL_CREATE_QUERY_GROUP);
					setControlStatus(true);
					checkModify();
				} else
				{
					// The group is saved and the explorer refreshed before the combo is reloaded,
					// so the new name appears among the listed groups.
					newGroup.save();
					ProjectExplorerContentProvider.refreshElement(project.getResource());
					comboGroupList.setItems(getGroupNames(project.getName()));
					comboGroupList.setText(newName);

					setControlStatus(true);
				}
			} else
			{
				setControlStatus(true);
				// setControlStatus(true) enables OK without checking anything, so checkModify
				// reapplies the real rule after a cancel.
				checkModify();
			}
		}
	}	
	
	private void doNewWorkloadGroup()
	{
		String initName = ""; //$NON-NLS-1$
		IProjectModel project = ProjectManager.getProject(comboProjectList.getText());

		if (project != null)
		{
			initName = ProjectUtil.getNextName(project, ProjectMessages.WORKLOAD_GROUP_PREFIX);

			setControlStatus(false);

			InputDialog dlg = new InputDialog(shell,
					OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW_WORKLOAD_GROUP,
					OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_NEW_WORKLOAD_GROUP , initName,
					new NodeNameValidator(project));

			if (dlg.open() == Window.OK)
			{
				String newName = dlg.getValue().trim();
				// group type 1: workload group
				IWorkloadGroup newGroup = (IWorkloadGroup) project.addGroup(newName, 1);
				if (newGroup == null)
				{
					MessageDialog.openError(shell, OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_ERROR,
							OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_FAIL_CREATE_WORKLOAD_GROUP);
					setControlStatus(true);
					checkModify();
				} else
				{
					newGroup.save();
					ProjectExplorerContentProvider.refreshElement(project.getResource());
					wkldComboGroupList.setItems(getWorkloadGroupNames(project.getName()));
					wkldComboGroupList.setText(newName);

					setControlStatus(true);
				}
			} else
			{
				setControlStatus(true);
				checkModify();
			}
		}
	}	

	/**
	 * Reloads both group lists for the name in the project combo, selects their first items, runs
	 * the group logic and then recomputes enablement and the connection label.
	 */
	protected void projectListChange()
	{
		if (GUIUtil.isTraceEnabled())
		{
			GUIUtil.simpleEntry(this.getClass().getName(), "projectListChange"); //$NON-NLS-1$
		}

		try
		{
			if (stmtGroupExists) {
				comboGroupList.setItems(getGroupNames(comboProjectList.getText()));
				// Selecting index 0 picks the placeholder when the project has no group of that
				// kind, which lets groupListChange(true) open the creation prompt for internal
				// projects.
				comboGroupList.select(0);			
				btnNewGroup.setEnabled(true);
				
			}
			
			if (wkldGroupExists) {
				wkldComboGroupList.setItems(getWorkloadGroupNames(comboProjectList.getText()));				
				wkldComboGroupList.select(0);
				btnNewWkldGroup.setEnabled(true);
			}
			
			if (projectModel.isInternal())
				groupListChange(true);
			else
				groupListChange(false); // make sure the group command gets executed
				
			// The placeholder project text disables every group control. Any other text re-enables
			// them, although checkModify below may lock them again.
			if (comboProjectList.getText().equals(NEW_PROJECT))
			{
				if (comboGroupList != null) {
					comboGroupList.setEnabled(false);
					btnNewGroup.setEnabled(false);
				}
				if (wkldComboGroupList != null) {
					wkldComboGroupList.setEnabled(false);
					btnNewWkldGroup.setEnabled(false);
				}
			}
			else
			{
				if (comboGroupList != null) {
					comboGroupList.setEnabled(true);
					btnNewGroup.setEnabled(true);
				}
				if (wkldComboGroupList != null) {
					wkldComboGroupList.setEnabled(true);
					btnNewWkldGroup.setEnabled(true);
				}
			}

			checkModify();

			// Falls back to the internal starting project when the typed name is not in the
			// workspace, so the connection label stays filled while a new name is being typed.
			IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
			if (project != null)
			{
				updateConnInfo(project);
			} else {									
				if (projectModel.isInternal()) {	
					project = projectModel;
					updateConnInfo(project);
				}								
			}	
			
		} catch (Exception e)
		{
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.errorLogTrace(this.getClass().getName(), "checkModify", e.getMessage()); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Example: with projects A, B and a tutorial project, and no profile set, the result is {A,
	 * B}. With a profile matching only B, the result is {B}.
	 */
	private String[] getProjectNames()
	{
		
		IProjectModel[] projects = ProjectManager.listWorkspaceProject(true);
		
		ArrayList<IProjectModel> resultList = new ArrayList<IProjectModel>();
		for (int i = 0; i < projects.length; i++){
			// Both tutorial database types are left out of the target list.
			if(projects[i].getDBType().equals(DatabaseType.TUTORIAL_ZOS))
				continue;
			else if(projects[i].getDBType().equals(DatabaseType.TUTORIAL_LUW))
				continue;
			resultList.add(projects[i]);
		}
		
		int size = resultList.size();
		IProjectModel[] result = new IProjectModel[size];
		projects = resultList.toArray(result);
		
		if (connectionProfile == null)
		{
			this.projectNames = new String[projects.length]; 
			for (int i=0; i<projects.length; i++)
				this.projectNames[i] = projects[i].getName();			
			
		} else
		{
			ArrayList<String> projNames = new ArrayList<String>();						
			for (IProjectModel proj: projects)
			{
				// Projects without a connection profile never match while the filter is active.
				if (proj.getConnectionProfile() != null
						&& proj.getConnectionProfile().getInstanceID().equals(
								connectionProfile.getInstanceID()))
					projNames.add(proj.getName());
			}

			this.projectNames = new String[projNames.size()]; 
			projNames.toArray(this.projectNames);
		}
		
		return this.projectNames;
	}
	
	/**
	 * A null projectName yields only the placeholder. An unknown name falls back to the internal
	 * starting project's children, and a name that resolves to nothing for an external project
	 * also yields only the placeholder.
	 */
	private String[] getGroupNames(String projectName){
		Object[] children = new Object[0];
		IProjectModel project = null;
		if (projectName != null)
			{
				project = ProjectManager.getProject(projectName);
				if (project != null)
				{
					children = project.getChildren();
				} else
				{
					if (projectModel.isInternal()) {
						project = projectModel;
						children = project.getChildren();
					}
				}
			}

			ArrayList<String> groupNameList = new ArrayList<String>();

			for (Object ch : children)
			{
				if (ch instanceof IStatementGroup)
				{
					groupNameList.add(((IStatementGroup) ch).getName());
				}
			}			
		
			// Guarantees at least one item, so select(0) and the read-only combo always have
			// something to show.
			if(groupNameList.size() == 0){
				
				groupNameList.add(NEW_STATEMENT_GROUP);
				
			}
			String[] groupNames = new String[groupNameList.size()];
			groupNameList.toArray(groupNames);
			
			return groupNames;
	
			
	}

	/**
	 * Same lookup and fallback as getGroupNames, but it collects workload groups and falls back to
	 * NEW_WORKLOAD_GROUP.
	 */
	private String[] getWorkloadGroupNames(String projectName){

		Object[] children = new Object[0];
		IProjectModel project = null;
		if (projectName != null)
		{
			project = ProjectManager.getProject(projectName);
			if (project != null)
			{
				children = project.getChildren();
			} else
			{
				if (projectModel.isInternal()) {
					project = projectModel;
					children = project.getChildren();
				}						
			}
		}

		ArrayList<String> groupNameList = new ArrayList<String>();

		for (Object ch : children)
		{
			if (ch instanceof IWorkloadGroup)
			{
				groupNameList.add(((IWorkloadGroup) ch).getName());
			}
		}			
	
		if(groupNameList.size() == 0){
			
			groupNameList.add(NEW_WORKLOAD_GROUP);
			
		}
		String[] groupNames = new String[groupNameList.size()];
		groupNameList.toArray(groupNames);
		
		return groupNames;
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);

		shell.setImage(ImageEntry.createImage("QTuner16.png"));
		shell.setText(OSCUIMessages.PROJ_SAVE_DIALOG_DIALOG_TITLE_EXIT);
		
		int []pixel = GUIUtil.getSystemResolution();
		// Position is half the screen resolution minus the shell's current origin. Example: a
		// 1920x1080 screen with the shell at (100, 50) moves it to (860, 490).
		shell.setLocation(pixel[0]/2-shell.getBounds().x,pixel[1]/2-shell.getBounds().y);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Create OK and Cancel buttons
		ok = createButton(parent, IDialogConstants.OK_ID, OSCUIMessages.PROJ_SAVE_DIALOG_OK_BTN_LABEL, true);
		checkModify();
		// Running projectListChange here loads the group lists and the connection label for the
		// initial project text.
		projectListChange();
		createButton(parent, IDialogConstants.CANCEL_ID,
				OSCUIMessages.PROJ_SAVE_DIALOG_CANCEL_BTN_LABEL, false);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed()
	{
		if (GUIUtil.isTraceEnabled())
		{
			GUIUtil.simpleEntry(this.getClass().getName(), "okPressed"); //$NON-NLS-1$
		}

		IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
		
		if (project != null)
		{
			IStatementGroup group = null;
			if (stmtGroupExists) {
				group = (IStatementGroup) project.getGroup(
						comboGroupList.getText());
				// refresh swallows every exception, so a group name that does not resolve, giving
				// null, just skips the refresh.
				refresh(group);
			}
			
			IWorkloadGroup wGroup = null;
			if(wkldGroupExists){
				wGroup = (IWorkloadGroup) project.getGroup(
						wkldComboGroupList.getText());
				refresh(wGroup);
			}						
			
			if (projectModel.isInternal() == true)
			{
				// Passes the chosen project name with the workload and statement group names, and
				// null for a group kind the project does not hold.
				if (stmtGroupExists && wkldGroupExists) {
					ProjectManager.saveInternalProject2Workspace(projectModel, comboProjectList
							.getText(), wkldComboGroupList.getText(), comboGroupList.getText());
				}
				else if(stmtGroupExists) {
					ProjectManager.saveInternalProject2Workspace(projectModel, comboProjectList
							.getText(), null, comboGroupList.getText());
				}
				else {
					ProjectManager.saveInternalProject2Workspace(projectModel, comboProjectList
							.getText(), wkldComboGroupList.getText(), null);
				}
			} else
			{
				if (this.decidedProject)
				{
					// With a decided project only the chosen group is recorded for the caller
					// through getGroup, and nothing is saved.
					this.group = group;
				} else
				{
					projectModel.save();
					
					if (Tracer.isEnabled())
						Tracer.trace(0, CLASSNAME, "okPressed()", "Saved external project " + projectModel.getName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		} else
			{				
				// The name is new, so the internal project is copied into the workspace under that
				// name with its remembered groups still shown in the combos.
				if (projectModel.isInternal()) {
					project = projectModel;
					if(stmtGroupExists && wkldGroupExists){

						ProjectManager.saveInternalProject2Workspace(project, comboProjectList
								.getText(), wkldComboGroupList.getText(), comboGroupList.getText());		
					}else
						if (stmtGroupExists) {
							ProjectManager.saveInternalProject2Workspace(project, comboProjectList
									.getText(), null, comboGroupList.getText());
						}else{
							ProjectManager.saveInternalProject2Workspace(project, comboProjectList
									.getText(), wkldComboGroupList.getText(), null);
						}
					
					if (Tracer.isEnabled())
						Tracer.trace(0, CLASSNAME, "okPressed()", "Saved internal project " + projectModel.getName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
			}
				
		ProjectExplorerContentProvider.refreshElement(project.getResource());
		ProjectExplorerContentProvider.refreshElement(project.getResource());
		// Closes the dialog with the OK return code after the save and the refresh.
		super.okPressed();

	}

	/**
	 * Refreshes the node's workspace resource and all its descendants so that files changed on
	 * disk become visible. Failures are ignored.
	 */
	private void refresh(INode node)
	{
		try
		{
			node.getResource().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (Exception e)
		{
			return;
		}
	}

	public static void initContext(IStatement stmt, SQL sql)
	{
	}

	/**
	 * Adapts the static isValid to JFace's InputDialog. A null return means the name is accepted,
	 * and any string is shown as the error.
	 */
	private class NodeNameValidator implements IInputValidator
	{
		private INode parent;

		public NodeNameValidator(INode parent)
		{
			this.parent = parent;
		}

		public String isValid(String newText)
		{
			return SaveProjectandStmtGroupDialog.isValid(parent, newText);
		}
	}

	/**
	 * Validator for the new-project prompt. It returns an error message or null.
	 */
	private class ProjectNameValidator implements IInputValidator
	{
		private String parent;

		public ProjectNameValidator(String parent)
		{
			this.parent = parent;
		}

		public String isValid(String newText)
		{
			// Compares the name given to the constructor, not the typed text, case-insensitively
			// with each entry of the workspace root directory.
			boolean exist = true;
			String workSpacePath = ResourcesPlugin.getWorkspace().getRoot().getLocation()
					.toString();
			File workSpaceDir = new File(workSpacePath);
			String[] resourceFiles = workSpaceDir.list();
			while (exist)
			{
				exist = false;
				for (int i = 0; i < resourceFiles.length; i++)
				{
					if (parent.equalsIgnoreCase(resourceFiles[i]))
					{
						exist = true;
						break;
					}
				}
			}

			if (exist)
			{
				return OSCUIMessages.NEWWPROJECT_WIZARD_ERROR_EXISTINGPROJECT;
			}
			// The typed text is then checked for characters that checkIllegalChar rejects.
			if (!checkIllegalChar(newText))
			{
				return OSCUIMessages.PROJNAV_DIALOG_RENAME_ILLEGALCHAR;
			}
			return null;
		}
	}

	/**
	 * Checks run in a fixed order: blank or null first, because checkIllegalChar cannot take null,
	 * then illegal characters, then a duplicate child name under parent, compared after trimming.
	 */
	static public String isValid(INode parent, String newText)
	{
		if (newText == null || newText.trim().equals("")) //$NON-NLS-1$
		{
			return OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_NEW_NAME_BLANK;
		}
		if (!SaveProjectandStmtGroupDialog.checkIllegalChar(newText))
		{
			return OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_ILLEGAL_CHAR;
		}
		if (parent.containsChild(newText.trim()))
		{
			return OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_EXISTING_NAME;
		}
		return null;
	}

	/**
	 * Scans backwards over the characters of the name. Any of . / \ : * ? " > < |
	 * rejects the name, so "a.b" gives false and "ab" gives true. An empty string passes.
	 */
	static public boolean checkIllegalChar(String newText)
	{

		// newText must not be null, because toCharArray is called on it directly.
		char[] bytes = newText.toCharArray();
		int size = bytes.length;
		while (size-- > 0)
		{
			if (bytes[size] == '.' || bytes[size] == '/' || bytes[size] == '\\'
					|| bytes[size] == ':' || bytes[size] == '*' || bytes[size] == '?'
					|| bytes[size] == '"' || bytes[size] == '>' || bytes[size] == '<'
					|| bytes[size] == '|')
				return false;
		}
		return true;

	}

	/**
	 * Shows the profile name followed by "(provider version.fixpack)". Example: provider P,
	 * version 11 and fix pack 3 give "name (P 11.3)". An empty provider gives just the name, and a
	 * null profile clears the label.
	 */
	public void updateConnInfo(IProjectModel project)
	{				
		IConnectionProfile profile = project.getConnectionProfile();
		
		if (profile == null) {
			this.connInfo.setText("");
			this.groupContainer.layout();
			return;
		} else {
		
			String dbtype = profile.getProviderName();
			
			Properties profProps = profile.getBaseProperties();
			String dbver = profProps.getProperty("org.eclipse.datatools.connectivity.db.version");
			String dbmod = profProps.getProperty("com.ibm.dbtools.common.databaseFixPackLevel");
			String dbvvrrmm = "";
			
			// A missing version or fix pack is left out, but the space after the provider name
			// stays.
			if (dbtype != null && !dbtype.equals(""))
				dbvvrrmm = " (" + dbtype + " " + ((dbver != null && !dbver.equals(""))? dbver : "") +
						((dbmod != null && !dbmod.equals(""))? "." + dbmod : "") + ")";
			
			//update the connection info		
			this.connInfo.setText(profile.getName() + dbvvrrmm);
		}
		
		this.groupContainer.layout();
		// The content is resized after the label text changes because ScrolledComposite does not
		// resize its content on its own.
		this.groupContainer.setSize(this.groupContainer.computeSize(-1, -1));
	}

	/**
	 * Can be read after the dialog closes. It holds the group that the constructor,
	 * createComposite or okPressed last stored.
	 */
	public IStatementGroup getGroup()
	{
		return this.group;
	}

	/**
	 * Returns the statement node passed to a constructor, or null when another kind of node was
	 * given.
	 */
	public IStatement getStatement()
	{
		return this.statement;
	}

	/**
	 * Must be called before open, because getProjectNames reads the profile while the dialog area
	 * is being built.
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile)
	{
		this.connectionProfile = connectionProfile;
	}
}
