/*
 * A preference page that holds no settings of its own: createContents shows a single descriptive
 * label inside a two-level grid layout and applies the dialog font. The global and project page
 * methods do nothing, and apply, restoreGlobal and saveAsGlobal return false or null, so callers
 * find nothing to save or export here.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Query monitor configuration preference page
 * 
 */
public class WorkloadPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {
	final static String CLASS_NAME = WorkloadPage.class.getName();
	
	/**
	 * Five query-weight description keys, ordered accumulated elapsed time, average elapsed time,
	 * accumulated CPU time, average CPU time, then number of executions; an index into this array
	 * picks that weight kind.
	 */
	public static final String[] QW_DESC = {
		PrefConstants.WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_DESC,
		PrefConstants.WIA_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_DESC,
		PrefConstants.WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC,
		PrefConstants.WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_DESC,
		PrefConstants.WIA_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTION_DESC 
	};

	/**
	 * Binds the page to the plug-in store even though no value on this page is read or written.
	 */
	public WorkloadPage() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	/**
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {

		if(PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Tune Workload and Configure Monitor preference page."); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The outer composite grabs space in both directions, and the inner one holds the label.
		Composite top = new Composite(parent, SWT.NONE);
		
		GridLayout gl = new GridLayout();
		top.setLayout(gl);
		top.setLayoutData(PrefUIUtil.createGrabBoth());

		Composite composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(PrefUIUtil.createGrabBoth());
		composite.setLayout(new GridLayout());
		Dialog.applyDialogFont(composite);

		Label label = new Label(composite, SWT.LEFT);
		label.setText(PrefResource.getText("WORKLOAD_WCC_MONITOR_DESC")); //$NON-NLS-1$


		if(PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Workload preference page."); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Applying the font to the outer composite as well covers every control created under it.
		Dialog.applyDialogFont(top);
		return top;
	}

	/**
	 * Returns false because there is nothing to apply.
	 */
	public boolean apply() {

		return false;
	}

	public void load() {
		
		
	}


	public void loadDefault() {
		
	}


	/**
	 * Returns null rather than an empty set, so callers must handle a null result from this page.
	 */
	public Properties restoreGlobal() {

		return null;
	}

	public boolean saveAsGlobal(Properties props) {

		return false;
	}

	public void init(IWorkbench workbench) {
		
		
	}

		
	
	
	
}
