package com.ibm.datatools.core.internal.ui.command;

import java.util.Collection;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A data toolscommand implemented this interface will support the 
 * retrieving of the affected objects.  The affected objects is the objects which will participate in
 * a command.  
 *
 */
public interface IDataToolsCommand extends ICommand {
	/**
	 * Get the affected objects of this command
	 * @return the affected objects of this command
	 */
	public Collection getAffectedObjects();
}
