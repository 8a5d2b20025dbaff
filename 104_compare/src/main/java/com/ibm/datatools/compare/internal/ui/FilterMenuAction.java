/*
 * Shows a drop-down menu of filter and sort choices for the compare tree viewer and applies the
 * user's picks to that viewer. Filter entries come from the compareFilterProvider extension point;
 * the constructor reads them once into compareMenuList. run builds the menu on first use, keeping
 * only the filters whose enableFor matches the compared model kind. This object is the selection
 * listener of every menu item, and widgetSelected tells filter, clear-all and sorter items apart
 * by the value stored under the TYPE data key. Active filters are kept in filtersMap by
 * contribution id, so that unchecking an entry removes the same filter instance from the viewer.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.CompareTableTreeViewer;
import com.ibm.datatools.compare.ui.ModelCompareInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * 
 * The class which acts as a actual triggerer for the filter UI and contains logic for showing filter pull down menu.
 * 
 */
public class FilterMenuAction extends Action implements MenuListener, SelectionListener {
	/**
	 * The EMF package namespace prefix that marks a logical data model; run compares it
	 * case-insensitively.
	 */
	public final static String LOGICAL_DATA_MODEL = "LogicalDataModel";//$NON-NLS-1$
	/**
	 * TYPE is the data key set on each MenuItem; FILTER, SORTER and CLEAR_FILTER are its values,
	 * and widgetSelected dispatches on them.
	 */
	public final static String TYPE = "type";//$NON-NLS-1$
	public final static String FILTER = "F";//$NON-NLS-1$
	public final static String SORTER = "S";//$NON-NLS-1$
	public final static String CLEAR_FILTER= "CF";//$NON-NLS-1$

	/**
	 * These labels serve both as the radio item texts and as the values widgetSelected matches to
	 * pick a sort order.
	 */
	private static String sorterMenuItems[] = { Messages.SortAscending, Messages.SortDescending, Messages.NoSorting };

	private ArrayList<CompareMenuItem> compareMenuList;
	private Menu menu;
	private CompareTableTreeViewer viewer;
	/**
	 * Maps a contribution id to the CompareItemFilter currently added to the viewer for it.
	 */
	private Map filtersMap = new HashMap();

	private static final String CONTRIBUTOR = "contributor";//$NON-NLS-1$
	private static final String ID = "id";//$NON-NLS-1$
	private static final String TEXT = "text";//$NON-NLS-1$
	private static final String ENABLE_FOR = "enableFor";//$NON-NLS-1$
	private static final String TO_FILTER = "toFilter";//$NON-NLS-1$
    private static final String ENAME = "ename";//$NON-NLS-1$

    /**
     * Accepted values of a contribution's enableFor attribute; they are matched case-sensitively.
     */
    private static final String LDM = "LDM";
    private static final String DBM = "DBM";
    private static final String BOTH = "Both";



	public FilterMenuAction(CompareTableTreeViewer inViewer) {
		this.viewer = inViewer;
		this.menu = null;
		loadMenuItems();// once menu items are loaded, only those will be added to menu
	}

	public void run() {
		boolean isLogicalItem = false;
		CompareItem compareItem = ((ModelCompareInput)viewer.getInput()).getCompareItem();
	    EObject obj = compareItem.getLeft();
	    // The model kind is taken from the root item's left object, or from its right one if left
	    // is null, so at least one side must be set.
	    if(obj == null) obj = compareItem.getRight();
	    if (obj.eClass().getEPackage().getNsPrefix().equalsIgnoreCase(LOGICAL_DATA_MODEL)){
	    	isLogicalItem = true;
	    }
		// The menu is built only once, so the logical-model choice made on the first run also
		// holds for later runs; items go in the order filters, clear-all, separator, sorters.
		if (menu == null) {
			menu = new Menu(viewer.getControl());
			addFilterMenu(isLogicalItem);
			addClearAllFilter();
			addSorterMenu();
		}
		menu.setVisible(true);
		menu.addMenuListener(this);
	}

	public void menuHidden(MenuEvent e) { }

