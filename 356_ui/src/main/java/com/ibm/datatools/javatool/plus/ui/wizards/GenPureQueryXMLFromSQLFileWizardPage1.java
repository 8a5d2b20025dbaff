/*
 * Wizard page that collects the inputs for generating a pureQuery XML file from a SQL script: a
 * Java project, the script, a statement terminator, an output file name and whether an existing
 * file is merged or replaced. Text and button listeners copy each entry into a string or project
 * field and then call isPageValid, which turns the current fields into a single status for the
 * page. The wizard reads the results through the public getters, which turn null into an empty
 * string and trim. When a script IFile is passed to the constructor, its path is fixed and no
 * browse button is offered for it.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.ui.wizards.StatusInfo;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.ui.wizards.NewElementWizardPage;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

/**
 * Acts as its own selection listener for both browse buttons and both radio buttons, telling them
 * apart by event source in widgetSelected.
 */
public class GenPureQueryXMLFromSQLFileWizardPage1 extends NewElementWizardPage implements SelectionListener
{
	protected Text txtSelectedProject;
	protected Text txtpureQueryXMLFileName;
	protected Text txtSelectedSQLFile;
	protected Text stmtTerminatorTxt;
	
	protected Button btnBrowseProject;
	protected Button btnBrowseSQLFile;
	protected Button rdBtnMergeIfExists;
	protected Button rdBtnReplaceIfExists;
	protected Group groupCheckIfExists;
	
	/**
	 * Non-null only when the caller supplied the script; createSQLFileSelectionControl uses this
	 * to decide whether to offer a browse button.
	 */
	protected IFile statementsFile;
	protected IProject selectedProject;
	
	protected String strPureQueryXMLFileName;
	/**
	 * Holds an OS file-system path, either from the supplied IFile's location or from the file
	 * dialog, so it may point outside the workspace.
	 */
	protected String strSQLStatementsFileAbsPath;
	protected String strDelimiterChar;
	
	/**
	 * Passed to the file dialog so that by default it lists only files ending in .sql.
	 */
	private String[] filterExt = new String[] { "*.sql" };
	
	protected StatusInfo goodStatusInfo = new StatusInfo();
	protected IStatus handlerStatus;
	
	protected GenPureQueryXMLFromSQLFileWizardPage1()
	{
		// The page name is a static field, so it is already set when this super call runs.
		super(GenPureQueryXMLFromSQLFileWizardPage1_Name);
		setTitle(PlusResourceLoader.GenPureQueryXMLFromSQLWizardTitle);
		setDescription(PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_Description);
		// Runs before any control exists and while strDelimiterChar is still null, so this always
		// yields ";". The text field later shows the editor preference instead, and
		// strDelimiterChar takes that preference when the field is created.
		strDelimiterChar = getStatementTerminatorChar();
		statementsFile = null;
		strPureQueryXMLFileName = "";
		strSQLStatementsFileAbsPath = "";
	}

	/**
	 * @param statementsIFile - chosen sql statement IFile
	 */
	protected GenPureQueryXMLFromSQLFileWizardPage1(IFile statementsIFile)
	{
		// Runs the no-argument constructor first so its defaults are in place before the supplied
		// file overrides the script path.
		this();
		statementsFile = statementsIFile;
		if (statementsFile != null)
		{
			strSQLStatementsFileAbsPath = statementsFile.getLocation().toOSString();
		}
	}

