package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;

/**
 * Offers at most one action, and only when exactly one change plan model is selected.
 */
public abstract class ChangePlanObjectListActionProvider implements
		ObjectListActionProvider {
	
	/**
	 * A null action passes through unchanged, so subclasses may return its result directly.
	 */
	protected static ChangePlanBaseAction initializeAction(
			ChangePlanBaseAction action, ImageDescriptor imageDescriptor,
			String label) {
		if (action != null)
			action.initializeMenu(imageDescriptor, label);
		return action;
	}
	
	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider#getAction(org.eclipse.jface.viewers.ISelection)
	 */
	public Action getAction(ISelection selection) {
		
		// Null means the provider has no action for this selection; createChangePlanAction is only
		// reached once the single selected object is an IChangePlanModel, so subclasses may cast
		// it without checking.
		return this.isSupported(selection) ? createChangePlanAction(selection) : null;
	}
	
	/**
	 * @param selection The current selection in objectlist view.
	 * @return the ChangePlanBaseAction of the current provider.
	 */
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection) {
		// The default offers no action; subclasses override this.
		return null;
	}
	
	/**
	 * @param selection The current selection in objectlist view.
	 * @return true if the current provider could provide actions for current selection.
	 */
	protected boolean isSupported(ISelection selection) {
		return ObjectListUtility.getSingleSelectedObject(selection) instanceof IChangePlanModel;
	}
	
	public static String copyright() {
	  return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
}
