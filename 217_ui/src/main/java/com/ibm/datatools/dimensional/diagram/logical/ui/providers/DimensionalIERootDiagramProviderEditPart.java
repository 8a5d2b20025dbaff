package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.providers.RootDiagramProviderEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Provider for the Dimensional IE Root Diagram Element.
 * 
 */
public class DimensionalIERootDiagramProviderEditPart extends
		RootDiagramProviderEditPart {
	
	static {
		// Creating an instance forces the static initializer of VisibilityProvider to run once,
		// which installs the part listener.
		new VisibilityProvider();
	}

	/**
	 * The cast assumes the view is a DataDiagram; any other view fails with ClassCastException.
	 */
	protected boolean isSupported(View view) {
		// diagram kind value 5 is the dimensional logical kind
		if (((DataDiagram)view).getKind().getValue() == 5)
			return true;
		else
			return false;
	}

}
