/*
 * Hosts a QueryAdvisorPage panel inside a preference page and routes the page's load, save and
 * default actions to that panel, passing it the plugin's preference store. createContents must run
 * first, because it creates the panel that load, performOk and performDefaults use. The page
 * offers no global properties: restoreGlobal yields null and saveAsGlobal reports false.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.core.ui.preferences.PreferencePage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class QueryRecommendationPage extends PreferencePage implements IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage
{

	static final String	CLASS_NAME	= QueryRecommendationPage.class.getName();
	/**
	 * Created in createContents; until then it is null, and load, performOk and performDefaults
	 * cannot run.
	 */
	private QueryAdvisorPage qaPanel;
	
	/**
	 * Constructor
	 */
	public QueryRecommendationPage(){
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		this.setPreferenceStore(store);
	}

	protected Control createContents(Composite parent) {
		
		if ( PrefUIUtil.isTraceEnabled() )

			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Query Recommendation preference page.  And load preference value");

		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		
		qaPanel = new QueryAdvisorPage(container);

		// Fills the new panel from the current store values before the container is returned to
		// the dialog.
		this.load();
		
		return container;
		
	}

	public Properties restoreGlobal() {
		return null;
	}

	public boolean saveAsGlobal(Properties props) {
		return false;
	}
	
	public boolean apply() {
		return this.performOk();
	}

	public void loadDefault() {
		this.performDefaults();
	}
	
	public void load() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		qaPanel.load(store);
	}
	
	/**
	 * The panel writes its values into the store first, and only then are the plugin preferences
	 * saved, so the save includes them.
	 */
	public boolean performOk() {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk()", "Begin to save query recommendation preference");
			
		qaPanel.apply(PrefUIPlugin.getDefault().getPreferenceStore());
		PrefUIPlugin.getDefault().savePluginPreferences();

		return super.performOk();

	}
	
	/**
	 * Passes the store to the panel so it can show the default values; the panel must already
	 * exist.
	 */
	protected void performDefaults()
	{
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore query recommendation preference with default value");

		qaPanel.loadDefault(PrefUIPlugin.getDefault().getPreferenceStore());

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore query recommendation preference with default value successfully");

		super.performDefaults();

	}
}
