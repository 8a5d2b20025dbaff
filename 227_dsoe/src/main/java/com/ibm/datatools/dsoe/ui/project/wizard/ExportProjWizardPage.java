/*
 * Wizard page that zips the chosen workspace projects into a chosen directory. Each time the page
 * is shown, fillProjectData rebuilds the checked table from projects with the OE nature, leaving
 * out tutorial projects, and records each row in itemPath and selectedItemNameSet by project name.
 * Listeners keep selectedItemNameSet, exportTargetDirPath and overwriteState in step with the
 * widgets and call checkCouldFinish to gate completion. createWorkspaceModifyOperation then runs
 * an operation on a worker thread that asks about existing zip files through queryOverwrite and
 * transDlgReturnType and writes one <name>.zip per selected project through exportProjectFile.
 */
package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectCache;
import com.ibm.datatools.dsoe.ui.project.ProjectIdentifier;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPathConstants;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExportProjWizardPage extends WizardPage {

	private static final String COM_IBM_DB2ZOS_OSC_SC_APG_ACCESS_PLAN_GRAPH_INFO_IMPL = "com.ibm.datatools.dsoe.sc.apg.AccessPlanGraphInfoImpl";

	private static final String ACCESS_PATH_GRAPH_FILE_NAME = "AccessPathGraphFileName";

	private static final int TIME_DELAY = 10;

	private Composite top;

	private Button btBrowse;

	private Table table;

	private Combo rootText;

	private Button btSelectAll;

	private Button btDeselectAll;

	// key is itemname, value is item path
	private Map itemPath;

	// Initialize state value

	private int overwriteState;

	private Button overwriteExistingFilesCheckbox;

	// The directory to export target file to
	private String exportTargetDirPath;

	// selected item name
	private Set selectedItemNameSet;

	// selected directories
	private Set selectedDirSet;

	private boolean new_format = true;

	/**
	 * Constructor method, inject the title, description and image of the
	 * wizard.
	 */
	protected ExportProjWizardPage() {
		super(OSCUIMessages.WIZARD_EXPORTPROJECT_TITLE);
		setTitle(OSCUIMessages.WIZARD_EXPORTPROJECT_TITLE);
		setMessage(OSCUIMessages.WIZARD_EXPORTPROJECT_DESC);
		setPageComplete(false);
		setImageDescriptor(ImageEntry.createImageDescriptor("new_workloadpro.gif")); //$NON-NLS-1$

		itemPath = new HashMap();
		// -1 makes execute ask about each existing zip; the checkbox sets 4 to skip asking, and
		// answers in the dialog can set 4 or 21 during a run.
		overwriteState = -1;
		selectedItemNameSet = new HashSet(2);
		selectedDirSet = new HashSet(2);
	}

	/**
	 * Tutorial projects found by the last fillProjectData; they are kept out of the table and only
	 * named in the information dialog.
	 */
	private List<IProject> demoPrjList = new ArrayList<IProject>();

	/**
	 * Create the Content
	 * 
	 * @param parent
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// Three-column grid: the first label, the table, the button row and the options group span
		// all three columns, while the root label, combo and Browse button share one row.
		top = new Composite(parent, SWT.FLAT);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		top.setLayout(gridLayout);
		GridData gridData = null;

		/**
		 * Project name and select all button
		 */
		Label label1 = new Label(top, SWT.FLAT);
		label1.setText(OSCUIMessages.WIZARD_EXPORTPROJECT_PROJECT);
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		label1.setLayoutData(gridData);

		// table to show all the project
		table = new Table(top, SWT.CHECK | SWT.V_SCROLL | SWT.H_SCROLL
				| SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		// The CHECK style gives each row a checkbox, and the checked state, not the row selection,
		// decides which projects are exported.
		table.setToolTipText("");
		gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL);
		gridData.verticalSpan = 3;
		gridData.horizontalSpan = 3;
		gridData.widthHint = 300;
		gridData.heightHint = 260;
		table.setLayoutData(gridData);

		/** 
		 * Button Select All and Deselect All
		 */
		Composite destinationSelectionGroup = new Composite(top, SWT.NONE);
		destinationSelectionGroup.setLayout(new GridLayout(3, false));
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		destinationSelectionGroup.setLayoutData(gridData);

		btSelectAll = new Button(destinationSelectionGroup, SWT.FLAT);
		btSelectAll.setText(OSCUIMessages.WIZARD_SELECTALL);
		btSelectAll.setToolTipText(OSCUIMessages.WIZARD_SELECTALL_TOOLTIP1);

		btDeselectAll = new Button(destinationSelectionGroup, SWT.FLAT);
		btDeselectAll.setText(OSCUIMessages.WIZARD_DESELECTALL);
		btDeselectAll.setToolTipText(OSCUIMessages.WIZARD_DESELECTALL_TOOLTIP1);

		Label labelSpace = new Label(destinationSelectionGroup, SWT.FLAT);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		labelSpace.setLayoutData(gridData);

		/**
		 * Export project root
		 */
		Label label = new Label(top, SWT.FLAT);
		label.setText(OSCUIMessages.WIZARD_EXPORTPROJECT_SELECTROOT);

		// Editable combo: typed text becomes the target path through the modify listener, and
		// Browse adds each newly chosen directory to its list.
		rootText = new Combo(top, SWT.BORDER);
		rootText.setToolTipText(OSCUIMessages.WIZARD_EXPORTPROJECT_SELECTROOT_TOOLTIP);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		rootText.setLayoutData(gridData);

		btBrowse = new Button(top, SWT.FLAT);
		btBrowse.setText(OSCUIMessages.WIZARD_EXPORTPROJECT_BROWSE);
		btBrowse.setToolTipText(OSCUIMessages.WIZARD_EXPORTPROJECT_BROWSE_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btBrowse.setLayoutData(gridData);

		/**
		 * options
		 */
		Group optionsGroup = new Group(top, SWT.NONE);
		GridLayout layout = new GridLayout();
		optionsGroup.setLayout(layout);
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		optionsGroup.setText(OSCUIMessages.WIZARD_EXPORTPROJECT_OPTIONS);
		optionsGroup.setFont(parent.getFont());
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 3;
		optionsGroup.setLayoutData(gridData);

		overwriteExistingFilesCheckbox = new Button(optionsGroup, SWT.CHECK
				| SWT.LEFT);
		overwriteExistingFilesCheckbox
				.setText(OSCUIMessages.WIZARD_EXPORTPROJECT_OVERWTITECHECK_LABEL);
		overwriteExistingFilesCheckbox
				.setToolTipText(OSCUIMessages.WIZARD_EXPORTPROJECT_OVERWTITECHECK_LABEL_TOOLTIP);

		// Listeners are attached only after every widget they refer to has been created.
		createListener();

		setControl(top);

	}

	@Override
	public void setVisible(boolean visible) {
		// The project list is rebuilt every time the page is shown, so projects created or removed
		// since the last showing are picked up and all rows start checked again.
		super.setVisible(visible);
		if (visible) {
			fillProjectData();
		}
	}

	private void fillProjectData() {
		// itemPath is not cleared; its entries are replaced by project name, and only names held
		// in selectedItemNameSet are ever looked up.
		selectedItemNameSet.clear();
		demoPrjList.clear();
		table.removeAll();

		File workspace = new File(WizardFileManager.getWorkspacePath());
	    IProject[] prjs = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject prj : prjs) {
			try {
				// Only projects with the OE project nature are offered; if getDescription throws,
				// for example for a closed project, the trace is printed and that project is
				// skipped.
				if (prj.getDescription().hasNature(ProjectIdentifier.OE_PROJECT_NATURE)) {
					if(isDemoPrj(prj)) {
						// getfrom config to filter the demo project
						demoPrjList.add(prj);
					}else {
						TableItem item = new TableItem(table, SWT.NONE);
						item.setText(new String[] { prj.getName() });
						item.setImage(new Image[] { ImageEntry.createImage("cprj_obj.gif") });
						// New rows start checked and their names go into the selection set, so by
						// default every listed project is exported.
						item.setChecked(true);
						
						String path = prj.getLocation().toOSString();
						itemPath.put(item.getText(), path);
						selectedItemNameSet.add(item.getText());
					}
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		
		// All tutorial projects are reported together in one information dialog, with their names
		// joined as in "Demo1, Demo2".
		if(demoPrjList.size() > 0) {// show information for tutorial project
			String projectName = getProjName(demoPrjList);
			
			OSCMessageDialog.showInformationDialog(OSCUIMessages.DIALOG_INFORMATION,
					GUIUtil.getOSCMessage("99010423",new String[]{projectName}));
		}
	}

	/**
	 * Joins project names with ", " and strips the final separator: [A, B] builds "A, B, " and
	 * returns "A, B". The list must be non-empty, and the only caller checks its size first.
	 */
	private String getProjName(List<IProject> prjList) {
		StringBuilder sBuilder = new StringBuilder();
		for(int i=0; i< prjList.size(); i++) {
			String projName = prjList.get(i).getName();
			sBuilder.append(projName).append(", ");
		}
		String projectName = sBuilder.toString();
		projectName = projectName.substring(0, projectName.length()-2);
		return projectName;
	}

	/**
	 * Reads the .config XML in the project's root directory and returns true when the text of any
	 * config/project/proj_options/dbtype node equals the name of TUTORIAL_LUW or TUTORIAL_ZOS; a
	 * project without that file is not a demo.
	 */
	private boolean isDemoPrj(IProject prj) {
		String projRoot = prj.getLocationURI().getPath();
		boolean isDemo = false;
		
		File configFile = new File(projRoot+File.separator+".config");
		if(!configFile.exists()) {
			return isDemo;
		}
		
		NodeList natures = (NodeList) ConfigFileUtility.getXmlContent(configFile.toString(), "config/project/proj_options/dbtype", XPathConstants.NODESET);

		for(int i=0; i< natures.getLength(); i++) {
			Node natureNode = natures.item(i);
			if(DatabaseType.TUTORIAL_LUW.toString().equals(natureNode.getTextContent()) ||
					DatabaseType.TUTORIAL_ZOS.toString().equals(natureNode.getTextContent())) {

				isDemo = true;
				break;
			}
		}

		return isDemo;
	}

	/**
	 * Create the listener
	 */
	private void createListener() {

		// SWT.Selection fires both when a row is selected and when its checkbox toggles; reading
		// getChecked on each event keeps the set in step in either case.
		table.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				TableItem tableItem = (TableItem) event.item;

				if (tableItem == null) {// Select the table head
					return;
				}
				if (tableItem.getChecked()) {
					selectedItemNameSet.add(tableItem.getText());
				} else {
					selectedItemNameSet.remove(tableItem.getText());
				}
				checkCouldFinish();
			}
		});

		btBrowse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(btBrowse
						.getShell());
				String dir = dialog.open();
				// dialog was cancelled
				if (dir == null) {
					return;
				}
				dir = dir.trim();

				rootText.setText(dir);

				// Set.add returns false for a directory that was already chosen, so each path
				// appears in the drop-down only once.
				if (selectedDirSet.add(dir)) {
					rootText.add(dir);
				}

				// The path is stored directly as well as through the combo text, so the
				// checkCouldFinish call below sees the new directory.
				exportTargetDirPath = dir;

				checkCouldFinish();
			}
		});

		btSelectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Each row is checked and its name added; adding a name that is already in the set
				// leaves it unchanged.
				for (int i = 0; i < table.getItems().length; i++) {
					TableItem ti = table.getItems()[i];
					ti.setChecked(true);
					selectedItemNameSet.add(ti.getText());
				}

				checkCouldFinish();
			}
		});

		btDeselectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for (int i = 0; i < table.getItems().length; i++) {
					TableItem ti = table.getItems()[i];
					ti.setChecked(false);
				}
				selectedItemNameSet.clear();

				checkCouldFinish();
			}
		});

		overwriteExistingFilesCheckbox
				.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						// 4 = overwrite all, -1 = initial state
						overwriteState = overwriteExistingFilesCheckbox
								.getSelection() ? 4
								: -1;
					}
				});

		rootText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Every edit, including text typed by hand, replaces the target path; an empty
				// value or one that is not a directory makes the page incomplete.
				exportTargetDirPath = rootText.getText();
				checkCouldFinish();
			}

		});

	}

	/**
	 * Check whether the finish option can be used depending on the project
	 * selection and project root
	 */
	private void checkCouldFinish() {
		// Finish is allowed only when the target path names an existing directory and at least one
		// project is checked. The path stays null until text is entered or a directory is browsed.
		if (exportTargetDirPath == null) {
			setPageComplete(false);
			return;
		}

		File fDir = new File(exportTargetDirPath);
		if (fDir.exists() && fDir.isDirectory()
				&& !selectedItemNameSet.isEmpty()) {
			setPageComplete(true);
		} else {
			setPageComplete(false);
		}

	}

	/**
	 * This method create a workspace modify operation, the operation handles
	 * the logic of export
	 * 
	 * @return boolean
	 */
	public boolean createWorkspaceModifyOperation() {
		// The operation body runs on the worker thread started by getContainer().run below, so its
		// dialog and editor updates are posted to the display thread.
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				int i = 0;
				try {
					// One work unit is reported for each exported or skipped project.
					monitor.beginTask("", selectedItemNameSet.size() + 2);

					// Cancellation is checked only once, before the first project.
					if (monitor.isCanceled())
						throw new OperationCanceledException();
					
					// Index i selects from selectedItemNameSet.toArray() here and again in
					// exportProjectFile, so both rely on the set keeping the same names in the
					// same order for the whole run.
					for (i = 0; i < selectedItemNameSet.size(); i++) {
						String fileName = exportTargetDirPath + File.separator
								+ selectedItemNameSet.toArray()[i] + ".zip";
						// overwriteState 21 ends the loop at the next project, 4 skips the
						// existence check, and any other value asks only when the zip already
						// exists.
						if (overwriteState == 21) {
							/* no to all */
							break;
						} else if (overwriteState == 4) {
							// Just do nothing , pass out of the "if" loop
						} else {
							File file = new File(fileName);
							if (file.exists()) {
								// Example: the zip exists and the user clicks Yes to all (button
								// 1); transDlgReturnType maps this to 4, overwriteState becomes 4,
								// and later projects are written without asking.
								int overwriteAnswer = transDlgReturnType(queryOverwrite(fileName));

								// 1 ends the whole run, 3 skips this file, and 21 skips this file
								// and stops at the next one. 4 overwrites this file and stops
								// further questions. 2 overwrites just this file.
								if (overwriteAnswer == 1) {
									/* cancel */
									return;
								} else if (overwriteAnswer == 3) {
									/* No */
									monitor.worked(1);
									continue;
								} else if (overwriteAnswer == 21) {
									/* no to all */
									monitor.worked(1);
									overwriteState = 21;
									continue;
								} else if (overwriteAnswer == 4) {
									/* overwrite all */
									overwriteState = 4;
								}
							}
						}
						exportProjectFile(i);
						monitor.worked(1);
					}
				} catch (Exception e) {
					// An exception from any project ends the remaining exports. It is logged when
					// logging or tracing is on and shown to the user here, so it does not reach
					// the InvocationTargetException handler below.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, this.getClass()
								.toString(), "export project",
								"error when export project ");
					}
					OSCMessageDialog.showErrorDialog(e);
				} finally {
					// Done in finally so the monitor is also closed after the early return on
					// Cancel.
					monitor.done();
				}
			}

		};

		try {
			// fork=true runs execute off the UI thread, and cancelable=true enables the Cancel
			// button in the progress area.
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {

			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, this.getClass().toString(),
						"export project",
						"error in export workspace modify operation");
			}
			OSCMessageDialog.showErrorDialog(e);
			// Only an interruption returns false; an InvocationTargetException is reported and the
			// method still returns true.
			return false;
		} catch (InvocationTargetException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, this.getClass().toString(),
						"export project",
						"error in export workspace modify operation");
			}

			OSCMessageDialog.showErrorDialog(e);
		}

		return true;
	}

	/**
	 * When export one Project to file, handle content extract.
	 * 
	 * @return void
	 */
	private void exportProjectFile(int itemIndex) {

		// The project's folder is looked up by name, using the same index the caller used to build
		// the zip file name.
		String projectAbsolutePath = itemPath
				.get(selectedItemNameSet.toArray()[itemIndex]).toString();

		IProjectModel projectModel = ProjectCache.getProjectCacheInstance().getProject(selectedItemNameSet.toArray()[itemIndex].toString());
		// An open editor with unsaved changes is saved first so that the zip holds its current
		// content. The dirty flag is cleared with asyncExec because this code runs on the worker
		// thread.
		if(projectModel != null) {
			final DSOEWorkflowEditor editor = EditorRegister.getEditorByProject(projectModel);
			if(editor != null && editor.isDirty()) {
				projectModel.save();
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						editor.setDirty(false);
					}
				});
			}
		}

		// The target name matches the one execute checked for overwriting: <target dir>/<project
		// name>.zip.
		WizardFileManager.createZipPorjectFile(projectAbsolutePath,
				exportTargetDirPath + File.separator
						+ selectedItemNameSet.toArray()[itemIndex] + ".zip");

	}

	/**
	 * Pop up a dialog to ask user whether the file should be overwrite.
	 * 
	 * @param fileName
	 * @return int
	 */
	private int queryOverwrite(String fileName) {

		// The button order fixes the return codes as 0 Yes, 1 Yes to all, 2 No, 3 No to all and 4
		// Cancel; the last argument makes Yes (index 0) the default button.
		final MessageDialog dialog = new MessageDialog(getContainer()
				.getShell(), OSCUIMessages.WIZARD_EXPORTPROJECT_QUESTION,
				null, OSCUIMessages.WIZARD_EXPORTPROJECT_OVERWTITEDIALOG_LABEL
						+ fileName + " ?", MessageDialog.QUESTION, new String[] {
						IDialogConstants.YES_LABEL,
						IDialogConstants.YES_TO_ALL_LABEL,
						IDialogConstants.NO_LABEL,
						IDialogConstants.NO_TO_ALL_LABEL,
						IDialogConstants.CANCEL_LABEL }, 0);

		// syncExec opens the dialog on the UI thread and blocks the worker thread until it closes,
		// so getReturnCode below reads the user's answer.
		getControl().getDisplay().syncExec(new Runnable() {
			public void run() {
				dialog.open();
			}
		});

		int returnCode = dialog.getReturnCode();
		
		return returnCode;
	}

	/**
	 * change the return code of dialog to constant defined by operator overwrite
	 */
	private int transDlgReturnType(int msgDlgReturnCode) {
		// Converts button indices into the codes that execute compares; for example, No (2)
		// becomes 3, which skips only this file.
		int overwriteAnswer = msgDlgReturnCode;
		switch (overwriteAnswer) {
		case 0:
			/* yes */
			overwriteAnswer = 2;
			break;
		case 1:
			/* yes to all */
			overwriteAnswer = 4;
			break;
		case 2:
			/* no */
			overwriteAnswer = 3;
			break;
			
		case 3:
			/* no to all */
			overwriteAnswer = 21;
			break;
		case 4:
			/* cancel */
			overwriteAnswer = 1;
			break;
		default:
			// Any other code, such as closing the dialog without choosing, becomes 1, which
			// execute handles like Cancel, so the file is not overwritten.
			overwriteAnswer = 1;
			break;
		}
		
		return overwriteAnswer;
	}
}
