package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Sorts the attributes of the selected entity shapes by their data types (checked while they are).
 */
public class SortDataTypeAction extends SortKindAction {

	public SortDataTypeAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ActionIDs.SORT_DATATYPE, ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.DATATYPE.ACTION"), DataSortingKind.DATA_TYPE_LITERAL); //$NON-NLS-1$
	}
}
