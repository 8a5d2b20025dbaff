/*
 * Preference page that edits six key-migration settings: a master check box, four radio choices
 * and a prompt check box. createContents builds the widgets and loads each one from
 * ICorePreferenceService, the selection handlers keep the radio choices exclusive and enable or
 * disable the widgets that depend on them, and performOk writes all six values back and flushes.
 * All button fields stay null until createContents runs, so every handler, performDefaults and
 * performOk rely on it having run first. Unlike the modify page, choosing the manual option here
 * locks the prompt box on.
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

public class AddKeyMigrationPage extends PreferencePage implements
		IWorkbenchPreferencePage {
	
	/**
	 * Uses the same resource key as the title of ModifyKeyMigrationPage.
	 */
	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_TITLE;

	/**
	 * Master check box; when cleared, onMigrationOptionSelected disables the four radio choices
	 * and the prompt box.
	 */
	private Button migrationOptionButton;
	/**
	 * The four radio fields share optionsGroup as parent, so SWT groups them, and the on*Selected
	 * handlers also clear the other three.
	 */
	private Button reuseButton;
	private Button replaceButton;
	private Button createButton;
	private Button manualButton;
	/**
	 * Prompt check box; onManualSelected forces it on and disables it while the manual choice is
	 * selected.
	 */
	private Button migrationPromptButton;
	
	public AddKeyMigrationPage() {
		super();
		setTitle(TITLE);
	}
	
	/**
	 * Builds the whole widget tree and returns the outer composite, which fills both directions of
	 * the page area.
	 */
	protected Control createContents(Composite parent) {
		
		// Initialize comp with its layout
		Composite comp = new Composite(parent, SWT.NONE);
		// The help context is attached to the parent passed in, not to comp.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.logical.ui.on_add");

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// Group
		Group group = new Group(comp, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout( layout );
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		group.setText(ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_KEYMIMIGRATION_DEFAULTS_LABEL);
				
		// Nested group holding the master box, its label and the four radios; the prompt box is
		// placed in a separate group further down.
		Group optionsGroup = new Group(group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		optionsGroup.setLayout(layout);
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		migrationOptionButton = new Button (optionsGroup, SWT.CHECK);
		migrationOptionButton.setText (ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_OPTION);
		// Each widget starts from its stored value, so reopening the page shows what the last OK
		// saved.
		migrationOptionButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationOption());
		migrationOptionButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onMigrationOptionSelected();
			}

			// Default selection (for example, Enter on the widget) is ignored for every button on
			// this page.
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Label label = new Label(optionsGroup, SWT.NONE);
		label.setText( ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_EXISTENCE );
		
		reuseButton = new Button(optionsGroup, SWT.RADIO );
		reuseButton.setText( ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_REUSE_TEXT );
		reuseButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationReuseOption());
		reuseButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onReuseSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		replaceButton = new Button(optionsGroup, SWT.RADIO );
		replaceButton.setText( ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_REPLACE_TEXT );
		replaceButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption());
		replaceButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onReplaceSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		createButton = new Button(optionsGroup, SWT.RADIO );
		createButton.setText( ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_CREATE_TEXT );
		createButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationCreateOption());
		createButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onCreateSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		manualButton = new Button(optionsGroup, SWT.RADIO );
		manualButton.setText( ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_MANUAL_TEXT );
		manualButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationManualOption());
		manualButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onManualSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		Group promptGroup = new Group(group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		promptGroup.setLayout(layout);
		promptGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		migrationPromptButton = new Button (promptGroup, SWT.CHECK);
		migrationPromptButton.setText (ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_PROMPT);
		migrationPromptButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption());
				
		// Runs once after every button exists, so the enabled states match the loaded values; with
		// the master box stored off, all five dependent buttons start disabled but keep their
		// loaded selections.
		onMigrationOptionSelected();
		return comp;
	}
	
	
	/**
	 * Nothing to set up; all state is read in createContents.
	 */
	public void init(IWorkbench workbench) {
	}
	
	/**
	 * Re-reads all six stored values into the existing widgets; it does not call
	 * onMigrationOptionSelected, so enabled states are left as they were.
	 */
	private void loadFromPreferenceStore()
	{
		migrationOptionButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationOption());
		reuseButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationReuseOption());
		replaceButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption());
		createButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationCreateOption());
		manualButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationManualOption());
		migrationPromptButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption());
	}
	
	/**
	 * Enables or disables the four radios together; the prompt box is enabled only when the master
	 * box is on and manual is not chosen, which matches the lock applied by onManualSelected.
	 */
	private void onMigrationOptionSelected()
	{
		if (migrationOptionButton.getSelection()) {
			reuseButton.setEnabled(true);
			replaceButton.setEnabled(true);
			createButton.setEnabled(true);
			manualButton.setEnabled(true);
			// Example: master box on with manual selected gives a disabled prompt box.
			migrationPromptButton.setEnabled(!manualButton.getSelection());
		} else {
			reuseButton.setEnabled(false);
			replaceButton.setEnabled(false);
			createButton.setEnabled(false);
			manualButton.setEnabled(false);
			migrationPromptButton.setEnabled(false);
		}
	}
	
	/**
	 * SWT also sends a selection event to the radio that is being deselected, so the guard makes
	 * only the newly chosen button clear the others.
	 */
	private void onReuseSelected() {
		if (reuseButton.getSelection()) {
			replaceButton.setSelection(false);
			createButton.setSelection(false);
			manualButton.setSelection(false);			
		}
	}

	/**
	 * Same rule as onReuseSelected, for the replace choice.
	 */
	private void onReplaceSelected() {
		if (replaceButton.getSelection()) {
			reuseButton.setSelection(false);
			createButton.setSelection(false);
			manualButton.setSelection(false);			
		}
	}
	
	/**
	 * Same rule as onReuseSelected, for the create choice.
	 */
	private void onCreateSelected() {
		if (createButton.getSelection()) {
			replaceButton.setSelection(false);
			reuseButton.setSelection(false);
			manualButton.setSelection(false);			
		}
	}

	/**
	 * Choosing manual clears the other three choices and forces the prompt box checked and
	 * disabled; the deselect event from leaving manual re-enables the prompt box but keeps it
	 * checked.
	 */
	private void onManualSelected() {
		if (manualButton.getSelection()) {
			replaceButton.setSelection(false);
			reuseButton.setSelection(false);
			createButton.setSelection(false);			
			// Example: with the prompt box off, picking manual checks and locks it; later picking
			// reuse unlocks it, still checked.
			migrationPromptButton.setSelection(true);
			migrationPromptButton.setEnabled(false);
		} else {
			migrationPromptButton.setEnabled(true);
		}
	}

	/**
	 * Defaults are shown in the widgets only; the store is written when OK is pressed.
	 */
	protected void performDefaults() {
		try {
			// Defaults: master box on, reuse chosen, the other three choices off, prompt box on.
			migrationOptionButton.setSelection(true);
			reuseButton.setSelection(true);
			replaceButton.setSelection(false);
			createButton.setSelection(false);
			manualButton.setSelection(false);
			migrationPromptButton.setSelection(true);
			// setSelection fires no listeners; onMigrationOptionSelected below applies the
			// prompt rule.
			onMigrationOptionSelected();
		} catch (Exception e) {
			// Errors are printed and swallowed, so the page stays open with whatever widget state
			// was reached.
			e.printStackTrace();
		}
	}

	/**
	 * Copies the six widget selections into the preference service, then flushes; it returns true
	 * even when a write throws, so the dialog still closes.
	 */
	public boolean performOk() {
		try {
			ICorePreferenceService.INSTANCE.setKeyMigrationOption(migrationOptionButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationReuseOption(reuseButton.getSelection());			
			ICorePreferenceService.INSTANCE.setKeyMigrationReplaceOption(replaceButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationCreateOption(createButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationManualOption(manualButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationPromptOption(migrationPromptButton.getSelection());
			// Flush runs only after all six setters, so the values are persisted together; an
			// exception in any setter skips it.
			ICorePreferenceService.INSTANCE.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

}
