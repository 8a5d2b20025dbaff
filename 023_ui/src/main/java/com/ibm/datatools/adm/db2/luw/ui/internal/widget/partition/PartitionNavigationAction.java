package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Action that navigates within the partition viewer.
 */
public class PartitionNavigationAction extends Action {
	
	/**
	 * Static method to identify the java file.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	

	protected PartitionWidget widget;
	protected int actionType;

	/**
	 * The action type tells the widget which navigation to perform.
	 */
	public PartitionNavigationAction(PartitionWidget widget, int actionType, String text, ImageDescriptor imageDescriptor){
		super(text, imageDescriptor);
		this.widget = widget;
		this.actionType = actionType;
		// Starts disabled; the widget enables it through enableNavigationButtons according to the
		// current selection.
		setEnabled(false);
	}
	
	public void run(){
		widget.navigationSelected(this);

		// update enablement of buttons based on partition selection
		TreeItem[] selection = widget.getPartViewer().getTree().getSelection();
		// Navigation can move the selected row, so enablement is recomputed from the tree
		// selection after the move.
		widget.enableNavigationButtons(selection); 		
	}
	
	public int getActionType(){
		return actionType;
	}
}
