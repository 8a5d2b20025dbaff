package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Filters the attributes that may not be null out of the selected entity shapes (checked while they are shown).
 */
public class FilterNotNullableAction extends FilterKindAction {

	public FilterNotNullableAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ActionIDs.FILTER_NOT_NULLABLE, ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_NOT_NULLABLE_ACTION"), "NotNullable", //$NON-NLS-1$ //$NON-NLS-2$
				DataFilteringKind.NOT_NULLABLE_LITERAL);
	}
}
