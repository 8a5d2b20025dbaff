/*
 * Shows or hides, on the selected shapes, the child compartment whose view type is
 * entity.ie.nonkey.compartment, with the attribute label and icon.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;

import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Shows or hides the non-key attribute compartment of the selected entity shapes.
 */
public class ShowAttributeAction extends IndividualCompartmentAction {

	private static final String STR_ATTRIBUTE = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.UI.ATTRIBUTE"); //$NON-NLS-1$

	public ShowAttributeAction(IWorkbenchPage workbenchPage) {
		// The compartment is found by this type string, so it has to equal the type of the
		// compartment views under the selected shapes.
		super(workbenchPage, "entity.ie.nonkey.compartment"); //$NON-NLS-1$
		setText(STR_ATTRIBUTE);
		setId(ActionIDs.SHOW_NONKEY);
		setToolTipText(STR_ATTRIBUTE);
		setImageDescriptor(ImageDescription.getAttributeDescriptor());
		// The hover image is the plain image, so the icon stays the same under the pointer.
		setHoverImageDescriptor(ImageDescription.getAttributeDescriptor());
	}
}
