package com.ibm.datatools.routines.ui.imports;

import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.common.ui.MessagesDiagnoser;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;
import com.ibm.debug.spd.trigger.util.TriggerModelUtil;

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

/**
 * The source page in the Import SP/UDF wizard where the user specifies where the source
 * file has come from.
 */
public class IRWSourcePage extends WizardPage implements SelectionListener, ModifyListener 
{
  // DIALOG_SETTING 
  protected static final String SETTINGS_SECTION_NAME = 
    "com.ibm.datatools.routines.ui.ImportWizard"; //$NON-NLS-1$
  protected static final String SETTING_SOURCE_DIRECTORY = "SourceDirectory"; //$NON-NLS-1$

  // WIDGETS THIS PAGE 
  protected Composite control;
  private Button btnBrowse;    //browse button
  private Button btnFileSystem; //radio button
  private Button btnProject;    //radio button
  private Text txtSourceName;  //NAME field
  private Text txtSeparator;//statement termination 
  private Composite fileDialogParent;//parent of the file chooser
  
  protected ImportWizardAssist iwa;//interacts with the model
  protected ImportRoutineWizard iw;//wizard

  private boolean isValidFilename;//flag to determine if the filename specified is valid
  
  public IRWSourcePage(String name)
  {
    super(name);
    setTitle(RoutinesMessages.SOURCEPAGE_TITLE);
    setDescription(RoutinesMessages.SOURCEPAGE_DESC);
    isValidFilename = false;
  }//constr


  /**
   * Initializes this page with the model and the wizard.
   * @param iwa ImportWizardAssist
   */
  public void initialize(ImportWizardAssist iwa)
  { 
    // The wizard is cast to ImportRoutineWizard, so this page only works inside that wizard.
    this.iwa = iwa;
    iw = (ImportRoutineWizard)getWizard(); 
  }//init

  public boolean isCurrent()
  {
    return isCurrentPage();
  } //isCurrent

  /**
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
   */
  public void createControl(Composite parent) 
  {
    control = new Composite(parent, SWT.NONE);
    fileDialogParent = parent;//parent of the file chooser in case it is required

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

    btnFileSystem = new org.eclipse.swt.widgets.Button(grpSource, SWT.RADIO);
    btnFileSystem.setText(RoutinesMessages.SOURCEPAGE_FILESYSTEM);
    GridData gdFileSystem = new GridData(GridData.FILL_HORIZONTAL);
    gdFileSystem.horizontalSpan = 1;

    btnFileSystem.setLayoutData(gdFileSystem);
    btnFileSystem.addSelectionListener(this);
    //default selection
    btnFileSystem.setSelection(true);

    btnProject = new org.eclipse.swt.widgets.Button(grpSource, SWT.RADIO);
    btnProject.setText(RoutinesMessages.SOURCEPAGE_PROJECT);
    GridData gdProject = new GridData(GridData.FILL_HORIZONTAL);
    gdProject.horizontalSpan = 1;

    btnProject.setLayoutData(gdProject);
    btnProject.addSelectionListener(this);

    //create and set up the second row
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
    txtSourceName = new org.eclipse.swt.widgets.Text(comp2, SWT.BORDER);
    txtSourceName.setLayoutData(gdTextField);
    txtSourceName.addModifyListener(this);

    btnBrowse = new org.eclipse.swt.widgets.Button(comp2, SWT.NONE);
    GridData gdButton = new GridData();
    gdButton.grabExcessHorizontalSpace = false;
    gdButton.horizontalAlignment = SWT.END;
    btnBrowse.setText(RoutinesMessages.IMPORT_BROWSE);
    btnBrowse.setLayoutData(gdButton);
    btnBrowse.addSelectionListener(this);
    btnBrowse.setToolTipText(RoutinesMessages.TT_IMPORT_SOURCEPAGE_BTNFILECHOOSER);
    
    addSeparatorField(comp2);

    PlatformUI.getWorkbench().getHelpSystem().setHelp
      (control, "com.ibm.datatools.routines.infopop.importwiz_source"); //$NON-NLS-1$
            
    setControl(control);
  }//create
  
