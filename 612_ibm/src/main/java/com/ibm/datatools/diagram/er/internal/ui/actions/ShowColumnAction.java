/*
 * Menu action that shows or hides the column compartment of the selected diagram elements,
 * labelled and iconed as a column entry.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.ui.IWorkbenchPage;

public class ShowColumnAction extends IndividualCompartmentAction {

	private final static String STR_COLUMN = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_COLUMN;
	
	public ShowColumnAction(IWorkbenchPage workbenchPage) {
		// The compartment is picked by this semantic hint string, so it has to match the hint the
		// column compartment views use.
		super(workbenchPage, "Column.Compartment"); //$NON-NLS-1$
		setText(STR_COLUMN);
		setId("com.ibm.datatools.diagram.er.ui.addColumn"); //$NON-NLS-1$
		setToolTipText(STR_COLUMN);
		setImageDescriptor( ImageDescription.getColumnDescriptor() );
		setHoverImageDescriptor( ImageDescription.getColumnDescriptor() );
	}
}
