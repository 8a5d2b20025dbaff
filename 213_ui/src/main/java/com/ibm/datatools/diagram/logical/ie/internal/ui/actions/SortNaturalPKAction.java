package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Sorts the attributes of the selected entity shapes in their natural order, the key attributes first (checked while they are).
 */
public class SortNaturalPKAction extends SortKindAction {

	public SortNaturalPKAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ActionIDs.SORT_NATURALPK, ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.NATURALPK"), DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL); //$NON-NLS-1$
	}
}
