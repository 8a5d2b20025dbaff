package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * This class is the container of all stats rules panels on LUW,  
 * and the entry point of handling all these content panels by coordinating with the parent page (the tab folder) 
 * 
 * @see ValidationManager
 * @see PrefValueChangeManager
 *
 */
public class SRRulesTab4LUW 
{
	private boolean isSA;
	private boolean isWSA;

	private SACommonRulesPanel4LUW commonPanel;
	private SASpecificRulesPanel4LUW saPanel;
	private WSASpecificRulesPanel4LUW wsaPanel;
	
	public SRRulesTab4LUW(Composite parent, boolean isSA, boolean isWSA, boolean editable, ValidationManager vm, PrefValueChangeManager prefList)
	{
		// Both flags must be set before createContent runs, because it reads them to pick the help
		// topic and the specific panels.
		this.isSA = isSA;
		this.isWSA = isWSA;
		createContent(parent,editable,vm,prefList);
	}
	
	private void createContent(Composite parent,boolean editable,  ValidationManager vm, PrefValueChangeManager prefList) {

		// A read-only tab, or one with no change manager, gets the generic help topic only. When
		// editable, any tab without isSA gets the WSA help, even if isWSA is false. So some help
		// is always attached.
		if(prefList == null || !editable){
		   PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.gp_stats_db2luw_stats_rules");
		}
		else{
		  if(isSA){
			PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssaluw_stats_rules");
			PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssaluw_stats_rules");
		  }
		  else{
			PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsaluw_stats_rules");
			PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsaluw_stats_rules");
		  }
		}
        // The common panel is always built first and is never null once construction ends.
        commonPanel = new SACommonRulesPanel4LUW(parent, editable, vm, prefList);
	
		// Both flags may be true, in which case both specific panels are built, SA before WSA.
		if(isSA){
		  saPanel = new SASpecificRulesPanel4LUW(parent, editable, vm, prefList);
		}
		if(isWSA){
		  wsaPanel = new WSASpecificRulesPanel4LUW(parent, editable, vm, prefList);
		}
	}
	
	/**
	 * Load this page from the preference store
	 * @param store, the preference store
	 */
	public void load(IPreferenceStore store)
	{
		//load panel one
		commonPanel.load(store);
		
		// load panel two and three
		if(saPanel != null)
		    saPanel.load(store);
		if(wsaPanel != null)
		   wsaPanel.load(store);
	}
	
	/**
	 * Load this page with default values from the preference store
	 * @param store, the preference store
	 */
	public void loadDefault(IPreferenceStore store)
	{
		// load panel one
		commonPanel.loadDefault(store);
		
		// load panel two and three
		if(saPanel != null)
		   saPanel.loadDefault(store);
		if(wsaPanel != null)
		    wsaPanel.loadDefault(store);
	}
	
	/**
	 * Apply this page to the preference store
	 * @param store, the preference store
	 */
	public void apply(IPreferenceStore store)
	{
		// apply panel one
		commonPanel.apply(store);
		
		// apply panel two & three
		if(saPanel != null)
		   saPanel.apply(store);
		if(wsaPanel != null)
		   wsaPanel.apply(store);
	}
	
	/**
	 * Load this page from properties
	 * @param properties, properties
	 */
	public void load(Properties properties)
	{
		// load panel one
		commonPanel.load(properties);
		
		// load panel two & three
		if(saPanel != null)
		   saPanel.load(properties);
		if(wsaPanel != null)
		    wsaPanel.load(properties);
	}
	
	/**
	 * Get the common properties value
	 * @return Properties
	 */
	public Properties getSACommonProperties()
	{
		return commonPanel.getProperties();
	}
	
	/**
	 * Get the statistics advisor specific properties value
	 * @return Properties
	 */
	public Properties getSAProperties()
	{
		// Precondition: the tab was constructed with isSA true. Otherwise saPanel is null and this
		// call throws.
		return saPanel.getProperties();
	}
	
	/**
	 * Get the wsa specific properties value
	 * @return Properties
	 */
	public Properties getWSAProperties()
	{
		// Precondition: the tab was constructed with isWSA true. Otherwise wsaPanel is null and
		// this call throws.
		return wsaPanel.getProperties();
	}
	

}
