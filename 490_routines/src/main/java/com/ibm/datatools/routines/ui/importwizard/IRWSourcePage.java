/*
 * Implements the first page of the routine import wizard, where the user picks a source either as
 * a file on disk or as a routine in a data project. The choice is recorded in the shared
 * ImportWizardAssist (iwa), which the wizard's later pages read. The radio buttons flip iwa's
 * import-from-project flag and clear the name field. Browse opens either a file dialog or a
 * projects dialog. Edits to the name or terminator fields drive terminator setup, parsing and
 * validation. initialize must run before any event arrives, since every handler dereferences iwa
 * and iw.
 */
package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.ui.MessagesDiagnoser;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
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

public class IRWSourcePage extends WizardPage implements SelectionListener, ModifyListener{

	/**
	 * Dialog-settings section and key under which the directory of the last browsed file is
	 * remembered between wizard runs.
	 */
	protected static final String SETTINGS_SECTION_NAME = "com.ibm.datatools.routines.ui.ImportWizard";
	protected static final String SETTING_SOURCE_DIRECTORY = "SourceDirectory";
	protected Composite control;									// the widget group;
	private Button btnBrowse; 
	private Button btnFileSystem;
	private Button btnProject;
	private Text txtSourceName;
	private Text txtSeparator;
	
	private Composite fileDialogParent;
	protected ImportWizardAssist iwa;
	protected ImportRoutineWizard iw;
	/**
	 * Set by modifyText. In file mode it is true only when the trimmed text names an existing
	 * file; in project mode it is true when the text is non-blank. validatePage reads it.
	 */
	private boolean isValidFilename;
	
	public IRWSourcePage(String pageName) {
		super(pageName);			// call parent constructor
		this.setTitle(RoutinesMessages.SOURCEPAGE_TITLE);
		this.setDescription(RoutinesMessages.SOURCEPAGE_DESC);
		// Starts false, so validatePage rejects the page until a source has been entered.
		this.isValidFilename = false;
	}

	public void initialize(ImportWizardAssist iwa){
		this.iwa = iwa;
		// The page must already belong to an ImportRoutineWizard when this runs, or the cast fails
		// or stores null.
		this.iw = (ImportRoutineWizard)this.getWizard();
	}
	
	public boolean isCurrent(){
		return this.isCurrentPage();
	}
	
	/**
	 * Builds a group holding the two mode radios, then a three-column row with the name label,
	 * text and Browse button, followed by the terminator row.
	 */
	public void createControl(Composite parent) {
		this.control = new Composite(parent, SWT.NONE);
		this.fileDialogParent = parent;
		GridLayout gridLayout = new GridLayout(); 
		gridLayout.numColumns = 1;
		control.setLayout(gridLayout);
		
		Group grpSource = new Group(control, SWT.NULL);
		grpSource.setText(RoutinesMessages.SOURCEPAGE_LOCATION);
		GridData gdSource = new GridData();
		gdSource.horizontalAlignment = GridData.FILL;
		gdSource.grabExcessHorizontalSpace = true;
		grpSource.setLayoutData(gdSource);
		
		GridLayout glSource = new GridLayout();
		glSource.numColumns = 1;
		glSource.horizontalSpacing = 75;
		grpSource.setLayout(glSource);

		this.btnFileSystem = new Button(grpSource, SWT.RADIO); 
		this.btnFileSystem.setText(RoutinesMessages.SOURCEPAGE_FILESYSTEM);
		GridData gdFileSystem = new GridData(GridData.FILL_HORIZONTAL);
		gdFileSystem.horizontalSpan = 1;
		this.btnFileSystem.setLayoutData(gdFileSystem);
		this.btnFileSystem.addSelectionListener(this);
		// File-system mode is the initial selection. modifyText and the Browse handler decide the
		// mode from the radio state, while the radio handlers compare against iwa's flag.
		this.btnFileSystem.setSelection(true);
		
		this.btnProject = new Button(grpSource, SWT.RADIO); 
		this.btnProject.setText(RoutinesMessages.SOURCEPAGE_PROJECT);
		GridData gdProject = new GridData(GridData.FILL_HORIZONTAL);
		gdProject.horizontalSpan = 1;
		this.btnProject.setLayoutData(gdProject);
		this.btnProject.addSelectionListener(this);
		
		GridData gdComp2 = new GridData();
		gdComp2.horizontalAlignment = GridData.FILL;
		Composite comp2 = new Composite(this.control, SWT.NULL);
		comp2.setLayoutData(gdComp2);
		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 3;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		comp2.setLayout(glComp2);	
			
		GridData gdLbl1 = new GridData(); 
		Label lbl1 = new Label(comp2, SWT.NULL);
		lbl1.setText(RoutinesMessages.SOURCEPAGE_NAME);
		lbl1.setLayoutData(gdLbl1);
		
		GridData gdTextField = new GridData(GridData.FILL_HORIZONTAL);
		this.txtSourceName = new Text(comp2, SWT.BORDER);
        this.txtSourceName.setLayoutData(gdTextField);
        this.txtSourceName.addModifyListener(this);
		this.btnBrowse = new Button(comp2, SWT.NULL);
		GridData gdButton = new GridData(); 
		gdButton.grabExcessHorizontalSpace = false;
		gdButton.horizontalAlignment = SWT.END; 
		this.btnBrowse.setText(RoutinesMessages.IMPORT_BROWSE);
		this.btnBrowse.setLayoutData(gdButton);
		this.btnBrowse.addSelectionListener(this);
		this.btnBrowse.setToolTipText(RoutinesMessages.TT_IMPORT_SOURCEPAGE_BTNFILECHOOSER );
		
		// SQL statement terminator field
		addSeparatorField(comp2);
		
		// Attaches the context-help id to the whole page control.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.control, "com.ibm.datatools.routines.infopop.importwiz_source");
		this.setControl(this.control);
	}
	
