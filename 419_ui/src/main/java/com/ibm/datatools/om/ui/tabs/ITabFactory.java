package com.ibm.datatools.om.ui.tabs;

import org.eclipse.swt.widgets.TabItem;

/**
 * Interface for creating tab items.
 *
 */
public interface ITabFactory
{
	/**
	 * Creates the tab item.
	 * @return the created tab item
	 */
	public TabItem createTab();
}
