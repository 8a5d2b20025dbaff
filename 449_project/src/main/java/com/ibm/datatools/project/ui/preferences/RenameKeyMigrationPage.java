package com.ibm.datatools.project.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This preference page let the user specify preferred options for Key Migration -> Rename resolution.
 */
public class RenameKeyMigrationPage extends PreferencePage implements IWorkbenchPreferencePage {

	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_TITLE;

	private Button migrationOptionButton;
	private Button cascadeButton;
	private Button noactionButton;
	private Button migrationPromptButton;
	
	private Button cascadeNameButton;
	private Button cascadeDocumentationButton;
		
	/**
	 * Main constructor. 
	 */
	public RenameKeyMigrationPage() {
		super();
		setTitle(TITLE);
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {

		Composite comp = new Composite(parent, SWT.NONE);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.logical.ui.on_ren");

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		Group migrationGroup = new Group(comp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		migrationGroup.setLayout(layout);
		migrationGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		migrationGroup.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_KEYMIMIGRATION_DEFAULTS_LABEL);
		
		Group optionsGroup = new Group(migrationGroup, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		optionsGroup.setLayout(layout);
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		migrationOptionButton = new Button(optionsGroup, SWT.CHECK);
		migrationOptionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_OPTION);
		migrationOptionButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameOption());
		migrationOptionButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onMigrationOptionSelected();
			}
		});
		Label label = new Label(optionsGroup, SWT.NONE);
		label.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_NAME_DOCUMENTATION);
	
		cascadeButton = new Button(optionsGroup, SWT.RADIO);
		cascadeButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_CASCADE_UPDATE_TEXT);
		cascadeButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameCascadeOption());
		cascadeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onCascadeSelected();
			}
		});
		cascadeNameButton = new Button(optionsGroup, SWT.CHECK);
		cascadeNameButton.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_RENAME_NAME);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.horizontalIndent = 25;
		cascadeNameButton.setLayoutData(gridData);
		cascadeNameButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameNameOption());
		cascadeNameButton.addSelectionListener(new SelectionAdapter() {});
		cascadeDocumentationButton = new Button(optionsGroup, SWT.CHECK);
		cascadeDocumentationButton.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_RENAME_DOCUMENTATION);
		// Each sub-option gets its own GridData, with the same 25-pixel indent
		// under the Cascade radio.
		GridData documentationGridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		documentationGridData.horizontalIndent = 25;
		cascadeDocumentationButton.setLayoutData(documentationGridData);
		cascadeDocumentationButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameDocumentationOption());
		cascadeDocumentationButton.addSelectionListener(new SelectionAdapter() {});
		noactionButton = new Button(optionsGroup, SWT.RADIO);
		noactionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_NOACTION_TEXT);
		noactionButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameNoActionOption());
		noactionButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onNoActionSelected();
			}
		});

		Group promptGroup = new Group(migrationGroup, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		promptGroup.setLayout(layout);
		promptGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		migrationPromptButton = new Button(promptGroup, SWT.CHECK);
		migrationPromptButton.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_PROMPT);
		migrationPromptButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenamePromptOption());
		
		loadFromPreferenceStore();
		// Applies the enabled and disabled states after the selections are loaded; without this
		// call every option stays enabled even when the master checkbox is cleared.
		onMigrationOptionSelected();

		return comp;
	}
	
	public void init(IWorkbench workbench) {
	}

	/**
	 * Loads Key Migration preferences and updates the widgets accordingly.
	 */
	private void loadFromPreferenceStore() {
		
		// This runs first so the Cascade preference is brought in line with the two sub-options
		// before any button is set from it. With Name and Documentation both false, Cascade is
		// stored as false.
		validateKeyMigrationRenameCascadeOption();
		
		migrationOptionButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameOption());
		cascadeButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameCascadeOption());
		cascadeNameButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameNameCascadeOption());
		cascadeDocumentationButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameDocumentationCascadeOption());
		noactionButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameNoActionOption());
		migrationPromptButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenamePromptOption());
	}

	/**
	 * Validates the settings of the Key Migration -> Rename Resolution preferences and sets the
	 * Cascade Update preference accordingly.
	 * <p/>
	 * Note, that if these preferences the Cascade Update option is false, AND the 
	 * Synchronize Name/Documentation is set to true, we have an invalid combination,
	 * because the Synchronize Name/Documentation relies on the Cascade option.
	 */
	private void validateKeyMigrationRenameCascadeOption() {
		// The else branch is exactly the negation of this test, so Cascade always ends up equal to
		// (Name || Documentation).
		if (!ICorePreferenceService.INSTANCE.getKeyMigrationRenameNameCascadeOption() &&
				!ICorePreferenceService.INSTANCE.getKeyMigrationRenameDocumentationCascadeOption()) {
						
			// They are both false, must set Cascade option to false.
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameCascadeOption(false);
		} else if (ICorePreferenceService.INSTANCE.getKeyMigrationRenameNameCascadeOption() ||
				ICorePreferenceService.INSTANCE.getKeyMigrationRenameDocumentationCascadeOption()){
			
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameCascadeOption(true);
		}
	}

	/**
	 * Called when the Migration option has selected.
	 * 
	 * If the user has selected to perform Migration, then the sub-options will be available for selection.
	 */
	private void onMigrationOptionSelected() {
		if (migrationOptionButton.getSelection()) {
			
			cascadeButton.setEnabled(true);
			cascadeNameButton.setEnabled(true);
			cascadeDocumentationButton.setEnabled(true);
			noactionButton.setEnabled(true);
			migrationPromptButton.setEnabled(true);
			// Re-applies the Cascade or No Action rule, so the sub-options are disabled again
			// whenever Cascade is not selected.
			onNoActionSelected();
			
		} else {
			cascadeButton.setEnabled(false);
			cascadeNameButton.setEnabled(false);
			cascadeDocumentationButton.setEnabled(false);
			noactionButton.setEnabled(false);
			migrationPromptButton.setEnabled(false);
				
		}
	}
	
	/**
	 * Called when the cascadeButton has been selected by the user.
	 */
	private void onCascadeSelected() {
		if (cascadeButton.getSelection()) {
			cascadeNameButton.setEnabled(true);
			cascadeDocumentationButton.setEnabled(true);
			// Clears No Action explicitly. Both radios share optionsGroup with check boxes in
			// between, so this does not rely on SWT's automatic radio grouping.
			noactionButton.setSelection(false);
		}		
	}
	
	/**
	 * Called when the No action button has been selected.
	 */
	private void onNoActionSelected() {
		if (cascadeButton.getSelection()) {
			// When Cascade is still selected, No Action is cleared and Cascade wins. This method
			// is also called from onMigrationOptionSelected, so it runs at load time as well as on
			// user action.
			noactionButton.setSelection(false);
		} else {
			cascadeNameButton.setEnabled(false);
			cascadeDocumentationButton.setEnabled(false);
			
		}		
	}
	
	/**
	 * Called when the "restore defaults" button has been clicked.
	 */
	protected void performDefaults() {

		try {
			// The defaults are shown in the widgets only; the store is written when OK is pressed.
			migrationOptionButton.setSelection(true);
			cascadeButton.setSelection(true);
			cascadeNameButton.setSelection(true);
			// The defaults are Name on and Documentation off, so the Cascade value derived from
			// them on OK stays true.
			cascadeDocumentationButton.setSelection(false);
			noactionButton.setSelection(false);
			migrationPromptButton.setSelection(true);
	
			onMigrationOptionSelected();
		} catch (Exception e) {
			// A failure is only printed. The page stays open, and the widgets keep whatever state
			// they had before the failure.
			e.printStackTrace();
		}
		
	}

	/**
	 * Called when the user hits "Ok".
	 * @return boolean always true
	 */
	public boolean performOk() {
		try {
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameOption(migrationOptionButton.getSelection());
			// The stored Cascade value is derived from the two sub-options, not read from the
			// Cascade radio itself: Cascade counts as on whenever Name or Documentation is
			// checked and enabled.
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameCascadeOption((cascadeNameButton.getEnabled() && cascadeNameButton.getSelection()) || (cascadeDocumentationButton.getEnabled() && cascadeDocumentationButton.getSelection()));
			// Both sub-options take the enabled state into account; a checked but disabled
			// box is stored as false.
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameNameCascadeOption(cascadeNameButton.getEnabled() && cascadeNameButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameDocumentationCascadeOption(cascadeDocumentationButton.getEnabled() && cascadeDocumentationButton.getSelection());
			// No Action is stored as true when its radio is selected or when neither sub-option is
			// checked, so clearing both sub-options stores No Action even while Cascade is
			// selected.
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameNoActionOption(noactionButton.getSelection() || !cascadeNameButton.getSelection() && !cascadeDocumentationButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationRenamePromptOption(migrationPromptButton.getSelection());	

			ICorePreferenceService.INSTANCE.flush();

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Returns true even when saving throws, so the dialog always closes.
		return true;
	}
}
