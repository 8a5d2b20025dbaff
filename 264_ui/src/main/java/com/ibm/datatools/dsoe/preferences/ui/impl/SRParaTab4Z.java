package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * This class is the container of all run statistics parameter panels on z/OS, 
 * and the entry point of handling all these content panels by coordinating with the parent page (the tab folder) 
 * 
 * @see ValidationManager
 * @see PrefValueChangeManager
 *
 */
public class SRParaTab4Z 
{
	private boolean isSA;
	private boolean isWSA;
	
	private SACommParaPanel4Z commonPanel;
	private SASpecificParaPanel4Z saPanel;
	private WSASpecificParaPanel4Z wsaPanel;
	
	/**
	 * Constructor, the caller calls this method to init the run statistics parameter tab in tabfolder
	 * so that, the caller can use the other methods of this class.
	 * 
	 * @param parent the parent composite to put the tab folder
	 * @param isSA the run statistics is preference of statistics advisor or not  
	 * @param isWSA the run statistics is preference of Autonomic wsa task or not 
	 * @param editable the caller call this method to init the run statistics parameters tab is for the editable or read-only purpose
	 * @param vm the validation manager
	 * @param prefList the preference value change manager
	 */
	public SRParaTab4Z(Composite parent, boolean isSA, boolean isWSA, boolean editable,
			ValidationManager vm, PrefValueChangeManager prefList)
	{
		// Both flags must be set before createContent runs, because it reads them to pick the help
		// topic and to decide which specific panels to build.
		this.isSA = isSA;
		this.isWSA = isWSA;
		
		createContent(parent, editable, vm, prefList);
	}
	
	/**
	 * Set up the help and create all panels in the parent composite.
	 */
	private void createContent(Composite parent, boolean editable, ValidationManager vm, PrefValueChangeManager prefList) {
		
		// With no change manager, or on a read-only tab, only the generic help topic is attached
		// and no help icon is added. Otherwise isSA wins over isWSA. If neither flag is set, no
		// help is attached at all.
		if(prefList == null || !editable)
		  PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.gp_stats_db2zos_runstats_params");
		else{
			if(isSA){
			  PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssazos_runstats_params");
			  PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssazos_runstats_params");
			}
			else if(isWSA){
			  PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsazos_runstats_params");
			  PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsazos_runstats_params");
			}
		}
		// The common panel is always built first, so it sits above the specific panels in the
		// parent. It is never null once construction ends.
		commonPanel = new SACommParaPanel4Z(parent, editable, vm, prefList);
		
		// Both flags may be true, in which case both specific panels are built, SA before WSA.
		if(isSA){
		   saPanel = new SASpecificParaPanel4Z(parent, editable, vm, prefList);
		}
		if(isWSA){
		   wsaPanel = new WSASpecificParaPanel4Z(parent, editable, vm, prefList);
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
		// saPanel and wsaPanel stay null unless their flag was passed to the constructor. This is
		// why every load and apply method checks them.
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
		// Precondition: the tab was constructed with isSA true. There is no null check here, so
		// saPanel being null throws NullPointerException.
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
