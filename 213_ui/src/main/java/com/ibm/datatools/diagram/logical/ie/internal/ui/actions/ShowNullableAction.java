package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Show Nullable on the attributes of the selected entity shapes (whether each may be null), or hides it.
 */
public class ShowNullableAction extends BooleanPropertyAction {

	private static final String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SHOW_ATTRIBUTE_NULLABLE"); //$NON-NLS-1$

	public ShowNullableAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.SHOW_NULLABLE, LABEL);
		setId(ActionIDs.SHOW_NULLABLE);
		setText(LABEL);
		setToolTipText(LABEL);
	}
}
