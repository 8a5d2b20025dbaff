/*
 * Builds the SWT checkboxes that switch background explain on or off, with an optional per-project
 * override, and copies their state to and from BackgroundExplainSettings. Callers create the
 * enable box with createEnableGroup and may add the project-specific box with
 * createProjectSettingGroup. They then load values through setGlobalSetting, readProperties and
 * setProjectSpecific. The panel listens to the project box and, whenever that box is cleared,
 * greys out the enable box and shows the global value.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import com.ibm.datatools.appmgmt.explain.BackgroundExplainSettings;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class BackgroundExplainSettingsPanel implements SelectionListener {

	private LabeledEntryField totalCostThreshold;
	private LabeledEntryField cardinalityThreshold;
	private LabeledEntryField joinCountThreshold;
	private Button enable;
	private Button projectSpecificSetting;
	/**
	 * Global values shown in the enable box while the project-specific box is cleared; while this
	 * is null, clearing the box leaves the enable box's selection unchanged.
	 */
	private BackgroundExplainSettings globalSettings;

	public  void createEnableGroup(Composite parent, int offset) {

		enable = new Button(parent, SWT.CHECK);
		enable.setText(PlusResourceLoader.EnableBackgroundExplain);
		GridData gd = new GridData();
		gd.horizontalIndent = offset;
		enable.setLayoutData(gd);
		// Starts checked, so the enable box reads true until readProperties or the global value
		// replaces it.
		enable.setSelection(true);
	}

	public void createThresholdGroup(Composite parent) {
	}

	public void setProperties(BackgroundExplainSettings settings) {
		settings.setEnabled(enable.getSelection());
	}

	public void readProperties(BackgroundExplainSettings settings) {
		// Copies the stored value only when there is no project box or that box is checked;
		// otherwise the enable box keeps the global value set by setProjectSpecificHelper.
		if (projectSpecificSetting ==null || projectSpecificSetting.getSelection()) {
			enable.setSelection(settings.isEnabled());
		}
	}

	/**
	 * Needs createProjectSettingGroup to have run first, because it dereferences
	 * projectSpecificSetting.
	 */
	public void disableExplain() {
		projectSpecificSetting.setEnabled(false);
		projectSpecificSetting.setSelection(true);

		enable.setSelection(false);
		enable.setEnabled(false);
	}

	public boolean getEnabled() {
		return enable.getSelection();
	}

	/**
	 * Adds a read-only, wrapping text in the system red colour to the given parent, apart from the
	 * two checkboxes.
	 */
	public void addMessage(Composite parent, String msg) {
		Text text = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
		text.setText(msg);
		GridData gd = new GridData();
		text.setLayoutData(gd);
		Color foreground = parent.getDisplay().getSystemColor(SWT.COLOR_RED);
		text.setForeground(foreground);
	}

	public void createProjectSettingGroup(Composite parent) {
		GridData gd = new GridData(GridData.GRAB_HORIZONTAL);
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		projectSpecificSetting = new Button(composite, SWT.CHECK);
		projectSpecificSetting.setText(PlusResourceLoader.BackgroundExplainProjectSpecific);
		projectSpecificSetting.setLayoutData(gd);
		// Registers this panel as the listener, so widgetSelected fires when the user toggles the
		// project-specific box.
		projectSpecificSetting.addSelectionListener(this);

		Label label = new Label(composite,SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData(GridData.FILL_HORIZONTAL);

		label.setLayoutData(gd);
	}

	/**
	 * Unlike a user click, this sets the checkbox programmatically and so applies the greying rule
	 * directly.
	 */
	public void setProjectSpecific(boolean hasProperties) {
		projectSpecificSetting.setSelection(hasProperties);
		setProjectSpecificHelper(hasProperties);

	}
	public void widgetDefaultSelected(SelectionEvent event) {

	}

	/**
	 * Checked makes the enable box editable and keeps its selection; unchecked greys it out and
	 * shows the global value.
	 */
	private void setProjectSpecificHelper(boolean specific) {
		if (specific) {
			enable.setEnabled(true);
		} else {
			enable.setEnabled(false);
			if (globalSettings  != null) {
				enable.setSelection(globalSettings.isEnabled());
			}
		}
	}
	public void widgetSelected(SelectionEvent event) {
		// The source check limits the handler to the project-specific box.
		if (event.getSource() == projectSpecificSetting) {
			setProjectSpecificHelper(projectSpecificSetting.getSelection());
		}
	}

	public boolean getProjectSpecific() {
		return projectSpecificSetting.getSelection();
	}

	/**
	 * Call this before setProjectSpecific(false) for the global value to appear in the enable box.
	 */
	public void setGlobalSetting(BackgroundExplainSettings globalSettings) {
		this.globalSettings = globalSettings;
	}

}
