/*
 * Preference page for how re-explain behaves in two cases, changed SQL and already-run advisors.
 * Each case is a set of radio choices plus a confirm checkbox, and a further checkbox controls
 * refreshing statistics, all kept in the plugin's preference store. createContents builds the
 * widgets and loads the stored values into them, performOk writes the selections back and
 * re-initializes Explainer and Parser, and performDefaults reloads the widgets from the store's
 * defaults. The global and project page methods reuse these paths, or read and write the store
 * keys directly. performOk and performDefaults dereference the button fields, so createContents
 * must run before either.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class ReExplainerPage extends PreferencePage implements IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage
{

	
	private static final String CLASS_NAME = ReExplainerPage.class.getName();

	/**
	 * Radio buttons for the changed-SQL case; performOk maps exactly one of them to the stored
	 * mode string "local", "reexplain" or "systemexplain".
	 */
	private Button sclocalExplainButton;
	private Button scexplainButton;
	private Button screExplainButton;
	private Button scConfirm;

	/**
	 * Advisor-case radio buttons, stored under REEXPLAIN_HASRUNADVISOR with the same three mode
	 * strings; their group is hidden in createContents but still loaded and saved.
	 */
	private Button ralocalExplainButton;
	private Button raexplainButton;
	private Button rareExplainButton;
	private Button raConfirm;	
	private Button refreshCatalog;

	/**
	 * Binds the page to the plugin's store, so the inherited PreferencePage machinery works on the
	 * same store that createContents and performOk read directly.
	 */
	public ReExplainerPage()
	{
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		setPreferenceStore(store);
	}

	@Override
	protected Control createContents(Composite parent)
	{
		if (PrefUIUtil.isTraceEnabled())
		{
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Begin to create re-explain preference page.  And load preference value");
		}

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						"com.ibm.datatools.dsoe.preferences.ui.global_prefs_exp");
		SelectionListener listener;
		Composite top;
		GridLayout layout;

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		// The top composite keeps GridLayout's default single column, so each checkbox and spacer
		// below takes its own row.
		top = new Composite(parent, SWT.NULL);
		layout = new GridLayout();
		top.setLayout(layout);
		top.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

		Group checkInterval = new Group(top, SWT.NULL);
		checkInterval.setText(PrefConstants.REEXPLAIN_PAGE_SQLCHANGED);
		checkInterval.setLayoutData(PrefUIUtil.createGrabHorizon());
		// Two columns plus a spacer after each radio keep one radio per row; the last radio in a
		// group needs no spacer.
		layout = new GridLayout();
		layout.numColumns = 2;
		checkInterval.setLayout(layout);

		// One listener is shared by every button, so any click runs updateStatus.
		listener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateStatus();
			}
		};

		screExplainButton = PrefUIUtil
				.createButton(checkInterval,
						PrefConstants.SQLTAB_TOOLITEM_REEXPLAIN, SWT.RADIO);
		screExplainButton.addSelectionListener(listener);
		screExplainButton.setToolTipText(PrefConstants.SQLTAB_TEXT_HINT_REEXPLAIN);
		PrefUIUtil.createSpacer(checkInterval);

		scexplainButton = PrefUIUtil.createButton(checkInterval,
				PrefConstants.SQLTAB_TOOLITEM_EXPLAIN, SWT.RADIO);
		scexplainButton.addSelectionListener(listener);
		scexplainButton.setToolTipText(PrefConstants.SQLTAB_TEXT_HINT_RECOLLECT);
		PrefUIUtil.createSpacer(checkInterval);

		sclocalExplainButton = PrefUIUtil.createButton(checkInterval,
				PrefConstants.SQLTAB_TOOLITEM_LOCALEXPLAIN, SWT.RADIO);
		sclocalExplainButton.addSelectionListener(listener);
		sclocalExplainButton.setToolTipText(PrefConstants.SQLTAB_TEXT_HINT_NORECOLLECT);
		// Hidden, but still selected at load if the stored mode is "local" and still saved by
		// performOk, so a stored "local" survives a round trip.
		sclocalExplainButton.setVisible(false);

		scConfirm = PrefUIUtil.createButton(top,
				PrefConstants.REEXPLAIN_PAGE_CONFIRM, SWT.CHECK);
		scConfirm.addSelectionListener(listener);
		scConfirm.setToolTipText(PrefConstants.REEXPLAIN_PAGE_CONFIRM_SQL_TOOLTIP);
		PrefUIUtil.createSpacer(top);
		PrefUIUtil.createSpacer(top);

		checkInterval = new Group(top, SWT.NULL);
		checkInterval.setText(PrefConstants.REEXPLAIN_PAGE_HASRUNADVISORS);
		checkInterval.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		checkInterval.setLayout(layout);
		// The whole advisor group is hidden; its buttons keep taking part in load, save and
		// defaults like the visible ones.
		checkInterval.setVisible(false);

		rareExplainButton = PrefUIUtil
				.createButton(checkInterval,
						PrefConstants.SQLTAB_TOOLITEM_REEXPLAIN, SWT.RADIO);
		rareExplainButton.addSelectionListener(listener);
		rareExplainButton.setToolTipText(PrefConstants.SQLTAB_TEXT_HINT_REEXPLAIN);
		PrefUIUtil.createSpacer(checkInterval);

		raexplainButton = PrefUIUtil.createButton(checkInterval,
				PrefConstants.SQLTAB_TOOLITEM_EXPLAIN, SWT.RADIO);
		raexplainButton.addSelectionListener(listener);
		raexplainButton.setToolTipText(PrefConstants.SQLTAB_TEXT_HINT_RECOLLECT);
		PrefUIUtil.createSpacer(checkInterval);

		ralocalExplainButton = PrefUIUtil.createButton(checkInterval,
				PrefConstants.SQLTAB_TOOLITEM_LOCALEXPLAIN, SWT.RADIO);
		ralocalExplainButton.addSelectionListener(listener);
		ralocalExplainButton.setToolTipText(PrefConstants.SQLTAB_TEXT_HINT_NORECOLLECT);

		raConfirm = PrefUIUtil.createButton(top,
				PrefConstants.REEXPLAIN_PAGE_CONFIRM, SWT.CHECK);
		raConfirm.addSelectionListener(listener);
		raConfirm.setToolTipText(PrefConstants.REEXPLAIN_PAGE_CONFIRM_ADVISOR_TOOLTIP);
		PrefUIUtil.createSpacer(top);
		raConfirm.setVisible(false);
		
		refreshCatalog = PrefUIUtil.createButton(top,
				PrefConstants.CONTEXTTAB_REFRESHSTATS, SWT.CHECK);
		refreshCatalog.addSelectionListener(listener);
		refreshCatalog.setToolTipText(PrefConstants.CONTEXTTAB_RefereshCat_tooltip);
		refreshCatalog.setVisible(false);

		// updateStatus runs here before the stored values are applied below.
		updateStatus();

		// initialize field
		String result = store.getString("REEXPLAIN_SQLCHANGED");
		if (result.equals("local"))
		{
			sclocalExplainButton.setSelection(true);
		}
		else if (result.equals("reexplain"))
		{
			screExplainButton.setSelection(true);
		}
		else if (result.equals("systemexplain"))
		{
			scexplainButton.setSelection(true);
		}

		scConfirm.setSelection(store.getBoolean("REEXPLAIN_SQLCHANGED_CONFIRM"));

		result = store.getString("REEXPLAIN_HASRUNADVISOR");
		if (result.equals("local"))
		{
			ralocalExplainButton.setSelection(true);
		}
		else if (result.equals("reexplain"))
		{
			rareExplainButton.setSelection(true);
		}
		else if (result.equals("systemexplain"))
		{
			raexplainButton.setSelection(true);
		}

		raConfirm.setSelection(store.getBoolean("REEXPLAIN_HASRUNADVISOR_CONFIRM"));
		
		refreshCatalog.setSelection(store.getBoolean("REFRESHSTATS"));
		
		Dialog.applyDialogFont(top);

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						"com.ibm.datatools.dsoe.preferences.ui.reexplain_pref");

		if (PrefUIUtil.isTraceEnabled())
		{
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents",
					"Succeeded to create Re-Explain preference page,  and load preference value");
		}

		return top;
	}

	private void updateStatus()
	{

	}

	@Override
	public boolean performOk()
	{
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk",
					"Begin to save re-explain preference");

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		// The if-else chain writes at most one mode; if no radio in the group is selected, the
		// stored mode keeps its previous value.
		if (ralocalExplainButton.getSelection())
		{
			store.setValue("REEXPLAIN_HASRUNADVISOR","local");
		}
		else if (raexplainButton.getSelection())
		{
			store.setValue("REEXPLAIN_HASRUNADVISOR","systemexplain");
		}
		else if (rareExplainButton.getSelection())
		{
			store.setValue("REEXPLAIN_HASRUNADVISOR","reexplain");
		}

		// Confirm flags and the refresh flag are written unconditionally, even from hidden
		// checkboxes.
		store.setValue("REEXPLAIN_HASRUNADVISOR_CONFIRM", raConfirm.getSelection());

		if (sclocalExplainButton.getSelection())
		{
			store.setValue("REEXPLAIN_SQLCHANGED","local");
		}
		else if (scexplainButton.getSelection())
		{
			store.setValue("REEXPLAIN_SQLCHANGED","systemexplain");
		}
		else if (screExplainButton.getSelection())
		{
			store.setValue("REEXPLAIN_SQLCHANGED","reexplain");
		}
		
		store.setValue("REEXPLAIN_SQLCHANGED_CONFIRM", scConfirm.getSelection());
		store.setValue("REFRESHSTATS", refreshCatalog.getSelection()); 

		// Values are persisted before the re-initializations below, so those read the updated
		// configuration.
		PrefUIPlugin.getDefault().savePluginPreferences();

		// Explainer and Parser have separate try blocks, so a failure in one still lets the other
		// re-initialize. A DSOEException is only logged, and the page still closes normally.
		try
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil
						.infoLogTrace(CLASS_NAME, "performOk",
								"Begin to re-initialize Explainer with updated preference");
			new Explainer().initialize(PrefConfiguration
					.getExplainerConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil
						.infoLogTrace(CLASS_NAME, "performOk",
								"Succeeded to re-initialize Explainer with updated preference");
		}
		catch (DSOEException e)
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk",
						"Errors occured when initializing Explainer");
		}

		try
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil
						.infoLogTrace(CLASS_NAME, "performOk",
								"Begin to re-initialize Parser with updated preference");
			// Parser is initialized from the same explainer configuration that Explainer receives.
			new Parser().initialize(PrefConfiguration
					.getExplainerConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil
						.infoLogTrace(CLASS_NAME, "performOk",
								"Succeeded to re-initialize Parser with updated preference");
		}
		catch (DSOEException e)
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk",
						"Errors occured when initializing Parser");
		}

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk",
					"Succeeded to save re-explain preference");

		// The result depends only on the superclass, not on whether the re-initializations
		// succeeded.
		return super.performOk();
	}

	@Override
	protected void performDefaults()
	{

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.entryTraceOnly(CLASS_NAME, "performDefaults",
							"Restore Re-Explain preference with default value");

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		// SWT does not clear sibling radios when one is selected in code, so all three are cleared
		// first; otherwise the old choice would stay selected beside the default.
		sclocalExplainButton.setSelection(false);
		screExplainButton.setSelection(false);
		scexplainButton.setSelection(false);

		String result = store
				.getDefaultString("REEXPLAIN_SQLCHANGED");

		// Same mapping as at load time, but from the store's default strings; an unknown default
		// leaves the group with nothing selected.
		if (result.equals("local"))
		{
			sclocalExplainButton.setSelection(true);
		}
		else if (result.equals("reexplain"))
		{
			screExplainButton.setSelection(true);
		}
		else if (result.equals("systemexplain"))
		{
			scexplainButton.setSelection(true);
		}
		
		scConfirm.setSelection(store.getDefaultBoolean("REEXPLAIN_SQLCHANGED_CONFIRM"));
		// Only the widgets change here; the store is written when performOk later runs.
		refreshCatalog.setSelection(store.getDefaultBoolean("REFRESHSTATS"));

		ralocalExplainButton.setSelection(false);
		rareExplainButton.setSelection(false);
		raexplainButton.setSelection(false);

		result = store.getDefaultString("REEXPLAIN_HASRUNADVISOR");

		if (result.equals("local"))
		{
			ralocalExplainButton.setSelection(true);
		}
		else if (result.equals("reexplain"))
		{
			rareExplainButton.setSelection(true);
		}
		else if (result.equals("systemexplain"))
		{
			raexplainButton.setSelection(true);
		}

		raConfirm.setSelection(store.getDefaultBoolean("REEXPLAIN_HASRUNADVISOR_CONFIRM"));

		updateStatus();

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.entryTraceOnly(
							CLASS_NAME,
							"performDefaults",
							"Restore re-explaine preference with default value successfully");

		super.performDefaults();
	}

	@Override
	public void init(IWorkbench workbench)
	{

	}

	/**
	 * The page-interface entry points delegate to the PreferencePage lifecycle: apply saves
	 * through performOk and returns its result, and loadDefault resets the widgets through
	 * performDefaults.
	 */
	public boolean apply() {
		return this.performOk();
	}

	/**
	 * load only calls init, which does nothing here; the widgets are filled from the store in
	 * createContents.
	 */
	public void load() {
		this.init(PlatformUI.getWorkbench());
	}

	public void loadDefault() {
		this.performDefaults();
	}

	/**
	 * Builds a snapshot of the advisor mode and confirm flag, the SQL-changed mode and the refresh
	 * flag. The booleans go in as Boolean objects, and saveAsGlobal later turns them back into
	 * strings.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("REEXPLAIN_HASRUNADVISOR", store.getString("REEXPLAIN_HASRUNADVISOR"));

		props.put("REEXPLAIN_HASRUNADVISOR_CONFIRM", store.getBoolean("REEXPLAIN_HASRUNADVISOR_CONFIRM"));

		props.put("REEXPLAIN_SQLCHANGED", store.getString("REEXPLAIN_SQLCHANGED"));

		props.put("REFRESHSTATS", store.getBoolean("REFRESHSTATS"));
		
		return props;
	}

	/**
	 * Returns false without touching the store for a null or empty map; otherwise returns true
	 * after saving, even if no key passed validateKey.
	 */
	public boolean saveAsGlobal(Properties props) {
		if(props==null || props.size()<=0) return false;
		
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		
		// Each key is cast to String, so a non-String key in props throws ClassCastException.
		// Values go through String.valueOf, so Boolean.TRUE is stored as "true", which the store's
		// getBoolean reads back as true.
		for(Iterator<?> keys = props.keySet().iterator(); keys.hasNext(); ) {
			String key = (String) keys.next();
			if(this.validateKey(key)) {
				store.setValue(key, String.valueOf(props.get(key)));
			}
		}

		// The store is saved once after every accepted key is set, not once per key.
		PrefUIPlugin.getDefault().savePluginPreferences();
		
		return true;
	}
	
	/**
	 * Whitelist for saveAsGlobal: the advisor mode and confirm keys, REEXPLAIN_SQLCHANGED and
	 * REFRESHSTATS. Any other key in the map is silently skipped.
	 */
	private boolean validateKey(String key) {
		boolean isFound = false;
		if(key.equals("REEXPLAIN_HASRUNADVISOR") || key.equals("REEXPLAIN_HASRUNADVISOR_CONFIRM") || 
				key.equals("REEXPLAIN_SQLCHANGED") || key.equals("REFRESHSTATS")) {
			isFound = true;
		}
		
		return isFound;
	}


}
