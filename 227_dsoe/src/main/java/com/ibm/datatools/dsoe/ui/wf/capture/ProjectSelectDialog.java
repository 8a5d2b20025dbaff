/*
 * Modal dialog that lets the user pick a workspace project and one of its statement groups, name a
 * new statement, and on OK add that statement to the group. With the node-and-SQL constructor, OK
 * stores the SQL, fills the statement's context options, saves it and opens the workflow editor;
 * with the fixed-project constructor the project combo is locked, names use the workload prefix,
 * and the new group and statement are only kept for getGroup and getStatement. createDialogArea
 * builds the widgets first; createButtonsForButtonBar then creates OK and runs checkModify and
 * projectListChange to set the group list, connection label and OK state. Later combo and text
 * events go through projectListChange, groupListChange and checkModify, while new groups come from
 * an inline input dialog and new projects from a wizard that closes this dialog on success. The
 * connection profile and tutorial flags must be set before open, because getProjectNames reads
 * them while the area is built.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.project.wizard.OECreationWizard;
import com.ibm.datatools.dsoe.ui.project.wizard.OETutorialWizard;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ProjectSelectDialog extends Dialog {

    private static final String CLASSNAME = ProjectSelectDialog.class.getName();

    private static final String NEW_PROJECT = OSCUIMessages.PROJ_SELECT_DIALOG_COMBO_NEW_PROJECT;

    /**
     * Placeholder that getGroupNames puts in the group combo when a project has no statement
     * groups; picking it opens the new-group dialog, and while it is shown the statement text is
     * disabled.
     */
    private static final String NEW_STATEMENT_GROUP = OSCUIMessages.PROJ_SELECT_DIALOG_COMBO_NEW_QUERY_GROUP;

    public static String newProjectName;

    /**
     * Together with group and statement, this holds the constructor's initial selection for
     * preselecting the combos; in fixed-project mode okPressed later stores its results in group
     * and statement.
     */
    private IProjectModel projectModel;

    private IStatementGroup group;

    private IStatement statement;

    private String[] projectNames;

    private String[] groupNames;

    /**
     * Suggested statement name, taken from ProjectUtil.getNextName for the current group; it stays
     * empty when no group is known.
     */
    private String nextStmtName;

    private Combo comboProjectList;

    private Combo comboGroupList;

    private Text textStatement;

    private SQL sql;

    private Button ok;

    private Label message;

    private CLabel connInfo;

    private Shell shell;

    private Composite groupContainer;

    /**
     * Set only by the fixed-project constructor; it hides the New project button, disables the
     * project combo, selects the workload prefix, and makes okPressed keep the result instead of
     * saving it.
     */
    private boolean decidedProject;

    /**
     * Both tutorial flags are read only by getProjectNames, so changing them after the area is
     * built has no effect on the combo.
     */
    public boolean showTutorialProject = true;

    public boolean showOnlyZosTutorialProject = false;

    /**
     * When true, the New project button opens the z/OS tutorial wizard instead of the normal
     * project creation wizard.
     */
    private boolean isTutorialMonitor = false;

    private boolean openProjectExplorer = false;

    private Button openProjectExplorerCheckBox;

    /**
     * When set, getProjectNames lists only projects whose profile has the same instance ID, and
     * the creation wizard receives it.
     */
    private IConnectionProfile connectionProfile;
    
    private ScrolledComposite scrolledComposite;

	public void setTutorialMonitor(boolean isTutorialMonitor) {
		this.isTutorialMonitor = isTutorialMonitor;
	}

	public void setShowOnlyZosTutorialProject(boolean showOnlyZosTutorialProject) {
		this.showOnlyZosTutorialProject = showOnlyZosTutorialProject;
	}

	public void setShowTutorialProject(boolean showTutorialProject) {
		this.showTutorialProject = showTutorialProject;
	}

	/**
	 * The node is resolved upward: a statement supplies its group and that group's project, and a
	 * group supplies its project. A null node or any other node type leaves all three null, so
	 * both combos fall back to their first entry.
	 */
	public ProjectSelectDialog(Shell shell, INode node, SQL sql) {
		super(shell);
		this.setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE);
		this.sql = ProjectUtil.cloneSQL(sql);
		this.shell = shell;

		if (node != null) {
			if (node instanceof IProjectModel) {
				projectModel = (IProjectModel) node;
			} else if (node instanceof IStatementGroup) {
				group = (IStatementGroup) node;
				projectModel = group.getParent();
			} else if (node instanceof IStatement) {
				statement = (IStatement) node;
				group = statement.getParent();
				projectModel = group.getParent();
			}
		}
	}

	/**
	 * No SQL is stored here; in this mode okPressed never calls setSQL or initContext, so the
	 * missing SQL is not used.
	 */
	public ProjectSelectDialog(Shell shell, IProjectModel projModel) {
		super(shell);
		this.setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE);
		this.shell = shell;

		decidedProject = true;
		projectModel = projModel;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// FillLayout lets the scrolled composite returned by createComposite take the whole dialog
		// area.
		container.setLayout(new FillLayout());
		Control control = createComposite(container);

		return control;
	}

	/**
	 * Builds the widget tree inside a ScrolledComposite. The order matters: the project combo must
	 * hold its final text before the group list is built for it, and this.group must be synced
	 * before the suggested statement name is computed.
	 */
	private Control createComposite(Composite container) {
		scrolledComposite = new ScrolledComposite(container, SWT.H_SCROLL | SWT.V_SCROLL);
		groupContainer = new Composite(scrolledComposite, SWT.NONE);
		groupContainer.setLayout(new GridLayout());

		// Project name
		new Label(groupContainer, SWT.NONE).setText(OSCUIMessages.PROJ_SELECT_DIALOG_LABEL_PROJECT_NAME);

		Composite dock = new Composite(groupContainer, SWT.NONE);
		dock.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout(2, false);
		dock.setLayout(layout);

		// Not READ_ONLY, so setText can show a project name even when the filtered list does not
		// contain it.
		comboProjectList = new Combo(dock, SWT.BORDER | SWT.DROP_DOWN);

		if (!decidedProject) {
			Button btnNewProject = new Button(dock, SWT.NONE);
			btnNewProject.setText(OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW + "...");
			btnNewProject.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					openNewProjectDialog();
				}
			});
		}

		// getProjectNames also caches the list in projectNames; select(0) on an empty list leaves
		// the combo text empty.
		comboProjectList.setItems(getProjectNames());
		if (projectModel != null)
			comboProjectList.setText(projectModel.getName());
		else
			comboProjectList.select(0);
		comboProjectList.setLayoutData(GUIUtil.createGrabHorizon(150));
		comboProjectList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				projectListChange();
			}
		});
		// End of project name

		String projName = comboProjectList.getText();

		if (decidedProject)
			comboProjectList.setEnabled(false);
		/** Connection Info */
		// Connection info
		connInfo = new CLabel(groupContainer, SWT.WRAP);
		
		// End of connection info
		GUIUtil.createSpacer(groupContainer);

		/** Statement Group */
		// Statement Group
		new Label(groupContainer, SWT.NONE).setText(OSCUIMessages.PROJ_SELECT_DIALOG_LABEL_QUERY_GROUP_NAME);

		dock = new Composite(groupContainer, SWT.NONE);
		dock.setLayoutData(GUIUtil.createGrabHorizon());
		layout = new GridLayout(2, false);
		dock.setLayout(layout);

		// READ_ONLY keeps the group text equal to one of the items, including the placeholder.
		comboGroupList = new Combo(dock, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);

		Button btnNewGroup = new Button(dock, SWT.NONE);
		btnNewGroup.setText(OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW + "...");
		btnNewGroup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openNewGroupDialog();
			}
		});

		comboGroupList.setItems(getGroupNames(projName));
		if (group != null)
			comboGroupList.setText(group.getName());
		else
			comboGroupList.select(0);
		comboGroupList.setLayoutData(GUIUtil.createGrabHorizon(150));
		comboGroupList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				groupListChange(true);
			}
		});

		// When no group was passed in, this.group becomes the group named by the combo, usually
		// the project's first group, so the statement name below is suggested from it.
		if (comboProjectList.getText().equals(NEW_PROJECT)) {
			comboGroupList.setEnabled(false);
		} else {
			IProjectModel projModel = ProjectManager.getProject(comboProjectList.getText());
			if (projModel != null) {
				IGroup group = projModel.getGroup(comboGroupList.getText());
				if (group != null)
					this.group = (IStatementGroup) group;
			}
		}

		GUIUtil.createSpacer(groupContainer);

		/** Statement */
		// Statement
		new Label(groupContainer, SWT.NONE).setText(OSCUIMessages.PROJ_SELECT_DIALOG_LABEL_QUERY_NAME);

		dock = new Composite(groupContainer, SWT.NONE);
		dock.setLayoutData(GUIUtil.createGrabHorizon());
		layout = new GridLayout();
		dock.setLayout(layout);

		textStatement = new Text(dock, SWT.BORDER);
		String stmtPrefix;
		// The text is filled before the modify listener is added, so no checkModify runs here
		// while the OK button does not yet exist.
		stmtPrefix = decidedProject ? OSCUIMessages.WORKLOAD_PREFIX : OSCUIMessages.STATEMENT_PREFIX;
		if (group != null)
			nextStmtName = ProjectUtil.getNextName(group, stmtPrefix);
		else
			nextStmtName = "";
		textStatement.setText(nextStmtName);
		textStatement.setLayoutData(GUIUtil.createGrabHorizon());
		textStatement.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				checkModify();
			}
		});
		if (comboGroupList.getText().equals(NEW_STATEMENT_GROUP)) {
			textStatement.setEnabled(false);
		}
		// End statement

		/** message */
		message = new Label(groupContainer, SWT.NONE);
		message.setLayoutData(GUIUtil.createGrabHorizon());
		message.setText("");
		
		// ScrolledComposite content needs an explicit size; updateConnInfo recomputes it after the
		// connection label changes.
		groupContainer.setSize(groupContainer.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(groupContainer);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.add_query_to_group");
		return scrolledComposite;
	}

  protected void openNewGroupDialog()
  {
    doNewGroup();
  }

  /**
   * In tutorial mode the wizard gets this dialog's SQL, and success closes this dialog through
   * Dialog.okPressed, which skips this class's okPressed so no statement is added here. In the
   * normal path the controls are disabled while the wizard runs and are enabled again only if it
   * is cancelled.
   */
  protected void openNewProjectDialog()
  {
	  if(this.isTutorialMonitor == true)
	  {
		  OETutorialWizard wizard = new OETutorialWizard(this.sql, DatabaseType.TUTORIAL_ZOS, true);
		  WizardDialog dlg = new OSCWizardDialog(shell, wizard);
		  int result = dlg.open();
		  if (result == WizardDialog.OK)
		  {
			  super.okPressed();
		  }
		  return;
	  }
	  setControlStatus(false);
	  OECreationWizard wizard = new OECreationWizard();
	  wizard.setWindowTitle(OSCUIMessages.PROJ_SELECT_DIALOG_DIALOG_TITLE);
	  wizard.setSql(sql);
	  if (connectionProfile != null)
		  wizard.setConnectionProfile(connectionProfile);
	  WizardDialog dlg = new OSCWizardDialog(shell, wizard);
	  int result = dlg.open();
	  if (result == WizardDialog.OK){
		  super.okPressed();
	  }
	  else
		  setControlStatus(true);
  }

  /**
   * OK is enabled only when the combo text names an existing project, that project has a group
   * with the combo's name, and isValid accepts the trimmed statement name. The message label
   * changes only in that last step; the layout pass makes room for the new message text.
   */
  protected void checkModify()
  {
    IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
    if (project == null) {
      ok.setEnabled(false);
      return ;
    }
    IStatementGroup group = (IStatementGroup)project.getGroup(comboGroupList.getText());
    if (group == null) {
      ok.setEnabled(false);
      return ;
    }
    String validInfo = isValid(group, textStatement.getText().trim());
    if (validInfo == null) {
      message.setText("");
      ok.setEnabled(true);
    } else {
      message.setText(validInfo);
      ok.setEnabled(false);
    }
    groupContainer.layout();
  }

  /**
   * The project combo is enabled again only outside fixed-project mode. The statement text is
   * switched with setEditable, while other code paths use setEnabled on it.
   */
  private void setControlStatus(boolean status) {
    comboGroupList.setEnabled(status);
    comboProjectList.setEnabled((status) && (!decidedProject));

    textStatement.setEditable(status);
    ok.setEnabled(status);
  }

  /**
   * createNew is true only for a user selection; projectListChange passes false, so selecting the
   * placeholder automatically after a project switch never opens the dialog. setText fires the
   * modify listener, which also runs checkModify.
   */
  protected void groupListChange(boolean createNew) {
    if ((comboGroupList.getText().equals(NEW_STATEMENT_GROUP)) && (createNew)) {
      doNewGroup();
    } else {
      IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
      // A combo with no text makes project null, and then no group is looked up.
      IStatementGroup group = project == null ? null : (IStatementGroup)project.getGroup(comboGroupList.getText());
      textStatement.setEnabled(true);
      if (group != null) {
        String stmtPrefix = decidedProject ? OSCUIMessages.WORKLOAD_PREFIX : OSCUIMessages.STATEMENT_PREFIX;
        String nextStmtName = ProjectUtil.getNextName(group, stmtPrefix);
        textStatement.setText(nextStmtName);
      }
      checkModify();
    }
  }

  /**
   * Does nothing when the combo names no known project. The validator rejects blank names, illegal
   * characters and names the project already has. If addGroup returns null, an error is shown and
   * the controls are restored. On success the group is saved, the explorer is refreshed, and the
   * combo is reloaded and set to the new name.
   */
  private void doNewGroup()
  {
    String initName = "";
    IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
    if (project != null) {
      initName = ProjectUtil.getNextName(project, OSCUIMessages.STATEMENT_GROUP_PREFIX);
      setControlStatus(false);
      InputDialog dlg = new InputDialog(shell,
        OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_NEW, 
        OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_NEW_QUERY_GROUP, initName, new NodeNameValidator(project));

      int result = dlg.open();
      if (result == WizardDialog.OK) {
        String newName = dlg.getValue().trim();

        IStatementGroup newGroup = (IStatementGroup)project.addGroup(newName, 0);
        if (newGroup == null) {
          MessageDialog.openError(this.shell, OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_ERROR, 
            OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_FAIL_CREATE_QUERY_GROUP);
          setControlStatus(true);
          checkModify();
        } else {
          newGroup.save();
          ProjectExplorerContentProvider.refreshElement(project.getResource());
          comboGroupList.setItems(getGroupNames(project.getName()));
          // On a read-only combo, setText selects the matching item, so the new group becomes the
          // selection.
          comboGroupList.setText(newName);
          // For a fixed project this uses the workload prefix for a statement name, like the other
          // branches.
          String stmtPrefix = decidedProject ? OSCUIMessages.WORKLOAD_PREFIX : OSCUIMessages.STATEMENT_PREFIX;
          nextStmtName = ProjectUtil.getNextName(newGroup, stmtPrefix);
          textStatement.setText(nextStmtName);
          setControlStatus(true);
          textStatement.setEnabled(true);
        }
      } else {
        setControlStatus(true);
        checkModify();
      }
    }
  }

  /**
   * Reloads the groups for the chosen project, selects the first, and recomputes the suggested
   * statement name. The connection label is updated only when the project is found, so otherwise
   * it keeps its previous text.
   */
  protected void projectListChange() {
    comboGroupList.setItems(getGroupNames(comboProjectList.getText()));
    comboGroupList.select(0);
    groupListChange(false);
    checkModify();
    IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
    if (project != null)
      updateConnInfo(project);
  }

  /**
   * The filters run in order: hide both tutorial types, then keep only z/OS tutorials, then match
   * the connection profile. Example with project A of type TUTORIAL_ZOS and project B of another
   * type: the defaults list A and B, showTutorialProject=false lists B, and
   * showOnlyZosTutorialProject=true lists A. If both flags are set the list is empty.
   */
  private String[] getProjectNames()
  {
    IProjectModel[] projects = ProjectManager.listWorkspaceProject(true);
    
    if ( this.showTutorialProject == false )
    {
	    ArrayList<IProjectModel> resultList = new ArrayList<IProjectModel>();
	
		for(int i=0;i<projects.length;i++)
		{
			// Tutorial project should not display under this circumstance
			if( !(projects[i].getDBType().equals(DatabaseType.TUTORIAL_ZOS) || projects[i].getDBType().equals(DatabaseType.TUTORIAL_LUW))  )
			  resultList.add(projects[i]);
		}
		
		// Recreate the project list
		int size = resultList.size();
		IProjectModel[] result = new IProjectModel[size];
		projects = resultList.toArray(result);
    }
    
    if ( this.showOnlyZosTutorialProject == true )
    {
	    ArrayList<IProjectModel> resultList = new ArrayList<IProjectModel>();
	    for(int i=0;i<projects.length;i++)
	    {
	    	// only tutorial on z/OS should display under this circumstance
	    	if( projects[i].getDBType().equals(DatabaseType.TUTORIAL_ZOS ))
	    	  resultList.add(projects[i]);
	    }
	    
	    // Recreate the project list
		int size = resultList.size();
		IProjectModel[] result = new IProjectModel[size];
		projects = resultList.toArray(result);
    }
    
    // With a profile set, any project without a profile is dropped, and matching is by instance ID
    // only.
    if (this.connectionProfile == null) {
      this.projectNames = new String[projects.length];
      for (int i = 0; i < projects.length; i++) {
        this.projectNames[i] = projects[i].getName();
      }
    } else {
	  ArrayList<String> projNames = new ArrayList<String>();
      for(IProjectModel proj:projects)
	  {
		  if(proj.getConnectionProfile() != null && proj.getConnectionProfile().getInstanceID().equals(this.connectionProfile.getInstanceID()))
		  {
			  projNames.add(proj.getName());
		  }
	  }
      this.projectNames = new String[projNames.size()];
      projNames.toArray(this.projectNames);
    }
    
    return this.projectNames;
  }

  /**
   * Lists only IStatementGroup children, in getChildren order. An unknown or null project name
   * gives no children, so the result is the single placeholder entry.
   */
  private String[] getGroupNames(String projectName)
  {
    Object[] children = new Object[0];
    IProjectModel project = null;
    if (projectName != null) {
      project = ProjectManager.getProject(projectName);
      if (project != null) {
        children = project.getChildren();
      }
    }

    ArrayList<String> groupNameList = new ArrayList<String>();
    for (Object ch : children) {
      if ((ch instanceof IStatementGroup))
      {
        groupNameList.add(((IStatementGroup)ch).getName());
      }
    }
    if (groupNameList.size() == 0)
      groupNameList.add(NEW_STATEMENT_GROUP);
    String[] groupNames = new String[groupNameList.size()];
    groupNameList.toArray(groupNames);
    return groupNames;
  }

  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_ADD_TO_GROUP);
    // The shell's top-left is set from half of the first two resolution entries minus its current
    // x and y; for example, 1920 and 100 give x = 860.
    int[] pixel = GUIUtil.getSystemResolution();

    shell.setLocation(pixel[0] / 2 - shell.getBounds().x, pixel[1] / 2 - shell.getBounds().y);
  }

  /**
   * JFace calls this after createDialogArea, so every widget exists by now. ok must be assigned
   * before checkModify and projectListChange, because both call ok.setEnabled.
   */
  protected void createButtonsForButtonBar(Composite parent)
  {
    this.ok = createButton(parent, 
      0, 
      IDialogConstants.OK_LABEL, true);
    checkModify();
    projectListChange();
    createButton(parent, 
      1, 
      IDialogConstants.CANCEL_LABEL, false);
  }

  /**
   * Project and group are looked up again from the combo text rather than taken from the fields.
   * The resource is refreshed before addStatement so the workspace state is current. When
   * addStatement returns null, the error is shown and the dialog still closes.
   */
  protected void okPressed()
  {
    IProjectModel project = ProjectManager.getProject(comboProjectList.getText());
    IStatementGroup group = (IStatementGroup)project.getGroup(comboGroupList.getText());
    refresh(group);
    IStatement statement = group.addStatement(textStatement.getText().trim());
    if (statement == null) {
      MessageDialog.openError(this.shell, 
        OSCUIMessages.PROJ_SELECT_DIALOG_TITLE_ERROR, 
        OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_FAIL_CREATE_QUERY);
      super.okPressed();
      return;
    }
    if (decidedProject) {
      this.group = group;
      this.statement = statement;
    } else {
      // In normal mode the SQL is stored and the context filled before save, so the saved
      // statement and the editor opened next both see them.
      statement.setSQL(sql);
      initContext(statement, sql);
      statement.save();
      ProjectExplorerContentProvider.refreshElement(project.getResource());

      WorkflowEditorEntryPoint.openEditor(statement);
    }
    super.okPressed();
  }

  /**
   * Every exception is swallowed, so a failed refresh never stops okPressed from adding the
   * statement.
   */
  private void refresh(INode node) {
    try {
      IResource res = node.getResource();
      res.refreshLocal(2, new NullProgressMonitor());
    } catch (Exception localException) {
    }
  }

  /**
   * Copies SQL attributes into the statement's context options; any option whose source attribute
   * is missing is left as it was. QUERYNO falls back to STMT_ID, and for SCHEMA, QUALIFIER wins
   * over DEFAULTSCHEMA; for example, QUALIFIER=null and DEFAULTSCHEMA="S1" give SCHEMA=S1.
   */
  public static void initContext(IStatement statement, SQL sql)
  {
    Properties props = statement.getContextOptions();
	final String QUERYNO = "QUERYNO";
	Object obj = sql.getAttr(QUERYNO);
	if (obj != null)
		props.put(QUERYNO, obj);
	else {
		obj = sql.getAttr("STMT_ID");
		if(obj != null)
			props.put(QUERYNO, obj);
	}
	  
    String qualifier = (String) sql.getAttr("QUALIFIER");
    String pkgschema = (String) sql.getAttr("DEFAULTSCHEMA");
    if (qualifier != null)
		props.setProperty("SCHEMA", qualifier);
    else if (pkgschema != null)
		props.setProperty("SCHEMA", pkgschema);
	
    String source = (String) sql.getAttr("VIEW_TYPE");
    // The comparison ignores case, and a null VIEW_TYPE matches none of the four types, so the
    // explain options are then left untouched.
    if ((ViewType.CATALOG.toDisplayedString().equalsIgnoreCase(source)) || 
      (ViewType.PLANTABLE.toDisplayedString().equalsIgnoreCase(source)) || 
      (ViewType.STMTTABLE.toDisplayedString().equalsIgnoreCase(source)) || 
      (ViewType.FUNCTABLE.toDisplayedString().equalsIgnoreCase(source)))
    {
      props.setProperty("REEXPLAIN", "NO");
      props.setProperty("EXPLAIN_MODE", String.valueOf(1));
    }
  }

  /**
   * Adapts the static isValid to JFace's InputDialog, which treats a null result as valid input
   * and any string as the error text.
   */
  private class NodeNameValidator
    implements IInputValidator
  {
    private INode parent;

    public NodeNameValidator(INode parent)
    {
      this.parent = parent;
    }

    public String isValid(String newText) {
      return ProjectSelectDialog.isValid(this.parent, newText);
    }
  }

  /**
   * Checks run in order: blank or null text, then illegal characters on the untrimmed text, then
   * duplicates on the trimmed text. Example: "  Q1 " under a parent that already has a child named
   * Q1 passes the character check and returns the existing-name message.
   */
  public static String isValid(INode parent, String newText)
  {
    if ((newText != null) && (!newText.trim().equals(""))) {
      if (!checkIllegalChar(newText)) {
        return OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_ILLEGAL_CHAR;
      }
      if (parent.containsChild(newText.trim())) {
        return OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_EXISTING_NAME;
      }
      return null;
    }
    return OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_NEW_NAME_BLANK;
  }

  // Returns false if the name contains any of . / \ : * ? " > < |
  public static boolean checkIllegalChar(String newText) {
    // An empty string has no characters and passes; isValid calls this only for text that is not
    // blank.
    char[] bytes = newText.toCharArray();
    // Scans the characters from last to first.
    for (int i = bytes.length; i-- > 0; ) {
      if ((bytes[i] == 46) || (bytes[i] == 47) || (bytes[i] == 92) || (bytes[i] == 58) || 
        (bytes[i] == 42) || (bytes[i] == 63) || (bytes[i] == 34) || (bytes[i] == 62) || 
        (bytes[i] == 60) || (bytes[i] == 124)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Without a profile the label is cleared. Otherwise the icon follows the connection state, and
   * the text joins the labels with the profile name and the databaseName base property, or UNKNOWN
   * when that property is absent. The container is laid out and resized afterwards so the scroll
   * area fits the new text.
   */
  public void updateConnInfo(IProjectModel project)
  {
    IConnectionProfile profile = project.getConnectionProfile();
    if (profile == null) {
      connInfo.setImage(null);
      connInfo.setText("");
      GridData layoutData = (GridData) connInfo.getLayoutData();
      groupContainer.layout();
      return;
    }

    Properties props = profile.getBaseProperties();
    int status = profile.getConnectionState();
    connInfo.setImage(getImage(status));
    StringBuilder sb = new StringBuilder();
    sb.append(OSCUIMessages.PROJ_SELECT_DIALOG_LABEL_CONNECTION)
      .append(profile.getName())
      .append(OSCUIMessages.PROJ_SELECT_DIALOG_LABEL_DATABASE_NAME)
      .append(props.getProperty("org.eclipse.datatools.connectivity.db.databaseName", "UNKNOWN"))
      .append(".");

    connInfo.setText(sb.toString());
    groupContainer.layout();
	groupContainer.setSize(groupContainer.computeSize(SWT.DEFAULT, SWT.DEFAULT));
  }

  /**
   * Codes 1, 0 and 2 each get their own image, and any other value falls back to stop.gif.
   */
  private Image getImage(int status) {
    if (status == 1)
      return ImageEntry.createImage("connected.gif");
    if (status == 0)
      return ImageEntry.createImage("disconnected.gif");
    if (status == 2) {
      return ImageEntry.createImage("partial.gif");
    }
    return ImageEntry.createImage("stop.gif");
  }

  /**
   * In normal mode okPressed never assigns this, so it returns the group chosen in the constructor
   * or synced in createComposite.
   */
  public IStatementGroup getGroup()
  {
    return group;
  }
  public IStatement getStatement() {
    return statement;
  }

  /**
   * Must be called before open, since getProjectNames reads it while the dialog area is built.
   */
  public void setConnectionProfile(IConnectionProfile connectionProfile) {
    this.connectionProfile = connectionProfile;
  }
}