	/**
	 * Creates wizards first page
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent)
	{
		initializeDialogUnits(parent);

		Composite mainControl = new Composite(parent, SWT.NONE);

		GridLayout mainLayout = new GridLayout();
		mainLayout.numColumns = 1;
		mainControl.setLayout(mainLayout);

		// The five sections are added top to bottom in this order inside a one-column grid, so the
		// call order is the on-screen order.
		createJavaProjectSelectionControl(mainControl);
		createSQLFileSelectionControl(mainControl);
		createSQLStatementTerminator(mainControl);
		createSavePureQueryXMLTextControl(mainControl);
		createIfFileExistsControl(mainControl);
		
		setControl(mainControl);

		//validate page - initial validation
		isPageValid();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(mainControl,"com.ibm.datatools.javatool.plus.ui.wizards.GenPureQueryXMLFromSQLFileWizardPage1_contextID");
	}

	private void createSQLStatementTerminator(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		// Two equal-width columns: the label in one, the terminator field (width hint 25) in the
		// other.
		GridLayout layout = new GridLayout(2,true);
		comp.setLayout(layout);
		
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 1;
		gd1.widthHint = 25;
		gd1.grabExcessHorizontalSpace = true;
		gd1.horizontalAlignment = SWT.LEFT;
		
		Label stmtTerminatorlbl = new Label(comp, SWT.LEFT);
		stmtTerminatorlbl.setText(PlusResourceLoader.GenSQLCodeSQLStatementsPage_Terminator_Label);
		
		stmtTerminatorTxt = new Text(comp, SWT.BORDER);
		// Setting the text here happens before the modify listener is added below, so the
		// preference value is copied to strDelimiterChar directly.
		stmtTerminatorTxt.setText(getDefaultStatementTerminator());
		strDelimiterChar = stmtTerminatorTxt.getText();
		
		stmtTerminatorTxt.setLayoutData(gd1);
		
		stmtTerminatorTxt.addModifyListener(new ModifyListener() 
			{
				public void modifyText(ModifyEvent e) 
				{
					strDelimiterChar = stmtTerminatorTxt.getText();
					isPageValid();
				}
			});		
	}

	private void createSQLFileSelectionControl(Composite parent)
	{
		Composite sqlFileControl = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		sqlFileControl.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		sqlFileControl.setLayoutData(gd);

		Label lblSelectSQLFile = new Label(sqlFileControl, SWT.NONE);
		lblSelectSQLFile.setText(PlusResourceLoader.GENERIC_SQL_SCRIPT_FILE);
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 2;
		lblSelectSQLFile.setLayoutData(gd1);

		txtSelectedSQLFile = new Text(sqlFileControl, SWT.BORDER | SWT.SINGLE);

		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// Keeps the row at five columns: the label takes 2, so with a browse button the text takes
		// 2 and the button 1, and without one the text takes 3.
		gd1.horizontalSpan = (statementsFile == null?2:3);
		txtSelectedSQLFile.setLayoutData(gd1);

		String strSQLFileName = ( statementsFile != null ? statementsFile.getName() : "");
		txtSelectedSQLFile.setText(strSQLFileName);
		
		// Read-only so the script can only change through the browse dialog, which also updates
		// the absolute path the validation checks.
		txtSelectedSQLFile.setEditable(false);
		
		if (statementsFile == null)
		{
			btnBrowseSQLFile = new Button(sqlFileControl, SWT.NONE);
			btnBrowseSQLFile.setText(PlusResourceLoader.GENERIC_BROWSE_BTN);
			gd1 = new GridData();
			gd1.horizontalSpan = 1;
			btnBrowseSQLFile.setLayoutData(gd1);
			btnBrowseSQLFile.addSelectionListener(this);
		}
	}

	private void createSavePureQueryXMLTextControl(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		comp.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		comp.setLayoutData(gd);

		Label lblpureQueryXMLFileName = new Label(comp, SWT.NONE);
		lblpureQueryXMLFileName.setText(PlusResourceLoader.GENERIC_pureQueryXML_FILE_NAME);
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 2;
		lblpureQueryXMLFileName.setLayoutData(gd1);

		txtpureQueryXMLFileName = new Text(comp, SWT.BORDER | SWT.SINGLE);

		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd1.horizontalSpan = 3;
		txtpureQueryXMLFileName.setLayoutData(gd1);
		
		// Each keystroke copies the name into the field read by getPureQueryXMLFileName and
		// revalidates, so clearing the text shows the missing-name message immediately.
		txtpureQueryXMLFileName.addModifyListener(
				new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						strPureQueryXMLFileName = txtpureQueryXMLFileName.getText();
						isPageValid();
					}
				});

	}

	
	private void createJavaProjectSelectionControl(Composite parent)
	{
		Composite javaProjControl = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		javaProjControl.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 5;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		javaProjControl.setLayoutData(gd);

		Label lblSelectProject = new Label(javaProjControl, SWT.NONE);
		lblSelectProject.setText(PlusResourceLoader.GENERIC_JAVA_PROJECT);
		GridData gd1 = new GridData();
		gd1.horizontalSpan = 2;
		lblSelectProject.setLayoutData(gd1);

		txtSelectedProject = new Text(javaProjControl, SWT.BORDER | SWT.SINGLE);

		gd1 = new GridData(GridData.FILL_HORIZONTAL);
		gd1.horizontalSpan = 2;
		txtSelectedProject.setLayoutData(gd1);
		// Read-only; selectedProject changes only through browseProjectList, so the displayed name
		// and the stored project stay in step.
		txtSelectedProject.setEditable(false);

		btnBrowseProject = new Button(javaProjControl, SWT.NONE);
		btnBrowseProject.setText(PlusResourceLoader.GENERIC_BROWSE_BTN);
		gd1 = new GridData();
		gd1.horizontalSpan = 1;
		btnBrowseProject.setLayoutData(gd1);
		btnBrowseProject.addSelectionListener(this);
	}

	private void createIfFileExistsControl(Composite parent)
	{
		groupCheckIfExists = new Group(parent,SWT.NONE);
		groupCheckIfExists.setText(PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_File_Exists_Grp);

		GridData grdData = new GridData(GridData.FILL_HORIZONTAL);
		grdData.horizontalSpan = 1;
		grdData.horizontalAlignment = GridData.FILL;
		groupCheckIfExists.setLayoutData(grdData);

		GridLayout grdLayout = new GridLayout();
		groupCheckIfExists.setLayout(grdLayout);

		rdBtnMergeIfExists = new Button(groupCheckIfExists, SWT.RADIO);
		rdBtnMergeIfExists.setText(PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_Merge_File_rd);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		rdBtnMergeIfExists.setLayoutData(gd);
		// Merge starts selected, so replaceFileIfExists returns false unless the user picks the
		// other option; both radios share the group, so choosing one clears the other.
		rdBtnMergeIfExists.setSelection(true);
		rdBtnMergeIfExists.addSelectionListener(this);
		
		rdBtnReplaceIfExists = new Button(groupCheckIfExists, SWT.RADIO);
		rdBtnReplaceIfExists.setText(PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_Overwrite_File_rd);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		rdBtnReplaceIfExists.setLayoutData(gd);
		rdBtnReplaceIfExists.setSelection(false);
		rdBtnReplaceIfExists.addSelectionListener(this);
	}

	/**
	 * Required by SelectionListener; default selection (for example pressing Enter) triggers
	 * nothing here.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {}

	/**
	 * Radio button events also arrive here but match neither branch; their state is read later by
	 * replaceFileIfExists.
	 */
	public void widgetSelected(SelectionEvent event)
	{
		Object obj = event.getSource();

		if (obj == btnBrowseProject)
		{
			browseProjectList();
			isPageValid();
		}

		if (obj == btnBrowseSQLFile)
		{
			FileDialog openDiag = new FileDialog(PlusUIPlugin.getShell(), SWT.OPEN | SWT.SINGLE);
			
			String startPath = "";
			// Without a chosen project the filter path is an empty string, so the dialog opens
			// wherever the platform defaults.
			if (selectedProject != null)
			{
				startPath = selectedProject.getLocation().toOSString(); 
			}
			openDiag.setFilterPath(startPath);
			openDiag.setFilterExtensions(filterExt);
			String selectedFile = openDiag.open();
			// A null result means the dialog was cancelled, which keeps the earlier script and its
			// path unchanged.
			if (selectedFile != null)
			{
				File file = new File(selectedFile);
				txtSelectedSQLFile.setText(file.getName());
				strSQLStatementsFileAbsPath = file.getAbsolutePath();
				isPageValid();
			}

		}
	}

