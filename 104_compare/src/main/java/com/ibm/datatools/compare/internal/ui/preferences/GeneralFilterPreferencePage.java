/*
 * Shows the comparison filter options as a checkable table and saves the checked state as boolean
 * preferences. init installs the shared options map on ICompareSyncPreferences.instance, and the
 * later steps read that map. createContents builds the table with the stored checked options.
 * performDefaults resets the table to the default checked options. performOk writes one boolean
 * for each option key.
 */
package com.ibm.datatools.compare.internal.ui.preferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.Preferences;

public class GeneralFilterPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Created in createContents; performDefaults, performOk and refreshPageFromPreference use it,
	 * so none of them can run before the page contents exist.
	 */
	private CheckBoxTableWithFilter optionTableWithFilter;

	public GeneralFilterPreferencePage() {
		super();
	}

	/**
	 * @param title
	 */
	public GeneralFilterPreferencePage(String title) {
		super(title);
	}

	/**
	 * @param title
	 * @param image
	 */
	public GeneralFilterPreferencePage(String title, ImageDescriptor image) {
		super(title, image);
	}

	/**
	 * Puts the table's checks back to the stored preference values without rebuilding it; checked
	 * elements are replaced, not merged.
	 */
	public void refreshPageFromPreference() {
		List<Object> checkedOptions = ICompareSyncPreferences.instance.getCheckedOptionsFromPreference();
		this.optionTableWithFilter.getTableViewer().setCheckedElements(checkedOptions.toArray());
		this.optionTableWithFilter.getTableViewer().refresh();
	}
	
	public void init(IWorkbench workbench) {
		// The options map must be set here first, because createOptionTableWithFilter and
		// storeOptionValue both read it from the shared preferences instance.
		this.initializeOptionsInfo();
	}

	protected void performDefaults() {

		// Only the table's checks change here; nothing is stored until performOk runs.
		List<Object> options = ICompareSyncPreferences.instance.getCheckedOptionsByDefault();
		this.optionTableWithFilter.performDefault(options);
	}

	public boolean performOk() {
		// Values go to the instance scope node of the compare UI plugin, keyed by each option's
		// key.
		Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.compare.ui");
		storeOptionValue(instanceNode);
		return true;
	}

	protected Control createContents(Composite parent) {
		Composite baseComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		baseComposite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		baseComposite.setLayoutData(data);

		Group filterGroup = new Group(baseComposite, SWT.NONE);
		filterGroup.setText(CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_FILTER_GROUP_TEXT);
		layout = new GridLayout();
		layout.numColumns = 1;
		filterGroup.setLayout(layout);
		data = new GridData(GridData.FILL_HORIZONTAL);
		filterGroup.setLayoutData(data);

		Composite tableComposite = new Composite(filterGroup, SWT.NONE);
		tableComposite.setLayout(new GridLayout());
		data = new GridData(GridData.FILL_BOTH);
		tableComposite.setLayoutData(data);

		createOptionTableWithFilter(tableComposite);

		return null;
	}

	/**
	 * @param composite
	 */
	private void createOptionTableWithFilter(Composite composite) {
		List<Object> checkedOptions = ICompareSyncPreferences.instance.getCheckedOptionsFromPreference();
		Map<String , CompareSyncPreferencesOption> optionsMap = ICompareSyncPreferences.instance.getOptionsMap();
		this.optionTableWithFilter = new CheckBoxTableWithFilter(composite, optionsMap,
				checkedOptions);
	}

	private void storeOptionValue(Preferences instanceNode) {
		List<Object> checkedItems = this.optionTableWithFilter.getCheckedOptions();
		Map<String , CompareSyncPreferencesOption> optionsMap = ICompareSyncPreferences.instance.getOptionsMap();
		Set<String>keys = optionsMap.keySet();		
		// Every key in the options map gets a value, so unchecked options are stored as false
		// instead of being left out; for keys A and B with only A checked, A becomes true and B
		// false.
		for(Object key : keys){
			boolean checked = checkedItems.contains(key);
			instanceNode.putBoolean((String)key, checked);
		}
	}

	private void initializeOptionsInfo() {
		ICompareSyncPreferences.instance.setOptionsMap(CompareSyncPreferenceHelper.getPreferenceOptions());
	}
}
