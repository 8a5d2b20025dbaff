package com.ibm.datatools.diagram.logical.internal.ie.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.providers.RootDiagramProviderEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Root diagram provider edit part for logical diagrams. Loading this class
 * also loads the VisibilityProvider, which registers its part listener.
 * 
 *
 */
public class LogicalRootDiagramProviderEditPart extends RootDiagramProviderEditPart {
	
	static {
		// Creating an instance forces VisibilityProvider's static block to run once. The instance
		// itself is discarded.
		VisibilityProvider p = new VisibilityProvider();
	}
	
	/**
	 * @see com.ibm.datatools.diagram.internal.er.providers.RootDiagramProviderEditPart#isSupported(org.eclipse.gmf.runtime.notation.View)
	 */
	protected boolean isSupported(View view) {

		boolean able = false;		
		// The view is cast without a check, so a non-DataDiagram view throws ClassCastException.
		// Notation is not checked, so any logical diagram qualifies.
		DataDiagram ddg = (DataDiagram) view;
		// kind 0 is the logical diagram kind
		if((ddg.getKind().getValue() == 0)){
			able = true;
		}
		return able;
	}
}
