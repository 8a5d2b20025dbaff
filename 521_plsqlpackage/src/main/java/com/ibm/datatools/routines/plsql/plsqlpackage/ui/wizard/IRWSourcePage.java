package com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.plsql.plsqlpackage.imports.ImportPackageWizardAssist;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.oracle.OraclePackage;

import java.io.File;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page to permit users to choose the import source
 */
public class IRWSourcePage extends WizardPage implements SelectionListener, ModifyListener{

	// Constants for holding dialog settings..
	protected final static String SETTINGS_SECTION_NAME = "com.ibm.datatools.routines.plsql.plsqlpackage.ui.wizard"; //$NON-NLS-1$
	protected final static String SETTING_SOURCE_DIRECTORY  = "SourceDirectory"; //$NON-NLS-1$

	// Primary Composite of the page
    protected Composite control;
    
    // Controls for this page
    private Button btnBrowse;
    private Button btnFileSystem;
    private Button btnProject;
    private Text txtSourceName;
    
    // Additional parent variables
    private Composite fileDialogParent;
    
    // Assist class - public methods available for calling other wizard pieces to manage and get data
    private ImportPackageWizardAssist iwa;
    
    // Wizard class - additional protected variables and methods that correspond with the wizard
	private ImportPLSQLPackageWizard iw;
	
	private boolean isValidFilename;


	/**
	 * Constructor for the Import Source Wizard Page
	 * @param name
	 */
	public IRWSourcePage(String name) {
		super(name);
		this.setTitle(RoutinesMessages.SOURCEPAGE_TITLE);
		this.setDescription(RoutinesMessages.SOURCEPAGE_DESC);
		
		// Stays false until modifyText accepts the text, so a new page cannot be completed in file
		// mode.
		this.isValidFilename = false;

	}
	
	/** 
	 * Helper method to save off a reference to the wizard assist class
	 * @param iwa
	 */
	public void initialize (ImportPackageWizardAssist iwa) {
		this.iwa = iwa;
		// getWizard is only set once the page has been added to a wizard, so call this after that
		// point; the cast fails if the wizard is any other type.
		this.iw =(ImportPLSQLPackageWizard)this.getWizard();
	}

