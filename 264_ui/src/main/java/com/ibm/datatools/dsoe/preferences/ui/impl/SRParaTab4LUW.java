/*
 * Shows the statistics-run parameter panel for LUW. It first attaches a help context to the
 * composite, then hands all widget creation, and every load, default, apply and properties call,
 * to one SACommonParaPanel4LUW.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * This is stats run LUW parametes panel
 * 
 * 
 */
public class SRParaTab4LUW {

	/**
	 * Owns all the parameter widgets; every public method here simply forwards to it.
	 */
	private SACommonParaPanel4LUW commonPanel;

	/**
	 * Constructor.
	 */
	public SRParaTab4LUW(Composite composite, boolean isSA, boolean isWSA, boolean isEditable,
			ValidationManager vm, PrefValueChangeManager prefList) {
		this.createContent(composite, isSA, isWSA, isEditable, vm, prefList);
	}

	private void createContent(Composite composite, boolean isSA, boolean isWSA, boolean isEditable,
			ValidationManager vm, PrefValueChangeManager prefList) {
		
		// Only an editable panel with a change manager gets a help icon, with isSA choosing
		// between the two help ids. Otherwise the composite gets the general statistics help
		// context and no icon.
		if (prefList!= null && isEditable) {
			if(isSA)
			{
				PrefUIUtil.addHelpIcon(composite,
						"com.ibm.datatools.dsoe.ui.inv_sng_optssaluw_runstats_params");
				PrefUIUtil.setHelp(composite, "com.ibm.datatools.dsoe.ui.inv_sng_optssaluw_runstats_params");
			}
			else
			{
				PrefUIUtil.addHelpIcon(composite,
						"com.ibm.datatools.dsoe.ui.inv_sng_optswsaluw_runstats_params");
				PrefUIUtil.setHelp(composite, "com.ibm.datatools.dsoe.ui.inv_sng_optswsaluw_runstats_params");
			}
		}else {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
					"com.ibm.datatools.dsoe.preferences.ui.gp_stats_db2luw_runstats_params");
		}
		
		// Built after the help setup, on the same composite, so it fills the same container that
		// the help context was attached to.
		commonPanel = new SACommonParaPanel4LUW(composite, isEditable, vm, prefList);
	}

	public void load(IPreferenceStore store) {
		commonPanel.load(store);
	}

	public void loadDefault(IPreferenceStore store) {
		commonPanel.loadDefault(store);
	}

	public void apply(IPreferenceStore store) {
		commonPanel.apply(store);
	}

	public void load(Properties properties) {
		commonPanel.load(properties);
	}

	public Properties getSACommonProperties() {
		return commonPanel.getProperties();
	}

}
