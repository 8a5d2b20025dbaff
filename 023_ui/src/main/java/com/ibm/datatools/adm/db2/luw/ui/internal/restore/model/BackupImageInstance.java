package com.ibm.datatools.adm.db2.luw.ui.internal.restore.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * The CheckboxListBox model for the Backup Image Browse Tray
 * 
 */
public class BackupImageInstance extends CheckBoxListInstance {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. "+ //$NON-NLS-1$
		"All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with IBM Corp."; //$NON-NLS-1$
	}
	protected LUWTableSpace[] tablespaces;
	private Set<IPropertyChangeListener> resetListeners = new HashSet<IPropertyChangeListener>();

	/**
	 * Public Constructor.
	 * 
	 * @param profile the connection profile
	 */
	public BackupImageInstance(IConnectionProfile profile) {
		super(profile);
	}

	/**
	 * Returns the backup image items, filtered for the selected tablespaces
	 * 
	 * @return List containing the matching backup image items
	 */
	@Override
	public List<CheckBoxListItem> getCheckBoxList() {
		List<CheckBoxListItem> itemList = super.getCheckBoxList();
		return filterForTablespaces(itemList);
	}

	/**
	 * Keeps only the images with a valid location that contain the first
	 * tablespace; all images are returned when no tablespace is set.
	 */
	protected List<CheckBoxListItem> filterForTablespaces(
		List<CheckBoxListItem> backupImages) {
			
		// No tablespaces set means no filtering, so even images with an unusable location pass
		// through.
		if (   tablespaces == null 
			|| tablespaces.length == 0) {
			return backupImages;
		}
		
		List<CheckBoxListItem> filteredList = new ArrayList<CheckBoxListItem>();
		for (CheckBoxListItem rawImageItem: backupImages) {
			// Each raw item is parsed again on every call, so a malformed count column throws out
			// of getCheckBoxList.
			BackupImage image = new BackupImage(rawImageItem);
			// Only the first tablespace decides the match; any others in the array are ignored.
			if (image.isImageValidMatch(tablespaces[0])) {
				filteredList.add(rawImageItem);
			}
		}
		
		return filteredList;
	}

	public void setTablespaces(LUWTableSpace[] tablespaces) {
		this.tablespaces = tablespaces;
	}
	
	public LUWTableSpace[] getTablespaces() {
		return this.tablespaces;
	}
	
	/**
	 * Add this listenter to the set of listeners for this event.
	 * 
	 * @param listener
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		// The contains check changes nothing, because the set already drops duplicates. Iteration
		// order over listeners is not defined.
		if (!resetListeners.contains(listener)) {
			resetListeners.add(listener);
		}
	}
	
	/**
	 * Remove the listener from the set of listeners for this event
	 * 
	 * @param listener
	 */
	public void removeChangeListener(IPropertyChangeListener listener) {
		resetListeners.remove(listener);
	}
	
	/**
	 * Notifies all listeners of a model change.
	 */
	@Override
	public void refresh() {
		// Refresh only notifies listeners; it does not reload items. Listeners can tell a refresh
		// from a selection change by the property name.
		for (IPropertyChangeListener listener: resetListeners) {
			listener.propertyChange(new PropertyChangeEvent(
				this, "MODEL CHANGE", null, null)); //$NON-NLS-1$
		}
	}
	
	public void selectionChange() {
		for (IPropertyChangeListener listener: resetListeners) {
			listener.propertyChange(new PropertyChangeEvent(
					this, "SELECTION_CHANGE", null, null)); //$NON-NLS-1$
		}
	}
	
	@Override
	public List<CheckBoxListItem> getSortedList() {
		// Sorting a copy leaves the filtered list from getCheckBoxList in its original order.
		List<CheckBoxListItem> copy = new ArrayList<CheckBoxListItem>();
		for (CheckBoxListItem item : getCheckBoxList()) {
			copy.add(item);
		}
		Collections.sort(copy);
		return copy;
	}
	
	@Override
	public void moveDown(CheckBoxListItem item) {
		// Swaps order values with the next higher entry. For example, orders 1, 2, 3 with the item
		// at 1 give the item 2 and the former 2 gets 1. If nothing is higher, nothing changes.
		List<CheckBoxListItem> sortedList = getSortedList();
		int itemOrder = item.getOrder();
		for (CheckBoxListItem current : sortedList) {
			if (itemOrder < current.getOrder()) {
				int newOrder = current.getOrder();
				item.setOrder(newOrder);
				current.setOrder(itemOrder);
				break;
			}
		}
	}
	
	@Override
	public void moveUp(CheckBoxListItem item) {
		List<CheckBoxListItem> sortedList = getSortedList();
		int itemOrder = item.getOrder();
		// Scans from the top to find the nearest lower order, which mirrors moveDown.
		for (int i = sortedList.size() - 1; i >= 0; i--) {
			if (itemOrder > sortedList.get(i).getOrder()) {
				int newOrder = sortedList.get(i).getOrder();
				item.setOrder(newOrder);
				sortedList.get(i).setOrder(itemOrder);
				break;
			}
		}
	}
	
	@Override
	public int getMaxOrder() {
		List<CheckBoxListItem> sortedList = getSortedList();
		// This throws when the filtered list is empty. The same holds for getMinOrder.
		return sortedList.get(sortedList.size() - 1).getOrder();
	}
	
	@Override
	public int getMinOrder() {
		List<CheckBoxListItem> sortedList = getSortedList();
		return sortedList.get(0).getOrder();
	}

}
