package com.ibm.datatools.sqlxeditor;

import org.eclipse.swt.widgets.Composite;

/**
 * This interface can be used if a vendor wants to extend the 
 * SQLEditor preferences and add entries to the tree.
 */
public interface IExtendSQLEditorPreference {
	
	/**
	 * By using this method, vendors can extend the 
	 * default preferences.
	 */
	public void performDefaults();
	
	
	/**
	 * By using this method, vendors can create content of the tree.
	 * 
	 * @param parent the parent composite
	 */
	public void createContents(Composite parent);
	
	/**
	 * By using this method, vendors can save preferences.
	 */
	public void storePreferences();
	
	/**
	 * By using this method, vendors can load preferences.
	 */
	public void loadPreferences();

}