	public void menuShown(MenuEvent e) { }

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		CompareMenuItem selectedobj = null;
		// The clicked item is matched to a contribution by label text, and the first equal label
		// wins; for sorter and clear-all items selectedobj stays null, which the branches below do
		// not use.
		for (int i = 0; i < compareMenuList.size(); i++) {
			if (compareMenuList.get(i).getLabel().equals(
					((MenuItem) source).getText())) {
				selectedobj = compareMenuList.get(i);
				break;
			}
		}
		if (((MenuItem) source).getData(TYPE).toString().equalsIgnoreCase(FILTER)) {
			CompareItemFilter compareFilter = new CompareItemFilter();
			compareFilter.setFilterClass(selectedobj.getFilterClass());
			// getSelection gives the check state after the click: checked adds a new filter and
			// records it, unchecked removes the filter recorded under the same id.
			if (((MenuItem) source).getSelection()) {// when selected add else
													// remove
				filtersMap.put(selectedobj.getID(), compareFilter);
				viewer.addFilter(compareFilter);
			} else {
				viewer.removeFilter((CompareItemFilter)filtersMap.get(selectedobj.getID()));
				filtersMap.remove(selectedobj.getID());
			}
		} else if (((MenuItem) source).getData(TYPE).toString().equalsIgnoreCase(CLEAR_FILTER)) {
				ClearAllFilter clearFilter = new ClearAllFilter();
				clearFilter.clear(viewer,menu);
		} else if (((MenuItem) source).getData(TYPE).toString().equalsIgnoreCase(SORTER)) {
			// Descending and ascending are recognized by their localized labels; any other sorter
			// item, i.e. no sorting, removes the comparator.
			if (((MenuItem) source).getText().equalsIgnoreCase(Messages.SortDescending)){
				CompareItemDescSorter compareSorter = new CompareItemDescSorter();
				viewer.setComparator(compareSorter);
			} else if (((MenuItem) source).getText().equalsIgnoreCase(Messages.SortAscending)){
				CompareItemAscSorter compareSorter = new CompareItemAscSorter();
				viewer.setComparator(compareSorter);
			} else {
				viewer.setComparator(null);
			}
		}
	}

	/**
	 * Each configuration element appends one entry, but only contributor elements get an id,
	 * label, enableFor and filter class; for example, a contributor with toFilter children whose
	 * ename values are Index and Trigger gets the filter class list [Index, Trigger].
	 */
	private void loadMenuItems() {
		if(compareMenuList != null) return;
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.compare.ui", "compareFilterProvider");
		IExtension[] extensions = extensionPoint.getExtensions();
		compareMenuList = new ArrayList<CompareMenuItem>();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				CompareMenuItem compMenuItem = new CompareMenuItem();
				ArrayList toFilterItems = new ArrayList();
				if (configElements[j].getName().equals(CONTRIBUTOR)) {
					compMenuItem.setID(configElements[j].getAttribute(ID));
					compMenuItem.setLabel(configElements[j].getAttribute(TEXT));
					compMenuItem.setEnableFor(configElements[j].getAttribute(ENABLE_FOR));
					IConfigurationElement[] children = configElements[j].getChildren();
					for (int k = 0; k < children.length; k++) {
						if (children[k].getName().equals(TO_FILTER)) {
							toFilterItems.add(children[k].getAttribute(ENAME));
						}
					}
					compMenuItem.setFilterClass(toFilterItems);
				}
				compareMenuList.add(compMenuItem);
			}
		}
	}

	private void addSorterMenu() {
		for (int i = 0; i < sorterMenuItems.length; i++) {
			// Sorter choices are radio items, none of them selected at first.
			MenuItem sorterOption = new MenuItem(menu, SWT.RADIO);
			sorterOption.setSelection(false);
			sorterOption.setText(sorterMenuItems[i]);
			sorterOption.setData(TYPE, SORTER);
			sorterOption.addSelectionListener(this);
		}
	}

	private void addClearAllFilter(){
		// Clear-all is offered only when some contribution was loaded; the separator after it sets
		// the sorters apart.
		if (compareMenuList.size()!=0){
			MenuItem clearAllFilter = new MenuItem(menu, SWT.NONE);
			clearAllFilter.setSelection(false);
			clearAllFilter.setText(Messages.ClearAllFilters);
			clearAllFilter.setData(TYPE, CLEAR_FILTER);
			clearAllFilter.addSelectionListener(this);
			new MenuItem(menu, SWT.SEPARATOR);
		}
	}

	private void addFilterMenu(boolean isLogicalItem) {
		if (compareMenuList.size()!=0){
			for (int i=0;i<compareMenuList.size();i++){
	            CompareMenuItem menuobj = compareMenuList.get(i);
	            String enableFor = menuobj.getEnableFor();
	            // For a logical model, entries marked LDM or Both are shown and DBM entries are
	            // skipped; for any other model, DBM or Both are shown.
	            if ((isLogicalItem && enableFor.equals(LDM)) ||
	            	(!isLogicalItem && enableFor.equals(DBM)) ||
	            	enableFor.equals(BOTH)){
		            MenuItem item = null;
					item = new MenuItem(menu, SWT.CHECK);
					item.setSelection(false);
					item.setText(menuobj.getLabel());
					item.addSelectionListener(this);
					item.setData(TYPE, FILTER);
					item.setText(menuobj.getLabel());
	            }
			}
		}
	}
}
