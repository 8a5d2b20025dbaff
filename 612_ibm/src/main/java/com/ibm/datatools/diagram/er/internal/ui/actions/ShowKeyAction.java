/*
 * A workbench action that shows or hides the Key.Compartment child of the selected shapes. It is
 * labelled with the key palette string and uses the primary-key icon for both the normal and the
 * hover image.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This action shows the Keys compartment.
 */
public class ShowKeyAction extends IndividualCompartmentAction {
	
	private final static String STR_KEY = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_KEY;
	
	public ShowKeyAction(IWorkbenchPage workbenchPage) {
		// This type string must equal the type of the key compartment view, or the toggle will not
		// find that compartment.
		super(workbenchPage,"Key.Compartment");
		setText(STR_KEY);
		setId("com.ibm.datatools.diagram.er.ui.addKey");
		setToolTipText(STR_KEY);
		setImageDescriptor(ImageDescription.getPKDescriptor());
		setHoverImageDescriptor(ImageDescription.getPKDescriptor());
	}
}
