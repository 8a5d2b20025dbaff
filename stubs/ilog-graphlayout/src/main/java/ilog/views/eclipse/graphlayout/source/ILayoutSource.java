// Stand-in for ilog.views.eclipse.graphlayout.source.ILayoutSource of the graph layout library (another product,
// not served): the layouts of a diagram edit part (graph, link and label layout; null: none).
package ilog.views.eclipse.graphlayout.source;

import ilog.views.eclipse.graphlayout.IGrapherEditPart;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout;

public interface ILayoutSource {

	IGrapherEditPart getEditPart();

	IlvGraphLayout getGraphLayout();

	IlvGraphLayout getLinkLayout();

	IlvLabelLayout getLabelLayout();
}
