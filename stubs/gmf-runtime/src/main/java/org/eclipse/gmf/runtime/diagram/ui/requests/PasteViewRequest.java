// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest of the graphical modelling
// runtime (not served): a request to paste views from clipboard data.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;

public class PasteViewRequest extends Request {

	public static final String REQ_PASTE = "paste"; //$NON-NLS-1$

	private final ICustomData[] data;

	public PasteViewRequest(ICustomData[] data) {
		super(REQ_PASTE);
		this.data = data;
	}

	public ICustomData[] getData() {
		return data;
	}
}
