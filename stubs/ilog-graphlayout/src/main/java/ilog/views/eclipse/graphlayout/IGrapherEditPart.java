// Stand-in for ilog.views.eclipse.graphlayout.IGrapherEditPart of the graph layout library (another product, not
// served): an edit part (a diagram) whose children the library lays out: its layout source, and initialize,
// which the layout edit policy calls as it is activated.
package ilog.views.eclipse.graphlayout;

import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.gef.GraphicalEditPart;

public interface IGrapherEditPart extends GraphicalEditPart {

	ILayoutSource getLayoutSource();

	void initialize();

	boolean isTopLevel();
}
