package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Sorts the attributes of the selected entity shapes in their natural order (checked while they are).
 */
public class SortNaturalAction extends SortKindAction {

	public SortNaturalAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ActionIDs.SORT_NATURAL, ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.NATURAL"), DataSortingKind.NATURAL_LITERAL); //$NON-NLS-1$
	}
}
