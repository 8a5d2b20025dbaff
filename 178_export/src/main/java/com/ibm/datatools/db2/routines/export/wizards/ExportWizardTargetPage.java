package com.ibm.datatools.db2.routines.export.wizards;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogSettings;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that collects the export file name, target directory and the drop and zip options.
 * It validates both text fields through diagnosis listeners and restores and saves its choices in
 * the plugin dialog settings.
 */
public class ExportWizardTargetPage extends WizardPage implements ModifyListener, SelectionListener, DiagnosisListener {
	protected static final String SETTINGS_SECTION_NAME = "com.ibm.datatools.db2.routines.export.wizard"; 
	protected static final String SETTINGS_FILE_NAME = "fileName"; 
	protected static final String SETTINGS_DIRECTORY_NAME = "directoryName"; 
	protected static final String SETTINGS_DROP_OPTION = "dropOption"; 
	protected static final String SETTINGS_ZIP_OPTION = "zipOption"; 
		
	protected Button btnBrowse, btnOptionDrop, btnOptionZip;
	protected SmartText txtFilename, txtPath;
	protected DirectoryDialog dirDialog;
	protected String dirName;
	protected Composite page;
	/**
	 * Bit set of fields that are currently invalid: bit 1 is the file name and bit 2 is the path,
	 * matching the contexts registered in createControl. Zero means both fields passed their
	 * diagnosers.
	 */
	protected int diagnoserFlags = 0;
	/**
	 * True until the user first changes a field or clicks a control. While it is true, validation
	 * failures mark the page incomplete but show no error message, so a fresh page does not open
	 * with an error.
	 */
	protected boolean isFirstRun;
	
	public ExportWizardTargetPage() {
		super("TargetPage"); //$NON-NLS-1$
		setTitle(ExportPluginMessages.EXPORT_TARGET_PAGE_TITLE);
		setDescription(ExportPluginMessages.EXPORT_TARGET_PAGE_DESC);
		isFirstRun = true;
	}
	
	/**
	 * Picks the description from the kinds of objects being exported. SQL/Java combined with
	 * PL/SQL takes precedence over either alone. If none of the checks match, the description
	 * stays as it was.
	 */
	private void setPageDescription() {
		ExportRoutineWizard wizard = (ExportRoutineWizard) getWizard();
		if (wizard.containSQLandJavaObject() && wizard.containPLSQLObject())
			setDescription(ExportPluginMessages.EXPORT_TARGET_PAGE_DESC_WITH_PLSQL);
		else if (wizard.containSQLandJavaObject())
			setDescription(ExportPluginMessages.EXPORT_TARGET_PAGE_DESC);
		else if (wizard.containPLSQLObject())
			setDescription(ExportPluginMessages.EXPORT_TARGET_PAGE_DESC_PLSQL);
		else if (wizard.containSPLObject())
			setDescription(ExportPluginMessages.EXPORT_TARGET_PAGE_DESC_SPL);
	}
	
	/*
	 * @see WizardPage#createControl
	 */
	public void createControl(Composite parent) {
		SmartConstraints c;
		ArrayList lLabels = new ArrayList();
		ArrayList lGdObjects = new ArrayList();
		GridData gdPath, gdFileName;		
		
		// begin building GUI components
		page = new Composite(parent, SWT.NULL);

		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		page.setLayout(gl);     
		page.setLayoutData(new GridData(GridData.FILL_BOTH));

		// filename label/control 			
		Label lblFileName = new Label(page, SWT.NULL);
		lblFileName.setText(ExportPluginMessages.EXPORT_FILENAME);
		GridData gdLblFilename = new GridData();
		gdLblFilename.horizontalSpan = 1;
		lblFileName.setLayoutData(gdLblFilename);

		txtFilename = SmartFactory.createSmartText(page, SWT.BORDER | SWT.SINGLE, SmartConstants.OS_FILENAME_NAMEONLY);
		
		c = txtFilename.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(lblFileName.getText()));
		
		txtFilename.addDiagnosisListener(this, new Integer(1));
        txtFilename.addModifyListener(this);
        
		gdFileName = new GridData(GridData.FILL_HORIZONTAL);
		txtFilename.setLayoutData(gdFileName);

		// The wizard's default file name wins. The saved name is only restored when the default is
		// empty.
		ExportRoutineWizard wizard = (ExportRoutineWizard) getWizard();
		txtFilename.setText(wizard.getDefaultFilename());

		if (txtFilename.getText().length() == 0) 
			loadSettings(txtFilename);
		
