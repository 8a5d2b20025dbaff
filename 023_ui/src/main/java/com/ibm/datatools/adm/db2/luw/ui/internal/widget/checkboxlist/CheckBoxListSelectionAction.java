/*
 * Keeps one select/deselect action in step with the check box list viewer's selection and applies
 * it to the first selected item. The constructor registers a listener on the widget's viewer. That
 * listener disables the action when more than one row is selected. It also copies the first item's
 * operate-on flag into the action's checked state, text and icon. run() then passes that state to
 * the widget, updates the navigation buttons and refreshes. Key-driven callers must call
 * setCalledFromKey(true) first, because run() toggles the checked state itself only when that flag
 * is set.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * Selects or deselects checkboxes.
 */
public class CheckBoxListSelectionAction  extends Action {

	protected CheckBoxListWidget widget;
	/**
	 * When true, run() inverts the checked state before applying it; run() clears it after
	 * handling an item.
	 */
	protected boolean isCalledFromKey;
	
	/**
	 * Returns the copyright notice.
	 * @return copyright text
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

	/**
	 * For example, selecting one item whose operate-on flag is false enables the action, leaves it
	 * unchecked, and shows CONTEXT_SELECT with SELECT_ITEM_ICON.
	 */
	protected ISelectionChangedListener listener =
		new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				if (e.getSelection() instanceof TreeSelection) {
					TreeSelection selection = (TreeSelection) e
							.getSelection();
					// A multi-row selection only disables the action; the label and checked state
					// still follow the first element.
					if (selection.size() > 1) {
						setEnabled(false);
					} else {
						setEnabled(true);
					}
					if (selection.getFirstElement() instanceof CheckBoxListItem) {
						CheckBoxListItem item = (CheckBoxListItem) selection
								.getFirstElement();
						setChecked(item.getOperateOn());
						if (isChecked()) {
							setText(CheckBoxListWidget.CONTEXT_DESELECT);
							setImageDescriptor(
					   				ImageDescriptor.createFromImage(
					   				CheckBoxListWidget.DESELECT_ITEM_ICON));							
						}
						else {
							setText(CheckBoxListWidget.CONTEXT_SELECT);
							setImageDescriptor(
					   				ImageDescriptor.createFromImage(
					   				CheckBoxListWidget.SELECT_ITEM_ICON));							
						}
					}
				}
			}
	};
	
	/**
	 * Constructs the internal actions.
	 * @param widget
	 * @param text
	 * @param imageDescriptor
	 */
	public CheckBoxListSelectionAction(CheckBoxListWidget widget,
									String text, ImageDescriptor imageDescriptor){
		super(text,imageDescriptor);
		setEnabled(true);
		// Starts checked until the first selection event replaces this with the selected item's
		// flag.
		setChecked(true);
		this.widget = widget;
		// The widget's viewer must already exist, since the listener is attached to it here.
		widget.getCheckBoxListViewer().addSelectionChangedListener(listener);
		isCalledFromKey = false;
	}
	
	/**
	 * Sets call from key.
	 * @param isCallingFromKey
	 */
	public void setCalledFromKey(boolean isCallingFromKey) {
		isCalledFromKey = isCallingFromKey;
	}
	
	/**	
	 * Performs this action.
	 */
    public void run() {
    	ISelection sel = widget.getCheckBoxListViewer().getSelection();
    	if (sel instanceof TreeSelection) {
	    	TreeSelection selection = (TreeSelection) sel;
	    	if ( selection.getFirstElement() instanceof CheckBoxListItem ){
	    		CheckBoxListItem item = (CheckBoxListItem) selection.getFirstElement();
	    		// Without the key flag, the checked state already held by the action is applied as
	    		// it is.
	    		if(isCalledFromKey) {
	    			setChecked(!isChecked());
	    		}
	    		if (isChecked()) {
	    			setText(CheckBoxListWidget.CONTEXT_DESELECT);
	    			setImageDescriptor(ImageDescriptor.createFromImage(CheckBoxListWidget.DESELECT_ITEM_ICON));
	    		}
	    		else {
	    			setText(CheckBoxListWidget.CONTEXT_SELECT);
	    			setImageDescriptor(ImageDescriptor.createFromImage(CheckBoxListWidget.SELECT_ITEM_ICON));
	    		}
	    		// The item gets the state after the label is updated; navigation buttons are then
	    		// re-enabled for the current tree selection before the refresh.
	    		widget.selectCheckBoxListItem(item, isChecked());	
	    		widget.enableNavigationButtons(widget.getCheckBoxListViewer().getTree().getSelection());    		
	    		widget.refreshUI();
	    		// Reset so a later run not started from a key does not toggle again.
	    		isCalledFromKey = false;
	    	}
    	}
    }    

}
