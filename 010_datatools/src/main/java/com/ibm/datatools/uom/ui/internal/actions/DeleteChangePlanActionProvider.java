/*
 * Offers the delete-change-plan entry in the object list. It is offered only when the selection is
 * non-empty and structured and every element is a change-plan model, and then it builds a
 * DeleteChangePlanAction for that selection with a drop icon and a localized label.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanModelImpl;
import com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction;
import com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanObjectListActionProvider;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import java.util.Iterator;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * ObjectList Action Provider for delete ChangePlans.
 */
public class DeleteChangePlanActionProvider extends ChangePlanObjectListActionProvider {

	@Override
	protected ChangePlanBaseAction createChangePlanAction(ISelection selection) {
		// The selection is handed to the action so that it works on the elements present when the
		// menu was built.
		return initializeAction(new DeleteChangePlanAction(selection),
				IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/drop.gif"), IAManager.DeleteChangePlanActionProvider_Delete); //$NON-NLS-1$
	}

	@Override
	protected boolean isSupported(ISelection selection) {
		// isEmpty is called before the type test, so the selection passed in must not be null.
		if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection)selection;

			for (Iterator<?> iter = sel.iterator(); iter.hasNext();) {
				Object element = iter.next();
				// One element of another type turns the entry off for the whole selection, so
				// mixed selections never offer delete.
				if (!(element instanceof ChangePlanModelImpl)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; } 
};
