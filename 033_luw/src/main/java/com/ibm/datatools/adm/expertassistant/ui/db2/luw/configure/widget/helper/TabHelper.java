/*
 * Utility methods for finding and changing the tabs of an Eclipse tabbed property sheet from
 * inside one of its controls. getTabbedPropertyComposite finds the enclosing tabbed composite by
 * walking up the parent chain, and the other methods work on a TabbedPropertyList. hideTabsAfter
 * replaces the list's contents with the leading part of a given tab array. setTabVisibility,
 * setTabEnabled and selectTab walk the list's existing elements and act on the one at a 1-based
 * tab number. The class keeps no state between calls.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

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

    public TabHelper()
    {
        super();
    }

    /**
     * return license
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Holdings 5724-X85 \u00a9 Copyright Example Holdings 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Holdings";
    }

    /**
     * Returns the nearest TabbedPropertyComposite enclosing widget, counting widget itself, or
     * null when widget is null or no ancestor matches.
     */
    public TabbedPropertyComposite getTabbedPropertyComposite(Composite widget)
    {
        // get the TabbedPropertySheetComposite
        Composite topControl = widget;

        // walk up the parents to the top control
        while (topControl != null && !(topControl instanceof TabbedPropertyComposite))
        {
            topControl = topControl.getParent();
        }

        // null when no TabbedPropertyComposite was found
        TabbedPropertyComposite tabbedPropertyComposite = null;
        if (topControl != null && topControl instanceof TabbedPropertyComposite)
        {
            tabbedPropertyComposite = (TabbedPropertyComposite) topControl;
        }
        return tabbedPropertyComposite;
    }

    public void hideTabsAfter(TabbedPropertyList tabs, int tabNumber,
        ITabItem[] allTabs)
    {

        // Clears the list first, so afterwards only the first tabNumber entries of allTabs remain;
        // tabNumber must lie between 0 and allTabs.length, otherwise the array allocation or the
        // copy throws.
        tabs.removeAll();

        ITabItem[] newItems = new ITabItem[tabNumber];
        for (int i = 0; i < tabNumber; i++)
        {

            newItems[i] = allTabs[i];
        }

        tabs.setElements(newItems);

    }

    public void setTabVisibility(TabbedPropertyList tabs, int tabNumber,
        boolean visibility)
    {
        ListElement listitem = null;
        ITabItem tabitem = null;
        // collect the existing list of tabs
        ArrayList<ITabItem> tabItemList = new ArrayList<ITabItem>();

        // Tab numbers are 1-based, so tabNumber 3 matches index 2. The loop ends when getElementAt
        // returns null, so a tabNumber of 0 or one past the last tab changes nothing.
        for (int i = 0; (listitem = (ListElement) tabs.getElementAt(i)) != null; ++i)
        {
            tabitem = listitem.getTabItem();
            // add each tab to the list
            tabItemList.add(tabitem);

            // set the visibility of the specified tab
            if ((i + 1) == tabNumber) listitem.setVisible(visibility);
        }
    }

    public void setTabEnabled(TabbedPropertyList tabs, int tabNumber,
        boolean enabled)
    {
        ListElement listitem = null;
        ITabItem tabitem = null;
        // collect the existing list of tabs
        ArrayList<ITabItem> tabItemList = new ArrayList<ITabItem>();

        // Uses the same 1-based matching as setTabVisibility; only the matching element's enabled
        // state changes.
        for (int i = 0; (listitem = (ListElement) tabs.getElementAt(i)) != null; ++i)
        {
            tabitem = listitem.getTabItem();
            // add each tab to the list
            tabItemList.add(tabitem);

            // enable the specified tab
            if ((i + 1) == tabNumber) listitem.setEnabled(enabled);
        }
    }

    public void selectTab(TabbedPropertyList tabs, int tabNumber)
    {
        ListElement listitem = null;
        ITabItem tabitem = null;
        // collect the existing list of tabs
        ArrayList<ITabItem> tabItemList = new ArrayList<ITabItem>();

        for (int i = 0; (listitem = (ListElement) tabs.getElementAt(i)) != null; ++i)
        {
            tabitem = listitem.getTabItem();
            // add each tab to the list
            tabItemList.add(tabitem);

            // select the specified tab
            if ((i + 1) == tabNumber)
            {
                // Selection is triggered by sending the element a synthetic MouseUp event, so its
                // own listeners run as they would for a real click; keyboard focus then moves to
                // it.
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
