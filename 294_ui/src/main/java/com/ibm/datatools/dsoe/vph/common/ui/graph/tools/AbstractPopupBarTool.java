package com.ibm.datatools.dsoe.vph.common.ui.graph.tools;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IElementType;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.tools.TargetingTool;

/**
 * The tool of a button of the popup bar: a click on the button asks the bar's host for the
 * command of a create request of the button's element type, and runs it.
 */
public abstract class AbstractPopupBarTool extends TargetingTool
{

	private EditPart host = null;

	private IElementType elementType = null;

	private CreateRequest createRequest = null;

	public AbstractPopupBarTool(EditPart epHost, IElementType elementType)
	{
		this.host = epHost;
		this.elementType = elementType;
		lockTargetEditPart(epHost);
	}

	public AbstractPopupBarTool(EditPart epHost, CreateRequest theRequest)
	{
		this.host = epHost;
		this.createRequest = theRequest;
		lockTargetEditPart(epHost);
	}

	protected EditPart getHost()
	{
		return host;
	}

	protected IElementType getElementType()
	{
		return elementType;
	}

	/**
	 * The request given to the constructor, or null.
	 */
	protected CreateRequest getCreateRequest()
	{
		return createRequest;
	}

	protected String getCommandName()
	{
		return REQ_CREATE;
	}

	protected boolean handleButtonDown(int button)
	{
		if (button == 1)
		{
			stateTransition(STATE_INITIAL, STATE_DRAG);
			return true;
		}
		return false;
	}

	/**
	 * Releasing the button on the bar runs the command.
	 */
	protected boolean handleButtonUp(int button)
	{
		if (button == 1 && stateTransition(STATE_DRAG | STATE_INITIAL, STATE_TERMINAL))
		{
			setTargetRequest(createTargetRequest());
			setCurrentCommand(getCommand());
			executeCurrentCommand();
			handleFinished();
			return true;
		}
		return false;
	}
}
