package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * The page in the import stored procedure/UDF wizard where the Java or SQL source
 * file is chosen.
 * 
 */
public class IRWSourcePage extends WizardPage implements SelectionListener, ModifyListener {
	protected Composite control;	
	private Button btnBrowse;
	private Button btnFileSystem;
	private Button btnProject;
	private Text txtSourceName;
	
	private Composite fileDialogParent;
	private ImportWizardAssist iwa;
	private ImportRoutineWizard iw; // just for easy access to the wizard instance for page flipping, etc..
	private boolean isValidFilename;
	
	public IRWSourcePage(String name) {
		super(name);
		
		setTitle(RoutinesMessages.SOURCEPAGE_TITLE);
		setDescription(RoutinesMessages.SOURCEPAGE_DESC);
		isValidFilename = false;
	}
	
	
	/**
	 * Initializes the source page with its parent wizard and the corresponding
	 * <code>ImportWizardAssist</code> object
	 * @param iwa the <code>ImportWizardAssist</code> object
	 */
	public void initialize(ImportWizardAssist iwa) {
		this.iwa = iwa;
		iw = (ImportRoutineWizard) getWizard();
	}
	
	/**
	 * Returns true if this page is the currently active one.
	 * @return true if this page is the currently active one.
	 */
	public boolean isCurrent() {
		return isCurrentPage();
	}
	
	/**
	 * Creates the SWT control for this wizard page.
	 * @param parent the parent control
	 */
	public void createControl(Composite parent) {
		control = new Composite(parent, SWT.NONE);
		fileDialogParent = parent;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		control.setLayout(gridLayout);
		
		Group grpSource = new Group(control, SWT.NONE);
		grpSource.setText(RoutinesMessages.SOURCEPAGE_LOCATION);
		GridData gdSource = new GridData();
		gdSource.horizontalAlignment = GridData.FILL;
		gdSource.grabExcessHorizontalSpace = true;
		grpSource.setLayoutData(gdSource);
		
		GridLayout glSource = new GridLayout();
		glSource.numColumns = 1;
		glSource.horizontalSpacing = 75;
		grpSource.setLayout(glSource);
		
		btnFileSystem = new Button(grpSource, SWT.RADIO);
		btnFileSystem.setText(RoutinesMessages.SOURCEPAGE_FILESYSTEM);
		GridData gdFileSystem = new GridData(GridData.FILL_HORIZONTAL);
		gdFileSystem.horizontalSpan = 1;
		btnFileSystem.setLayoutData(gdFileSystem);
		btnFileSystem.addSelectionListener(this);
		btnFileSystem.setSelection(true);
		
		btnProject = new Button(grpSource, SWT.RADIO);
		btnProject.setText(RoutinesMessages.SOURCEPAGE_PROJECT);
		GridData gdProject = new GridData(GridData.FILL_HORIZONTAL);
		gdProject.horizontalSpan = 1;
		btnProject.setLayoutData(gdProject);
		btnProject.addSelectionListener(this);
		
		GridData gdComp2 = new GridData();
		gdComp2.horizontalAlignment = GridData.FILL;
		Composite comp2 = new Composite(control, SWT.NONE);
		comp2.setLayoutData(gdComp2);
		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 3;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		comp2.setLayout(glComp2);
		
		GridData gdLbl1 = new GridData();
		Label lbl1 = new Label(comp2, SWT.NONE);
		lbl1.setText(RoutinesMessages.SOURCEPAGE_NAME);
		lbl1.setLayoutData(gdLbl1);
		
		GridData gdTextField = new GridData(GridData.FILL_HORIZONTAL);
		txtSourceName = new Text(comp2, SWT.BORDER);
		txtSourceName.setLayoutData(gdTextField);
		txtSourceName.addModifyListener(this);
		
		btnBrowse = new Button(comp2, SWT.NONE);
		GridData gdButton = new GridData();
		gdButton.grabExcessHorizontalSpace = false;
		gdButton.horizontalAlignment = SWT.END;
		btnBrowse.setText(RoutinesMessages.IMPORT_BROWSE);
		btnBrowse.setLayoutData(gdButton);
		btnBrowse.addSelectionListener(this);
		btnBrowse.setToolTipText(RoutinesMessages.TT_IMPORT_SOURCEPAGE_BTNFILECHOOSER);
		
		// Infopop
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.importwiz_source"); //$NON-NLS-1$
		
		setControl(control);
	}
	