	public boolean isCurrent() {
		if (isCurrentPage()){
			// isCurrentPage is protected in WizardPage; this exposes it to the wizard and assist
			// classes.
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Method to build up the controls to display in the page
	 */
	public void createControl(Composite parent) {
		
		// Set up the primary composite
		this.control =  new Composite(parent, SWT.NONE);
		// Kept so the browse handler can take its shell for the file dialog.
		this.fileDialogParent = parent;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns=1;
		control.setLayout(gridLayout);
		
		// Create a group to contain the SourceDestination Radio Buttons
		Group grpSource = new Group(this.control, SWT.NONE);
		grpSource.setText(RoutinesMessages.SOURCEPAGE_LOCATION);
		GridData gdSource = new GridData();
		gdSource.horizontalAlignment=GridData.FILL;
		gdSource.grabExcessHorizontalSpace=true;
		grpSource.setLayoutData(gdSource);
		GridLayout glSource = new GridLayout();
		glSource.numColumns=1;
		glSource.horizontalSpacing = 75;
		grpSource.setLayout(glSource);
		
		// Create the Radio Buttons for the Source Page
		btnFileSystem = new Button(grpSource, SWT.RADIO);
		btnFileSystem.setText(RoutinesMessages.SOURCEPAGE_FILESYSTEM);
		GridData gdFileSystem = new GridData(GridData.FILL_HORIZONTAL);
		gdFileSystem.horizontalSpan=1;
		btnFileSystem.setLayoutData(gdFileSystem);
		btnFileSystem.addSelectionListener(this);
		// File system mode is the initial selection; the assist's import-from-project flag is
		// expected to agree, since the handlers below only act when the two differ.
		btnFileSystem.setSelection(true);
		
		btnProject = new Button(grpSource, SWT.RADIO);
		btnProject.setText(RoutinesMessages.SOURCEPAGE_PROJECT);
		GridData gdProject = new GridData(GridData.FILL_HORIZONTAL);
		gdProject.horizontalSpan=1;
		btnProject.setLayoutData(gdProject);
		btnProject.addSelectionListener(this);
		
		//Build up the next row
		GridData gdComp2 = new GridData();
		gdComp2.horizontalAlignment = GridData.FILL;
		
		// Create a composite to hold the source name field and the browse button
		Composite comp2 = new Composite(control, SWT.NONE);
		comp2.setLayoutData(gdComp2);
		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns=3;
		glComp2.marginHeight=0;
		glComp2.marginWidth=0;
		
		comp2.setLayout(glComp2);
	
		// Label for the source name field
		GridData gdLbl1 = new GridData();
		Label lbl1 = new Label(comp2, SWT.NONE);
		lbl1.setText(RoutinesMessages.SOURCEPAGE_NAME);
		lbl1.setLayoutData(gdLbl1);
		
		GridData gdTextField = new GridData(GridData.FILL_HORIZONTAL);
		this.txtSourceName = new Text(comp2, SWT.BORDER);
		this.txtSourceName.setLayoutData(gdTextField);
		this.txtSourceName.addModifyListener(this);
		

		btnBrowse = new Button(comp2, SWT.NONE);
		GridData gdButton = new GridData();
		gdButton.grabExcessHorizontalSpace=false;
		gdButton.horizontalAlignment = GridData.END;
		btnBrowse.setText(RoutinesMessages.IMPORT_BROWSE);		
		btnBrowse.setLayoutData(gdButton);
		btnBrowse.addSelectionListener(this);
		btnBrowse.setToolTipText(RoutinesMessages.TT_IMPORT_SOURCEPAGE_BTNFILECHOOSER);

		// Add help to control
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.importwiz_source"); //$NON-NLS-1$
		
		this.setControl(control);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		if (event.getSource().equals(btnFileSystem)){
			// Only acts on a real mode switch; the radio's event for the button being deselected
			// is ignored by these checks.
			if (iwa.isImportFromProject()){
				// Flip values over
				txtSourceName.setEnabled(true);
				iwa.setImportFromProject(false);	
				this.setPageComplete(this.validatePage());
				// Clears the text and reinitialises the other pages, so a name from the previous
				// mode is never carried over.
				propagateFileProjectChange();   // Advise the wizard that the project/file mode has changed
			} else {
				// Don't need to do anything, since we've already selected this option from the Import Wizard
			}
		} else if (event.getSource().equals(btnProject)){
			if (iwa.isImportFromProject()){
				// We're already on project, nothing that we really need to do
			} else {
				// Since we've changed modes, we need to blank out the textbox
				txtSourceName.setEnabled(false);
				iwa.setImportFromProject(true);
				this.setPageComplete(this.validatePage());
				propagateFileProjectChange();  // Advise the wizard that the project/file mode has changed
			}
		} else if (event.getSource().equals((btnBrowse))){
			if (btnFileSystem.getSelection()){
				FileDialog fileDialog = new FileDialog(fileDialogParent.getShell(), SWT.OPEN);
				fileDialog.setText(RoutinesMessages.IMPORT_FILE_CHOOSER_TITLE);
				fileDialog.setFilterPath(loadFileSetting());
				fileDialog.setFilterExtensions(iw.importFileTypes);
				String	filename = fileDialog.open();
				if (filename != null){
					this.txtSourceName.setText(filename);
					saveFileSetting(filename);
					// A file from disk is never treated as coming from the same server.
					iwa.setLikeServer(false);
				}
			} else if (btnProject.getSelection()){
				// Call our projects browser and retrieve SP project files from the project workspace.
				IRWProjectsDialog projectsDialog = null;
				// Assumes a routine was picked when the dialog returns OK; the result is cast to
				// Routine and then to OraclePackage below.
				projectsDialog = new IRWProjectsDialog(getShell(), ProjectHelper.getDataProjects(), iwa.getFolderType(), iwa.getProjectName(), iwa.getDB2Version());
				projectsDialog.open();
				if (projectsDialog.getReturnCode() == Window.OK){
					String sourceProjectName = "";
					Routine routine = (Routine)projectsDialog.getResultObject();
					
					// Get the source project's connection profile to compare to the target
					sourceProjectName = ProjectHelper.getProjectName(routine);
					IConnectionProfile sourceProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
					DB2Version db2VersionSource = DB2Version.getSharedInstance(sourceProfile);
					
					DB2Version db2VersionTarget = iwa.getDB2Version(); // which is our current project
					// If the two projects are of the same Platform/Release, we'll set like server to true
					if (   ((db2VersionTarget.isUNO() && (db2VersionSource.isUNO())))
						|| ((db2VersionTarget.isDB390() && (db2VersionSource.isDB390())))
						|| ((db2VersionTarget.isDB400() && (db2VersionSource.isDB400())))
						|| ((db2VersionTarget.isIBMCloudscape() && (db2VersionSource.isIBMCloudscape())))){
						iwa.setLikeServer(true);
					} else {
						iwa.setLikeServer(false);
					}
					iwa.setProjectSourceRoutine(routine);
					// Perform a copy of this object (must cast to a Package)
					OraclePackage newSP = (OraclePackage)EcoreUtil.copy((OraclePackage)routine);
					
					if (routine.getSchema()!=null)
						newSP.setSchema(routine.getSchema());
					iwa.setNewPackage(newSP);
					iwa.setSrcLanguage(routine.getLanguage());
					// Setting the text fires modifyText, which marks the name valid in project
					// mode and reinitialises the later pages.
					txtSourceName.setText(sourceProjectName + File.separator + routine.getName());
					iwa.setSourceFileName(sourceProjectName + File.separator + routine.getName());
					iwa.setCatRoutineName(routine.getName());  // Store off the routine name
					this.setPageComplete(this.validatePage());
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		// Pass through to validatePage
		return this.validatePage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// Pass through to validatePage
		return validatePage();
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	public void modifyText(final ModifyEvent e) {
		Object source = e.getSource();
		if ( source.equals( this.txtSourceName ) ) {
                // Stays true in project mode and when the name is invalid, so completeness is
                // still refreshed then.
                boolean result = true;
		    if (btnFileSystem.getSelection()) {
        		if ( source.equals( this.txtSourceName ) ) {
        			// Check the filename
        			this.isValidFilename = checkFileName( this.txtSourceName.getText() );
        
        			if ( this.isValidFilename ) {
        				iwa.setSourceFileName(this.txtSourceName.getText().trim());
        			}
        		}
		    } else if (btnProject.getSelection()) {
		        // Project mode only needs a non-blank name; the file itself is not checked.
		        if (( this.txtSourceName.getText().trim() ).length() != 0) {
                    this.isValidFilename = true;
		        } else {
		            this.isValidFilename = false;
		        }
		    }

			// parseFile only runs for file system mode, after the later pages have been added and
			// reset for the new name.
			if ( isValidFilename ) {
				this.propagateFilenameChange();
				if ( btnFileSystem.getSelection() ) {
				    result = this.parseFile();
				}
			}
			
			if (result) {
                this.setPageComplete( this.validatePage() );
			}
		}
	}

	
	public boolean validatePage(){
		boolean result = true;
		// If project name or file name isn't valid, then we don't want to flip to the next screen
		if ((!iwa.isImportFromProject() && !this.isValidFilename) ||
			(iwa.isImportFromProject() && txtSourceName.getText().length() == 0)){
			// Clear the error message while the name is still empty
			if (this.txtSourceName.getText().trim().length() == 0){
				setErrorMessage(null);
			}
			result = false;
		} else {
			result = true;
			setErrorMessage(null);
		}
		return result;
	}	
	
	protected void propagateFilenameChange() {
		if (txtSourceName.getText() != null && txtSourceName.getText().length() != 0){
			// Pages beyond this one are added only once, on the first non-empty name; later
			// changes just reinitialise them.
			if (((ImportPLSQLPackageWizard)getWizard()).getPageCount() < 2){
				((ImportPLSQLPackageWizard)getWizard()).addAdditionalPages();
			}
			((ImportPLSQLPackageWizard)getWizard()).initPages();
		}
	}

	protected void propagateFileProjectChange() {
		// Triggers modifyText with an empty name, which marks the name invalid.
		txtSourceName.setText("");

		// Reinitialize the other wizard pages
		((ImportPLSQLPackageWizard)getWizard()).initPages();
	}
	
	private boolean checkFileName(String filename){
		// The trimmed path must name an existing regular file; directories and missing paths fail.
		if (!filename.equals("") && new File(filename.trim()).isFile()){	//$NON-NLS-1$
			setErrorMessage(null);
			return true;
		} else {
			// No error for an empty name, so a fresh or cleared field shows no message.
			if (!filename.equals("")){ //$NON-NLS-1$
				setErrorMessage(RoutinesMessages.SOURCEPAGE_FILEERROR);
			}
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage (){
		if (iwa.isImportFromProject()){
			return super.getNextPage();
		} else {
			return super.getNextPage();
		}
	}

	
	/**
	 * Clears the error message and updates the page completion state
	 */
	public boolean parseFile(){
		// Always returns true, so modifyText always goes on to update completeness.
		this.setErrorMessage(null);
		this.setPageComplete(this.validatePage());
        return true;
	}
	
	/*****
	 * 	Encapsulation for the settings -- loads and saves settings appropriately
	 *****/
	protected String loadFileSetting() {
		IDialogSettings settings =
			RoutinesUIPlugin.getDefault().getDialogSettings().getSection(
				SETTINGS_SECTION_NAME);

		String path = null;
		if (settings != null) {
			// Null when no file has been chosen before; the dialog then opens at its default
			// location.
			path = settings.get(SETTING_SOURCE_DIRECTORY);
		}
		return path;
	}

	protected void saveFileSetting(String filename) {
		IDialogSettings settings =
			RoutinesUIPlugin.getDefault().getDialogSettings();

		
		if (settings.getSection(SETTINGS_SECTION_NAME) != null) {
			settings = settings.getSection(SETTINGS_SECTION_NAME);
		} else {
			// The section is created on first save so later loads can find it.
			settings = settings.addNewSection(SETTINGS_SECTION_NAME);
		}
		// Use the parent directory
		File file = new File(filename);
		// Stores the folder, not the file, so the next browse opens there; e.g. /src/pkg.sql saves
		// /src.
		if (!file.isDirectory()) {
			file = file.getParentFile();
		}
		settings.put(SETTING_SOURCE_DIRECTORY, file.getAbsolutePath());
	}

}
