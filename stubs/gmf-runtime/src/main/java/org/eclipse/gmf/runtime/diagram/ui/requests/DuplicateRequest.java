// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.DuplicateRequest of the graphical modelling
// runtime (not served): a request to duplicate the elements of edit parts.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Request;

public class DuplicateRequest extends Request {

	public static final String REQ_DUPLICATE = "duplicate"; //$NON-NLS-1$

	private List editParts = new ArrayList();

	public DuplicateRequest() {
		super(REQ_DUPLICATE);
	}

	public List getEditParts() {
		return editParts;
	}

	public void setEditParts(List editParts) {
		this.editParts = editParts;
	}

	private org.eclipse.draw2d.geometry.Point offset;

	/** The offset of the duplicates from the originals. */
	public org.eclipse.draw2d.geometry.Point getOffset() {
		return offset;
	}

	public void setOffset(org.eclipse.draw2d.geometry.Point offset) {
		this.offset = offset;
	}
}