	/**
	 * Offers only accessible projects with the Java nature and stores the one the user picks; a
	 * cancelled dialog or empty choice keeps the previous project.
	 */
	private void browseProjectList()
	{
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projects = root.getProjects();
		List<IProject> pdqProjects = new ArrayList<IProject>();
		for (IProject project : projects)
		{
			if (project.isAccessible())
			{
				boolean isJavaProject = false;
				try
				{
					// Closed projects are filtered out above because the nature can only be
					// checked on an accessible project.
					isJavaProject = project.hasNature(JavaCore.NATURE_ID);
				} catch (CoreException e)
				{
					// project is treated as not being a Java project
				}
				if (isJavaProject)
				{
					pdqProjects.add(project);
				}

			}
		}

		// The list itself becomes the dialog input; DialogContentProvider unpacks it into the
		// top-level entries.
		ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(getShell(), new DialogLableProvider(), new DialogContentProvider());
		dialog.setTitle(PlusResourceLoader.GENERIC_SELECT_PROJECT_TITLE);
		dialog.setInput(pdqProjects);

		if (dialog.open() == IDialogConstants.OK_ID)
		{
			Object obj = dialog.getFirstResult();
			if (obj != null)
			{
				IProject selectedProj = (IProject) obj;
				txtSelectedProject.setText(selectedProj.getName());

				selectedProject = selectedProj;
			}
		}

	}
	
