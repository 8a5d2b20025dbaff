package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Filters the attributes that are in no foreign key out of the selected entity shapes (checked while they are shown).
 */
public class FilterNonForeignKeyAction extends FilterKindAction {

	public FilterNonForeignKeyAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ActionIDs.FILTER_NON_FOREIGNKEY, ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_NON_FOREIGNKEY_ACTION"), "NonForeignKey", //$NON-NLS-1$ //$NON-NLS-2$
				DataFilteringKind.NON_FOREIGN_KEY_LITERAL);
	}
}