	/**
	 * The label and the text take the first two cells of the three-column parent. The text stays
	 * disabled until modifyText detects an SQL source file that needs a statement terminator.
	 */
	private void addSeparatorField(Composite parent) {
		Label label = new Label(parent, SWT.NULL);
		label.setText(RoutinesMessages.IMPORT_TERMINATOR);
		GridData lData = new GridData();
		lData.horizontalAlignment = SWT.LEFT;
		label.setLayoutData(lData);
		
		this.txtSeparator = new Text(parent, SWT.BORDER);
        this.txtSeparator.addModifyListener(this);
		GridData textData = new GridData();
		textData.grabExcessHorizontalSpace = true;
		textData.horizontalAlignment = GridData.FILL;
		this.txtSeparator.setLayoutData(textData);
		this.txtSeparator.setEnabled(false);
	}
	
	public String getSeparator(){
		return this.txtSeparator.getText();
	}
	/**
	 * Each radio acts only when iwa's flag differs from the chosen mode, so reselecting the
	 * current radio keeps the entered name. On a real switch it toggles the name field, flips the
	 * flag and validates. propagateFileProjectChange then clears the name, which fires modifyText,
	 * and reinitializes the pages.
	 */
	public void widgetSelected(SelectionEvent arg0) {
		if (arg0.getSource().equals(this.btnFileSystem)) {
			if (this.iwa.isImportFromProject()) {
				this.txtSourceName.setEnabled(true);
				this.iwa.setImportFromProject(false);
				this.setPageComplete(this.validatePage());
				this.propagateFileProjectChange();
			}
		} else if (arg0.getSource().equals(this.btnProject)) {
			if (!this.iwa.isImportFromProject()) {
				// In project mode the name field is read-only for the user; only the projects
				// dialog fills it.
				this.txtSourceName.setEnabled(false);
				this.iwa.setImportFromProject(true);
				this.setPageComplete(this.validatePage());
				this.propagateFileProjectChange();
			}
		} else if (arg0.getSource().equals(this.btnBrowse)) {				
			if (this.btnFileSystem.getSelection()) {
				// open a FileDialog instance
				FileDialog fileDialog = new FileDialog(this.fileDialogParent.getShell(), SWT.OPEN);
								// set some UI properties
				fileDialog.setText(RoutinesMessages.IMPORT_FILE_CHOOSER_TITLE);
				// The path is null when no directory was saved yet.
				fileDialog.setFilterPath(this.loadFileSetting());
				this.setSupportedExtension(fileDialog);

				// open the dialog
				String filename = fileDialog.open();
				if (filename != null) {
					// setText fires modifyText, which checks the file, sets up the terminator and
					// parses before saveFileSetting records the directory. A file source is never
					// treated as coming from a like server.
					this.txtSourceName.setText(filename); 
					this.saveFileSetting(filename);
					this.iwa.setLikeServer(false);
				}
			}
			else if (this.btnProject.getSelection()) {
				IRWProjectsDialog projectsDialog = null;
				projectsDialog = this.createProjectDialog();
				projectsDialog.open();
				// A cancelled dialog leaves every iwa value and the name field unchanged.
				if (projectsDialog.getReturnCode() == Window.OK ) {
					
					String sourceProjectName = "";
					DB2Routine routine = (DB2Routine) projectsDialog.getResultObject();
					sourceProjectName = ProjectHelper.getProjectName(routine);
					IConnectionProfile sourceProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
					DB2Version db2VersionSource = DB2Version.getSharedInstance( sourceProfile );
					DB2Version db2VersionTarget =  iwa.getDB2Version();
					// Because && binds tighter than ||, each line is its own pair test. likeServer
					// is true only when the source project's server and the target are the same
					// family: LUW, z/OS, i5/OS or Cloudscape. For example, an LUW source imported
					// into a z/OS target gives false.
					if ( db2VersionTarget.isUNO() && db2VersionSource.isUNO() 	//LUW Target, LUW Source
							|| db2VersionTarget.isDB390()&& db2VersionSource.isDB390() 	//zOS Target, zOS Source
							|| db2VersionTarget.isDB400()&& db2VersionSource.isDB400()	//i5/OS 	Target, i5/OS 	Source
							|| db2VersionTarget.isIBMCloudscape() && db2VersionSource.isIBMCloudscape()					//IBM Cloudscape 	Target, IBM Cloudscape 	Source
					 )
					{
						this.iwa.setLikeServer(true);
					}
					else{
						this.iwa.setLikeServer(false);
					}
					
				this.iwa.setProjectSourceRoutine(routine);
				if (routine instanceof DB2Procedure) {
					if(Utility.isSQLJ((DB2Procedure)routine))
						this.iwa.setStatic(true);
					else
						this.iwa.setStatic(false);
					// The copy returned by ModelUtil, not the project routine itself, becomes
					// iwa's new procedure. Its schema is set explicitly from the source routine.
					DB2Procedure newSP = ModelUtil.getCopy((DB2Procedure)routine);
					newSP.setSchema(routine.getSchema());
					this.iwa.setNewSP(newSP);
				}
				else if (routine instanceof DB2UserDefinedFunction ){
					DB2UserDefinedFunction newUDF = ModelUtil.getCopy((DB2UserDefinedFunction)routine);
					newUDF.setSchema(routine.getSchema());
					this.iwa.setNewUDF(newUDF);
				}
				this.iwa.setSrcLanguage(routine.getLanguage());
				
				// Shows project and routine name joined by the platform separator, for example
				// "Proj" and "PROC1" give "Proj/PROC1" on Unix. This fires modifyText, which in
				// project mode marks the name valid and calls initPages before the source file
				// name and catalog name below are stored.
				this.txtSourceName.setText(sourceProjectName + File.separator + routine.getName());
				// The file actually read is the routine's project location plus the file name held
				// by its DB2Source.
				String fileName = Utility.getRoutineProjectLocation(routine) + File.separator + ((DB2Source)routine.getSource()).getFileName();
				this.iwa.setSourceFileName(fileName);
				this.iwa.setCatRoutineName(routine.getName());
				// Validation runs after the source file name is stored, so it sees this selection.
				this.setPageComplete(this.validatePage());
				// The options page defaults are reset once the new routine's values are in iwa.
				this.iw.setOptionsDefaultValue();
				}
			}
		}
	}
	/**
	 * For Cloudscape targets only *.java files are offered. Folder type 4 selects procedure
	 * filters and type 6 selects function filters from the wizard's arrays. The i5/OS term applies
	 * only from V5R3. Any combination not matched sets no filter, so the dialog's default applies.
	 */
	protected void setSupportedExtension(FileDialog fileDialog){
		if(iwa.getDB2Version().isIBMCloudscape()){
     	    fileDialog.setFilterExtensions(new String[]{"*.java"
     	    });
     	}else if(iwa.getFolderType() == 4){	// procedures folder
     	    if(iwa.getDB2Version().isUNO()
     	            || iwa.getDB2Version().isDB390()
     	            || ( iwa.getDB2Version().isDB400()) &&
     	            ( iwa.getDB2Version().isAtLeast(5, 3)) )
     	        fileDialog.setFilterExtensions(iw.importFileTypes);
     	    else if ( iwa.getDB2Version().isOracle()||iwa.getDB2Version().isIDS() )
     	        fileDialog.setFilterExtensions(iw.importFileTypesPLSQLSP);
     	}else if(iwa.getFolderType() == 6){	// functions folder
     		
     		if(iwa.getDB2Version().isOracle()||iwa.getDB2Version().isIDS() )
     			fileDialog.setFilterExtensions(iw.importFileTypesPLSQLUDF);
     		else
     			fileDialog.setFilterExtensions(iw.importFileTypesUDF);
     	}
	}
	
