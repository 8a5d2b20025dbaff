package com.ibm.datatools.cac.console.ui.services;

import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;

/**
 * A dialog choosing one of the connected data servers.
 */
public interface IConnectedConsoleDialog {

	public int open();

	/** The connection chosen, or null unless exactly one was. */
	public IOperatorNode getUserSelection();
}
