// Stand-in for ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout of the graph layout library (another
// product, not served): the base of the layouts: the graph model it is attached to, the time it may take, its
// listeners, told as a layout starts and finishes, and performLayout, which runs the layout on the model and
// reports how it ended.
package ilog.views.eclipse.graphlayout.runtime;

import java.util.ArrayList;
import java.util.List;

public abstract class IlvGraphLayout {

	private final List<GraphLayoutEventListener> listeners = new ArrayList<GraphLayoutEventListener>();

	private IlvGraphModel graphModel;

	private long allowedTime = 32000;

	private IlvGraphLayoutReport layoutReport;

	public void attach(IlvGraphModel graphModel) {
		this.graphModel = graphModel;
	}

	public void detach() {
		graphModel = null;
	}

	public long getAllowedTime() {
		return allowedTime;
	}

	public void setAllowedTime(long allowedTime) {
		this.allowedTime = allowedTime;
	}

	public void addGraphLayoutEventListener(GraphLayoutEventListener listener) {
		listeners.add(listener);
	}

	public void removeGraphLayoutEventListener(GraphLayoutEventListener listener) {
		listeners.remove(listener);
	}

	public IlvGraphLayoutReport getLayoutReport() {
		return layoutReport;
	}

	/** Lays out the attached model; the listeners hear the start and the finish with the report. */
	public IlvGraphLayoutReport performLayout() {
		IlvGraphLayoutReport report = new IlvGraphLayoutReport();
		layoutReport = report;
		fire(new GraphLayoutEvent(this, true, report));
		long start = System.currentTimeMillis();
		if (graphModel == null || graphModel.getNodes().isEmpty()) {
			report.setCode(IlvGraphLayoutReport.EMPTY_GRAPH);
		} else {
			try {
				layout(graphModel, start + allowedTime);
				report.setCode(IlvGraphLayoutReport.LAYOUT_DONE);
				report.setPercentageComplete(100);
			} catch (RuntimeException e) {
				report.setCode(IlvGraphLayoutReport.EXCEPTION_DURING_LAYOUT);
			}
		}
		report.setLayoutTime(System.currentTimeMillis() - start);
		fire(new GraphLayoutEvent(this, false, report));
		return report;
	}

	private void fire(GraphLayoutEvent event) {
		for (GraphLayoutEventListener listener : new ArrayList<GraphLayoutEventListener>(listeners)) {
			listener.layoutStepPerformed(event);
		}
	}

	/** Places the model's nodes (or shapes its links); deadline: the time (ms) by which to stop iterating. */
	protected abstract void layout(IlvGraphModel model, long deadline);
}
