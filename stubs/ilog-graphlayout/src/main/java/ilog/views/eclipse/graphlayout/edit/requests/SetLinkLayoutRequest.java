// Stand-in for ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest of the graph layout library
// (another product, not served): a request to give a diagram another link layout (null: none).
package ilog.views.eclipse.graphlayout.edit.requests;

public class SetLinkLayoutRequest extends SetLayoutRequest {

	public static final String REQ_SET_LINK_LAYOUT = "setLinkLayout"; //$NON-NLS-1$

	public SetLinkLayoutRequest(Object layout) {
		super(REQ_SET_LINK_LAYOUT, layout);
	}
}
