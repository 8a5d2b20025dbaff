package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Performs an action for a particular type of navigation.
 */
public class CheckBoxListNavigationAction  extends Action {

	protected CheckBoxListWidget widget;
	protected int actionType;
	
	/**
	 * Returns the copyright notice.
	 * @return copyright text
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

	/**
	 * Constructs the internal actions.
	 * @param widget
	 * @param actionType
	 * @param text
	 * @param imageDescriptor
	 */
	public CheckBoxListNavigationAction(CheckBoxListWidget widget, int actionType, 
										String text, ImageDescriptor imageDescriptor){
		super(text,imageDescriptor);
		this.widget = widget;
		this.actionType = actionType;
		// Every navigation action starts disabled until the widget enables it for a selection.
		this.setEnabled(false);
	}
		
	/**	
	 * Performs this action.
	 */
    public void run() {
    	widget.navigationSelected(this);
    	// Button states are recomputed after navigating because the selected row may have moved.
    	widget.enableNavigationButtons(widget.getCheckBoxListViewer().getTree().getSelection());   	
    }    

    /**
     * Returns the action type.
     * @return actionType
     */
    public int getActionType() {
    	return actionType;
    }

}
