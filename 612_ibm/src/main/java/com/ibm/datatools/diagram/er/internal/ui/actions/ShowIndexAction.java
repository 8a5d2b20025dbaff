/*
 * A workbench action that shows or hides the Index.Compartment child of the selected shapes. It is
 * labelled with the index palette string and uses the index icon for both the normal and the hover
 * image.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This action shows the Indexes compartment.
 */
public class ShowIndexAction extends IndividualCompartmentAction {
	
	private final static String STR_INDEX = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_INDEX;
	
	public ShowIndexAction(IWorkbenchPage workbenchPage) {
		// The base class picks the compartment by this type string, so the string must equal the
		// type of the index compartment view.
		super(workbenchPage,"Index.Compartment");

		setText(STR_INDEX);
		setId("com.ibm.datatools.diagram.er.ui.addIndex");
		setToolTipText(STR_INDEX);
		setImageDescriptor(ImageDescription.getIndexDescriptor());
		setHoverImageDescriptor(ImageDescription.getIndexDescriptor());	
	}

}
