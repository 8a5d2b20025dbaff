package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.actions.SelectFKTableAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Navigate > Parent Entity or Child Entity of a selected relationship of a logical IE diagram: the entity shape
 * at that end is revealed and selected (a relationship runs from its parent to its child).
 */
public class SelectRelationshipEntityAction extends SelectFKTableAction {

	private static final String PARENT = ResourceLoader.INSTANCE.queryString("DATATOOLS_IE_UI_NAVIGATE_RELATIONSHIP_PARENT_ENTITY"); //$NON-NLS-1$
	private static final String CHILD = ResourceLoader.INSTANCE.queryString("DATATOOLS_IE_UI_NAVIGATE_RELATIONSHIP_CHILD_ENTITY"); //$NON-NLS-1$

	private boolean isParent;

	public SelectRelationshipEntityAction(IWorkbenchPage workbenchPage, boolean isParent) {
		super(workbenchPage, isParent);
		this.isParent = isParent;
		setActionText();
	}

	protected void setActionText() {
		setText(isParent ? PARENT : CHILD);
	}
}
