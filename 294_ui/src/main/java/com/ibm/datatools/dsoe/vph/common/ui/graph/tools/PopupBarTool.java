/*
 * Asks the host edit part for a creation command placed just below the mouse. A supplied create
 * request is reused, and otherwise an empty one is built. getCommand sets that request's location
 * and element type, then returns the host's command only when it can execute, and null otherwise.
 * Target feedback is suppressed.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IElementType;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;

public class PopupBarTool extends AbstractPopupBarTool implements DragTracker {
	private static int Y_OFFSET = 32;

	public PopupBarTool(EditPart epHost, IElementType elementType) {
		super(epHost, elementType);
	}

	public PopupBarTool(EditPart epHost, CreateRequest theRequest) {
		super(epHost, theRequest);
	}

	protected Request createTargetRequest() {
		if (getCreateRequest() != null) {
			return getCreateRequest();
		}
		CreateRequest req = new CreateRequest();
		return req;
	}

	protected Command getCommand() {
		Request theRequest = getTargetRequest();
		if (theRequest instanceof CreateRequest) {
			Point thePoint = getCurrentInput().getMouseLocation();
			// Moves the point down by Y_OFFSET, so a mouse y of 100 becomes 132.
			thePoint.y = thePoint.y + Y_OFFSET;
			((CreateRequest) theRequest).setLocation(thePoint);
			((CreateRequest) theRequest).setType(getElementType());
		}
		Command theCmd = getHost().getCommand(theRequest);
		if (theCmd != null && theCmd.canExecute()) {
			return theCmd;
		} else {
			return null;
		}
	}

	protected void showTargetFeedback() {
		// do nothing
	}

}
