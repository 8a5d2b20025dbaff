/*
 * Common type for diagram drop transfers, whose execute composes their commands.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

public interface IERDiagramTransfer {

	public void execute();
	
	
}
