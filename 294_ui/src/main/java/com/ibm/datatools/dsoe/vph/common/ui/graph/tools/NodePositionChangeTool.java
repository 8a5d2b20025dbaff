package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.tools.TargetingTool;

/**
 * Drag tracker of the table reference nodes of the user defined join sequence: a click selects
 * the node, a double click opens it, and dragging it onto another node exchanges the two (the
 * exchange start request goes to the dragged node, the end request to the node under the pointer;
 * the command runs when the button is released).
 */
public class NodePositionChangeTool extends TargetingTool implements DragTracker
{

	private EditPart sourcePart = null;

	private Command startCommand = null;

	public NodePositionChangeTool()
	{
	}

	protected String getCommandName()
	{
		return RequestConstants.REQ_EXCHANGE_END;
	}

	protected Request createTargetRequest()
	{
		ExchangePositionRequest request = new ExchangePositionRequest();
		request.setType(RequestConstants.REQ_EXCHANGE_END);
		return request;
	}

	/**
	 * The node edit part under the pointer (the nearest edit part that is not the viewer's contents).
	 */
	private EditPart findNodePart()
	{
		EditPartViewer viewer = getCurrentViewer();
		EditPart part = viewer.findObjectAt(getLocation());
		if (part == viewer.getContents() || part == viewer.getRootEditPart())
			return null;
		return part;
	}

	protected boolean handleButtonDown(int button)
	{
		if (button != 1)
			return false;
		sourcePart = findNodePart();
		if (sourcePart != null && sourcePart.isSelectable())
			getCurrentViewer().select(sourcePart);
		stateTransition(STATE_INITIAL, STATE_DRAG);
		return true;
	}

	protected boolean handleDoubleClick(int button)
	{
		if (button == 1 && sourcePart != null)
		{
			sourcePart.performRequest(new Request(org.eclipse.gef.RequestConstants.REQ_OPEN));
			handleFinished();
		}
		return true;
	}

	protected boolean handleDragStarted()
	{
		if (sourcePart == null)
			return false;
		ExchangePositionRequest start = new ExchangePositionRequest();
		start.setType(RequestConstants.REQ_EXCHANGE_START);
		start.setSourceEditPart(sourcePart);
		startCommand = sourcePart.getCommand(start);
		return stateTransition(STATE_DRAG, STATE_DRAG_IN_PROGRESS);
	}

	protected void updateTargetRequest()
	{
		ExchangePositionRequest request = (ExchangePositionRequest) getTargetRequest();
		request.setSourceEditPart(sourcePart);
		request.setTargetEditPart(getTargetEditPart());
		request.setStartCommand(startCommand);
		request.setLocation(getLocation());
	}

	protected boolean handleDragInProgress()
	{
		if (isInState(STATE_DRAG_IN_PROGRESS) && startCommand != null)
		{
			updateTargetUnderMouse();
			updateTargetRequest();
			showTargetFeedback();
			setCurrentCommand(getCommand());
		}
		return true;
	}

	protected boolean handleButtonUp(int button)
	{
		if (button != 1)
			return false;
		if (stateTransition(STATE_DRAG_IN_PROGRESS, STATE_TERMINAL))
		{
			eraseTargetFeedback();
			Command command = getCurrentCommand();
			if (command != null && command.canExecute() && getTargetEditPart() != sourcePart)
				executeCurrentCommand();
		}
		handleFinished();
		return true;
	}
}
