package com.ibm.datatools.diagram.er.layout.ilog.providers;

import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.layout.ilog.views.ILogDiagramView;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;

/**
 * Makes the views of new data diagrams (IDEF1X and IE notations) with ILogDiagramView, which gives them the
 * layout style of their graph layout; their shapes and connectors are made by the diagrams' own view providers.
 */
public class ILogViewProvider extends AbstractViewProvider {

	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		if (DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName().equals(diagramKind)
				|| DataDiagramNotation.IDEF1X_LITERAL.getName().equals(diagramKind)) {
			return ILogDiagramView.class;
		}
		return null;
	}
}
