/*
 * Preference page with two groups: four check boxes mapped to boolean keys in the plug-in
 * preference store, and two colour editors whose values live in PrefConfiguration as strings.
 * createContents builds both groups and fills them from saved values; performDefaults refills the
 * widgets from defaults, and performOk writes them back and saves the plug-in preferences. apply,
 * load and loadDefault serve the global and project page interfaces by delegating to those
 * methods. restoreGlobal and saveAsGlobal exchange only the one prompt key through Properties, and
 * validateKey filters that key.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class QueryAPGComparePage extends PreferencePage implements IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {
	
	static final String CLASS_NAME = QueryPage.class.getName();
	private Button objectnode;
	private Button joinnode;
	private Button attributechange;
	private Button sortnode;
	private ColorFieldEditor leftNodeColor = null;
	private ColorFieldEditor rightNodeColor = null;
	/**
	 * Binds the page to the plug-in store, the same store that the other methods fetch directly.
	 */
	public QueryAPGComparePage() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	protected Control createContents(Composite parent) {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create APG Compare preference page. And load preference value");
		Composite top = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		top.setLayout(layout);

		// In the one-column layout the node group sits above the colour group; both must exist
		// before performDefaults or performOk touch their fields.
		createNodeGroup(top);
		createColorGroup(top);
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create APG Compare preference page. And load preference value");
		
		// Attaches the context help id to the parent so help requests on this page resolve to it.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.apgcprefs");

		Dialog.applyDialogFont(top);
		return top;
	}
	
	private void createNodeGroup(Composite parent) {
		Group NodeOptionsGroup = new Group(parent, SWT.NONE);
		NodeOptionsGroup.setText(PrefResource.getText("APG_NODE_OPTIONS_GROUP"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		NodeOptionsGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		NodeOptionsGroup.setLayout(layout);
		
		objectnode = PrefUIUtil.createButton(NodeOptionsGroup, PrefConstants.APG_OBJECTNODE, SWT.CHECK);
		objectnode.setLayoutData(PrefUIUtil.createGrabHorizon());
		objectnode.setToolTipText(PrefConstants.APG_OBJECTNODE_TOOLTIP);
		
		joinnode = PrefUIUtil.createButton(NodeOptionsGroup, PrefConstants.APG_JOINNODE, SWT.CHECK);
		joinnode.setLayoutData(PrefUIUtil.createGrabHorizon());
		joinnode.setToolTipText(PrefConstants.APG_JOINNODE_TOOLTIP);
		
		attributechange = PrefUIUtil.createButton(NodeOptionsGroup, PrefConstants.APG_ATTCHANGE, SWT.CHECK);
		attributechange.setLayoutData(PrefUIUtil.createGrabHorizon());
		attributechange.setToolTipText(PrefConstants.APG_ATTCHANGE_TOOLTIP);
		
		sortnode = PrefUIUtil.createButton(NodeOptionsGroup, PrefConstants.APG_SORTNODE, SWT.CHECK);
		sortnode.setLayoutData(PrefUIUtil.createGrabHorizon());
		sortnode.setToolTipText(PrefConstants.APG_SORTNODE_TOOLTIP);
		
        // Initial check states come from current store values; IPreferenceStore.getBoolean gives
        // false for a key with neither a value nor a default.
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();		
        objectnode.setSelection(store.getBoolean("APG_OBJECT_NODE"));
        joinnode.setSelection(store.getBoolean("APG_JOIN_NODE"));
        attributechange.setSelection(store.getBoolean("APG_ATTRIBUTE_CHANGE"));
        sortnode.setSelection(store.getBoolean("APG_SORT_NODE"));
	}
	
	private void createColorGroup(Composite parent) {
		Group ColorOptionsGroup = new Group(parent, SWT.NONE);
		ColorOptionsGroup.setText(PrefResource.getText("APG_COLOR_OPTIONS_GROUP"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		ColorOptionsGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		ColorOptionsGroup.setLayout(layout);

		// The field editors get preference names but no store here, so their colours are set and
		// read only through getColorSelector.
		Composite mainComposite = new Composite(ColorOptionsGroup, SWT.NONE);
		mainComposite.setLayout(layout);
		
		leftNodeColor = new ColorFieldEditor("Left_Node_Color", PrefResource.getText("APG_LEFT_DIFFS"), mainComposite);
		rightNodeColor = new ColorFieldEditor("Right_Node_Color", PrefResource.getText("APG_RIGHT_DIFFS"), mainComposite);
		
		// A saved colour string is used when present; otherwise each side falls back to its fixed
		// literal.
		if (PrefConfiguration.getInstance().getLeftSelectionColor() != null) {
			RGB rgb = PrefUIUtil.getRGBColor(PrefConfiguration.getInstance().getLeftSelectionColor());
			leftNodeColor.getColorSelector().setColorValue(rgb);
		} else {
            RGB rgb = PrefUIUtil.getRGBColor("0000ff");
			leftNodeColor.getColorSelector().setColorValue(rgb);
		}
		if (PrefConfiguration.getInstance().getRightSelectionColor() != null) {
			RGB rgb = PrefUIUtil.getRGBColor(PrefConfiguration.getInstance().getRightSelectionColor());
			rightNodeColor.getColorSelector().setColorValue(rgb);
		} else {
			RGB rgb = PrefUIUtil.getRGBColor("00ff00");
			rightNodeColor.getColorSelector().setColorValue(rgb);
		}		
	}
	
	//override defaults button
	protected void performDefaults() {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore APG Compare preferences with default value");
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        // getDefaultBoolean reads registered defaults; only the widgets change, and the store is
        // untouched until performOk.
        objectnode.setSelection(store.getDefaultBoolean("APG_OBJECT_NODE"));
        joinnode.setSelection(store.getDefaultBoolean("APG_JOIN_NODE"));
        attributechange.setSelection(store.getDefaultBoolean("APG_ATTRIBUTE_CHANGE"));
        sortnode.setSelection(store.getDefaultBoolean("APG_SORT_NODE"));
        
        // Colour defaults come from PrefConfiguration, not from the fallback literals used in
        // createColorGroup.
        String leftColor = PrefConfiguration.getInstance().getDefaultValueOfLeftSelectionColor();
        RGB rgb = PrefUIUtil.getRGBColor(leftColor);
        leftNodeColor.getColorSelector().setColorValue(rgb);
        String rightColor = PrefConfiguration.getInstance().getDefaultValueOfRightSelectionColor();
        rgb = PrefUIUtil.getRGBColor(rightColor);
        rightNodeColor.getColorSelector().setColorValue(rgb);
        if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore APG Compare preference with default value successfully");
		// Called last so the base page handles its own defaults step after the widgets are reset.
		super.performDefaults();
		
	}

	public static String getDisplayedName(String ruleId) {
		return PrefResource.getText(ruleId);
	}
	public void init(IWorkbench workbench) {
	}

	public boolean performOk() {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save Tune Query preference");

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        // Saves every check state, then converts each selected RGB back to a string for
        // PrefConfiguration before persisting.
        store.setValue("APG_OBJECT_NODE", objectnode.getSelection());
        store.setValue("APG_JOIN_NODE", joinnode.getSelection());
        store.setValue("APG_ATTRIBUTE_CHANGE", attributechange.getSelection());
        store.setValue("APG_SORT_NODE", sortnode.getSelection());
        
        RGB rgb = leftNodeColor.getColorSelector().getColorValue();
        PrefConfiguration.getInstance().setLeftSelectionColor(PrefUIUtil.getColorString(rgb));
        rgb = rightNodeColor.getColorSelector().getColorValue();
        PrefConfiguration.getInstance().setRightSelectionColor(PrefUIUtil.getColorString(rgb));
        
		// Persists the plug-in preferences after all values are set, so the check states and
		// colours are saved together.
		PrefUIPlugin.getDefault().savePluginPreferences();

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save APG Compare preference");

		return super.performOk();
	}

	/**
	 * Returns performOk's result, which comes from the base class performOk.
	 */
	public boolean apply() {
		return performOk();
	}

	/**
	 * Delegates to init with the running workbench.
	 */
	public void load() {
		init(PlatformUI.getWorkbench());
		return;
	}

	/**
	 * Resets the widgets, so createContents must have run first.
	 */
	public void loadDefault() {
		performDefaults();
		return;
	}

	/**
	 * Carries only the TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG value, as a String, and none
	 * of the APG values.
	 */
	public Properties restoreGlobal() {
		// The boolean is stored as its String form, "true" or "false".
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		props.put(PrefConstants.TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG,
				String.valueOf(store.getBoolean(PrefConstants.TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG)));
		return props;
	}

	public boolean saveAsGlobal(Properties props) {
		// Null or empty input returns false and leaves the store unchanged; any other input
		// returns true and saves, even if no key passed validateKey.
		if (props != null && props.size() > 0) {
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			Iterator keys = props.keySet().iterator();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				if (validateKey(key)) {
					// The raw string value is stored as given; keys other than the prompt key are
					// skipped.
					store.setValue(key, props.getProperty(key));
				}
			}
			PrefUIPlugin.getDefault().savePluginPreferences();
			return true;
		}
		return false;
	}

	/**
	 * Accepts only an exact, case-sensitive match with the prompt key.
	 */
	private boolean validateKey(String key) {
		boolean isFound = false;
		if (key.equals(PrefConstants.TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG)) {
			isFound = true;
		}
		return isFound;
	}

}
