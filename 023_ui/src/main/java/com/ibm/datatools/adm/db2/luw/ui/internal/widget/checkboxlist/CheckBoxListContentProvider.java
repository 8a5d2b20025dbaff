package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides a list structure using the model view pattern.
 */
public class CheckBoxListContentProvider implements ITreeContentProvider {

	private CheckBoxListModel instance;
	private TreeViewer viewer;

	/**
	 * Returns the copyright notice.
	 * @return copyright text
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

	/**
	 * Constructor for CheckBoxListContentProvider.
	 */
	public CheckBoxListContentProvider(CheckBoxListModel instance, TreeViewer viewer) {
		this.instance = instance;
		this.viewer = viewer;
	}
	
	/**
	 * Returns the children of a given parent element.
	 * @param parentElement
	 * @return null
	 */
	public Object[] getChildren(Object parentElement) {
		return null;
	}
	
	/**
	 * Returns the parent of a given child element.
	 * @param element
	 * @return null 	
	 */
	public Object getParent(Object element) {
		return null;
	}
	
	/**
	 * Checks if an element has any children..
	 * @param element
	 * @return false
	 */
	public boolean hasChildren(Object element) {
		return false;
	}
	
	/**
	 * Returns all elements from the list.
	 * @param inputElement
	 * @return array of check box list items.
	 */
	public Object[] getElements(Object inputElement) {
		// The viewer input is ignored; the elements always come from the model given to the
		// constructor.
		return instance.getCheckBoxList().toArray();
	}
	
	/**
	 * Indicates that the content provider does not need to be used anymore.
	 *
	 */
	public void dispose() {
		// Unregisters from the model so that, once disposed, this provider is no longer called
		// back about item changes.
		instance.removeChangeListener(this);
	}
	
	/**
	 * Adds or removes the content provider if the input has changed.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Listener registration follows the viewer input: a non-null new input adds this provider
		// and a non-null old input removes it. When both are non-null, the add runs first and the
		// remove then takes it off again.
		if(newInput != null)
			instance.addChangeListener(this);
		if(oldInput != null)
			instance.removeChangeListener(this);
	}
	
	/**
	 * Updates an item from the CheckBoxListModel.
	 * @param item
	 */
	public void updateItem(CheckBoxListItem item) {
		// Passing null properties refreshes the item's whole row rather than selected columns.
		viewer.update(item, null);  
	}
	
	/**
	 * Returns the list of objects from the model.
	 * @return checkBoxList 
	 */
	public List<CheckBoxListItem> getCheckBoxList() {
		return instance.getCheckBoxList();
	}
}