  /**
   * Create a separator text field widget
   * @param parent
   */
  private void addSeparatorField(Composite parent)
  {
    Label label = new Label(parent, SWT.NONE);
    label.setText(RoutinesMessages.IMPORT_TERMINATOR);

    GridData lData = new GridData();
    lData.horizontalAlignment = SWT.LEFT;
    label.setLayoutData(lData);

    txtSeparator = new Text(parent, SWT.BORDER);
    txtSeparator.addModifyListener(this);

    GridData textData = new GridData();
    textData.grabExcessHorizontalSpace = true;
    textData.horizontalAlignment = GridData.FILL;
    txtSeparator.setLayoutData(textData);
    
    // disable - this will be enabled only for certain type of files
    txtSeparator.setEnabled(false);
  }
  
  /**
   * 
   * @return The statement terminator
   */
  public String getSeparator()
  {
    return txtSeparator.getText();    
  }

  /**
   * Handle widget events.
   * @see org.eclipse.swt.events.SelectionListener#widgetSelected(SelectionEvent)
   */
  public void widgetSelected(SelectionEvent arg0) 
  {
    if (arg0.getSource().equals(btnFileSystem)) 
    {
      // Work is done only when the mode actually changes, so re-clicking the already selected
      // radio button does not clear the name or reinitialise the pages.
      if (iwa.isImportFromProject())
      {
        txtSourceName.setEnabled(true);
        iwa.setImportFromProject(false);
        // trigger re-validation of the page
        setPageComplete(this.validatePage());
        // this change affects the options page and connection page
        propagateFileProjectChange();        
      }
    } 
    else if (arg0.getSource().equals(btnProject)) 
    {
      if (!iwa.isImportFromProject())
      {
        //set name field disabled
        txtSourceName.setEnabled(false);//name widgets should be disabled
        iwa.setImportFromProject(true);
        // trigger re-validation of the page
        setPageComplete(this.validatePage());
        // this change affects the options page and connection page
        propagateFileProjectChange();        
      }
    }
    else if (arg0.getSource().equals(btnBrowse)) 
    {
      if (btnFileSystem.getSelection())
      {
        //ask what file to import. should have a filter.
        FileDialog fileDialog = new FileDialog
          (fileDialogParent.getShell(), SWT.OPEN);

        fileDialog.setText(RoutinesMessages.IMPORT_FILE_CHOOSER_TITLE);
        fileDialog.setFilterPath(loadFileSetting());
        
        setSupportedExtension(fileDialog);//sets the file types supported

        String filename = fileDialog.open();
        if (filename != null) 
        {
          //store the filename for future use
          txtSourceName.setText(filename);
          saveFileSetting(filename);
          // A file chosen from disk carries no server information, so source and target are
          // assumed to be possibly different databases.
          iwa.setLikeServer(false);// means source & target could assume to be diff dbs
        }
      }
      else if (btnProject.getSelection())
      {
        IRWProjectsDialog projectsDialog = null;
        projectsDialog = createProjectDialog(); //creates the object and init the data
        projectsDialog.open();
        if (projectsDialog.getReturnCode() == Window.OK)
        {
          //this block has to set the iwa fields relevant
          //to the routine selected by the user from the dialog
          
          //display import from project information
          //go get the project name
          String sourceProjectName = ""; //$NON-NLS-1$
          DB2Routine routine = (DB2Routine)projectsDialog.getResultObject();
          
          // Determine if the source and target routine are both zOS, UNO, iseries or cloudscape, if so, will be the same params
          sourceProjectName = ProjectHelper.getProjectName(routine);          
          IConnectionProfile sourceProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));

          DB2Version db2VersionSource = DB2Version.getSharedInstance(sourceProfile); 
          DB2Version db2VersionTarget = iwa.getDB2Version();
          // Source and target count as like servers only when both are the same platform family
          // (LUW, z/OS, iSeries or Cloudscape); any mixed pair is treated as different databases.
          if (db2VersionTarget.isUNO() && db2VersionSource.isUNO()||                
            db2VersionTarget.isDB390() && db2VersionSource.isDB390()||
            db2VersionTarget.isDB400() && db2VersionSource.isDB400() ||
            db2VersionTarget.isIBMCloudscape() && db2VersionSource.isIBMCloudscape())
            {
            iwa.setLikeServer(true);
          }
          else
          {
            iwa.setLikeServer(false);// means source & target could assume to be diff dbs
          }         
          // set the source routine object
          iwa.setProjectSourceRoutine(routine);
          
          if (routine instanceof DB2Procedure)
          {
            // determine if routine is static or dynamic SQL
            if (com.ibm.datatools.routines.core.util.Utility.isSQLJ((DB2Procedure) routine))
            {
              iwa.setStatic(true);
            }
            else
            {
              iwa.setStatic(false);
            }

            DB2Procedure newSP = null;
            // Trigger wrappers are copied through the trigger utility, all other procedures
            // through the model utility; either way the copy gets the source schema set explicitly
            // below.
            if (routine instanceof com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper)
              // Trigger Procedure
              newSP = (DB2Procedure) TriggerModelUtil.getCopy((DB2Procedure) routine); 
            else
              newSP = ModelUtil.getCopy((DB2Procedure) routine);
            newSP.setSchema(routine.getSchema());
            iwa.setNewSP(newSP);
          }
          else if (routine instanceof DB2UserDefinedFunction)
          { 
            DB2UserDefinedFunction newUDF = ModelUtil.getCopy((DB2UserDefinedFunction) routine);
            newUDF.setSchema(routine.getSchema());
            iwa.setNewUDF(newUDF);
          }

          iwa.setSrcLanguage(routine.getLanguage());          
          // Setting the name fires modifyText, which in project mode only checks that the name is
          // non-empty, so no file parse happens here.
          txtSourceName.setText(sourceProjectName + File.separator + routine.getName());        

          // The project path plus routine name is the fallback; when the source object names a
          // file, the routine's project location plus that file name is used instead.
          String fileName = sourceProjectName + File.separator + routine.getName();
          String fname = ((DB2Source) routine.getSource()).getFileName();
          if (fname != null)
          {
            fileName = Utility.getRoutineProjectLocation(routine) + File.separator + fname;
          }
          
          iwa.setSourceFileName(fileName);
          iwa.setCatRoutineName(routine.getName());
          // trigger revalidation, now that the source file name of this selection is stored
          setPageComplete(this.validatePage());
          // set default for debug & resolve value
          iw.setOptionsDefaultValue();                      
        }
      }
    }
  }//widgetSelected
  
  /**
   * Sets the supported extensions for the file type. 
   * @param fileDialog
   */
  protected void setSupportedExtension(FileDialog fileDialog)
  {
    //depending on the file type set the ext.
    if (iwa.getDB2Version().isIBMCloudscape())fileDialog.setFilterExtensions(new String [] {"*.java"});//$NON-NLS-1$
    else if (iwa.getFolderType() == 4)
    {
      if (iwa.getDB2Version().isUNO() || iwa.getDB2Version().isDB390()  || (iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtLeast(5, 3)))
      {
        fileDialog.setFilterExtensions(iw.importFileTypes);      
      }
      else if (iwa.getDB2Version().isOracle() || iwa.getDB2Version().isIDS())
      {
        fileDialog.setFilterExtensions(iw.importFileTypesPLSQLSP);
      }
    }
    else if (iwa.getFolderType() == 6)
    {
      if (iwa.getDB2Version().isOracle() || iwa.getDB2Version().isIDS())
      {
        fileDialog.setFilterExtensions(iw.importFileTypesPLSQLUDF);
      }
      else
      {
        fileDialog.setFilterExtensions(iw.importFileTypesUDF);
      }
    }
  }

  /**
   * 
   * @return IRWProjectsDialog
   */
  protected IRWProjectsDialog createProjectDialog()
  {
    IRWProjectsDialog projectsDialog = new IRWProjectsDialog
      (getShell(), ProjectHelper.getDataProjects(), iwa.getFolderType(), iwa.getProjectName(), iwa.getDB2Version());  
    return projectsDialog;
  }//createProjectDialog

  /**
   * @see WizardPage#canFlipToNextPage()
   */
  public boolean canFlipToNextPage() 
  {
    return this.isPageComplete();
  }//canFlip

  /**
   * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
   */
  public boolean isPageComplete()
  {
    return super.isPageComplete() && this.validatePage();
  }//isDone

  /**
   * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(SelectionEvent)
   */
  public void widgetDefaultSelected(SelectionEvent arg0) 
  {
    //not to be used.
  }//unused

  /**
   * @see org.eclipse.swt.events.ModifyListener#modifyText(ModifyEvent)
   */
  public void modifyText(ModifyEvent e) 
  {
    // make sure source create a valid data model(i.e routine object)
    Object source = e.getSource();
    
    // Only the name field and the terminator field drive parsing; any other source is ignored, and
    // a change to the terminator re-parses the current file with the new value.
    if (source.equals(txtSourceName) || (source.equals(txtSeparator)))     
    {
      boolean result = true;
      
      // source name
      if (btnFileSystem.getSelection() && source.equals(txtSourceName))
      {            
        // check if user has entered a valid filename
        isValidFilename = checkFileName(txtSourceName.getText());
        if (isValidFilename)
        {
          // remember the source filename 
          iwa.setSourceFileName(txtSourceName.getText().trim());                
          
          // determine if we want to enable or disable statement terminator
          // due to language and file type:
          // -- SQL sources that are not exported routine files need a terminator
          // -- other files don't
          String language = iwa.getSrcLanguage();
          // The terminator field's own listener is detached while its text is set
          // programmatically, so setting it does not re-enter modifyText and trigger a second
          // parse; it is re-attached at the end of this block.
          txtSeparator.removeModifyListener(this);
          if (language.equals("SQL") && //$NON-NLS-1$
            !iwa.getSourceFileName().endsWith(".spxmi") && //$NON-NLS-1$
            !iwa.getSourceFileName().endsWith(".spsql") && //$NON-NLS-1$
            !iwa.getSourceFileName().endsWith(".udfxmi") && //$NON-NLS-1$
            !iwa.getSourceFileName().endsWith(".udfsql") &&  //$NON-NLS-1$
            !iwa.getSourceFileName().endsWith(".javaspsql") //$NON-NLS-1$
            )
          {
            
            txtSeparator.setEnabled(true);
            
            // try to determine the statement terminator
            String terminator = iwa.determineStatementTerminator();
            if (terminator != null)
              txtSeparator.setText(terminator);
            else
              txtSeparator.setText(""); //$NON-NLS-1$
          }
          else
          {
            txtSeparator.setEnabled(false);
            txtSeparator.setText(""); //$NON-NLS-1$
          }
            
          txtSeparator.addModifyListener(this);
        }                  
      }      
      else if (btnProject.getSelection())
      {
        // check if the name is empty
        if (txtSourceName.getText().trim().length() != 0)
        {
          // avoid revalidation of filename, as it has checked 
          isValidFilename = true;  
        }
        else
        {
          isValidFilename = false;
        }
        
        // disable statement terminator
        txtSeparator.setEnabled(false);
        // Clearing the terminator without the listener attached keeps this clear from re-running
        // validation and parsing for a change the user did not make.
        txtSeparator.removeModifyListener(this);
        txtSeparator.setText(""); //$NON-NLS-1$
        txtSeparator.addModifyListener(this);        
      }
      
      // isValidFilename keeps its last value when only the terminator changes, so editing the
      // terminator re-parses only while the file name is still valid.
      if (isValidFilename)
      {// if we get a valid filename, go ahead and make any automatic changes to the rest 
        //of the wizard
        propagateFilenameChange();//can affect the options page i.e. debug flag
        //parse through the file if the file system was selected        
        if (btnFileSystem.getSelection())
        {
          result = parseFile();
        }
      }
      
      // A failed parse has already set its own error and marked the page incomplete, so validation
      // is skipped to keep that error message from being cleared.
      if (result)
        // trigger re-validation of the page
        setPageComplete(validatePage());   
    }    
  }//modifyText

  /**
   * Checks if the user has set the input fields on this page correctly.
   * @return true if there are no errors or missing details; false otherwise.
   */
  public boolean validatePage() 
  {
    boolean result = true;

    //statement separator
    if (txtSeparator.getEnabled() && txtSeparator.getText().length() == 0)
    {
      result = false;
      setErrorMessage
        (Utility.stripMnemonic(RoutinesMessages.IMPORT_TERMINATOR) + ": " + MessagesDiagnoser.SMART_DIAG_E760); //$NON-NLS-1$
    }
    else if (!(iwa.isImportFromProject()) && !(isValidFilename) ||
        (iwa.isImportFromProject() && txtSourceName.getText().length() == 0) ||      
        !isSupportedConfiguration())
    {
      // file name is not valid
      if (txtSourceName.getText().trim().length() == 0)
        // show nothing for empty file name
        setErrorMessage(null); 
        
      result = false;
    }      
    else
    {            
      // no errors on this page!
      result = true;
      setErrorMessage(null);
    } 
    
    return result;    
  }//validatePage
  
  /**
   * Checks if the metadata being updated is really supported for import.
   */
  private boolean isSupportedConfiguration()
  {
    boolean result = true;
    
    DB2Version db2Version = iwa.getDB2Version();
    String strSourceFileName = iwa.getSourceFileName();
    strSourceFileName.substring(strSourceFileName.lastIndexOf(".") + 1); //$NON-NLS-1$
    
    // SPL from an XMI file needs an Informix target, and PL/SQL from an XMI file needs an Oracle
    // target or LUW at version 9.7 or later.
    if (iwa.isImportFromXMIFile() && 
      (
        (!db2Version.isIDS() && iwa.getSrcLanguage().equalsIgnoreCase("SPL")) //$NON-NLS-1$        
        ||
        (
          !db2Version.isOracle() &&
          !(db2Version.isUNO() && db2Version.isAtLeast(9, 7)) && 
          iwa.getSrcLanguage().equalsIgnoreCase("PL/SQL") //$NON-NLS-1$
        )
      )
    )
    {
      // can't import PL/SQL or SPL into a non-Oracle or Informix or non-UNO 9.7 database
      result = false;
      setErrorMessage(NLS.bind(RoutinesMessages.MSG_INFO_106, iwa.getSrcLanguage()));
    }
    else if (Utility.isUniversalDriver(iwa.getConnectionInfo(), false))
    {
      // with Universal Driver, check which version and language combinations are supported
      if (db2Version.isUNO() && 
        (db2Version.isAtLeast(8, 2) || 
         (db2Version.isExactly(8, 1) && iwa.getSrcLanguage().equalsIgnoreCase("SQL")) //UDB 8.1 SQL //$NON-NLS-1$
        ) ||
        (db2Version.isDB390() && db2Version.isAtLeast(7)) ||
        (db2Version.isIDS() && db2Version.isAtLeast(11) && iwa.getSrcLanguage().equalsIgnoreCase("SPL")) || //Informix 11 //$NON-NLS-1$
        (db2Version.isIBMCloudscape() && iwa.getSrcLanguage().equalsIgnoreCase("Java") && !iwa.getSourceFileName().endsWith(".sqlj")) || //cloudscape //$NON-NLS-1$ //$NON-NLS-2$
        (db2Version.isDB400() && (iwa.getSrcLanguage().equalsIgnoreCase("SQL") || //iSeries //$NON-NLS-1$
         (db2Version.isAtLeast(5,3)&& iwa.getSrcLanguage().equalsIgnoreCase("Java"))) //$NON-NLS-1$
        )
      )
      {
        result = true;
      }
      else
      {
        result = false;
        // If no specific message matches, result is false but the previous error message is left
        // as it is.
        if ((db2Version.isIBMCloudscape() &&(!iwa.getSrcLanguage().equalsIgnoreCase("Java") || iwa.getSourceFileName().endsWith(".sqlj")))) //$NON-NLS-1$ //$NON-NLS-2$
        {
          setErrorMessage(RoutinesMessages.CLOUDSCAPE_SUPPORTS_ONLY_JAVA);
        }
        else
        if (iwa.getSrcLanguage().equalsIgnoreCase("Java"))
        {
          setErrorMessage(RoutinesCoreMessages.ERROR_JCC_DRIVER_LIMITATION);
        }
        else
        if (db2Version.isIDS())//the file can't be import
        {
          setErrorMessage(NLS.bind(RoutinesMessages.MSG_INFO_106,iwa.getSrcLanguage()));
        }
      }
    }
    else if (iwa.getDB2Version().isDB400() && !(db2Version.isAtLeast(5, 3)) && iwa.getSrcLanguage().equalsIgnoreCase("Java")) 
    {
      if (iwa.getRoutine().getLanguage().equalsIgnoreCase("Java"))//$NON-NLS-1$
      {
        setErrorMessage(RoutinesMessages.UNSUPPORT_MESSAGE_3);//can not create the routines
        result = false;
      }
    }
    else if ((db2Version.isIBMCloudscape() &&(!iwa.getSrcLanguage().equalsIgnoreCase("Java") || iwa.getSourceFileName().endsWith(".sqlj")))) //$NON-NLS-1$ //$NON-NLS-2$
    {
      setErrorMessage(RoutinesMessages.CLOUDSCAPE_SUPPORTS_ONLY_JAVA);
      result = false;
    }
    else result = true;
    return result;
  }

  /**
   * Handles the situation when the user makes a change which might affect what we
   * can do on the rest of the pages in this wizard. For instance, they might 
   * specify an XMI file or decide to import it from project. 
   */
  protected void propagateFilenameChange()
  {
    if (txtSourceName.getText() != null && 
      txtSourceName.getText().length() != 0 )// text length must be > 0
    {
      ImportRoutineWizard theWizard = (ImportRoutineWizard) getWizard();         
      // Fewer than two pages means the extra pages have not been added yet, so they are added
      // before all pages are reinitialised.
      if (theWizard.getPageCount() < 2) 
      {//this means that the pageCount is not set properly
        ((ImportRoutineWizard)getWizard()).addAdditionalPages(); 
      }
      ((ImportRoutineWizard)getWizard()).initPages();
    }  
  }//propagateFilenameChange()

  /**
   * Handles the situation when the user changes the source from the file 
   * system to the project or back to the file system.
   */
  protected void propagateFileProjectChange()
  {
    //get rid of the file/proj. name
    txtSourceName.setText(""); //$NON-NLS-1$
    ((ImportRoutineWizard)getWizard()).initPages();     
  }
  
  /**
   * Checks if the string passed in is a legal file name.
   */
  private boolean checkFileName(String filename)
  {
    // An empty name fails without a message so a fresh page shows no error; a non-empty name that
    // is not an existing file reports an error. Surrounding spaces are trimmed for the file check,
    // and the caller stores the name trimmed.
    if (filename.equals("") || !(new File(filename.trim()).isFile())) //$NON-NLS-1$
    {    
      if (!filename.equals("")) //$NON-NLS-1$
      {
        setErrorMessage(RoutinesMessages.SOURCEPAGE_FILEERROR);
      }  
      return false;
    }
    else
    {
      setErrorMessage(null);
      return true;
    }
  }//checkFileName

  /**
   * When importing from a project, go directly to the options page.
   * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
   */
  public IWizardPage getNextPage() 
  {
    // Importing from a project goes straight to the options page, skipping the pages that are only
    // needed for a file from disk.
    if (iwa.isImportFromProject())
    {
      return iw.optionsPage;//directly to this page
    }
    else 
      return super.getNextPage();
  }//getNextPage()
  
  
  /**
   * Parse through the file to decide what it contains exactly.
   */
  public boolean parseFile()
  {
    setErrorMessage(null);

    String terminator = null;
    
    // terminator is important for certain files
    if (txtSeparator.getEnabled())
    {
      terminator = txtSeparator.getText();
      // An empty or blank terminator falls back to a single backslash as the default separator.
      if (terminator == null || terminator.trim().length() == 0)
      {
        //provide a default value
        terminator = "\\"; //$NON-NLS-1$
      }
      
      iwa.setStatementSeparator(terminator);
    }
    
    boolean parseResult = iwa.doParse();
    if (!parseResult) 
    {
      // something bad happened
      if (iwa.getFolderType() == 6)
      {
        setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_UDF);  
      }
      else if (iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtMost(5, 2))
      {
        setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_SQL);      
      }
      else if (iwa.getDB2Version().isIBMCloudscape()||iwa.getDB2Version().isDerby())
      {
        setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_JAVA);
      }
      else
      {
        setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE);
      }
      
      // A failed parse always leaves the page incomplete, whatever validatePage would say.
      setPageComplete(false);
    }
    else
    {
      // trigger re-validation of the page
      setPageComplete(validatePage());      
    }
    
    return parseResult; 
  }//parseFile()
  
  /**
   * Returns the previous and supported paths.
   * @return String The previously used source file directory. null if not available.
   */
  protected String loadFileSetting()
  {
    // dialog settings     
    IDialogSettings settings = 
      RoutinesUIPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
      
    String path = null;      
    // No saved section means the dialog opens with no filter path, so its platform default is
    // used.
    if (settings != null)
    {        
      //get last used directory if available. null otherwise.
      path = settings.get(SETTING_SOURCE_DIRECTORY);      
    }
    
    return path;
  }//loadFileSetting()

  /**
   * Saves the directory where the user got a file from.
   * @param filename the last source file name the user specified.
   */
  protected void saveFileSetting(String filename)
  {
    IDialogSettings settings = RoutinesUIPlugin.getDefault().getDialogSettings();
    IDialogSettings section = 
      settings.getSection(SETTINGS_SECTION_NAME);
    // The settings section is created the first time a file is saved, so loading before that
    // returns null.
    if (section != null)
    {//if exists, then fetch that
      settings = section;
    }
    else
    {//if does not exist, create one
      settings = settings.addNewSection(SETTINGS_SECTION_NAME);
    }

    File file = new File(filename);

    // remember the folder rather than the file itself
    if (!file.isDirectory())
    {
      file = file.getParentFile();
    }

    //the directory path is all we are interested in.
    settings.put( SETTING_SOURCE_DIRECTORY, file.getAbsolutePath());    
    
  }//saveFileSetting

}//class