	/**
	 * Handles <code>SelectionEvent</code>s in this page and the other pages of the wizard.
	 * @param event the <code>SelectionEvent</code> to be handled
	 */
	public void widgetSelected(SelectionEvent event) {
		// Each radio handler acts only when the mode really changes. Clearing the text and
		// re-initialising the pages therefore does not run again when the already selected radio
		// is clicked.
		if(event.getSource().equals(btnFileSystem)) {


			if (iwa.isImportFromProject()) {
				
				txtSourceName.setEnabled(true);
				iwa.setImportFromProject(false);
				// The mode flag is flipped before validation so that validatePage checks the rule
				// for the new mode. propagateFileProjectChange then clears the text, which fires
				// modifyText again.
				setPageComplete(validatePage());
				
				propagateFileProjectChange();
			}
		}
		else if (event.getSource().equals(btnProject)) {
			
			if (!iwa.isImportFromProject()) {

				txtSourceName.setEnabled(false);
				iwa.setImportFromProject(true);
				setPageComplete(validatePage());
				
				propagateFileProjectChange();
			}
		}
		else if (event.getSource().equals(btnBrowse)) {
			if (btnFileSystem.getSelection()) {
				FileDialog fileDialog = new FileDialog(fileDialogParent.getShell(), SWT.OPEN);
				fileDialog.setText(RoutinesMessages.IMPORT_FILE_CHOOSER_TITLE);
				fileDialog.setFilterPath(""); //$NON-NLS-1$
				
	            // Folder type 4 on UNO, DB390, or DB400 at 5.3 or later uses the wizard's full
	            // import file filter. Cloudscape uses only Java files, and every other case uses
	            // the UDF filter list.
	            if (iwa.getFolderType() == 4 && (iwa.getDB2Version().isUNO() || iwa.getDB2Version().isDB390() || 
	            		(iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtLeast(5,3)))) 
	            {
					fileDialog.setFilterExtensions(iw.importFileTypes);
				} else if (iwa.getDB2Version().isIBMCloudscape()){
					fileDialog.setFilterExtensions(new String[] { "*.java"}); //$NON-NLS-1$
				} else {	
					fileDialog.setFilterExtensions(iw.importFileTypesUDF);
				}
				String filename = fileDialog.open();
				
				if (filename != null) {
					// This is set to something, so we know we should enable the Next button				
					txtSourceName.setText(filename);
					// A file picked from disk is never treated as coming from a server of the same
					// family. Only the project branch can set this flag to true.
					iwa.setLikeServer(false);
				}
			}
			else if (btnProject.getSelection()) {
				IRWProjectsDialog projectsDialog = null;
	
				projectsDialog = new IRWProjectsDialog(getShell(), ProjectHelper.getDataProjects(), iwa.getFolderType(), iwa.getProjectName(), iwa.getConnectionInfo());
	            projectsDialog.open();		
	
	            int dlgReturn = projectsDialog.getReturnCode();
	
	            if (dlgReturn == Dialog.OK) {
	            	String sourceProjectName = ""; //$NON-NLS-1$
	            	
	            	DB2Routine routine = (DB2Routine)projectsDialog.getResultObject();
	            	sourceProjectName = ProjectHelper.getProjectName(routine);
	            	ConnectionInfo connectionInfo = DatabaseResolver.determineConnectionInfo(routine);
	            	DB2Version db2VersionSource = new DB2Version(connectionInfo);
	            	// The routine counts as "like server" only when the source connection and the
	            	// target belong to the same DB2 family. Release levels are not compared.
	            	if ( (iwa.getDB2Version().isUNO() && db2VersionSource.isUNO()) ||
	        		    (iwa.getDB2Version().isDB390() && db2VersionSource.isDB390()) ||
	        		    (iwa.getDB2Version().isDB400() && db2VersionSource.isDB400()) ||
	        		    (iwa.getDB2Version().isIBMCloudscape() && db2VersionSource.isIBMCloudscape()) )
	            	{
	        			iwa.setLikeServer(true);

	        		} else {
	        			iwa.setLikeServer(false);
	        		}
	            	
	            	iwa.setProjectSourceRoutine(routine);
	            	
	                // The static flag is set only for procedures. For a UDF the flag keeps
	                // whatever value it had before.
	                if (routine instanceof DB2Procedure) {
	                	if (Utility.isSQLJ((DB2Procedure) routine)) {
	                		iwa.setStatic(true);
	                	} else {
	                		iwa.setStatic(false);
	                	}
	                	
	                	// The model copy is re-pointed at the original schema and tagged with the
	                	// target project name before it is stored. Only the copy is changed, never
	                	// the routine picked in the dialog.
	                	DB2Procedure newSP = ModelUtil.getCopy((DB2Procedure) routine);
	                	newSP.setSchema(routine.getSchema());
	            		ProjectHelper.annotateWithProjectName(iwa.getProjectName(), newSP);
	            		iwa.setNewSP(newSP);
	                }
	                else if (routine instanceof DB2UserDefinedFunction) {
	                	DB2UserDefinedFunction newUDF = ModelUtil.getCopy((DB2UserDefinedFunction) routine);
	                	newUDF.setSchema(routine.getSchema());
	                	ProjectHelper.annotateWithProjectName(iwa.getProjectName(), newUDF);
	                	iwa.setNewUDF(newUDF);
	                }
	                
	        		iwa.setSrcLanguage(routine.getLanguage());
	        		
	        		// The text box shows "project/routineName" for display only. The real source
	        		// path is built separately below and written straight into iwa.
	        		txtSourceName.setText(sourceProjectName + File.separator + routine.getName());
					String fileName = Utility.getRoutineProjectLocation(routine) + File.separator + ((DB2Source) routine.getSource()).getFileName();
	        		iwa.setSourceFileName(fileName);
					
					iwa.setNewRoutineName(routine.getName());
					
					// This runs after the source file name and routine name are stored in iwa,
					// so isSupportedConfiguration sees the values of this selection.
					setPageComplete(validatePage());
					
					// This must come last, so that the option defaults are worked out from the
					// routine, language and names set above.
					iw.setOptionsDefaultValue();
	            }
			}
		}
	}
	
