/*
 * A workbench action that shows or hides the Trigger.Compartment child of the selected shapes. It
 * is labelled with the trigger palette string and uses the trigger icon for both the normal and
 * the hover image.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This action shows the Triggers compartment.
 */
public class ShowTriggerAction extends IndividualCompartmentAction {
	
	private final static String STR_TRIGGER = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_TRIGGER;
	
	public ShowTriggerAction(IWorkbenchPage workbenchPage) {
		// The base class picks the compartment by this type string, so the string must equal the
		// trigger compartment view's type.
		super(workbenchPage,"Trigger.Compartment");
		setText(STR_TRIGGER);
		setId("com.ibm.datatools.diagram.er.ui.addTrigger");
		setToolTipText(STR_TRIGGER);
		setImageDescriptor(ImageDescription.getTriggerDescriptor());
		setHoverImageDescriptor(ImageDescription.getTriggerDescriptor());
	}
}