	/**
	 * The dialog receives every data project, plus the folder type, current project name and
	 * target version so it can limit what may be picked.
	 */
	protected IRWProjectsDialog createProjectDialog() {
		IRWProjectsDialog projectsDialog = new IRWProjectsDialog(this.getShell(), ProjectHelper
				.getDataProjects(), this.iwa.getFolderType(), this.iwa.getProjectName(), this.iwa
				.getDB2Version());
		return projectsDialog;
	}

	/**
	 * Next is enabled only when isPageComplete passes, which re-runs validatePage.
	 */
	public boolean canFlipToNextPage(){
		return this.isPageComplete();
	}

	/**
	 * Requires both the stored completion flag and a fresh validatePage. Calling it can therefore
	 * also change the page's error message.
	 */
	public boolean isPageComplete(){
		return super.isPageComplete() && this.validatePage();
	}

	public void widgetDefaultSelected(SelectionEvent arg0) {
	}

	/**
	 * Called when the source name or the terminator text changes.
	 */
	public void modifyText(ModifyEvent e) {
		Object source = e.getSource();
		if (source.equals(this.txtSourceName) || source.equals(this.txtSeparator) ){
			boolean result = true;
			if (this.btnFileSystem.getSelection()) {
				if (source.equals(this.txtSourceName) ){
					// In file mode only edits to the name re-check the file. Terminator edits go
					// straight to parsing below.
					this.isValidFilename = this.checkFileName(this.txtSourceName.getText());
					if(this.isValidFilename){
						this.iwa.setSourceFileName(this.txtSourceName.getText().trim());
						String language = this.iwa.getSrcLanguage();
						// The listener is detached while the terminator is set from code, so that
						// setText does not re-enter modifyText and parse a second time. It is
						// reattached after the if/else.
						this.txtSeparator.removeModifyListener(this);
						// The terminator applies only to SQL sources that do not end in .spxmi,
						// .spsql or .udfxmi. For example, "p.sql" in SQL enables the field and
						// prefills it with the detected terminator, or leaves it empty when none
						// is found.
						if(language.equals("SQL")&& !this.iwa.getSourceFileName().endsWith(".spxmi")
								&&!this.iwa.getSourceFileName().endsWith(".spsql")&&
								!this.iwa.getSourceFileName().endsWith(".udfxmi")){
							this.txtSeparator.setEnabled(true);
							String terminator = this.iwa.determineStatementTerminator();
							if(terminator!=null){
								this.txtSeparator.setText(terminator);
							}
							else{
								this.txtSeparator.setText("");
							}
						}
						else{
							this.txtSeparator.setEnabled(false);
							this.txtSeparator.setText("");	
						}
						this.txtSeparator.addModifyListener(this);
					}
				}
				
			}
			else if (this.btnProject.getSelection()) {
				// In project mode any non-blank name counts as valid. The terminator is always
				// disabled and cleared, without firing this listener.
				if(this.txtSourceName.getText().trim().length()!=0)
					this.isValidFilename = true;
				else
					this.isValidFilename = false;
				this.txtSeparator.setEnabled(false);
				this.txtSeparator.removeModifyListener(this);
				this.txtSeparator.setText("");
				this.txtSeparator.addModifyListener(this);
			}
			// A valid source updates the pages, and in file mode it is parsed as well. When
			// parsing fails, result becomes false and validation is skipped, since parseFile has
			// already marked the page incomplete.
			if(this.isValidFilename){
				this.propagateFilenameChange(); 
				if (this.btnFileSystem.getSelection())
					result = this.parseFile();
			}
			if (result)
				this.setPageComplete(this.validatePage());
			
		}
	}

