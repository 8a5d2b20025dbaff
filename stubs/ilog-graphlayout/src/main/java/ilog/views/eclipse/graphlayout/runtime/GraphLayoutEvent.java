// Stand-in for ilog.views.eclipse.graphlayout.runtime.GraphLayoutEvent of the graph layout library (another
// product, not served): a layout has started, or has finished with its report.
package ilog.views.eclipse.graphlayout.runtime;

import java.util.EventObject;

public class GraphLayoutEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final boolean started;

	private final IlvGraphLayoutReport report;

	public GraphLayoutEvent(IlvGraphLayout layout, boolean started, IlvGraphLayoutReport report) {
		super(layout);
		this.started = started;
		this.report = report;
	}

	public IlvGraphLayout getGraphLayout() {
		return (IlvGraphLayout) getSource();
	}

	public boolean isLayoutStarted() {
		return started;
	}

	public boolean isLayoutFinished() {
		return !started;
	}

	public IlvGraphLayoutReport getLayoutReport() {
		return report;
	}
}
