package com.ibm.datatools.metadata.wizards.miti.pages;

import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.metadata.wizards.miti.util.ResourceLoader;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The final wizard page provides a summary to the user of the
 * success or failure of the attempt to reverse engineer a DDL file.
 *    
 */
public class MitiSummaryPage extends WizardPage {
  /**
   * Not read or changed anywhere in this class.
   */
  boolean useDefaults = true;

  private Composite composite;
  
  private Text logText;
  private Label SummaryLabel;
  private MitiOptionsPage optionsPage;
  
	// Listener used to respond to text changes.
  private Listener nameModifyListener = new Listener() {
    public void handleEvent(Event e) {
      boolean valid = validatePage();
      setPageComplete(valid);
  
    }
  };

	/**
	 * Not used in this class; the log text sizes itself with the width hint of 400 instead.
	 */
	private static final int SIZING_TEXT_FIELD_WIDTH = 250;
	  
	private ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	/**
	 * Resolved when the page is built; a missing key leaves the marker string from ResourceLoader,
	 * so getPage would find no page under that name.
	 */
	private String INITIAL_PAGE = resourceLoader.queryString("MITI_WIZARD_IMPORT_PAGE");
	private String OPTIONS_PAGE = resourceLoader.queryString("MITI_WIZARD_OPTIONS_PAGE");
  private String TRANSFORMED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_TRANSFORMED");  //$NON-NLS-1$
  private String NOT_TRANSFORMED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_NOT_TRANSFORMED");  //$NON-NLS-1$
  private String DDL_NOT_IMPORTED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_DDL_NOT_IMPORTED");  //$NON-NLS-1$
  private String SUMMARY = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SUMMARY");  //$NON-NLS-1$
  private String SUMMARY_STARTED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SUMMARY_STARTED");  //$NON-NLS-1$
  private String SUMMARY_FINISHED = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SUMMARY_FINISHED");  //$NON-NLS-1$
  private String MINUTES = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MINUTES");  //$NON-NLS-1$
  private String SECONDS = resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SECONDS");  //$NON-NLS-1$
  
  protected Combo mitiBridgeChoices;
  public boolean setFinish = false;

  
  /**
   * Create an instance of this class
   * @param pageName the name of the page
   */
  protected MitiSummaryPage(String pageName) {
    super(pageName);
    this.setTitle(SUMMARY);
  }
  
  /**
   * Create the top level control for this page, which shows the
   * result of the import and its log.
   * 
   * @param parent the parent control
   */
  public void createControl(Composite parent) {
    composite = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    layout.verticalSpacing = 30;
    composite.setLayout(layout);
    composite.setLayoutData( new GridData(GridData.FILL_BOTH));
    
    // Dialog units must be initialized against the composite before any size hints are computed
    // from them.
    initializeDialogUnits(composite);
    createMITIInfoGroup();
    
    
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
    		composite,
            "com.ibm.datatools.metadata.wizards.miti.mod_imp_summary"); //$NON-NLS-1$