	/** (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }
    
    
    /** (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
     */
    public boolean isPageComplete() {
    	return super.isPageComplete() && validatePage();
    }

    /**
     * Handles <code>DefaultSelectionEvent</code>s in this page and the other pages of the wizard.
     * @param event the <code>DefaultSelectionEvent</code> to be handled
     */
	public void widgetDefaultSelected(SelectionEvent event) {
		// Nothing to do here
	}

	/**
	 * Handles <code>ModifyEvent</code>s in this page and the other pages of the wizard.
	 * @param e the <code>ModifyEvent</code> to be handled
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(txtSourceName)) {
			boolean result = true;

			if (btnFileSystem.getSelection()) {
				
				// In file mode, iwa's source file name is updated only for an existing file. After
				// a bad entry it keeps the last valid path.
				isValidFilename = checkFileName(txtSourceName.getText());
				
				if (isValidFilename) {
					iwa.setSourceFileName(txtSourceName.getText().trim());
				}
			}
			else if (btnProject.getSelection()) {
				// In project mode any non-blank text counts as valid. The real routine comes from
				// the projects dialog, not from this text.
				if (!txtSourceName.getText().trim().equals(""))  //$NON-NLS-1$
					isValidFilename = true;
				else
					isValidFilename = false;
			}

			// Pages are added or re-initialised before parsing, so the later pages exist when
			// parseFile fills in iwa.
			if (isValidFilename) {	
				propagateFilenameChange();
			}
			
			if (isValidFilename) {
				if (btnFileSystem.getSelection()) {
					result = parseFile();
				}
			}
			
			// update page completion only if the file could be parsed
			if (result) {
				setPageComplete(validatePage());
			}
		}
	}
	
	// check whether selection of file is acceptable
	/**
	 * Checks whether a valid page has been completed and we can move to the
	 * next page.
	 * @return true if a valid page has been completed and we can move to the next page
	 */
	public boolean validatePage() {
		boolean result = true;
		
		// The page is incomplete if the file is invalid in file mode, the text is blank in project
		// mode, or the setup is unsupported. A blank field clears the error text, so an empty page
		// shows no error.
		if ( (!iwa.isImportFromProject() && !isValidFilename) || (iwa.isImportFromProject() && txtSourceName.getText().trim().equals("")) || !isSupportedConfiguration())  //$NON-NLS-1$
		{
			if (txtSourceName.getText().trim().equals("")) //$NON-NLS-1$
				setErrorMessage(null);
			result = false;
		} else {
			result = true;
			setErrorMessage(null);
		}
		return result;
	}
	
