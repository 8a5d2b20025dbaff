package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Switches to the query capture menu item and sends an event to tune an empty query captured from
 * input text. In demo mode a tutorial restriction message is shown instead.
 * 
 * 
 */
public class InputTextAction implements IAction
{

	/**
	 * A null context does nothing. Both branches first select the same menu item so the capture
	 * page is shown.
	 */
	public void execute(IContextExt context)
	{
		if (context != null && context.isDemo())
		{
			context.getService().selectMenuItem("TAB02.CATEGORY01.MENUITEM02");

			// Uses the first open shell of the current display as parent, so this must run on the
			// UI thread with at least one shell open.
			MessageBox messageBox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			messageBox.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			messageBox.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			messageBox.open();

		}
		else
		{
			if (context != null)
			{
				context.getService().selectMenuItem("TAB02.CATEGORY01.MENUITEM02");

				// Sends an empty query marked as coming from input text, so the receiving page
				// opens for the user to type the statement.
				Event event = new Event("TUNE_SELECTED_QUERY");
				event.getData().put("SQL_TO_TUNE", SQLManager.create("", new HashMap()));
				event.getData().put("CAPTURE_FROM_INPUT_TEXT", "YES");
				context.getService().sendEvent(event);
			}
		}
	}

}
