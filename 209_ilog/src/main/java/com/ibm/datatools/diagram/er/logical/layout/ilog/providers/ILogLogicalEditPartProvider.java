package com.ibm.datatools.diagram.er.logical.layout.ilog.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.layout.ilog.providers.ILogEditPartProvider;
import com.ibm.datatools.diagram.er.logical.layout.ilog.editparts.ILogLogicalDiagramEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * This class overrides the EditPartProvider so that it returns the diagram editpart
 * used for logical diagrams
 */
public class ILogLogicalEditPartProvider extends ILogEditPartProvider {

	
	/**
	 * @see com.ibm.datatools.diagram.er.layout.ilog.providers.ILogEditPartProvider#isSupported(org.eclipse.gmf.runtime.notation.View)
	 */
	protected boolean isSupported(View view) {
		// The view must be a DataDiagram. Any other View makes this cast throw ClassCastException.
		DataDiagram d= (DataDiagram)view;
		// kind value 0 is the logical diagram kind
		if (d.getKind().getValue()==0) return true;
		return false;
	}

	/**
	 * @see com.ibm.datatools.diagram.er.layout.ilog.providers.ILogEditPartProvider#getDiagramEditPartClass(org.eclipse.gmf.runtime.notation.View)
	 */
	protected Class getDiagramEditPartClass(View view) {
		// Only IDEF1X and IE crow's-foot diagram types get the logical diagram edit part. Any
		// other type, including a null type, yields null because the literal names are compared
		// with equals.
		if (DataDiagramNotation.IDEF1X_LITERAL.getName().equals(view.getType()) || DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName().equals(view.getType())) {
			return ILogLogicalDiagramEditPart.class;
		}
		return null;
	}
	
}
