// Stand-in for ilog.views.eclipse.graphlayout.runtime.GraphLayoutEventListener of the graph layout library
// (another product, not served): hears a layout start and finish.
package ilog.views.eclipse.graphlayout.runtime;

import java.util.EventListener;

public interface GraphLayoutEventListener extends EventListener {

	void layoutStepPerformed(GraphLayoutEvent event);
}