	/**
	 * Builds one status for the wizard; updateStatus drives the message shown and, through
	 * NewElementWizardPage, whether the page counts as complete.
	 */
	public boolean isPageValid()
	{
		boolean isValid = true;
		// Starts from an OK status and lets each failing check replace it, so the last failing
		// check wins; with no project and a blank terminator, the terminator message is shown.
		handlerStatus = goodStatusInfo;
		
		if (selectedProject == null)
		{
			handlerStatus = new Status(Status.ERROR, "com.ibm.datatools.javatool.plus.ui", Status.ERROR, PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_NoProjectSelected,null);
		}
		if (strPureQueryXMLFileName == null || strPureQueryXMLFileName.trim().isEmpty())
		{
			handlerStatus = new Status(Status.ERROR, "com.ibm.datatools.javatool.plus.ui", Status.ERROR, PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_NoPDQXMLFileName,null);
		}
		if (strSQLStatementsFileAbsPath == null || strSQLStatementsFileAbsPath.trim().isEmpty())
		{
			handlerStatus = new Status(Status.ERROR, "com.ibm.datatools.javatool.plus.ui", Status.ERROR, PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_NoSQLScriptFileSelected,null);
		}
		// Checks the field directly rather than via getStatementTerminatorChar, which would
		// silently replace a blank value with ";" and hide this error.
		if (strDelimiterChar == null || strDelimiterChar.trim().isEmpty())
		{
			handlerStatus = new Status(Status.ERROR, "com.ibm.datatools.javatool.plus.ui", Status.ERROR, PlusResourceLoader.GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_StmtDelimiterCharBlank,null);
		}
		
		updateStatus(handlerStatus);
		return isValid;
	}

	public IProject getProject()
	{
		return selectedProject;
	}
	
	/**
	 * Reads the widget directly, so it is only usable after createControl has built the radio
	 * buttons.
	 */
	public boolean replaceFileIfExists()
	{
		return rdBtnReplaceIfExists.getSelection();
	}
	
	/**
	 * Also writes the fallback back into strDelimiterChar: a blank or null value becomes ";" for
	 * later calls too, while the text field keeps showing its own content.
	 */
	public String getStatementTerminatorChar()
	{
		if (strDelimiterChar == null || strDelimiterChar.trim().isEmpty())
		{
			strDelimiterChar = ";";
		}
		return strDelimiterChar;
	}
	
	/**
	 * Stores "" in place of null so later calls and validation see an empty path, then returns it
	 * trimmed.
	 */
	public String getSQLStatementFileLocation()
	{
		if (strSQLStatementsFileAbsPath == null)
		{
			strSQLStatementsFileAbsPath = "";
		}
		return strSQLStatementsFileAbsPath.trim();
	}

	public String getPureQueryXMLFileName()
	{
		if (strPureQueryXMLFileName == null)
		{
			strPureQueryXMLFileName = "";
		}
		return strPureQueryXMLFileName.trim();
	}

	/**
	 * Reads the terminator preference of the SQLX editor plug-in, so the page starts with whatever
	 * terminator that editor is set to use.
	 */
	private String getDefaultStatementTerminator()
	{
		return SQLXEditorPluginActivator.getDefault().getPluginPreferences().getString("statement_terminator");
	}

	/**
	 * Presents a flat list: a List input yields its elements, and any other element, including
	 * each project, yields no children.
	 */
	protected class DialogContentProvider implements ITreeContentProvider
	{
		public Object[] getChildren(Object parentElement)
		{
			List children = new ArrayList();
			// Anything that is not a List keeps the empty list, which is why hasChildren is false
			// for projects and no expand arrows appear.
			if (parentElement instanceof List) children = (List) parentElement;
			return children.toArray();
		}

		public Object getParent(Object element)
		{
			// Parents are never tracked because the tree has only one level under the input.
			return null;
		}

		public boolean hasChildren(Object element)
		{
			if (getChildren(element).length > 0) return true;
			else
				return false;
		}

		public Object[] getElements(Object inputElement)
		{
			return getChildren(inputElement);
		}

		public void dispose()
		{}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{}
	}

	protected class DialogLableProvider extends LabelProvider implements ILabelProvider
	{
		/**
		 * Projects get the Java package root icon loaded from this plug-in's icons folder;
		 * anything else gets no image.
		 */
		public Image getImage(Object element)
		{
			if (element instanceof IProject)
			{
				return PlusUIPlugin.getDefault().getImage("icons/javarootpkg.gif");
			}
			else
			{
				return null;
			}
		}

		/**
		 * Non-project elements are labelled with an empty string rather than null.
		 */
		public String getText(Object element)
		{
			String strText = "";
			if (element instanceof IProject)
			{
				IProject proj = (IProject) element;
				strText = proj.getName();
			}
			return strText;
		}
	}

	
	/**
	 * Ties the Next button to the completion state set by the last validation, so the wizard can
	 * only advance after a status without an error.
	 */
	public boolean canFlipToNextPage()
	{
		return isPageComplete();
	}

	/**
	 * Used both as this page's name in the constructor and as a key callers can use to look the
	 * page up.
	 */
	public static String GenPureQueryXMLFromSQLFileWizardPage1_Name = "GenPureQueryXMLFromSQLFileWizardPage1";
}
