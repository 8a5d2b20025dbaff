package com.ibm.datatools.routines.ui.template;

import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.templates.TemplatePreferencePage;

/**
 * Provide template preferences so a user can customize (restore) the
 * routine templates for this tool
 *
 */
public class RoutineTemplatePreferencePage extends
		TemplatePreferencePage implements IWorkbenchPreferencePage,
		SelectionListener, KeyListener {
	//Controls we need to interact with
	private Button browseBtn;
	private Button reloadBtn;
	private Button loadAtStartupBtn;
	private Text filenameText;
	
	//Store any exception that occurs
	private Exception reloadException = null;
	
	/**
	 * Constructor, set up stores from our plugin
	 */
	public RoutineTemplatePreferencePage() {
		super();
		// Preferences come from the preferences plugin, while templates and context types come
		// from the routine plug-in (whose new routine wizards offer them). The string keys used
		// below must match what those plugins read at startup.
		this.setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
		this.setTemplateStore(RoutinePlugin.getDefault().getTemplateStore());
		this.setContextTypeRegistry(RoutinePlugin.getDefault().getTemplateContextRegistry());
		
		this.setDescription(null);
	}
	
	public void createControl(Composite parent) {
		super.createControl(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routine.template_pref");		
	}

	/**
	 * Create our page components
	 */
	protected Control createContents(Composite parent) {
		//Create our components for the master file
		createMasterTemplatePage(parent);
		
		//Now create the label describing the components
		Label templatesDesc = new Label(parent, SWT.NONE);
		templatesDesc.setText(RoutinesMessages.MASTER_TEMPLATES_DESC);
		GridData gridData2 = new GridData();
		gridData2.horizontalSpan = 2;
		templatesDesc.setLayoutData(gridData2);
		
		//Crete a composite for the actual template component
		Composite templateComp = new Composite(parent, SWT.NONE);
		FillLayout tempLayout = new FillLayout();
		templateComp.setLayout(tempLayout);
		GridData gridData = new GridData(GridData.FILL_BOTH);		
		gridData.horizontalSpan = 2;
		templateComp.setLayoutData(gridData);
		
		//Now let the super create the actual templates in a group
		super.createContents(templateComp);
		
		//Lastly check the page
		checkPage();
		
		// The parent composite is returned as the page contents, not a new composite.
		return parent;
	}
	
	/**
	 * Do some checks on the page, for example make sure that template file
	 * is good, enable or disable buttons, etc.
	 */
	private void checkPage() {
		//Check any exceptions
		if (reloadException != null) {
			setErrorMessage(reloadException.getMessage());
		} else {
			setErrorMessage(null);
		}
		
		//Check if the filename is valid
		boolean isValid = isMasterTemplateFilenameValid();
	
		//Set buttons only active when we have valid filename
		reloadBtn.setEnabled(isValid && getMasterTemplateFilename().length() > 0);
		loadAtStartupBtn.setEnabled(isValid && getMasterTemplateFilename().length() > 0);
		
		//Set the error message if we have a bad file
		if (!isValid && reloadException == null) {
			setErrorMessage(NLS.bind(RoutinesMessages.INVALID_MASTER_FILENAME, new Object[] {getMasterTemplateFilename()}));
		}
		
		//Set the overall validity of the page
		setValid(isValid && reloadException == null);
	}
	
	/**
	 * Return whether the page is valid
	 */
	public boolean isValid() {
		return isMasterTemplateFilenameValid() && reloadException == null;
	}
	
	/**
	 * Return whether the filename in the widget is valid
	 */
	private boolean isMasterTemplateFilenameValid() {
		boolean isValid = true;
		// An empty file name is treated as valid, meaning no master file is in use. Only a
		// non-empty name is checked by the plugin.
		if (getMasterTemplateFilename().length() > 0)
			isValid = validateMasterTemplateFilename();
		return isValid;
	}
	
	/**
	 * Get the filename as in the widget
	 */
	private String getMasterTemplateFilename() {
		String foo = filenameText.getText();
		// A null result from the widget is turned into an empty string so callers can always call
		// length().
		if (foo == null) {
			foo = "";
		}
		return foo;
	}
	
	/**
	 * Validate the filename
	 * 
	 * @return valid
	 */
	private boolean validateMasterTemplateFilename() {
		return RoutinePlugin.getDefault().validateMasterTemplateFilename(getMasterTemplateFilename());			
	}
	
	/**
	 * Create the master template page preferences for the file
	 * system.
	 * 
	 * @param folder
	 */
	private void createMasterTemplatePage(Composite folder) {
		// Add the master template settings group.
		Group grpMasterSettings = new Group(folder, SWT.NONE);
		grpMasterSettings.setText(RoutinesMessages.MASTER_TEMPLATES_GROUP);		
		GridData gdMasterSettings = new GridData();
		gdMasterSettings.horizontalAlignment = SWT.FILL;
		gdMasterSettings.grabExcessHorizontalSpace = true;
		gdMasterSettings.horizontalSpan = 2;
		grpMasterSettings.setLayoutData(gdMasterSettings);
		GridLayout glDialogsSettings = new GridLayout();
		glDialogsSettings.numColumns = 4;
		grpMasterSettings.setLayout(glDialogsSettings);
		
		//Tab description
		Label tabDesc = new Label(grpMasterSettings, SWT.LEFT);
		tabDesc.setText(RoutinesMessages.MASTER_TAB_DESC);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 4;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		tabDesc.setLayoutData(gridData);
		
		// Create the file name label.
		Label fileLabel = new Label(grpMasterSettings, SWT.LEFT);
		fileLabel.setText(RoutinesMessages.MASTER_FILE_LABEL);
		GridData gdFileLabel = new GridData();
		fileLabel.setLayoutData(gdFileLabel);
		
		// Create a text field for the filename.
		filenameText = new Text(grpMasterSettings, SWT.LEFT | SWT.BORDER);
		GridData gdFileName = new GridData();
		gdFileName.widthHint = 300;
		filenameText.setLayoutData(gdFileName);
		filenameText.setEditable(true);
		filenameText.addKeyListener(this);
		// The text field is filled only when the path was explicitly set; a default value leaves
		// the field empty.
		if (!getPreferenceStore().isDefault("LOAD_TEMPLATES_FILE_PATH")) {
			filenameText.setText(getPreferenceStore().getString(
					"LOAD_TEMPLATES_FILE_PATH"));
		}
		
		// Create a button "Browse...".
		browseBtn = new Button(grpMasterSettings, SWT.PUSH);
		browseBtn.setText(RoutinesMessages.MASTER_BROWSE_BUTTON_LABEL);
		GridData gdBtnBrowse = new GridData();
		browseBtn.setLayoutData(gdBtnBrowse);
		browseBtn.addSelectionListener(this);
		
		//Create a reload button
		reloadBtn = new Button(grpMasterSettings, SWT.PUSH);
		reloadBtn.setText(RoutinesMessages.MASTER_RELOAD_BUTTON_LABEL);
		GridData gdBtnReload = new GridData();
	    reloadBtn.setLayoutData(gdBtnReload);
	    reloadBtn.addSelectionListener(this);
		
		// Create a button the controls whether the master file will
		// be loaded at startup.
		loadAtStartupBtn = new Button(grpMasterSettings, SWT.CHECK);
		loadAtStartupBtn.setSelection(getPreferenceStore().getBoolean(
				"LOAD_TEMPLATES_FROM_FILE_AT_STARTUP"));
		loadAtStartupBtn.addSelectionListener(this);
		loadAtStartupBtn.setText(RoutinesMessages.MASTER_LOAD_AT_START_UP_BUTTON_LABEL);
		GridData gdBtnLoad = new GridData();
		gdBtnLoad.horizontalSpan = 4;
		gdBtnLoad.grabExcessHorizontalSpace = true;
		loadAtStartupBtn.setLayoutData(gdBtnLoad);
		
		//Now create the note composite
		Composite noteComp = new Composite(grpMasterSettings, SWT.NONE);
		GridLayout glNoteComp = new GridLayout(2, false);
		noteComp.setLayout(glNoteComp);
		GridData gdNoteComp = new GridData();
		gdNoteComp.horizontalSpan = 4;
		noteComp.setLayoutData(gdNoteComp);
		
		//Create a label to display that has note
		Label noteLabel = new Label(noteComp, SWT.LEFT);
		noteLabel.setText(RoutinesMessages.MASTER_NOTE);
		FontData noteFont = new FontData(getDialogFontName(), 9, SWT.BOLD);
		// This font is created here and is disposed together with the label.
		final Font noteLabelFont = new Font(noteComp.getDisplay(), noteFont);
		noteLabel.setFont(noteLabelFont);
		noteLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				noteLabelFont.dispose();
			}
		});
		GridData gridData2 = new GridData();
		noteLabel.setLayoutData(gridData2);
		
		Label groupNote = new Label(noteComp, SWT.LEFT);
		groupNote.setText(RoutinesMessages.MASTER_TEMPLATE_GROUP_NOTE);
		GridData gridData3 = new GridData();
		groupNote.setLayoutData(gridData3);
	}

	/**
	 * We don't want to show the formatting settings
	 * 
	 * @return <code>true</code> If we should show the formatter tab
	 */
	protected boolean isShowFormatterSetting() {
		return false;
	}

	public void keyPressed(KeyEvent e) {
		//We don't care
		
	}

	public void keyReleased(KeyEvent e) {
		//Clear any old exception
		reloadException = null;
		checkPage();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		//We don't care
		
	}

	/**
	 * A button was pressed, handle it
	 * 
	 * @param e
	 */
	public void widgetSelected(SelectionEvent e) {
		// Invoke the dialog automatically when the browseBtn is clicked.
		if (e.getSource().equals(browseBtn)) {
			// Open a file dialog to choose an existing file.
			FileDialog templateFileDialog = new FileDialog(getShell(),
					SWT.OPEN);
			templateFileDialog.setText(RoutinesMessages.
					MASTER_BROWSE_BUTTON_LABEL);
			String filename = getMasterTemplateFilename();
			// The current name is used both as the file name and as the filter path, so the dialog
			// starts near the previous choice.
			templateFileDialog.setFileName(filename);
			templateFileDialog.setFilterPath(filename);
			templateFileDialog.setFilterExtensions(new String[] {"*.xml"});

			// Open the file dialog and if a file was selected,
			// set the new selected value to the filenameText field.
			String newFilename = templateFileDialog.open();
			// If the dialog is cancelled or returns a blank name, the field and any earlier error
			// are left unchanged.
			if (newFilename != null && !newFilename.trim().equals("")) {
				reloadException = null;
				// setText here does not fire the key listener; checkPage at the end of this method
				// does the validation.
				filenameText.setText(newFilename);
			}
		} else if (e.getSource().equals(reloadBtn)) {
			//Clear any previous exception
			reloadException = null;
			try {
				RoutinePlugin.getDefault().loadMasterTemplate(getMasterTemplateFilename());
				
				//Tell our view to refresh
				getTableViewer().refresh();
			} catch (Exception exc) {
				reloadException = exc;
				// The exception is kept so checkPage can show its message and mark the page
				// invalid until the user edits the name or reloads again.
				RoutinesUILog.error(null, exc);
			}
		} else if (e.getSource().equals(loadAtStartupBtn)) {
			//Layman save of preference selection
			getPreferenceStore().setValue("LOAD_TEMPLATES_FROM_FILE_AT_STARTUP", loadAtStartupBtn.getSelection());
		}
		//Always check the page on every selection
		checkPage();
	}
	
	/**
	 * Save the master template preferences when the Ok pushbutton
	 * is pressed.
	 */
	public boolean performOk() {
		// Master-file preferences are stored before the superclass saves templates.
		savePreferences();
		return super.performOk();
	}
	
	public void performApply() {
		savePreferences();
		super.performApply();
	}
	
	/**
	 * Helper method to save preferences.
	 */
	private void savePreferences() {
		// A checked but disabled box is saved as false, so startup loading is never enabled
		// without a usable file name.
		boolean loadAtStartup = loadAtStartupBtn.getSelection() && loadAtStartupBtn.isEnabled();
		getPreferenceStore().setValue(
				"LOAD_TEMPLATES_FROM_FILE_AT_STARTUP", loadAtStartup);
		getPreferenceStore().setValue(
				"LOAD_TEMPLATES_FILE_PATH", getMasterTemplateFilename());
	}
}
