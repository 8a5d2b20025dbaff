/*
 * Shows a preference page with two validation checkboxes, each bound to a boolean key in the
 * plugin's preference store. init must install that store before createContents reads from it.
 * createContents builds the widgets, records each stored value as a baseline and selects the
 * checkboxes through loadPreferences. Apply and OK both go through storePreferences, which writes
 * only values that differ from their baselines and then updates them. Restore Defaults changes
 * only the checkboxes, not the store.
 */
package com.ibm.datatools.routines.preferences.ui;

import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.nls.Messages;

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

/**
 * Preference page for Routines Editor.
 * 
 */
public class RoutineEditorOptionsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Preference store keys that this page reads and writes, one per checkbox.
	 */
	public static String ROUTINE_VALIDATE_SYNTAX_PROPERTY = "ROUTINE_VALIDATE_SYNTAX_PROPERTY";
	public static String ROUTINE_390_VALIDATE_80COLUMN_PROPERTY = "ROUTINE_390_VALIDATE_80COLUMN_PROPERTY";
	
	private Button validateSyntaxCheckbox;
	private Button validate390Col80Checkbox;
	
	/**
	 * Baselines holding the last value read from or written to the store; storePreferences
	 * compares each checkbox against these to decide whether to write.
	 */
	private boolean orginalValidateSyntaxSetting = false;
	private boolean orginalValidate390Col80Setting = false;
	
	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		
		// Zero margins let the page content line up with the page's own edges; the two columns are
		// filled by full-span rows below.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		comp.setLayout(layout);
		
		Label descriptionLabel = new Label(comp, SWT.FLAT);
		descriptionLabel.setText(Messages.PREF_ROUTINEEDITOR_OPTIONS_TITLE);

		// An invisible separator spanning both columns serves only as an empty spacer row between
		// the title and the group.
		Label label = new Label(comp, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setVisible(false);
		GridData separatorData = new GridData(GridData.FILL_HORIZONTAL);
		separatorData.horizontalSpan = 2;
		label.setLayoutData(separatorData);
		
		Group validationSettingsGroup = new Group(comp, SWT.SHADOW_ETCHED_IN);
		GridData gd = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		gd.horizontalSpan = 2;
		validationSettingsGroup.setLayoutData(gd);
		// Two equal-width columns; each checkbox spans both, so each sits on its own row.
		GridLayout groupSyntaxSettingsLayout = new GridLayout(2, true);		
		validationSettingsGroup.setLayout(groupSyntaxSettingsLayout);

		validationSettingsGroup.setText(Messages.PREF_ROUTINEEDITOR_VALIDATION);
		
		validateSyntaxCheckbox = new Button(validationSettingsGroup, SWT.CHECK);
		validateSyntaxCheckbox.setText(Messages.PREF_ROUTINEEDITOR_SYNTAX_VALIDATION);
		validateSyntaxCheckbox.setToolTipText(Messages.PREF_ROUTINEEDITOR_SYNTAX_VALIDATION);
		// Reads the store installed in init, so init has to run before the contents are created.
		orginalValidateSyntaxSetting = getPreferenceStore().getBoolean(ROUTINE_VALIDATE_SYNTAX_PROPERTY);
		validateSyntaxCheckbox.setSelection(orginalValidateSyntaxSetting);
		gd = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		gd.horizontalSpan = 2;
		validateSyntaxCheckbox.setLayoutData(gd);
		validateSyntaxCheckbox.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				boolean validateSyntaxSetting = validateSyntaxCheckbox.getSelection();
				enableValidateReferencesButton(validateSyntaxSetting);
			}
			public void widgetDefaultSelected(SelectionEvent e) { }
		});
				
		validate390Col80Checkbox = new Button(validationSettingsGroup, SWT.CHECK);
		validate390Col80Checkbox.setText(Messages.PREF_ROUTINEEDITOR_390_80COLUMN_VALIDATION);
		validate390Col80Checkbox.setToolTipText(Messages.PREF_ROUTINEEDITOR_390_80COLUMN_VALIDATION);
		orginalValidate390Col80Setting = getPreferenceStore().getBoolean(ROUTINE_390_VALIDATE_80COLUMN_PROPERTY);
		validate390Col80Checkbox.setSelection(orginalValidate390Col80Setting);
		gd = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		gd.horizontalSpan = 2;
		validate390Col80Checkbox.setLayoutData(gd);
		validate390Col80Checkbox.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				boolean validateSyntaxSetting = validate390Col80Checkbox.getSelection();
				enableValidateReferencesButton(validateSyntaxSetting);
			}
			public void widgetDefaultSelected(SelectionEvent e) { }
		});
		
		loadPreferences();
		return comp;
	}

	public void init(IWorkbench workbench) {
		
		// The page uses the plugin's own store instead of any store from the dialog container, and
		// every read and write on this page goes to it.
		setPreferenceStore( PreferencesPlugin.getDefault().getPreferenceStore() );
	}
	
	
	protected void performDefaults() {
		// Both checkboxes are reset, and nothing is stored until Apply or OK.
		validateSyntaxCheckbox.setSelection(true);
		// The 80-column box takes the store's registered default, while the syntax box above is
		// set to true directly.
		validate390Col80Checkbox.setSelection(getPreferenceStore().getDefaultBoolean(ROUTINE_390_VALIDATE_80COLUMN_PROPERTY));
	}
	
	@Override
	public boolean performOk() {
		// Values are written before the superclass runs, so they are already in the store when the
		// superclass result decides whether the dialog closes.
		storePreferences();
		return super.performOk();
	}
	
	@Override
	protected void performApply() {
		storePreferences();
		super.performApply();
	}

	/**
	 * Saved the checkbox states in preference store.
	 */
	private void storePreferences() {
		
		// Writes only on change. For example, if the loaded value was false and the user checks
		// the box, Apply writes true and moves the baseline to true, so a following OK finds no
		// difference and writes nothing.
		if (orginalValidateSyntaxSetting != validateSyntaxCheckbox.getSelection()) {
			boolean validateSyntaxSetting = validateSyntaxCheckbox.getSelection();
			getPreferenceStore().setValue(ROUTINE_VALIDATE_SYNTAX_PROPERTY, validateSyntaxSetting);
			orginalValidateSyntaxSetting = validateSyntaxSetting;
		}
		if (orginalValidate390Col80Setting != validate390Col80Checkbox.getSelection()) {
			boolean validate390Col80Setting = validate390Col80Checkbox.getSelection();
			getPreferenceStore().setValue(ROUTINE_390_VALIDATE_80COLUMN_PROPERTY, validate390Col80Setting);
			orginalValidate390Col80Setting = validate390Col80Setting;			
		}
	}

	private void enableValidateReferencesButton(boolean validateSyntaxSetting) {
	}
	
	/**
	 * Sets both checkboxes from the store's current values; the baselines are left as
	 * createContents recorded them.
	 */
	private void loadPreferences() {
		boolean validateSyntaxSetting = getPreferenceStore().getBoolean(ROUTINE_VALIDATE_SYNTAX_PROPERTY);
		validateSyntaxCheckbox.setSelection(validateSyntaxSetting);
		
	    boolean validate390Col80Setting = getPreferenceStore().getBoolean(ROUTINE_390_VALIDATE_80COLUMN_PROPERTY);
	    validate390Col80Checkbox.setSelection(validate390Col80Setting);
	}
}
