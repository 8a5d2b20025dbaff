/*
 * Maps the view type "LUWDataTableListCompartment" to the table realization list compartment edit
 * part; for any other node view it returns null and supplies no class.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;

public class LUWStorageDiagramEditPartProvider extends AbstractEditPartProvider {

	protected Class getNodeEditPartClass(View view) {
		if ("LUWDataTableListCompartment" //$NON-NLS-1$
				.equals(view.getType())) {
			return LUWTableRealizationListCompartmentEditPart.class;
		}
		return null;
	}

}
