/*
 * Shows a wizard page where the user checks open Java projects that lack the SQLJ nature and gives
 * the path of the SQLJ translator JAR, then converts each checked project. The checkbox table, the
 * JAR text field and the browse button all feed updateStatus. It keeps the last JAR validation
 * result in fSQLJJARStatus and marks the page complete only when at least one project is checked
 * and that status is not an error. On finish, convertProjects reads the remaining settings from
 * the wizard's advanced page. It calls the static convertProject once per project, which adds the
 * nature, appends classpath entries and saves project properties.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.core.utils.ProjectUtilities;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.ui.util.SWTUtil;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * 
 * Wizard page where the user chooses the Java
 * projects to convert to SQLJ
 */
public class ConvertedProjectsPage extends WizardPage {
	public final static String copyright = "(c) Copyright IBM Corporation 2003."; //$NON-NLS-1$

	/**
	 * Obtained from tablePart in createControl, with the workspace as input; rows pass through the
	 * isCandidate filter before they are shown.
	 */
	private CheckboxTableViewer projectViewer;
	// initial selection
	private Vector initialSelection;

	// table part
	private TablePart tablePart;
	private Text sqljFile; // Text box with name of SQLJ translator JAR file (db2sqljutil.jar)
	protected Label sqljFileLabel;
	private Button fBrowseButton;

	protected Button advChkbox;
	/**
	 * Last result of validating the JAR path. updateStatus keeps it when called with null, so a
	 * change in the checked count reuses the previous path verdict.
	 */
	protected IStatus fSQLJJARStatus;

