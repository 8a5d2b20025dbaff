package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;

/**
 * Listens to the workflow folder: a folder tab selected, and the palette events of the menus
 * of its tabs (the active menu item changed, a menu item or submenu to close).
 */
public interface FolderTabListener extends PaletteListener {

	/**
	 * A folder tab was selected; its menu is shown.
	 */
	void folderTabSelected(FolderTab selected);
}
