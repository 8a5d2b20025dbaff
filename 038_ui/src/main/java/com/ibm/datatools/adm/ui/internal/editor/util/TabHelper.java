package com.ibm.datatools.adm.ui.internal.editor.util;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyList;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyList.ListElement;
import org.eclipse.ui.views.properties.tabbed.ITabItem;

public class TabHelper 
{
	public static String copyright()
	{return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}


	/**
	 * Find the TabbedPropertyComposite containing the given composite.
	 * 
	 * @param p_composite
	 * @return the TabbedPropertyComposite, or null if there is none
	 */
	public static TabbedPropertyComposite getTabbedPropertyComposite(
			Composite p_composite)
	{
		// get parent composite (tab component)
		Composite current = p_composite;
		// Walks up the parents until it finds a TabbedPropertyComposite or reaches the top.
		while ((current != null) && !(current instanceof TabbedPropertyComposite))
		{
			current = current.getParent();
		}

		// determine TabbedPropertyComposite
		TabbedPropertyComposite tpc = null;

		if ((current != null) && (current instanceof TabbedPropertyComposite))
		{
			tpc = (TabbedPropertyComposite) current;
		}

		return tpc;
	}


	/**
	 * Hide all tabs after given tab.
	 * 
	 * @param tabs
	 *            list of tabs
	 * @param tabNumber
	 *            number of tabs to keep
	 * @param allTabs
	 *            all tab items
	 */
	public static void hideTabsAfter(TabbedPropertyList tabs, int tabNumber,
			ITabItem[] allTabs)
	{
		// remove all tabs
		tabs.removeAll();

		// add tabs to display
		ITabItem[] newItems = new ITabItem[tabNumber];

		for (int i = 0; i < tabNumber; i++)
		{
			newItems[i] = allTabs[i];
		}

		tabs.setElements(newItems);
	}


	/**
	 * Set Visibility of a list element in TabbedPropertyList.
	 * 
	 * @param tabs
	 *            list of tabs
	 * @param tabNumber
	 *            tab to change visibility
	 * @param visibility
	 *            change visibility
	 */
	public static void setTabVisibility(TabbedPropertyList tabs, int tabNumber,
			boolean visibility)
	{
		// counter, list element, tab item, tab item list
		int i;
		ListElement listitem = null;
		ArrayList<ITabItem> tabItemList;

		// init tab item list
		tabItemList = new ArrayList<ITabItem>();

		// set visibility
		for (i = 0; (listitem =
				(ListElement) tabs.getElementAt(i)) != null; i++)
		{
			// add tab item to list
			ITabItem tabitem = listitem.getTabItem();
			tabItemList.add(tabitem);

			// tab to change
			if (i + 1 == tabNumber)
			{
				listitem.setVisible(visibility);
			}
		}
	}


	/**
	 * Set Enable/Disable of a list element in TabbedPropertyList.
	 * 
	 * @param tabs
	 *            list of tabs
	 * @param tabNumber
	 *            tab to enable or disable
	 * @param enabled
	 *            change enable
	 */
	public static void setTabEnabled(TabbedPropertyList tabs, int tabNumber,
			boolean enabled)
	{
		// counter, list element, tab item, tab item list
		int i;
		ListElement listitem = null;
		ArrayList<ITabItem> tabItemList;

		// init tab item list
		tabItemList = new ArrayList<ITabItem>();

		// set enabled state
		for (i = 0; (listitem =
				(ListElement) tabs.getElementAt(i)) != null; i++)
		{
			// add tab item to list
			ITabItem tabitem = listitem.getTabItem();
			tabItemList.add(tabitem);

			// tab to change
			if (i + 1 == tabNumber)
			{
				listitem.setEnabled(enabled);
			}
		}

	}


	/**
	 * Selects the tab, specified by tabNumber.
	 * 
	 * @param tabs
	 *            list of tabs
	 * @param tabNumber
	 *            number of the tab
	 */
	public static void selectTab(TabbedPropertyList tabs, int tabNumber)
	{
		// counter, list element, tab item, tab item list
		int i;
		ListElement listitem = null;
		ArrayList<ITabItem> tabItemList;

		// init tab item list
		tabItemList = new ArrayList<ITabItem>();

		// select tab with given number
		for (i = 0; (listitem =
				(ListElement) tabs.getElementAt(i)) != null; i++)
		{
			// add tab item to list
			ITabItem tabitem = listitem.getTabItem();
			tabItemList.add(tabitem);

			// tab found -> select
			if (i + 1 == tabNumber)
			{
				// mouse up event
				Event e = new Event();
				e.item = listitem;
				e.type = SWT.MouseUp;
				e.display = listitem.getDisplay();
				listitem.notifyListeners(SWT.MouseUp, e);
				listitem.setFocus();
			}
		}
	}
}
