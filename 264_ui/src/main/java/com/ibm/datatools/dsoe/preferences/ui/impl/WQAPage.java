/*
 * Presents a WQAPart as a query recommendation panel. The constructor builds the part's controls
 * straight away in editable, non-view mode. The store-based load, loadDefault and apply calls are
 * then passed on to that part, so each of them relies on the constructor having created it first.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class WQAPage implements IQueryRecommendationPanel
{
	private static final String CLASS_NAME = QIAPage.class.getName();

	private WQAPart part;

	public WQAPage(Composite parent)
	{

		createContents(parent);
	}

	private Control createContents(Composite parent)
	{
		if (PrefUIUtil.isTraceEnabled())
		{
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create workload query advisor preference page.  And load preference value");
		}

		part = new WQAPart();	
		PrefValueChangeManager vcPrefList = new PrefValueChangeManager();
		
		// Passing false for the dialog flag gives the layout that has the show-all button, which
		// the part's store-based load and loadDefault update directly.
		Control top = part.createContents(parent, vcPrefList ,false,false);	

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_wqa");

		if (PrefUIUtil.isTraceEnabled())
		{
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents", "Succeeded to create workload query advisor preference page,  and load preference value");
		}

		return top;
	}

	@Override
	public void load(IPreferenceStore store)
	{
		part.load(store);
		
	}

	@Override
	public void loadDefault(IPreferenceStore store)
	{
		part.loadDefault(store);
		
	}

	@Override
	public void apply(IPreferenceStore store)
	{
		part.apply(store);
	}

	@Override
	public void load(Properties properties)
	{
		
	}
}
