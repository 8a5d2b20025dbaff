/*
 * Preference page that edits four key-migration settings stored under the abbreviation-named
 * preference keys: a master check box, cascade and no-action radio choices, and a prompt check
 * box. createContents loads each widget from ICorePreferenceService, the handlers keep the two
 * radios exclusive and enable or disable the dependents from the master box, and performOk writes
 * the values back and flushes. The button fields are null until createContents runs. Unlike the
 * add page, the prompt box does not depend on which radio is chosen.
 */
package com.ibm.datatools.project.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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

public class ModifyKeyMigrationPage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Uses the same resource key as the title of AddKeyMigrationPage.
	 */
	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_TITLE;
	
	/**
	 * Master check box, bound to the abbreviation option rather than the plain key-migration
	 * option.
	 */
	private Button migrationOptionButton;
	/**
	 * cascadeButton and noactionButton share optionsGroup, so SWT treats them as one radio group.
	 */
	private Button cascadeButton;
	private Button noactionButton;
	private Button migrationPromptButton;

	public ModifyKeyMigrationPage() {
		super();
		setTitle(TITLE);
	}
	
	/**
	 * Builds the widget tree and returns the outer composite, which fills the page area.
	 */
	protected Control createContents(Composite parent) {

		// Initialize comp with its layout 
		Composite comp = new Composite(parent, SWT.NONE);
		// Attaches a different help context id from the add page, again on the parent.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.logical.ui.on_mod");
	
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
	
		// Group
		Group group = new Group(comp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout(layout);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		group.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_KEYMIMIGRATION_DEFAULTS_LABEL);
		
		// Nested group holding the master box, its label and both radios; the prompt box is placed
		// in its own group further down.
		Group optionsGroup = new Group(group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		optionsGroup.setLayout(layout);
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		migrationOptionButton = new Button(optionsGroup, SWT.CHECK);
		migrationOptionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_OPTION);
		// Initial states come from the stored abbreviation values, so the page reflects the last
		// saved OK.
		migrationOptionButton.setSelection(ICorePreferenceService.INSTANCE
				.getKeyMigrationAbbreviationOption());
		migrationOptionButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onMigrationOptionSelected();
			}

			// Default selection is ignored for every button on this page.
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Label label = new Label(optionsGroup, SWT.NONE);
		label.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_EXISTENCE);

		// Selecting cascade clears no action through onCascadeSelected, in addition to SWT's own
		// radio grouping.
		cascadeButton = new Button(optionsGroup, SWT.RADIO);
		cascadeButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_CHANGE_ABBREVIATION_CASCADE_TEXT);
		cascadeButton
				.setSelection(ICorePreferenceService.INSTANCE
						.getKeyMigrationAbbreviationCascadeOption());
		cascadeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onCascadeSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		noactionButton = new Button(optionsGroup, SWT.RADIO);
		noactionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_NOACTION_TEXT);
		noactionButton.setSelection(ICorePreferenceService.INSTANCE
				.getKeyMigrationAbbreviationNoActionOption());
		noactionButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onNoActionSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Group promptGroup = new Group(group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		promptGroup.setLayout(layout);
		promptGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		migrationPromptButton = new Button(promptGroup, SWT.CHECK);
		migrationPromptButton.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_PROMPT);
		migrationPromptButton.setSelection(ICorePreferenceService.INSTANCE
				.getKeyMigrationAbbreviationPromptOption());

		// Runs once after all buttons exist; with the master box stored off, the two radios and
		// the prompt box start disabled.
		onMigrationOptionSelected();
		return comp;
	}

	/**
	 * Nothing to set up; all state is read in createContents.
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Re-reads the four stored values into the existing widgets without refreshing their enabled
	 * states.
	 */
	private void loadFromPreferenceStore() {
		migrationOptionButton
				.setSelection(ICorePreferenceService.INSTANCE
						.getKeyMigrationAbbreviationOption());
		cascadeButton
				.setSelection(ICorePreferenceService.INSTANCE
						.getKeyMigrationAbbreviationCascadeOption());
		noactionButton
				.setSelection(ICorePreferenceService.INSTANCE
						.getKeyMigrationAbbreviationNoActionOption());
		migrationPromptButton
				.setSelection(ICorePreferenceService.INSTANCE
						.getKeyMigrationAbbreviationPromptOption());
	}

	/**
	 * All three dependents follow the master box together; no radio choice locks the prompt box on
	 * this page.
	 */
	private void onMigrationOptionSelected() {
		if (migrationOptionButton.getSelection()) {
			cascadeButton.setEnabled(true);
			noactionButton.setEnabled(true);
			migrationPromptButton.setEnabled(true);
		} else {
			cascadeButton.setEnabled(false);
			noactionButton.setEnabled(false);
			migrationPromptButton.setEnabled(false);
		}
	}

	/**
	 * The guard skips the event SWT sends when cascade is being deselected, so only the newly
	 * chosen radio clears its partner.
	 */
	private void onCascadeSelected() {
		if (cascadeButton.getSelection()) {
			noactionButton.setSelection(false);
		}
	}

	/**
	 * Same rule as onCascadeSelected, for the no-action choice.
	 */
	private void onNoActionSelected() {
		if (noactionButton.getSelection()) {
			cascadeButton.setSelection(false);
		}
	}

	/**
	 * Defaults are cascade off, no action on, and prompt on; they are shown in the widgets only,
	 * and the store is written when OK is pressed.
	 */
	protected void performDefaults() {
		try {
			migrationOptionButton.setSelection(true);
			cascadeButton.setSelection(false);
			noactionButton.setSelection(true);
			migrationPromptButton.setSelection(true);
			// setSelection fires no listeners, so this call re-enables the dependents in case the
			// master box had been cleared.
			onMigrationOptionSelected();
		} catch (Exception e) {
			// Errors are printed and swallowed; the page stays open.
			e.printStackTrace();
		}
	}

	/**
	 * Writes the four widget selections through the abbreviation setters and flushes; it returns
	 * true even if a write throws, so the dialog still closes.
	 */
	public boolean performOk() {
		try {
			ICorePreferenceService.INSTANCE
					.setKeyMigrationAbbreviationOption(migrationOptionButton
							.getSelection());
			ICorePreferenceService.INSTANCE
					.setKeyMigrationAbbreviationCascadeOption(cascadeButton
							.getSelection());
			ICorePreferenceService.INSTANCE
					.setKeyMigrationAbbreviationNoActionOption(noactionButton
							.getSelection());
			ICorePreferenceService.INSTANCE
					.setKeyMigrationAbbreviationPromptOption(migrationPromptButton
							.getSelection());
			// Flush runs only after all four setters; an exception in any of them skips it.
			ICorePreferenceService.INSTANCE.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

}
