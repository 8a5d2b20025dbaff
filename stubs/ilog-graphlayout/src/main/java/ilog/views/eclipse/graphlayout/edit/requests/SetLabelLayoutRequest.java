// Stand-in for ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest of the graph layout library
// (another product, not served): a request to give a diagram another label layout (null: none).
package ilog.views.eclipse.graphlayout.edit.requests;

public class SetLabelLayoutRequest extends SetLayoutRequest {

	public static final String REQ_SET_LABEL_LAYOUT = "setLabelLayout"; //$NON-NLS-1$

	public SetLabelLayoutRequest(Object layout) {
		super(REQ_SET_LABEL_LAYOUT, layout);
	}
}
