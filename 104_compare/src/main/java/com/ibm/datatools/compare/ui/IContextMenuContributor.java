/*
 * Contract for adding one or several items to a tree's context menu and enabling them according to
 * the selected tree items.
 */
package com.ibm.datatools.compare.ui;

import java.util.List;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TreeItem;

public interface IContextMenuContributor {

	public MenuItem addMenuItem(Menu contextMenu);
	public List<MenuItem> addMenuItems(Menu contextMenu);
	public void enableMenuItem(TreeItem[] selections);
	
}