		lLabels.add(lblFileName);
		lGdObjects.add(gdFileName);

		// directory name label/controls - used grid layout to hold all the controls
		GridData gdComp2 = new GridData();
		gdComp2.horizontalSpan = 2;
		gdComp2.horizontalAlignment = GridData.FILL;
		
		Composite compDir = new Composite(page, SWT.NULL);
		GridLayout glDir = new GridLayout();
		glDir.numColumns = 3;
		glDir.marginHeight = 0;
		glDir.marginWidth = 0;
		
		compDir.setLayout(glDir);
		compDir.setLayoutData(gdComp2);

		Label lblPath = new Label(compDir, SWT.LEFT);
		lblPath.setText(ExportPluginMessages.EXPORT_PATH);
		GridData gdLblPath = new GridData();		
		lblPath.setLayoutData(gdLblPath);
		
		txtPath = SmartFactory.createSmartText(compDir, SWT.BORDER | SWT.SINGLE, SmartConstants.OS_FILENAME_PATHONLY);
		c = txtPath.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(lblPath.getText()));
		
		txtPath.addDiagnosisListener(this, new Integer(2));
        txtPath.addModifyListener(this);
        
		gdPath = new GridData(GridData.FILL_HORIZONTAL);
		txtPath.setLayoutData(gdPath);
		// The saved directory always overrides the path field, unlike the file name.
		loadSettings(txtPath);

		lLabels.add(lblPath);
		lGdObjects.add(gdPath);

		// directory browse button
		btnBrowse = new Button(compDir, SWT.NONE);
		GridData gdButton = new GridData(GridData.HORIZONTAL_ALIGN_END);
		btnBrowse.setText(ExportPluginMessages.EXPORT_BROWSE);
		btnBrowse.setLayoutData(gdButton);
		btnBrowse.addSelectionListener(this);
		btnBrowse.setToolTipText(ExportPluginMessages.TT_EXPORT_BROWSE);
		
		// build the other options panel
		Group grpOptions = new Group(page, SWT.NULL);
		grpOptions.setText(ExportPluginMessages.EXPORT_OPTIONS);
			
		GridData gdOptions = new GridData();
		gdOptions.horizontalSpan = 2;
		gdOptions.horizontalAlignment = GridData.FILL;
		gdOptions.grabExcessHorizontalSpace = true;
		grpOptions.setLayoutData(gdOptions);
		GridLayout glOptions = new GridLayout();
		glOptions.numColumns = 1;
		grpOptions.setLayout(glOptions);

		// include drop statement check box 
		btnOptionDrop = new Button(grpOptions, SWT.CHECK);
		btnOptionDrop.setText(ExportPluginMessages.EXPORT_INCLUDE_DROP_STMT);
		GridData gdDrop = new GridData(GridData.FILL_HORIZONTAL);		
		btnOptionDrop.setLayoutData(gdDrop);
		loadSettings(btnOptionDrop);
		
		// create the zip file check box 
		btnOptionZip = new Button(grpOptions, SWT.CHECK);
		btnOptionZip.setText(ExportPluginMessages.EXPORT_ZIP_FILES);
		GridData gdZip = new GridData(GridData.FILL_HORIZONTAL);		
		btnOptionZip.setLayoutData(gdZip);		
		btnOptionZip.addSelectionListener(this);
		loadSettings(btnOptionZip);
		
        // Labels of different widths are lined up by indenting each text field by the gap between
        // its own label and the widest one.
        int iHorizontalIdent = determineMaxStringLength(lLabels);
        setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);
		
		// set help infoPops
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page, "com.ibm.datatools.db2.routines.export.infopop.export_wiz_target"); //$NON-NLS-1$
		
		setControl(page);
		// Text set while building the page is not a user change.
		isFirstRun = true;
		setErrorMessage(null);
		// Starts incomplete. The page only becomes complete after a modify, selection or diagnosis
		// event re-evaluates it.
		setPageComplete(false);
	}
		
	public String getFilename() {
		return txtFilename.getText();
	}
	
	/**
	 * Ensures the path ends with the platform separator so a file name can be appended directly.
	 * An empty path returns just the separator.
	 */
	public String getPath() {
		if (txtPath.getText().lastIndexOf(File.separator) != txtPath.getText().length() -1)
			return txtPath.getText() + File.separator;
		else
			return txtPath.getText();
	}
	
	/**
	 * Gives the zip file option.
	 */
	public boolean isZip() {
		return btnOptionZip.getSelection();
	}

	/**
	 * Gives the drop procedure option.
	 * @return boolean, if the drop statement is to be included
	 */
	public boolean isIncludeDrop() {
		ExportRoutineWizard wizard = (ExportRoutineWizard) getWizard();
		
		// if no SQL or Java routines are included
		if (!wizard.containSQLandJavaObject()) {
			btnOptionDrop.setSelection(false);
			if (!isZip())
				txtFilename.setEnabled(false);
			btnOptionDrop.setEnabled(false);
			return false;
		} else {
			btnOptionDrop.setEnabled(true);
			txtFilename.setEnabled(true);	
			return btnOptionDrop.getSelection();
		}
	}
					
	/**
	 * When button is pushed, this returns the DirectoryDialog instance variable.  
	 * If it is not defined, then define it.
	 * @return DirectoryDialog
	 */
	protected DirectoryDialog getDirectoryDialog() {
		// The dialog is created once. Its filter path is the path text at the first browse and is
		// not refreshed on later opens.
		if (dirDialog == null) {
			dirDialog = new DirectoryDialog(page.getShell(), SWT.OPEN);
			dirDialog.setMessage(ExportPluginMessages.EXPORT_DIRECTORY_DIALOG_TITLE);
			dirDialog.setFilterPath(txtPath.getText());
		}
		
		return dirDialog;
	}
	
	/**
	 * SelectionListener on browse button and zip option - the browse button calls the convenience method to select a new directory 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(btnBrowse)) {
			// To select Directory
			dirName = getDirectoryDialog().open();
			// A null result means the dialog was cancelled, so the path is left unchanged.
			if (dirName != null) {
				txtPath.setText(dirName);
			}
		}
		
		// Selecting zip re-enables the file name, which isIncludeDrop may have disabled, because
		// the zip archive needs a name.
		if (e.getSource().equals(btnOptionZip) && btnOptionZip.getSelection())
			txtFilename.setEnabled(true);
		
		setPageComplete(determinePageCompletion());		
		isFirstRun = false;

	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		setPageComplete(determinePageCompletion());		
		isFirstRun = false;
	}
		
	/**
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(Event)
	 */
	public void handleEvent(Event e) {
		setPageComplete(determinePageCompletion());
		isFirstRun = false;
	}

	/**
	 * Tracks the validity of the filename and path fields and shows the first diagnosis, if any.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		
		int index = ((Integer) context).intValue();
		// Sets or clears this field's bit. The page can only complete again once every field's bit
		// is clear.
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		
		if (diagnoserFlags == 0) {
			setErrorMessage(null);
			setPageComplete(determinePageCompletion());
		} else {
			setPageComplete(false);		

			Diagnosis diag = event.getDiagnosis();
			if (diag != null)
				showDiagnosis(diag);
			else
				determinePageCompletion();
		}
	}
		
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		//unused
	}
	
	protected void showDiagnosis(Diagnosis diag) {
		// Errors are suppressed until the user has interacted with the page.
		if (!isFirstRun)
			if (diag != null) 
				setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
	}
	
	/**
	 * Makes sure that the user entered a directory, that the text within it is valid and that the text within the filename text field is valid.
	 * @return	boolean of true if both all require pieces are entered and both filename and path validate.
	 */
	protected boolean determinePageCompletion() {
		// Listeners can fire while createControl is still building the page, before the file name
		// field exists.
		if (txtFilename == null)
			return false;
		
		// check if fileName text field is empty
		if (txtFilename != null && txtFilename.getText().length() == 0) {
			if (!isFirstRun)
				setErrorMessage(ExportPluginMessages.EXPORT_MSG_NO_FILENAME);
			return false;
		} else  if (!validateFileName()) {
			if (!isFirstRun)
				setErrorMessage(ExportPluginMessages.EXPORT_MSG_QUALIFIED_NAME);
			return false;
		}
		
		// check if directory text field is empty
		if (txtPath != null && txtPath.getText().length() == 0) {
			if (!isFirstRun)
				setErrorMessage(ExportPluginMessages.EXPORT_MSG_NO_PATH);
			return false;
		} else {
			setErrorMessage(null);
			return true;
		}
	}

	
	/**
	 * Rejects any period so the name carries no extension. For example, "routines.sql" fails and
	 * "routines" passes.
	 */
	private boolean validateFileName() {
		
		// if user typed in a period on the filename, return an error
		if (txtFilename.getText().indexOf(".") > -1) //$NON-NLS-1$
			return false;
	
		return true;
	}
	
	/*
	 * @see WizardPage#isPageComplete
	 */
	public boolean isPageComplete() {
		// Refreshes the control enablement and the description as side effects, each time the
		// framework asks whether the page is complete.
		isIncludeDrop();
		setPageDescription();
			if (diagnoserFlags == 0 && determinePageCompletion())
				return true;
			else
				return false;
	}
		
	protected void setPageDefaults() {
	}
	
	/**
	 * Find the longest string within a set of widgets whose preferred size is based on
	 * the length of a string.
	 * 
	 * NOTE! only checks Labels within the elements ArrayList.  Other values are ignored.
	 * 
	 * @param elements ArrayList of SWT elements whose preferred size is based on
	 * the length of a string.  Currently, only works if the elements are Labels.
	 * @return integer of the maximum String length in terms of pixel width to ensure appropriate spacing
	 */
	public static int determineMaxStringLength(ArrayList elements) {
		int result = 0;

		for (Iterator it = elements.iterator(); it.hasNext(); ) {
			Object o = it.next();

			if (o instanceof Label) {
				int value = ((Label)o).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				if (value > result) 
					result = value;
			}
		}
		
		return result;
	}
		
	/**
	 * Set horizontal indentation values on the collection of layout data objects in order to give the appearance of
	 * a well balanced GUI, depending on the preferred size of each label at run time.
	 * @param horizontalIndent int of the desired indent size.
	 * @param labels ArrayList of Labels, one for each entry in gdObjects.
	 * @param gdObjects ArrayList of GridData objects that need to be indented.
	 */
	public static void setHorizontalIndentValues(int horizontalIndent, ArrayList labels, ArrayList gdObjects) {
		Iterator it = gdObjects.iterator();
		int i = 0;
		
		while (it.hasNext()) {
			GridData gd = (GridData) it.next();
			// The indent is the widest label width minus this label's width. For example, with
			// labels 80 and 50 pixels wide, the fields get indents of 0 and 30. The labels list
			// must line up index-for-index with gdObjects.
			gd.horizontalIndent = horizontalIndent - ((Label) labels.get(i)).computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			i++;
		}
	}
	
	/**
	 * Load user-friendly GUI settings.
	 * @param control Control to set using data loaded from previous settings.
	 */
	protected void loadSettings(Control control) {
		if (control == null || control.isDisposed())
			return;
		
		// Get dialog settings for this plugin; return if not found.
		IDialogSettings settings = ExportPlugin.getPlugin().getDialogSettings().getSection(SETTINGS_SECTION_NAME);
		// With no saved section, the controls keep their current values.
		if (settings == null) return;
		
		// Load settings for this GUI.
		if (control == txtFilename) {
			String fname = settings.get(SETTINGS_FILE_NAME);
			if (fname != null) txtFilename.setText(fname);
		} else if (control == txtPath) {
			String dname = settings.get(SETTINGS_DIRECTORY_NAME);
			if (dname != null) txtPath.setText(dname);
		} else if (control == btnOptionDrop) {
			// A missing key reads as false, so the option starts unchecked on first use.
			boolean selected = settings.getBoolean(SETTINGS_DROP_OPTION);
			btnOptionDrop.setSelection(selected);
		} else if (control == btnOptionZip) {
			boolean selected = settings.getBoolean(SETTINGS_ZIP_OPTION);
			btnOptionZip.setSelection(selected);			
		}
	}
	
	/**
	 * Save user GUI settings. 
	 */
	public void saveSettings() {
		// Get dialog settings for this plugin; create a new section if not found.
		IDialogSettings settings = ExportPlugin.getPlugin().getDialogSettings();
		// Reuses the existing section or creates it, so the values persist between wizard runs.
		if (settings.getSection(SETTINGS_SECTION_NAME) != null) {
			settings = settings.getSection(SETTINGS_SECTION_NAME);
		} else {
			settings = settings.addNewSection(SETTINGS_SECTION_NAME);
		}
		
		// Save settings for this GUI.
		if (txtFilename != null && !txtFilename.isDisposed())
			settings.put(SETTINGS_FILE_NAME, txtFilename.getText());
		if (txtPath != null && !txtPath.isDisposed())
			settings.put(SETTINGS_DIRECTORY_NAME, txtPath.getText());
		if (btnOptionDrop != null && !btnOptionDrop.isDisposed())
			settings.put(SETTINGS_DROP_OPTION, btnOptionDrop.getSelection());
		if (btnOptionZip != null && !btnOptionZip.isDisposed())
			settings.put(SETTINGS_ZIP_OPTION, btnOptionZip.getSelection());
	}
}