	/**
	 * Checks run in order. An enabled but empty terminator is rejected first. Next comes source
	 * validity, where isSupportedConfiguration is evaluated only when the source itself passed,
	 * because || short-circuits.
	 */
	public boolean validatePage() {
		boolean result = true;
		if (this.txtSeparator.getEnabled()&& this.txtSeparator.getText().length() == 0){
			result = false;
			this.setErrorMessage(Utility.stripMnemonic(RoutinesMessages.IMPORT_TERMINATOR) +
					": " + MessagesDiagnoser.SMART_DIAG_E760);
		}
		else{
			if ((!this.iwa.isImportFromProject() && !this.isValidFilename) ||( this.iwa.isImportFromProject() 
							&& this.txtSourceName.getText().length() == 0)
							||!this.isSupportedConfiguration())  {
						// A blank name clears any message so an empty field shows no error. A
						// non-blank name keeps the message already set by checkFileName or
						// isSupportedConfiguration.
						if(this.txtSourceName.getText().trim().length()==0)
							this.setErrorMessage(null);
						result = false;
					}
					else {
						result = true;
						this.setErrorMessage(null);
					}
			}
		return result;
	}

	/* (non-Javadoc)
	 * To check if the target server support the selected source language
	 * @return
	 */
	private boolean isSupportedConfiguration() {
		boolean result = true;
		DB2Version db2Version = iwa.getDB2Version();
		if(iwa.isImportFromXMIFile()&& iwa.getSrcLanguage().equalsIgnoreCase("Java")){
			result = false;
			this.setErrorMessage(NLS.bind(RoutinesMessages.MSG_INFO_106, iwa.getSrcLanguage()));
		}
		else{
			if(Utility.isUniversalDriver(iwa.getConnectionInfo(), false)){
				// Accepted with the universal driver: LUW 8.2+, or LUW 8.1 with SQL; z/OS 7+; IDS
				// 11+ with SPL; Cloudscape with non-SQLJ Java; i5/OS with SQL, or with Java from
				// V5R3. For example, LUW 8.1 with Java fails.
				if(
						(db2Version.isUNO() &&
								(db2Version.isAtLeast(8, 2) || ( db2Version.isExactly(8,1) && iwa.getSrcLanguage().equalsIgnoreCase("SQL"))
										))		//SQL/PL UNO + RESET
						|| (db2Version.isDB390()&& db2Version.isAtLeast(7))										//SQL/PL DB390 + RESET
						|| (db2Version.isIDS() && db2Version.isAtLeast(11) && iwa.getSrcLanguage().equalsIgnoreCase("SPL")) //SPL IDS + RESET
						|| (db2Version.isIBMCloudscape()&& iwa.getSrcLanguage().equalsIgnoreCase("Java")&& !iwa.getSourceFileName().endsWith(".sqlj"))	//JAVA Cloudscape 
						|| (db2Version.isDB400() && (iwa.getSrcLanguage().equalsIgnoreCase("SQL") ||															//i5OS			
								(db2Version.isAtLeast(5, 3) && iwa.getSrcLanguage().equalsIgnoreCase("Java")
								)))
			  )
					result = true;
				else {
			    result = false;
			    // The rejection message depends on the case: Cloudscape with non-Java or SQLJ,
			    // then any Java source, then IDS. Other rejected cases return false without
			    // setting a message.
			    if ( db2Version.isIBMCloudscape() && (!iwa.getSrcLanguage().equalsIgnoreCase("Java") ||
			             iwa.getSourceFileName().endsWith(".sqlj")))
			        setErrorMessage(RoutinesMessages.CLOUDSCAPE_SUPPORTS_ONLY_JAVA); //No SQLJ
			    else 
			        if (iwa.getSrcLanguage().equalsIgnoreCase("Java") )
			            setErrorMessage(RoutinesCoreMessages.ERROR_JCC_DRIVER_LIMITATION);
			        else
			            if (db2Version.isIDS())
			                setErrorMessage(NLS.bind(RoutinesMessages.MSG_INFO_106, iwa.getSrcLanguage()));			    
			    }
			}
			else if(iwa.getDB2Version().isDB400() && !db2Version.isAtLeast(5, 3) && iwa.getSrcLanguage().equalsIgnoreCase("Java")){	//JAVA on i5OS before V5R3
				if(iwa.getRoutine().getLanguage().equalsIgnoreCase("Java")){
					this.setErrorMessage(RoutinesMessages.UNSUPPORT_MESSAGE_3);
					result = false;
				}
			}
			else if(db2Version.isIBMCloudscape()&& (!iwa.getSrcLanguage().equalsIgnoreCase("Java") || 
			        iwa.getSourceFileName().endsWith(".sqlj"))){  //No SQLJ
			    this.setErrorMessage(RoutinesMessages.CLOUDSCAPE_SUPPORTS_ONLY_JAVA);
			    result = false;
			        
			}
			else
			   result = true;
		}
		return result;
	}

