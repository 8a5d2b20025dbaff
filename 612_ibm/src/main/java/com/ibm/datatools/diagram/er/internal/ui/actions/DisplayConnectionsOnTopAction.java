/*
 * Toggle action that switches the ER diagram property that controls whether connections are drawn
 * on top. BooleanPropertyAction does the property read and write, and this class supplies the
 * property id and name, the visible text and the command label.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

public class DisplayConnectionsOnTopAction extends BooleanPropertyAction
{
	private static final String DISPLAY_CONNECTIONS_ON_TOP_STR = ResourceLoader.DATATOOLS_ER_UI_DISPLAY_CONNECTIONS_ON_TOP;
	private static final String DISPLAY_CONNECTIONS_ON_TOP_COMMAND_STR = ResourceLoader.DATATOOLS_ER_UI_DISPLAY_CONNECTIONS_ON_TOP_COMMAND_LABEL;
	/**
	 * Property name passed to the base class together with the property id.
	 */
	private static final String DISPLAY_CONNECTIONS_ON_TOP_NAME = "connectionOnTop";

	public DisplayConnectionsOnTopAction(IWorkbenchPage workbenchPage)
	{
		super(workbenchPage, ERProperties.DISPLAY_CONNECTION_ON_TOP, DISPLAY_CONNECTIONS_ON_TOP_NAME);

		setText(DISPLAY_CONNECTIONS_ON_TOP_STR);
		setToolTipText(DISPLAY_CONNECTIONS_ON_TOP_STR);
	}

	/**
	 * Label of the command the toggle runs, kept separate from the menu text.
	 */
	protected String getCommandLabel()
	{
		return DISPLAY_CONNECTIONS_ON_TOP_COMMAND_STR;
	}
}
