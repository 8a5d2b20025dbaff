package com.ibm.datatools.aqt.dse.dwaadmin;

import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * Root class of the DWA Accelerators property sections.
 */
public class DWAPropertyContributer implements ITabbedPropertySheetPageContributor {

	// singleton
	private static DWAPropertyContributer instance;
	
	/**
	 * Private constructor so that instances come only from getInstance.
	 */
	private DWAPropertyContributer() {
		// do nothing
	}
	
	@Override
	public String getContributorId() {
		// The contributor id must match the id the tabbed property extensions are registered
		// under.
		return "com.ibm.datatools.aqt.dse.dwaadmin";
	}
	
	/**
	 * Get singleton instance.
	 * 
	 * @return Singleton instance
	 */
	public static DWAPropertyContributer getInstance() {
		// Lazy creation without synchronization, so a single instance is guaranteed only when
		// calls come from one thread, such as the UI thread.
		if (instance == null) {
			instance = new DWAPropertyContributer();
		}
		
		return instance;
	}
	
}
