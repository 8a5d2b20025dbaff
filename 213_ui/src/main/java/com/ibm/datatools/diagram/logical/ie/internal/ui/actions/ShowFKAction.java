package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Show Foreign Keys on the attributes of the selected entity shapes (their foreign key decoration), or hides it.
 */
public class ShowFKAction extends BooleanPropertyAction {

	private static final String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SHOW_ATTRIBUTE_FK"); //$NON-NLS-1$

	public ShowFKAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.SHOW_FOREIGN_KEY, LABEL);
		setId(ActionIDs.SHOW_FOREIGN_KEY_DECORATION);
		setText(LABEL);
		setToolTipText(LABEL);
	}
}
