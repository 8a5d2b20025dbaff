// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest of the graphical modelling runtime
// (not served): a GEF request to lay out shapes (given as edit parts, or as view adapters for views made
// later), with a layout type.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Request;

public class ArrangeRequest extends Request {

	private String layoutType;

	private List partsToArrange = new ArrayList();

	private List viewAdaptersToArrange = new ArrayList();

	public ArrangeRequest(String requestType) {
		super(requestType);
	}

	public ArrangeRequest(String requestType, String layoutType) {
		super(requestType);
		this.layoutType = layoutType;
	}

	public String getLayoutType() {
		return layoutType;
	}

	public List getPartsToArrange() {
		return partsToArrange;
	}

	public void setPartsToArrange(List partsToArrange) {
		this.partsToArrange = partsToArrange;
	}

	public List getViewAdaptersToArrange() {
		return viewAdaptersToArrange;
	}

	public void setViewAdaptersToArrange(List viewAdaptersToArrange) {
		this.viewAdaptersToArrange = viewAdaptersToArrange;
	}
}
