/*
 * Resets the compare tree's filtering: removes only the viewer's CompareItemFilter instances,
 * keeping any other filters, then unchecks each menu item tagged with the filter type.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.CompareTableTreeViewer;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Removes every filter of the compare tree's filter menu and unchecks their menu entries.
 */
class ClearAllFilter {

	public void clear(CompareTableTreeViewer viewer, Menu menu) {
		ViewerFilter[] filters = viewer.getFilters();
		for (int i = 0; i < filters.length; i++) {
			if (filters[i] instanceof CompareItemFilter) {
				viewer.removeFilter(filters[i]);
			}
		}
		MenuItem[] items = menu.getItems();
		for (int i = 0; i < items.length; i++) {
			// Items without the FILTER value under the TYPE data key keep their check state.
			if (FilterMenuAction.FILTER.equals(items[i].getData(FilterMenuAction.TYPE))) {
				items[i].setSelection(false);
			}
		}
	}
}
