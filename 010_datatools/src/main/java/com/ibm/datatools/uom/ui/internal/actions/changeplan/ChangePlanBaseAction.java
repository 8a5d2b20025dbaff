/*
 * Serves as the common JFace action for change plans shown in the object list. It holds the
 * selected change-plan model and exposes that model's plan. It also fills in the icon, label and
 * tooltip, and gives subclasses a helper that refreshes the active object list editor. Subclasses
 * override run and begin with the same null guard on selectedObject.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class ChangePlanBaseAction extends Action {
	
	/**
	 * Set only by the one-argument constructor. With the no-argument constructor it stays null, so
	 * run returns at once.
	 */
	protected IChangePlanModel selectedObject = null;

	public ChangePlanBaseAction (IChangePlanModel selectedObj){
		super();
		this.selectedObject = selectedObj;
	}
	
	public ChangePlanBaseAction () {
	}
	
	public static String copyright() {
		  return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
		}
	
	/**
	 * Returns null when no model was given; otherwise returns whatever the model reports as its
	 * plan.
	 */
	public ChangePlan getSelectedChangePlan() {
		return this.selectedObject!=null?this.selectedObject.getChangePlan():null;
	}

	/**
	 * The label also becomes the tooltip unless the three-argument overload replaces it.
	 */
	public void initializeMenu(ImageDescriptor imageDescriptor, String label)
	{ 
		this.setImageDescriptor(imageDescriptor);
		this.setText(label);
		this.setToolTipText(label);
	}
	
	/**
	 * Calls the two-argument form first so that the tooltip given here overrides the label-based
	 * one.
	 */
	public void initializeMenu(ImageDescriptor imageDescriptor, String label, String tooltip)
	{ 		
		this.initializeMenu(imageDescriptor, label);
		this.setToolTipText(tooltip);
	}
	
	
	public void run(){
		if (this.selectedObject == null)
			return;
		this.runAction();
	}
	
	protected final void runAction(){
	}	
	
    /**
     * Does nothing when no object list editor is active; otherwise calls refreshConnection on that
     * editor.
     */
    static protected void refreshObjectList(){
    	com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor ole = com.ibm.datatools.uom.ui.actions.listview.Utility.getActiveObjectListEditor();
    	if(ole != null){
    		ole.refreshConnection();
    	}
    }
    
}
