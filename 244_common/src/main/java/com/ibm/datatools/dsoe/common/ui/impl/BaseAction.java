package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * An action of a view: run() sends its command (an event of the command's topic with the view's
 * model) through the dispatcher of the view's context; it is enabled for the view statuses given.
 */
public class BaseAction extends Action implements IBaseAction {

	/** Stands for a separator in the arrays of actions given to BaseActionManager. */
	public static final BaseAction SEPARATOR = new BaseAction("separator", null, null, null, null); //$NON-NLS-1$

	private String commandID;

	private int[] status;

	private Context context;

	private boolean enableControled;

	private boolean chargeable;

	public BaseAction(String id, String text, String tooltip, String commandID, int[] status) {
		super(text);
		setId(id);
		if (tooltip != null)
			setToolTipText(tooltip);
		this.commandID = commandID;
		this.status = status;
	}

	public BaseAction(String id, String text, String tooltip, String commandID, ImageDescriptor image, int[] status) {
		this(id, text, tooltip, commandID, status);
		if (image != null)
			setImageDescriptor(image);
	}

	public void run() {
		if (commandID == null)
			return;
		EventDispatcher dispatcher = UIContextHelper.getEventDispatcher(getContext());
		if (dispatcher != null)
			dispatcher.sendEvent(commandID, UIContextHelper.getModel(getContext()), getContext());
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public String getCommandID() {
		return commandID;
	}

	public void setCommandID(String commandID) {
		this.commandID = commandID;
	}

	public boolean isStatusSupported(int value) {
		if (status == null)
			return false;
		for (int item : status) {
			if (item == value)
				return true;
		}
		return false;
	}

	public void setCurrentStatus(int currentStatus) {
		setEnabled(isStatusSupported(currentStatus));
	}

	public void setEnableControled(boolean enableControled) {
		this.enableControled = enableControled;
	}

	public boolean isEnableControled() {
		return enableControled;
	}

	public boolean isChargeable() {
		return chargeable;
	}

	public void setChargeable(boolean chargeable) {
		this.chargeable = chargeable;
	}
}
