package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.util.EventListener;

/**
 * Listens to a all these cases: the active menu item changes, disposal of a menu item
 * 
 * 
 */

public interface PaletteListener extends EventListener {
	/* active menu item changes, either case;
	 * Note, input parameter '''activeMenuItem''' might be null for 
	 * 1:) the current active menu item was closed and no new menu item cannot be set active
	 * 2:) the menu item become inactive*/
	void activeMenuItemChanged(PaletteContainerViewer viewer, MenuItem activeMenuItem);

	/**
	 * Called when a close is requested, for example with Ctrl+D. Implementations do the actual
	 * removal.
	 */
	void closeMenuItem(PaletteContainerViewer viewer, MenuItem activeMenuItem);

	void closeSubmenu(PaletteContainerViewer viewer, Submenu targetMenu);
}
