// Stand-in for ilog.views.eclipse.graphlayout.edit.requests.SetLayoutRequest of the graph layout library (another
// product, not served): a request to give a diagram another layout (null: none).
package ilog.views.eclipse.graphlayout.edit.requests;

import org.eclipse.gef.Request;

public class SetLayoutRequest extends Request {

	private final Object layout;

	public SetLayoutRequest(Object type, Object layout) {
		super(type);
		this.layout = layout;
	}

	public Object getLayout() {
		return layout;
	}
}
