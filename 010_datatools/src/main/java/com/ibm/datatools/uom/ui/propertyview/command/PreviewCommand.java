/*
 * Command handler whose execute method ignores the event and returns null, so invoking it has no
 * effect.
 */
package com.ibm.datatools.uom.ui.propertyview.command;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class PreviewCommand extends AbstractHandler {
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		return null; 

	}
}