	// Some source filetypes not supported
	private boolean isSupportedConfiguration() {
		boolean result = true;
		
		ConnectionInfo connectionInfo = iwa.getConnectionInfo();
		DB2Version dbVersion = DB2Version.getSharedInstance(connectionInfo);
		
		// Folder type 6 accepts only script-style extensions (.db2, .clp, .sql, .psm), matched
		// without regard to case. Project imports skip this check.
		if (iwa.getFolderType() == 6) {
			
			if (!iwa.isImportFromProject() && !iwa.getSourceFileName().toLowerCase().endsWith(".db2") && //$NON-NLS-1$
					!iwa.getSourceFileName().toLowerCase().endsWith(".clp") && //$NON-NLS-1$
					!iwa.getSourceFileName().toLowerCase().endsWith(".sql") && //$NON-NLS-1$
					!iwa.getSourceFileName().toLowerCase().endsWith(".psm") ) { //$NON-NLS-1$

				setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_UDF);
				result = false;
			}
			
		} else {
			
			if (Utility.isUniversalDriver(iwa.getConnectionInfo(), false)) {
				// With the universal driver, support is: UNO 8.2 or later, or 8.1 for SQL only;
				// DB390 7 or later; Cloudscape with Java that is not a .sqlj file; DB400 with SQL,
				// or with Java from 5.3 on.
				if ((dbVersion.isUNO() && (dbVersion.isAtLeast(8,2) || (dbVersion.isExactly(8,1) && iwa.getSrcLanguage().equalsIgnoreCase("SQL")))) ||
					(dbVersion.isDB390() && dbVersion.isAtLeast(7)) ||
					(dbVersion.isIBMCloudscape() && iwa.getSrcLanguage().equalsIgnoreCase("Java") && !iwa.getSourceFileName().endsWith(".sqlj")) ||
					(dbVersion.isDB400() && (iwa.getSrcLanguage().equalsIgnoreCase("SQL") || (dbVersion.isAtLeast(5,3) && iwa.getSrcLanguage().equalsIgnoreCase("Java")))))
					result = true;
				else {
					result = false;
					
					// A Java rejection that is not on Cloudscape gets the driver-limit message.
					// Other rejected languages fail with no new error text.
					if (dbVersion.isIBMCloudscape() && (!iwa.getSrcLanguage().equalsIgnoreCase("Java") || iwa.getSourceFileName().endsWith(".sqlj")))
						setErrorMessage(RoutinesMessages.CLOUDSCAPE_SUPPORTS_ONLY_JAVA);
	                else if (iwa.getSrcLanguage().equalsIgnoreCase("Java"))
	                    setErrorMessage(RoutinesCoreMessages.ERROR_JCC_DRIVER_LIMITATION);
				}
			} else if (iwa.getDB2Version().isDB400() && !dbVersion.isAtLeast(5,3) && iwa.getSrcLanguage().equalsIgnoreCase("Java")) {
				if(iwa.getRoutine().getLanguage().equalsIgnoreCase("Java")) {
					setErrorMessage(RoutinesMessages.UNSUPPORT_MESSAGE_3);
					result = false;
				}
			} else if (dbVersion.isIBMCloudscape() && (!iwa.getSrcLanguage().equalsIgnoreCase("Java") || iwa.getSourceFileName().endsWith(".sqlj"))) {
				setErrorMessage(RoutinesMessages.CLOUDSCAPE_SUPPORTS_ONLY_JAVA);
				result = false;
			}
		}
		