	/**
	 * Adds the additional wizard pages if needed and updates the pages
	 * when a source name has been entered.
	 */
	protected void propagateFilenameChange() {
		// The additional pages are added only while the wizard holds fewer than two pages, but
		// they are reinitialized on every non-empty name.
		if (this.txtSourceName.getText() != null && this.txtSourceName.getText().length() != 0) {
			if (((ImportRoutineWizard) getWizard()).getPageCount() < 2)
				((ImportRoutineWizard) this.getWizard()).addAdditionalPages();
			// update pages whenever file changes
			((ImportRoutineWizard) this.getWizard()).initPages();
		}
	}

	/**
	 * This method will be called only on selection change between "from file system" to "from project".
	 */
	protected void propagateFileProjectChange() {
		// Clearing the text fires modifyText. In either mode an empty name leaves isValidFilename
		// false with no error shown.
		this.txtSourceName.setText("");				
		// update pages whenever file/project changes
		((ImportRoutineWizard) this.getWizard()).initPages();
	}

	/**
	 * An empty string returns false without a message. Any non-empty text that is not an existing
	 * file, including a directory, shows SOURCEPAGE_FILEERROR.
	 */
	private boolean checkFileName(String filename) {
		// The name is trimmed for the file test, and the caller stores it trimmed; surrounding
		// spaces still count as a non-empty entry.
		if (!filename.equals("") && (new File(filename.trim())).isFile()) {
			this.setErrorMessage(null);
			return true;
		}
		if(!filename.equals(""))
			this.setErrorMessage(RoutinesMessages.SOURCEPAGE_FILEERROR); 
		return false;
	}

