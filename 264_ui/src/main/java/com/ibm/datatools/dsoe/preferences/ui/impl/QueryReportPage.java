/*
 * Builds a report preference page of six checkboxes in two groups, report sections (table, index,
 * predicate) and output options (HTML, text, legend), each bound to a fixed key in the plugin's
 * preference store. createContents builds both groups, and each group loads its boxes from the
 * store as it is made. performDefaults resets the boxes to the store defaults. performOk writes
 * all six values back, saves the plugin preferences, then re-initializes QueryReporter from
 * PrefConfiguration. restoreGlobal and saveAsGlobal exchange the same six keys with the store as
 * Properties, without using the widgets.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.report.zos.query.QueryReporter;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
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

public class QueryReportPage extends PreferencePage implements IWorkbenchPreferencePage,IPreferenceGlobalPage, IPreferenceProjectPage {

	
	private static final String	CLASS_NAME		= QueryReportPage.class.getName();


	/**
	 * The six box fields are set by createQueryReportFrame and createCommonOption. performOk and
	 * performDefaults read them, so both need createContents to have run first.
	 */
	private Button				tableButton;
	private Button				predicateButton;
	private Button genHTMLReport;
	private Button genTextReport;			
	private Button showLegButton;
	private Button indexButton;



	/**
	 * Constructor.
	 */
	public QueryReportPage()
	{
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		this.setPreferenceStore(store);
	}

	@Override
	protected Control createContents(Composite parent) {

		if ( PrefUIUtil.isTraceEnabled() )
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create query report preference page.  And load preference value");

        
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.apr_prefs");
		
		Composite top = new Composite(parent, SWT.NONE);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		top.setLayout(layout);

		Label label = new Label(top, SWT.LEFT | SWT.WRAP);
		label.setText(PrefResource.getText("REPORT_INSTRUCTION_TEXT"));

		PrefUIUtil.createSpacer(1, top, false);
		
		// The report-section group is created before the output-option group, which fixes their
		// top-to-bottom order in the one-column layout.
		createQueryReportFrame(top);
		
		
	
		createCommonOption(top);

		// Applied after both groups exist so the dialog font reaches every child control.
		Dialog.applyDialogFont(top);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.report_pref");

		if ( PrefUIUtil.isTraceEnabled() )
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents", "Succeeded to create report preference page,  and load preference value");
		return top;
	}

	/**
	 * Builds the output-option group with the HTML, text and legend checkboxes, each set from its
	 * current store value.
	 */
	private void createCommonOption(Composite parent) {
		Group reportFormatsGroup = new Group(parent, SWT.NONE);
		reportFormatsGroup.setText(PrefConstants.REPORT_PAGE_FORMAT_LABEL);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		reportFormatsGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		reportFormatsGroup.setLayout(layout);
		

	
		genHTMLReport = PrefUIUtil.createButton(reportFormatsGroup, PrefConstants.REPORT_PAGE_FORMAT_HTML, SWT.CHECK);
		genHTMLReport.setToolTipText(PrefConstants.REPORT_HTML_tooltip);
		genTextReport = PrefUIUtil.createButton(reportFormatsGroup, PrefConstants.REPORT_PAGE_FORMAT_TEXT, SWT.CHECK);
		genTextReport.setToolTipText(PrefConstants.REPORT_TEXT_tooltip);
		showLegButton = PrefUIUtil.createButton(reportFormatsGroup, PrefConstants.REPORT_PAGE_SHOW_LEGEND, SWT.CHECK);
		showLegButton.setToolTipText(PrefConstants.REPORT_Showlegend_tooltip);
		// Only the legend box gets its own layout data, which centres it vertically in its cell.
		showLegButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
	
	
		// These keys must match the ones written in performOk and performDefaults and listed in
		// restoreGlobal and validateKey. The same six literals appear in each place, so changing a
		// key means changing all of them.
		genHTMLReport.setSelection(store.getBoolean("QUERY_GEN_HTML"));
		genTextReport.setSelection(store.getBoolean("QUERY_GEN_TEXT"));
		showLegButton.setSelection(store.getBoolean("QUERY_SHOW_LEGEND"));
	}

	/**
	 * Builds the report-section group. Each selection below names its own key, so the order of the
	 * store reads need not match the order in which the boxes are added.
	 */
	private void createQueryReportFrame(Composite parent) {
		Group reportOptionsGroup = new Group(parent, SWT.NONE);
		reportOptionsGroup.setText(PrefConstants.REPORT_PAGE_QUERY_REPORT_OPTIONS);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		reportOptionsGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		reportOptionsGroup.setLayout(layout);

		tableButton = PrefUIUtil.createButton(reportOptionsGroup, PrefConstants.REPORT_PAGE_SHOW_TABLE, SWT.CHECK);
		tableButton.setLayoutData(PrefUIUtil.createGrabHorizon());
		tableButton.setToolTipText(PrefConstants.REPORT_Showtablereport_tooltip);
		

		indexButton = PrefUIUtil.createButton(reportOptionsGroup, PrefConstants.REPORT_PAGE_SHOW_INDEX, SWT.CHECK);
		indexButton.setLayoutData(PrefUIUtil.createGrabHorizon());
		indexButton.setToolTipText(PrefConstants.REPORT_Showindexreport_tooltip);
		
		predicateButton = PrefUIUtil.createButton(reportOptionsGroup, PrefConstants.REPORT_PAGE_SHOW_PREDICATE_ZOS_ONLY, SWT.CHECK);
		predicateButton.setLayoutData(PrefUIUtil.createGrabHorizon());
		predicateButton.setToolTipText(PrefConstants.REPORT_Showpredicatereport_tooltip);

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		tableButton.setSelection(store.getBoolean("QUERY_SHOW_TABLE_REPORT"));
		predicateButton.setSelection(store.getBoolean("QUERY_SHOW_PREDICATE_REPORT"));
		indexButton.setSelection(store.getBoolean("QUERY_SHOW_INDEX_REPORT"));
	}

	public void init(IWorkbench workbench){
	}
	
	/**
	 * Writes all six selections and saves the plugin preferences before PrefConfiguration builds
	 * the configuration used to re-initialize QueryReporter.
	 */
	public boolean performOk(){

		if ( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save report preference");

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		
		store.setValue("QUERY_SHOW_TABLE_REPORT", tableButton.getSelection());
		store.setValue("QUERY_SHOW_PREDICATE_REPORT", predicateButton.getSelection());
		store.setValue("QUERY_SHOW_INDEX_REPORT", indexButton.getSelection());
		store.setValue("QUERY_GEN_HTML", genHTMLReport.getSelection());
		store.setValue("QUERY_GEN_TEXT", genTextReport.getSelection());		
		store.setValue("QUERY_SHOW_LEGEND", showLegButton.getSelection());
				
		PrefUIPlugin.getDefault().savePluginPreferences();

		// A failed re-initialization throws DSOEException, which is only logged. The values stay
		// saved, and the method still returns the superclass result.
		try
		{
			
			if ( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Begin to re-initialize QueryReporter with updated preference");

			// let QueryReporter reinitialize itself.
			new QueryReporter().initialize(PrefConfiguration.getQueryReportConfiguration());

			if ( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Succeeded to re-initialize QueryReporter with updated preference");
			
		}
		catch (DSOEException e)
		{

			if ( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk", "Failed to re-initialize QueryReporter with updated preference");

		}

		if ( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save report preference");

		return super.performOk();
	}


	/**
	 * Resets the boxes to the store's default values without changing the store itself; the stored
	 * values change only if performOk runs later.
	 */
	protected void performDefaults(){
		
		if ( PrefUIUtil.isTraceEnabled() )
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore report preference with default value");

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		tableButton.setSelection(store.getDefaultBoolean("QUERY_SHOW_TABLE_REPORT"));
		predicateButton.setSelection(store.getDefaultBoolean("QUERY_SHOW_PREDICATE_REPORT"));
		indexButton.setSelection(store.getDefaultBoolean("QUERY_SHOW_INDEX_REPORT"));
		
		genHTMLReport.setSelection(store.getDefaultBoolean("QUERY_GEN_HTML"));
		genTextReport.setSelection(store.getDefaultBoolean("QUERY_GEN_TEXT"));
		showLegButton.setSelection(store.getDefaultBoolean("QUERY_SHOW_LEGEND"));

		if ( PrefUIUtil.isTraceEnabled() )
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore report preference with default value successfully");

		super.performDefaults();

	}
	
	  public boolean apply() {
	      return this.performOk();
	  }
	  
	  public void load() {
	      this.init( PlatformUI.getWorkbench() );
	  }

	  public void loadDefault() {
	      this.performDefaults();
	  }
	  
	  /**
	   * Reads the store, not the widgets, and puts Boolean objects into the Properties: for
	   * example, a stored true becomes Boolean.TRUE. saveAsGlobal turns these back into text with
	   * String.valueOf.
	   */
	  public Properties restoreGlobal() {
	      Properties props = new Properties();
	      IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

	      props.put("QUERY_SHOW_TABLE_REPORT", store.getBoolean("QUERY_SHOW_TABLE_REPORT"));
	      props.put("QUERY_SHOW_PREDICATE_REPORT", store.getBoolean("QUERY_SHOW_PREDICATE_REPORT"));
	      props.put("QUERY_SHOW_INDEX_REPORT", store.getBoolean("QUERY_SHOW_INDEX_REPORT"));
	      props.put("QUERY_GEN_HTML", store.getBoolean("QUERY_GEN_HTML"));
	      props.put("QUERY_GEN_TEXT", store.getBoolean("QUERY_GEN_TEXT"));
	      props.put("QUERY_SHOW_LEGEND", store.getBoolean("QUERY_SHOW_LEGEND"));
	      
	      return props;
	  }
		
	  public boolean saveAsGlobal(Properties props) {
	      // A null or empty set returns false and leaves the store alone. Any other set returns
	      // true, even if every key is rejected.
	      if(props==null || props.size()<=0)
	              return false;
	  
	      IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
	      
	      for(Iterator keys=props.keySet().iterator(); keys.hasNext(); ) {
	              // Keys must be Strings; the cast fails for any other key type.
	              String key = (String)keys.next();
	              if(!this.validateKey(key))
	                      continue;
	      
	              // String.valueOf accepts both Boolean and String values, so Boolean.TRUE and
	              // "true" are both stored as "true". Keys outside the six are skipped above.
	              store.setValue(key, String.valueOf(props.get(key)));
	      }

	      PrefUIPlugin.getDefault().savePluginPreferences();
	      return true;
	  }

	/**
	 * Accepts exactly the six report keys this page manages. Properties forbids null keys, so key
	 * is never null here.
	 */
	private boolean validateKey(String key) {
	      boolean isFound=false;
	      if(key.equals("QUERY_SHOW_TABLE_REPORT")
	                      || key.equals("QUERY_SHOW_PREDICATE_REPORT")
	                      || key.equals("QUERY_SHOW_INDEX_REPORT") 
	                      || key.equals("QUERY_GEN_HTML")
	                      || key.equals("QUERY_GEN_TEXT")
	                      || key.equals("QUERY_SHOW_LEGEND")
	                      
	              ) {
	              isFound=true;
	      }
	      return isFound;
	}

}
