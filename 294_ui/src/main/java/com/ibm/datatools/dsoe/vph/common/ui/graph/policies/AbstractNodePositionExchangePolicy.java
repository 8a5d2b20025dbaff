/*
 * Sends each of the two exchange request types to its abstract command maker, makes the host the
 * target of either type, and keeps at most one frame figure on the feedback layer between
 * showTargetFeedback and eraseTargetFeedback.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.policies;

import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.ExchangePositionRequest;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.RequestConstants;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;

/**
 * Exchange of two nodes by dragging one onto the other (the node position change tool): the
 * start request goes to the dragged node, the end request to the node under the pointer, which is
 * framed while the pointer is over it. Subclasses make the commands.
 */
public abstract class AbstractNodePositionExchangePolicy extends GraphicalEditPolicy
{

	/**
	 * The frame while it is shown, null otherwise; a drag calls showTargetFeedback again and
	 * again, and this field keeps it from adding a second frame.
	 */
	private IFigure feedback = null;

	protected abstract Command getExchangeCreateCommand(ExchangePositionRequest request);

	protected abstract Command getExchangeCompleteCommand(ExchangePositionRequest request);

	public boolean understandsRequest(Request request)
	{
		return RequestConstants.REQ_EXCHANGE_START.equals(request.getType())
				|| RequestConstants.REQ_EXCHANGE_END.equals(request.getType());
	}

	public Command getCommand(Request request)
	{
		// A request of another class gets no command even if its type is an exchange type, so the
		// casts below cannot fail.
		if (!(request instanceof ExchangePositionRequest))
			return null;
		if (RequestConstants.REQ_EXCHANGE_START.equals(request.getType()))
			return getExchangeCreateCommand((ExchangePositionRequest) request);
		if (RequestConstants.REQ_EXCHANGE_END.equals(request.getType()))
			return getExchangeCompleteCommand((ExchangePositionRequest) request);
		return null;
	}

	public EditPart getTargetEditPart(Request request)
	{
		// Any other request leaves the choice of target to the host's other policies.
		return understandsRequest(request) ? getHost() : null;
	}

	public void showTargetFeedback(Request request)
	{
		// Only end requests are framed, and only while no frame exists yet.
		if (!RequestConstants.REQ_EXCHANGE_END.equals(request.getType()) || feedback != null)
			return;
		feedback = new RectangleFigure();
		((RectangleFigure) feedback).setFill(false);
		feedback.setBorder(new LineBorder(ColorConstants.blue, 2));
		// The host's bounds are in its parent's coordinates; going through absolute coordinates
		// puts them in the feedback layer's coordinates, and expand(2, 2) grows them by 2 on every
		// side, so bounds of (10, 20, 100, 40) give a frame of (8, 18, 104, 44).
		Rectangle r = ((GraphicalEditPart) getHost()).getFigure().getBounds().getCopy();
		((GraphicalEditPart) getHost()).getFigure().translateToAbsolute(r);
		getFeedbackLayer().translateToRelative(r);
		feedback.setBounds(r.expand(2, 2));
		addFeedback(feedback);
	}

	public void eraseTargetFeedback(Request request)
	{
		if (feedback != null)
		{
			removeFeedback(feedback);
			// Cleared so that the next showTargetFeedback makes a new frame.
			feedback = null;
		}
	}
}
