// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest of the graphical modelling
// runtime (not served): a GEF request to drop objects on a diagram at a location; it keeps what the drop
// made.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.DropRequest;

public class DropObjectsRequest extends Request implements DropRequest {

	private List objects = new ArrayList();

	private Point location;

	private int requiredDetail;

	private Object result;

	public DropObjectsRequest() {
		super(RequestConstants.REQ_DROP_OBJECTS);
	}

	public List getObjects() {
		return objects;
	}

	public void setObjects(List objects) {
		this.objects = objects;
	}

	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}

	/** The drop operations (DND.DROP_*) the source allows: no drop handler here reads them, so they are not kept. */
	public void setAllowedDetail(int allowedDetail) {
	}

	/** The drop operation the target asks for. */
	public int getRequiredDetail() {
		return requiredDetail;
	}

	public void setRequiredDetail(int requiredDetail) {
		this.requiredDetail = requiredDetail;
	}

	/** What the drop made (e.g. the new views). */
	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
