package com.ibm.datatools.dsoe.workflow.ui.api;

import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;
import com.ibm.datatools.dsoe.workflow.ui.model.TuningFunctionViewRegisterInfo;

/**
 * Workflow Editor provide the service as follows. When each tuning function view try to change
 * something of the workflow editor, it can call these APIs.
 */
public interface IWorklfowEditorService {
	
	/**
	 * Send the event to the part listeners
	 * @param e
	 */
	void sendEvent(Event e);

	/**
	 * Select the folder tab according to the tab name.
	 * 
	 * 
	 * @param viewName
	 */
	void selectFolderTab(String viewName);

	/**
	 * Enable/disable the tab use the name of the tab.
	 * 
	 * @param viewName
	 * @param b
	 */
	void setFolderTabEnabled(String viewName, boolean b);

	/**
	 * Expand or collapse the category menu use the category name.
	 * 
	 * @param typeName
	 * @param b
	 */
	void setCategoryMenuExpanded(String typeName, boolean b);

	/**
	 * Check whether the folder tab is enabled.
	 * 
	 * @param viewName
	 * @return
	 */
	boolean isFolderTabEnabled(String viewName);

	/**
	 * Select the menu item according to the view name. It will handle disable item auto/select next
	 * item/go to parent item in the folder.
	 * 
	 * @param viewName
	 */
	void selectMenuItem(String viewName);

	/**
	 * Select the menu item according to the parameter useConfirm. When useConfirm is true, each
	 * time if a item is to be selected, the confirmation dialog will popped up to tell the user
	 * whether the change should be saved. If false, no such popups user need to interact with.
	 * 
	 * @param viewName
	 * @param useConfirm
	 */
	void selectMenuItem(String viewName, boolean useConfirm);

	/**
	 * Disable/gray the viewName's menu item so that the user can't use it any more.
	 * 
	 * @param viewName
	 * @param b
	 */
	void setMenuItemEnabled(String viewName, boolean b);

	/**
	 * Check whether the menu item is enabled.
	 * 
	 * @param viewName
	 * @return
	 */
	boolean isMenuItemEnabled(String viewName);

	/**
	 * Add a new menu item according to the NewButtonModel which contains necessary parameter to
	 * create the new 
	 * @param button the newButton model to contain all the data model for the new menu item
	 * @param menuItemName Where to put the new button
	 */
	void addNewMenuItem(MenuItem button, String menuItemName);

	/**
	 * Add new sub menu one.
	 * @param submenu
	 * @param submenuName
	 */
	void addNewSubmenu(Submenu submenu, String submenuName);

	/**
	 * Remove menu item use the name of the menu item.
	 * 
	 * @param name
	 */
	void removeMenuItem(String name);

	/**
	 * Remove sub menu item use the name of the menu item.
	 * 
	 * @param name
	 */
	void removeSubmenu(String name);

	/**
	 * Render the tuning function view.
	 * 
	 * @param name
	 */
	void showTuningFunctionView(String name);

	/**
	 * Get the tuning function view according to the view ID
	 * 
	 * @return
	 */
	ITuningFunctionView getTuningFunctionViewByID(String viewID);

	/**
	 * Return the currently selected folder tab model.
	 * @return current selected folder tab model
	 */
	FolderTab getSelectedFolderTab();

	/**
	 * Return the currently selected menu item tab model.
	 * @return current selected menu item model
	 */
	MenuItem getSelectedMenuItem();

	/**
	 * Disable the folder tab and menu item so that the user can't click other menu item to switch
	 * the folder tab.
	 */
	void lockEditor();

	/**
	 * Enable the folder tab and menu item so that the user can click other menu item to switch the
	 * folder tab.
	 */
	void unlockEditor();
	
	/**
	 * Refresh the current selected view
	 */
	void refreshCurrentSelectedView();

	/**
	 * Set the view name displayed on the title bar of workbench creation tool
	 * @param viewID
	 * @param title
	 */
	void setViewName(String viewID, String title);

	/**
	 * set the editor is dirty or not
	 * @param dirty
	 */
	void setEditorDirty(boolean dirty);

	/**
	 * get the editor is dirty or not
	 * @return 'true' if current editor is dirty, 'false' if not
	 */
	boolean isEditorDirty();
	
	/**
	 * Set the default menu item selected in the folder tab
	 * @param folderTabID the view ID for the folder tab view to be set the menu item selection
	 * @param menuItemID the menu item to selected by default.
	 */
	void setTabDefaultSelectedMenuItem(String folderTabID, String menuItemID);
	
	/**
	 * Close the specific menu item, should only be called by dispose method of the selected/displayed view
	 * @param menuItem
	 */
	void closeMenuItem(MenuItem menuItem);

	/**
	 * Close the specific sub-menu, should only be called by dispose method of the selected/displayed view
	 * @param submenu
	 */
	void closeSubmenu(Submenu submenu);
	
	/**
	 * Update the enable and disable status of all the menu items in the All Tuning Options tab
	 * @param sqlStatementType The SQL statement type of current SQL Statement
	 */
	void updateMenuItem(int sqlStatementType);
	
	/**
	 * Update the enable and disable status of all the menu items in the All Tuning Options tab
	 * @param version the version to be updated
	 * @param sqlStatementType The SQL statement type of current SQL Statement
	 */
	void updateMenuItem(com.ibm.datatools.dsoe.ui.project.model.IVersion version, int sqlStatementType);
	
	/**
	 * Get currently selected Normal menu item
	 * @return The selected normal menu item
	 */
	MenuItem getCurrentSelectedNormaMenuItem();

	/**
	 * Returns the currently displayed tuning function view
	 **/
	AbstractTuningFunctionView getCurrentDisplayedView();

	/**
	 * Updates the content of the current Tuning Function View.
	 *
	 * @param context
	 *            The <code>EditorContext</code> containing all the data relevant to an active
	 *            editor.
	 */
	void updateView(IContext context, TuningFunctionViewRegisterInfo tfviewInfo);

}
