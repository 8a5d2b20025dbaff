// Stand-in for ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest of the graph layout library
// (another product, not served): a request to give a diagram another graph layout (null: none).
package ilog.views.eclipse.graphlayout.edit.requests;

public class SetGraphLayoutRequest extends SetLayoutRequest {

	public static final String REQ_SET_GRAPH_LAYOUT = "setGraphLayout"; //$NON-NLS-1$

	public SetGraphLayoutRequest(Object layout) {
		super(REQ_SET_GRAPH_LAYOUT, layout);
	}
}
