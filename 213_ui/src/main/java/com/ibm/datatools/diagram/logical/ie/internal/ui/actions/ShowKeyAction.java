package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;

import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Create an handled that activated by a context menu and to show
 * Key compartment inside the entity shape
 */
public class ShowKeyAction extends IndividualCompartmentAction {

	/**
	 * The resource key is shared with AddKeyAction.
	 */
	private static final String STR_KEY = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.UI.KEY"); //$NON-NLS-1$

	/**
	 * Creates an instance of Show Key operation.
	 * 
	 * @param workbenchPage
	 *            WorkbenchPage that host this action
	 */
	public ShowKeyAction(IWorkbenchPage workbenchPage) {
		// The string names the compartment this action shows or hides inside entity shapes.
		super(workbenchPage, "entity.ie.key.compartment"); //$NON-NLS-1$
		setText(STR_KEY);
		// This id is the same one AddKeyAction uses, so anything that looks actions up by id
		// cannot tell the two apart.
		setId("com.ibm.datatools.diagram.logical.ie.ui.addKey"); //$NON-NLS-1$
		setToolTipText(STR_KEY);
		setImageDescriptor(ImageDescription.getPKDecorationDescriptor());
		setHoverImageDescriptor(ImageDescription.getPKDecorationDescriptor());
	}

}
