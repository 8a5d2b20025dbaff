// Stand-in for ilog.views.eclipse.graphlayout.IGraphModelEventBroker of the graph layout library (another product,
// not served): an edit part listener of the library's own, which diagram edit parts may leave out of their
// child notifications.
package ilog.views.eclipse.graphlayout;

import org.eclipse.gef.EditPartListener;

public interface IGraphModelEventBroker extends EditPartListener {
}
