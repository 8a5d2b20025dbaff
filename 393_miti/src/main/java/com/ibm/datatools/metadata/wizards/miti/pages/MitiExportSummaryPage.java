package com.ibm.datatools.metadata.wizards.miti.pages;

import MITI.bridges.BridgeInfo;

import com.ibm.datatools.metadata.wizards.miti.util.ResourceLoader;

import java.io.File;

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
 * Wizard page which displays the summary
 * post MITI translation.
 *
 */
public class MitiExportSummaryPage extends WizardPage {
	boolean useDefaults = true;
	private org.eclipse.swt.widgets.Composite composite;
	private Text logText;
	private Label SummaryLabel;
	 
	/**
	* Listener to be used when monitoring the input fields. Verifying the
	* input fields.
	*/
	private Listener nameModifyListener = new Listener() {
	   public void handleEvent(org.eclipse.swt.widgets.Event e) {
			boolean valid = validatePage();
			setPageComplete(valid);
	   }
	};

	private static final int SIZING_TEXT_FIELD_WIDTH = 250;
	
    private ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

    //Dialog String Constants
    private String INITIAL_PAGE = 						resourceLoader.queryString("MITI_WIZARD_EXPORT_PAGE");
    private String OPTIONS_PAGE = 						resourceLoader.queryString("MITI_WIZARD_EXPORT_OPTIONS_PAGE");
    /**
     * Page names are looked up through the resource loader, so they must match the keys the wizard
     * uses in addPage.
     */
    private String TRANSFORMED = 						resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_TRANSFORMED");
	private String NOT_TRANSFORMED = 					resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_NOT_TRANSFORMED");
	private String SUMMARY = 							resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_SUMMARY");

	private BridgeInfo selectedBridge;
	protected Combo mitiBridgeChoices;
	public boolean setFinish = false;
	/**
	 * Creates a new instance of this class
	 * 
	 * @param pageName  The name for this object
	 * 
	 */
	protected MitiExportSummaryPage(String pageName) {
		super(pageName);
		setTitle(SUMMARY);
	}
	
	/**
	* Sets up the UI for this class.
	* 
	* @param parent The parent Composite for this page
	*/
	public void createControl(org.eclipse.swt.widgets.Composite parent) {
		composite = new Composite(parent, NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 30;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		initializeDialogUnits(composite);
		createMITIInfoGroup();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.metadata.wizards.miti.mod_exp_summary");
		setPageComplete(validatePage());
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}
	
	/**
	 * (Re)creates the summary label and the read-only log text area.
	 */
	private final void createMITIInfoGroup() {
		// Old widgets are disposed first, because this runs on every setVisible(true) and would
		// otherwise stack duplicate controls.
		if(SummaryLabel != null) {
			SummaryLabel.dispose(); 
		}	
		if(logText != null) {
			logText.dispose();
		}	
		initializeDialogUnits(composite);
		GridData gd = new GridData(GridData.FILL_BOTH);
		SummaryLabel = new Label(composite, SWT.NONE);
		SummaryLabel.setText(TRANSFORMED);
		logText = new Text(composite, SWT.BORDER | SWT.MULTI  | SWT.V_SCROLL |
		        SWT.H_SCROLL | SWT.WRAP);
		// The log area is read-only; the user views translation output but cannot edit it.
		logText.setEditable(false);
		gd.heightHint = 200;
		gd.widthHint = 400;
		logText.setLayoutData(gd);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// Rebuilding and translating on every show means going back and forward reruns the
			// translation.
			createMITIInfoGroup();
			setSummary();
		}
		super.setVisible(visible);
	}
	
	/**
	 * Description :Populates the MITI Summary page with information post MITI translation.
	 */

	protected void setSummary() {	
		MitiExportOptionsPage optionsPage = (MitiExportOptionsPage) getWizard().getPage(OPTIONS_PAGE);	
		// The translation result drives canFinish in the wizard through this public flag.
		setFinish = optionsPage.translate();
		if(!setFinish) {
			SummaryLabel.setText(NOT_TRANSFORMED);
		}
		if(optionsPage.getLog() != null) {
			String test = optionsPage.getLog();
			// Carriage returns are stripped so Windows line endings do not show as doubled breaks
			// in the SWT text.
			test = test.replaceAll("\r", "");			
			logText.setText(test);
		}		
		setControl(composite);
		composite.layout(true);
		// The project is refreshed after translation so that generated files become visible in the
		// workspace.
		optionsPage.refreshProj();		
	}
	
	/**
	 * Description : Moves the MITI translated output file into the selected project.
	 */
	protected void finish() {
		/* Retain the created file. */
		MitiInitialPage initialPage = (MitiInitialPage) getWizard().getPage(INITIAL_PAGE);
		String selFile = initialPage.getSelectedProject().getLocation().toOSString() + File.separator
						+ initialPage.getOutputFile();	
		// The output file is expected in the platform install location, not in the plugin
		// directory.
		File pathFile = new File(Platform.getInstallLocation().getURL().getFile());
		String path = pathFile.getPath();
		path = path + File.separator + initialPage.getOutputFile();  		
		File testFile = new File(path);
		// When no output file exists, nothing is moved and no error is reported.
		if (testFile.exists()) {	
			File newFile = new File(selFile);						
			testFile.renameTo(newFile);
		}		
	}
	
	/**
	 * Description : Removes the MITI translated output file generated during the process.
	 */
	protected void clean() {
		MitiInitialPage initialPage = (MitiInitialPage) getWizard().getPage(INITIAL_PAGE);			
		File pathFile = new File(Platform.getInstallLocation().getURL().getFile());
		String path = pathFile.getPath();
		path = path + File.separator + initialPage.getOutputFile();  		
		File testFile = new File(path);
		// Deleting is skipped when the file is absent, so clean can be called more than once.
		if (testFile.exists()) {			
			testFile.delete();
		}	
	}
	
	/**
	 * Checks for the validity regarding the input fields in this page.
	 */
	protected boolean validatePage() {	
		// This page has no inputs, so it is always complete.
		return true;	
	}		
}
