package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.providers.RootDiagramProviderEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Subclass to the RootDiagramProviderEditPart class. Supports only
 * dimensional physical diagrams as root level diagrams.
 */
public class DimensionalERRootDiagramProviderEditPart extends RootDiagramProviderEditPart {

	
	/**
	 * Unlike the edit policy provider, this does not check the notation. The cast throws if the
	 * view is not a DataDiagram.
	 */
	protected boolean isSupported(View diagram) {
		// kind 6: dimensional physical
		if (((DataDiagram) diagram).getKind().getValue() == 6) {
			return true;
		} else {
			return false;
		}
	}
	
	static {
        // Set a visibility provider specific to this editor
        new VisibilityProvider();
    }
}