		return result;
	}
	
	/**
	 * Propagates information about the change in filename to other elements of the wizard.
	 */
	protected void propagateFilenameChange() {
		if (txtSourceName.getText() != null && !txtSourceName.getText().trim().equals("")) { //$NON-NLS-1$
			// The extra pages are added only once, while the wizard still has fewer than two
			// pages. After that, each valid name change only re-initialises them.
			if (((ImportRoutineWizard)getWizard()).getPageCount() < 2) {
				((ImportRoutineWizard)getWizard()).addAdditionalPages();
			}
			((ImportRoutineWizard)getWizard()).initPages();				
		}
	}
	
	/**
	 * Propagates information about the change in file/project to other elements of the wizard.
	 */
	protected void propagateFileProjectChange() {
		// Clear the location txtBox.
		txtSourceName.setText(""); //$NON-NLS-1$
		((ImportRoutineWizard)getWizard()).initPages();				

	}
	
	/**
	 * Checks whether the specified filename denotes a valid file.
	 * @param filename the filename to be checked
	 * @return true if the specified filename denotes a valid file
	 */
	private boolean checkFileName(String filename) {
		boolean result = false;
		// avoid immediate error message when an empty file name is entered
		if (!filename.equals("")) { //$NON-NLS-1$
			// The name is trimmed for the file check and stored trimmed by the caller. An
			// exactly empty name returns false without setting any error.
			File fTest = new File(filename.trim());
			if (fTest.isFile()) {
				result = true;
				setErrorMessage(null);
			}
			else {
				setErrorMessage(RoutinesMessages.SOURCEPAGE_FILEERROR);
			}
		}
		
		return result;
	}

	/**
	 * Returns the next page to be displayed in the wizard.
	 * @return the next page to be displayed in the wizard
	 */
	public IWizardPage getNextPage() {
		// Project imports jump straight to the options page and bypass the file option pages that
		// follow in normal order.
		if (iwa.isImportFromProject()) {
			// skip file options page if importing from project
			return iw.optionsPage;
		}
		else {
			return super.getNextPage();
		}
	}
	
	/**
	 * Parses the contents of the source file.
	 * @return true on successful parse of the file contents
	 */
	public boolean parseFile() {
		setErrorMessage(null);
		boolean parseResult = iwa.doParse();
		
		if (parseResult) {
			setPageComplete(validatePage());
		}
		else {
			// The failure message depends first on folder type 6, then on DB400 at 5.2 or below,
			// then on Cloudscape or Derby, and otherwise uses the general message.
			if (iwa.getFolderType() == 6)
				setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_UDF);
			else if (iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtMost(5, 2))
				setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_SQL);
			else if(iwa.getDB2Version().isIBMCloudscape() || iwa.getDB2Version().isDerby() )
				setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_JAVA);
			else
				setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE);
			
			setPageComplete(false);
		}
		
		return parseResult;
	}
}
