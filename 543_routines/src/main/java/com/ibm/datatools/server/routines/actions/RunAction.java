package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;

/**
 * Run... on a routine of the Data Source Explorer: the menu entry; its run is OLERunRoutineAction's.
 * Written from its subclass and the action provider that adds it.
 */
public abstract class RunAction extends AbstractAction {

	private static final String TEXT = ServerRoutinesMessages.RUN_MENU_ACTION;

	public void initialize() {
		initializeAction(null, null, TEXT, TEXT);
	}
}
