package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Filters the foreign key attributes out of the selected entity shapes (checked while they are shown).
 */
public class FilterForeignKeyAction extends FilterKindAction {

	public FilterForeignKeyAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ActionIDs.FILTER_FOREIGNKEY, ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_FOREIGNKEY_ACTION"), "ForeignKey", //$NON-NLS-1$ //$NON-NLS-2$
				DataFilteringKind.FOREIGN_KEY_LITERAL);
	}
}