    // validatePage always returns true, so the page starts out complete.
    setPageComplete(validatePage());
    setErrorMessage(null); // should not initially have error message
    setMessage(null); // clear the initial message
    setControl(composite);
  }
  
	/**
	 * Create the status label and the read-only log text for this page,
	 * replacing any existing ones.
	 */
  private final void createMITIInfoGroup() {

  	// Runs on every showing of the page, so old widgets are disposed first; without this each
  	// visit would stack another label and log box.
  	if(SummaryLabel != null) {
	    	SummaryLabel.dispose();
  	    }
  	    
    if(logText != null) {
    	    logText.dispose();
    	    }
 
    initializeDialogUnits(composite);

    GridData gd = new GridData(GridData.FILL_BOTH);

    // Starts with the success text; setSummary switches it to the failure text when either step
    // fails.
    SummaryLabel = new Label(composite, SWT.NONE);
    SummaryLabel.setText(TRANSFORMED);

    logText = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.WRAP);
    logText.setEditable(false);
    gd.heightHint = 200;
    gd.widthHint = 400;
    logText.setLayoutData(gd);
  }
  
	/**
	 * Overrides parent method.
	 */
  public void setVisible(boolean visible) {
	  if(visible) {
		  // The import runs each time the page is shown, not once, so going Back and Next again
		  // repeats it.
		  createMITIInfoGroup();
		  setSummary();
	  	}

	  super.setVisible(visible);
  	}

  protected void setSummary() {
	  // Wall-clock start of the import; it is timed and written to the log only when performance
	  // tracking is on.
	  long starttime = System.currentTimeMillis();
		if ( DataToolsPlugin.isPerformanceTrackingOption() ) {
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0, SUMMARY_STARTED, null);
		}
		// Assumes the wizard holds a MitiOptionsPage under the options page name; otherwise the
		// cast or the null page fails here.
		optionsPage = (MitiOptionsPage)getWizard().getPage(OPTIONS_PAGE);
		
		// recreate DDL files
		setErrorMessage(null);
		setFinish = optionsPage.reFromDDL(optionsPage.getInputDDLFiles());
		// Translation runs only after the DDL files were recreated; a failure here also sets an
		// error message, while a failed translation only changes the label.
		if(!setFinish){
	    		SummaryLabel.setText(NOT_TRANSFORMED);
	    		setErrorMessage(DDL_NOT_IMPORTED);
			}
		else {	
			// run MITI
			setFinish = optionsPage.translate();
			if (!setFinish) {
				SummaryLabel.setText(NOT_TRANSFORMED);
				}
			}

		if(optionsPage.getLog() != null) {	
			String test = optionsPage.getLog();
			// Carriage returns are stripped so the log shows with plain line breaks in the text
			// widget.
			test = test.replaceAll("\r",""); //$NON-NLS-1$ //$NON-NLS-2$
			logText.setText(test);
			}

		// Layout is redone because createMITIInfoGroup made new children of the composite.
		setControl(composite);
		composite.layout(true);					
		optionsPage.refreshProj();				
		long finishtime = System.currentTimeMillis();
		// Elapsed time is split into whole minutes and remaining seconds, e.g. 125000 ms gives 2
		// minutes 5 seconds.
		long mins = ((finishtime-starttime)/1000)/60;
		long secs = ((finishtime-starttime)/1000)%60;
		if ( DataToolsPlugin.isPerformanceTrackingOption() ) {
			CompareUIPlugin.getDefault().writeLog(IStatus.INFO, 0,
					SUMMARY_FINISHED + " " + mins + " " + MINUTES + " " + secs + " " + SECONDS, 
					null);
			}
  	}

  
  protected void finish() {
	  // The options page finish runs only if the import succeeded, and its result replaces the
	  // flag.
	  if(setFinish) {
		  setFinish = optionsPage.finish();
		  }
	  
    // get the name of the directory for the project and use it to name MITI
    // files
	  MitiInitialPage initialPage = (MitiInitialPage)getWizard().getPage(INITIAL_PAGE);
	
	  // Target path in the chosen project, named after the output file without extension.
	  String selFile = initialPage.getSelectedProject().getLocation().toOSString() + 
  			File.separator + initialPage.getOutputFile();
        // The import leaves its .dbm and .ldm files in the platform install location; they are
        // moved from there into the project.
        File pathFile = new File(Platform.getInstallLocation().getURL().getFile());
        String path = pathFile.getPath();
		path = path + File.separator + initialPage.getOutputFile();
		File testFile = new File(path + ".dbm"); //$NON-NLS-1$	
		if(testFile.exists()) {	
			File newFile = new File(selFile + ".dbm"); //$NON-NLS-1$	
			// An older file of the same name in the project is deleted first, so the rename can
			// take its place.
			if(newFile.exists()) {
				newFile.delete();
	 			}
			if(!testFile.renameTo(newFile)) {
				setFinish = false;
				CompareUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
						"Could not move " + testFile.getPath() + " to " + newFile.getPath(), null); //$NON-NLS-1$ //$NON-NLS-2$
				}
	 		}
		testFile = new File(path + ".ldm"); //$NON-NLS-1$	
		if(testFile.exists()) {	
			File newFile = new File(selFile + ".ldm"); //$NON-NLS-1$	
			if(newFile.exists()) {
				newFile.delete();
	 			} 
			if(!testFile.renameTo(newFile)) {
				setFinish = false;
				CompareUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
						"Could not move " + testFile.getPath() + " to " + newFile.getPath(), null); //$NON-NLS-1$ //$NON-NLS-2$
				}
	 		}  
		optionsPage.refreshProj();			
    }
  
  /**
   * Deletes leftover .dbm and .ldm files from the install location without copying them into the
   * project.
   */
  protected void clean() {
	  //remove MITI files from the install directory
	  MitiInitialPage initialPage = (MitiInitialPage)getWizard().getPage(INITIAL_PAGE);
      File pathFile = new File(Platform.getInstallLocation().getURL().getFile());
      String path = pathFile.getPath();
	  path = path + File.separator + initialPage.getOutputFile();

	  File testFile = new File(path + ".dbm"); //$NON-NLS-1$	
		if(testFile.exists()) {	
  			testFile.delete();
 			}
		testFile = new File(path + ".ldm"); //$NON-NLS-1$	
		if(testFile.exists()) {	
			testFile.delete();
 			}  
  	}
  
  /**
   * Can we finish this wizard? If there are no errors that need to first
   * be addressed.
   * @return boolean indicating whether we can finish or not
   */
  protected boolean validatePage() {
    // No checks yet, so the page is always complete.
    boolean valid = true;
    return valid;
  }
}