	/**
	 * Ignores the parent and returns every project in the workspace root; the viewer filter added
	 * in createControl narrows them to candidates.
	 */
	public class ProjectContentProvider
		implements IStructuredContentProvider {

		public Object[] getElements(Object parent) {
			IWorkspace workspace = SQLJPlugin.getWorkspace();

			return workspace.getRoot().getProjects();
		}
		public void dispose() {
		}
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}

	}
	/**
	 * Overrides updateCounter so that every change in the number of checked rows re-evaluates page
	 * completeness, passing null to keep the current JAR status.
	 */
	class TablePart extends WizardCheckboxTablePart {
		public TablePart(String mainLabel) {
			super(mainLabel);
		}

		public void updateCounter(int currentCount) {
			super.updateCounter(currentCount);
			ConvertedProjectsPage.this.updateStatus(null);
		}
	}

	/**
	 * The selection vector may be null, and then no rows start checked. The table part is built
	 * here, but its widgets only exist after createControl.
	 */
	public ConvertedProjectsPage(Vector selection) {
		super("convertedProjects"); //$NON-NLS-1$
		setTitle(ResourceHandler.ConvertedProjectWizard_title);
		setDescription(ResourceHandler.ConvertedProjectWizard_desc);
		this.initialSelection = selection;
		
		
		tablePart = new TablePart(ResourceHandler.ConvertedProjectWizard_projectList);
	}

	/**
	 * Builds the table, then the JAR controls, then the advanced checkbox, and only then sets the
	 * input and the initial checks. The JAR controls must come first because setting the counter
	 * calls updateStatus, which reads fSQLJJARStatus, and that field is set in
	 * createSQLJJARControls.
	 */
	public void createControl(Composite parent) {

		final Composite allControls = new Composite(parent, SWT.NONE);
		GridLayout layoutAll = new GridLayout();
		layoutAll.numColumns = 2;
		allControls.setLayout(layoutAll);

		GridData allControlsData = new GridData(GridData.FILL_HORIZONTAL);
		allControlsData.grabExcessHorizontalSpace = true;
		allControls.setLayoutData(allControlsData);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(allControls,"com.ibm.datatools.sqlj.add_sqlj_supp_avail_proj");
		
		final Composite container = new Composite(allControls, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 5;
		container.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 3;
		container.setLayoutData(gd);

		tablePart.createControl(container);

		projectViewer = tablePart.getTableViewer();

		projectViewer.setContentProvider(new ProjectContentProvider());
		projectViewer.setLabelProvider(new ProjectLabelProvider());

		projectViewer.addFilter(new ViewerFilter() {
			public boolean select(
				Viewer viewer,
				Object parent,
				Object object) {

				// Elements come from ProjectContentProvider, so each one is an IProject and the
				// cast holds.
				return isCandidate(((IProject)object));
			}

		});
		
		gd = (GridData) tablePart.getControl().getLayoutData();
		// Gives the project list a fixed preferred height of 200 pixels instead of sizing it to
		// its row count.
		gd.heightHint = 200;

		Composite sqljFileContainer = new Composite(allControls, SWT.NONE);
		GridLayout sqljFileLayout = new GridLayout();
		sqljFileLayout.numColumns = 4;
		sqljFileContainer.setLayout(sqljFileLayout);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 3;
		sqljFileContainer.setLayoutData(gd);

		createSQLJJARControls(sqljFileContainer);
		
		createAdvancedControls(sqljFileContainer);
		

		projectViewer.setInput(SQLJPlugin.getWorkspace());
		// With no initial selection, updateCounter(0) runs the TablePart override, so the page
		// starts incomplete because no project is checked.
		if (initialSelection != null)
			tablePart.setSelection(initialSelection.toArray());
		else
			tablePart.updateCounter(0);
		// Clears any error message that updateStatus set while the page was being built, so the
		// page opens without an error shown, even though completeness still reflects the JAR
		// status.
		setErrorMessage(null);

		setControl(allControls);

	}

	protected void createSQLJJARControls(Composite composite) {

		Label headerLabel = new Label(composite, SWT.NONE);
		headerLabel.setText(ResourceHandler.ConvertedProjectWizard_SqljHeader);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 4;
		headerLabel.setLayoutData(gd);

		sqljFileLabel = new Label(composite, SWT.NONE);
		sqljFileLabel.setText(ResourceHandler.ConvertedProjectWizard_SqljJAR);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 1;
		sqljFileLabel.setLayoutData(gd);

		sqljFile = new Text(composite, SWT.SINGLE | SWT.BORDER);
		// Prefilled with the translator path from the build settings, so a valid default needs no
		// input from the user.
		sqljFile.setText(BuildUtilities.getSQLJTranslatorPath());
		
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		sqljFile.setLayoutData(gd);

		// Revalidates the path on every keystroke and pushes the new status into updateStatus.
		ModifyListener fSQLJModifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				ConvertedProjectsPage.this.updateStatus(validateSQLJJARPath());
			}
		};
		sqljFile.addModifyListener(fSQLJModifyListener);

		Button button = getChangeControl(composite);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = false;
		gd.horizontalSpan = 1;
		gd.widthHint = SWTUtil.getButtonWidthHint(button);
		button.setLayoutData(gd);
		
		
		//Validate the SQLJ path
		fSQLJJARStatus = validateSQLJJARPath();
	}

	/**
	 * Creates the browse button only on the first call; later calls return the same button and do
	 * not add a second listener.
	 */
	protected Button getChangeControl(Composite parent) {
		if (fBrowseButton == null) {
			fBrowseButton = new Button(parent, SWT.PUSH);
			fBrowseButton.setText(ResourceHandler.ConvertProjectWizard_browse);
			fBrowseButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					String newValue = changePressed();
					if (newValue != null) {
						sqljFile.setText(newValue);
						ConvertedProjectsPage.this.updateStatus(validateSQLJJARPath());
					}
				}
			});
		}
		return fBrowseButton;
	}

	/**
	 * Uses the current text as the dialog's starting file only when that file exists. Returns the
	 * chosen absolute path, or null when the dialog is cancelled or returns a blank name, and the
	 * caller then leaves the text unchanged.
	 */
	protected String changePressed() {
		File f = new File(sqljFile.getText());
		if (!f.exists())
			f = null;
		File d = getFile(f);
		if (d == null)
			return null;

		return d.getAbsolutePath();

	}


	/**
	 * Toggling the checkbox only asks the container to refresh its buttons; the wizard reads
	 * isAdvancedProjectProperties when it decides the next page.
	 */
	protected void createAdvancedControls(Composite composite) 
	{	
		GridData gridData = new GridData();
				
		advChkbox = new Button(composite, SWT.CHECK);
		gridData.verticalSpan = 5;
		gridData.horizontalSpan = 3;
		gridData.verticalAlignment=GridData.END;

		advChkbox.setText(ResourceHandler.AdvancedWizard_advancedButton);
		advChkbox.setLayoutData(gridData);
		advChkbox.setSelection(false);

		advChkbox.addSelectionListener(new SelectionAdapter() {
			/**	
			 * 
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 * 
			 * Updates the wizard buttons after the user toggles the checkbox
			 */
			public void widgetSelected(SelectionEvent e) {
					getWizard().getContainer().updateButtons();
				}
		});

	}

	/**
	 * Trims the dialog result, so a name made only of spaces is treated like a cancel and yields
	 * null.
	 */
	private File getFile(File startingDirectory) {
		FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
		if (startingDirectory != null) {
			dialog.setFileName(startingDirectory.getPath());
		}

		String file = dialog.open();
		if (file != null) {
			file = file.trim();
			if (file.length() > 0)
				return new File(file);
		}
		return null;
	}

	/**
	 * An empty field and a path to a file that does not exist both give an ERROR status carrying
	 * the SQLJJARNOTEXISTS message. Any existing file, even one that is not a JAR, gives OK with
	 * an empty message.
	 */
	protected Status validateSQLJJARPath() {
		String jarFileName = sqljFile.getText();
		if ((jarFileName != null) && (!jarFileName.equals(""))) { //$NON-NLS-1$
			Path jarPath = new Path(jarFileName);

			if (!jarPath.toFile().exists()) {

				return new Status(Status.ERROR,
				"com.ibm.datatools.sqlj", //$NON-NLS-1$
				Status.ERROR,
				ResourceHandler.SQLJJARNOTEXISTS,
				null);
			} else
				return new Status(Status.OK, "com.ibm.datatools.sqlj", Status.OK, "", null); //$NON-NLS-1$ //$NON-NLS-2$
		} else {

			return new Status(Status.ERROR,
				"com.ibm.datatools.sqlj", //$NON-NLS-1$
				Status.ERROR,
				ResourceHandler.SQLJJARNOTEXISTS,
				null);
		}

	}

	/**
	 * A closed project is rejected before hasNature is asked, because nature queries fail on
	 * closed projects. An open project qualifies only when it has the Java nature and not yet the
	 * SQLJ nature. A CoreException is logged and the project is left out.
	 */
	protected boolean isCandidate(IProject project) {
		if (!project.isOpen())
			return false;

		try {
			if (project.hasNature(JavaCore.NATURE_ID) 
					&& !project.hasNature("com.ibm.datatools.sqlj.core.sqljnature")) //$NON-NLS-1$
				return true;
		} catch (CoreException ex) {
			SQLJPlugin.getDefault().writeLog(ex.getStatus());
		}
		return false;
	}

	/**
	 * Example: with two projects checked and a missing JAR file, the status is ERROR, so the page
	 * stays incomplete and the missing-JAR message is shown. With no project checked, the page is
	 * incomplete whatever the path is.
	 */
	protected void updateStatus(IStatus status) {
		if (status != null) {
			fSQLJJARStatus = status;
		}

		setPageComplete(
			tablePart.getSelectionCount() > 0
				&& !fSQLJJARStatus.matches(IStatus.ERROR));

		if(fSQLJJARStatus!=null)
			applyToStatusLine(fSQLJJARStatus);
	}

	/**
	 * Takes the checked projects before the run starts. The run happens in the UI thread (fork
	 * false) and can be cancelled. It returns true on success. On failure it returns false after
	 * logging and showing the CoreException status, or a generic internal-error message for other
	 * failures. It also returns false when the run is interrupted.
	 */
	public boolean finish() {

		final Object[] selected = tablePart.getSelection();

		IRunnableWithProgress operation = new WorkspaceModifyOperation() {
			public void execute(IProgressMonitor progressMonitor)
				throws CoreException, InvocationTargetException, InterruptedException {
				try {
					convertProjects(selected, progressMonitor);
				} finally {
					// Closes the monitor even when a conversion throws.
					progressMonitor.done();
				}
			}
		};
		try {
			getContainer().run(false, true, operation);
			return true;
		} catch (InvocationTargetException ex) {
			if (ex.getTargetException() instanceof CoreException) {
				SQLJPlugin.getDefault().writeLog(((CoreException)ex.getTargetException()).getStatus());
				ErrorDialog.openError(getContainer().getShell(),ResourceHandler.ERRORTITLE, null,((CoreException)ex.getTargetException()).getStatus());
			} else {
				SQLJPlugin.getDefault().writeLog(Status.ERROR, 0, "###Error..com.ibm.datatools.sqlj.wizard.ConvertedProjectsPage.finish",ex); //$NON-NLS-1$
				MessageDialog.openError(getContainer().getShell(),ResourceHandler.ERRORTITLE, NLS.bind(ResourceHandler.INTERNALERRORMESSAGE, new Object[]{ex.getMessage()}));
			}
			return false;
		}catch (InterruptedException e) {
			return false;
		}

	}
	
	/**
	 * Generic handling of project conversion (for use in add support / new project wizards)
	 * @param project
	 * @param sqljPath
	 * @param jarList
	 * @param translationOptions
	 * @param monitor
	 * @throws CoreException
	 */
	public static void convertProject(IProject project, String sqljPath, String[] jarList, String translationOptions, 
			String longpkgnameSetting, String transSourcePathSetting, 
			IProgressMonitor monitor) throws CoreException {		

		
		// Adds nature to project
		IProjectDescription description = project.getDescription();
		// Copies the existing nature IDs into an array one element longer and puts the SQLJ nature
		// last; for example, a project with only the Java nature ends up with two natures, Java
		// first.
		String[] natures = description.getNatureIds();
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length);
		newNatures[natures.length] = "com.ibm.datatools.sqlj.core.sqljnature"; //$NON-NLS-1$
		description.setNatureIds(newNatures);

		// Writing the description back is what actually installs the new nature; the null argument
		// means no progress is reported.
		project.getProject().setDescription(description, null);
		
		

		// Builds a CPE out of the path to db2sqljutil.jar
		String jarFileName = sqljPath;
		// A null or empty translator path adds no classpath entry; otherwise the path becomes a
		// library entry with no source attachment.
		if ((jarFileName != null) && (!jarFileName.equals(""))) { //$NON-NLS-1$
			Path jarPath = new Path(jarFileName);
			IClasspathEntry entry =
				JavaCore.newLibraryEntry(jarPath, null, null);

			ProjectUtilities.appendJavaClassPath(project, entry);
		}

		
		// Java Class path for any additional jars
		for (int i = 0; i < jarList.length; i++) {
			// jarList itself must not be null, but null or empty elements inside it are skipped.
			if((jarList[i] != null) && (!jarList[i].equals(""))) { //$NON-NLS-1$		
				Path jarPath = new Path(jarList[i]);
				IClasspathEntry entry =
					JavaCore.newLibraryEntry(jarPath, null, null);
		
				ProjectUtilities.appendJavaClassPath(project, entry);
			}
			
		}		
		
		// Setting project-specific properties to file
		
		try {
			// Loading any existing project SQLJ properties
			Properties projProps = BuildUtilities.loadProjSQLJProperties(project);
			
			// Sets translation options in the project properties
			if((translationOptions != null) && (translationOptions.length() > 0)) {
				// Empty or null options leave any value already stored in the loaded properties
				// untouched, while the two settings below are always overwritten.
				projProps.setProperty("db.translation", translationOptions); //$NON-NLS-1$
			}
			
			// Sets long package name setting in the project properties
			projProps.setProperty("db.longpkgname", longpkgnameSetting); //$NON-NLS-1$
			
			// Sets the translation source path in the project properties
			projProps.setProperty("db.translationSourcepath", transSourcePathSetting); //$NON-NLS-1$
			
			
			// The loaded properties are written back only after all three settings have been
			// applied.
			BuildUtilities.saveProjProps(projProps, project);
			
		}
		catch (CoreException ex) {
			// A failure while loading or saving the properties is logged and shown but not
			// rethrown. The nature and classpath changes already made stay in place, and the
			// caller goes on to the next project.
			SQLJPlugin.getDefault().writeLog(ex.getStatus());
			ErrorDialog.openError(SQLJPlugin.getShell(),ResourceHandler.ERRORTITLE, null,ex.getStatus());
		}	
		
	}

	/**
	 * Reads the JAR path and the advanced settings once, casting the owning wizard to
	 * ConvertedProjectWizard, and applies the same values to every selected project. The monitor
	 * is sized to one unit per project. A CoreException from the nature or classpath step
	 * propagates and stops the remaining projects.
	 */
	protected void convertProjects(
			Object[] selected,
			IProgressMonitor monitor)
			throws CoreException {
			
		int totalCount = selected.length;

		monitor.beginTask(ResourceHandler.ConvertedProjectWizard_converting, totalCount);

		String sqljPath = sqljFile.getText();
		String [] jarList = ((ConvertedProjectWizard) getWizard()).getAdvancedWizPage().getJarList();
		String translationOptions = ((ConvertedProjectWizard) getWizard()).getAdvancedWizPage().getTranslationOptions();
		String longpkgnameSetting = ((ConvertedProjectWizard) getWizard()).getAdvancedWizPage().getLongpkgnameSetting();	
		String transSourcePathSetting = ((ConvertedProjectWizard) getWizard()).getAdvancedWizPage().getTransSourcePathSetting();
			
		for (int i = 0; i < selected.length; i++) {
			IProject project = (IProject) selected[i];
			
			convertProject(project, sqljPath, jarList, translationOptions, longpkgnameSetting,
					transSourcePathSetting, monitor);
					
			monitor.worked(1);
		}
		monitor.done();

	}

	/**
	 * Only an ERROR status shows a message, and an empty message is turned into null so that
	 * nothing is shown. OK, warning and info statuses all clear the error line.
	 */
	protected void applyToStatusLine(IStatus status) {
		String message = status.getMessage();
		switch (status.getSeverity()) {
			case IStatus.OK :
				setErrorMessage(null);
				break;
			case IStatus.ERROR :
				if (message.length() == 0) {
					message = null;
				}
				setErrorMessage(message);
				break;
			default :
				setErrorMessage(null);
				break;
		}
	}
	
	protected boolean isAdvancedProjectProperties() {
		return advChkbox.getSelection();
	}	

	/**
	 * Column 0 shows the project name and any other column is blank; every row gets the same
	 * shared workbench image keyed by that string.
	 */
	public class ProjectLabelProvider extends LabelProvider implements ITableLabelProvider {

		public String getColumnText(Object obj, int index) {
			if (index == 0) {
				return ((IProject) obj).getName();
			} else {
				return ""; //$NON-NLS-1$
			}
		}
		
		public Image getColumnImage(Object obj, int index) {
			return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_PROJECT"); //$NON-NLS-1$
		}
		
	}
}