	/**
	 * Project mode jumps straight to the options page. File mode follows the wizard's normal page
	 * order.
	 */
	public IWizardPage getNextPage() {
		if (this.iwa.isImportFromProject()) {
			return this.iw.optionsPage;
		} else {
			return super.getNextPage();
		}
	}

	// The page is completed only after the file was parsed successfully.
	public boolean parseFile(){
		this.setErrorMessage(null);
		String terminator = null;
		if(this.txtSeparator.getEnabled()){
			 terminator = this.txtSeparator.getText();
			 this.iwa.setStatementSeparator(terminator);
		}
		boolean parseResult = this.iwa.doParse();
		if(parseResult){
			this.setPageComplete(this.validatePage());
		}
		else{
			// When parsing fails, the message depends on the folder: functions get the UDF
			// message. For procedures it is the SQL message on i5/OS up to V5R2, the general
			// message on servers other than Cloudscape or Derby, and the Java message on
			// Cloudscape or Derby.
			if(this.iwa.getFolderType() == 6){	// functions folder
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_UDF);
			}else{
			    if(iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtMost(5, 2))
                    this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_SQL);
			    else if(!iwa.getDB2Version().isIBMCloudscape() && !iwa.getDB2Version().isDerby())
                    this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE);
			    else
			        this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_JAVA);
			}
			this.setPageComplete(false);
		}
		
		return parseResult;
	}

	/**
	 * Returns null when the section or the key has never been stored.
	 */
	protected String loadFileSetting() {
		IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);  
		String path = null;
		if(settings!=null) {
			path = settings.get(SETTING_SOURCE_DIRECTORY);
		} 
		return path;
	}
	
	/**
	 * Creates the section on the first save. A file path is reduced to its parent directory, for
	 * example "/home/u/src/p.sql" stores "/home/u/src".
	 */
	protected void saveFileSetting(String filename) {
		IDialogSettings settings = RoutinesPlugin.getDefault().getDialogSettings();
		if(settings.getSection(SETTINGS_SECTION_NAME)!=null) {
			settings = settings.getSection(SETTINGS_SECTION_NAME);
		}
		else {
			settings = settings.addNewSection(SETTINGS_SECTION_NAME);
		}
		File file = new File( filename );
		if( !file.isDirectory() ) {
			file = file.getParentFile();
		}
		settings.put(SETTING_SOURCE_DIRECTORY, file.getAbsolutePath());
	}
}
