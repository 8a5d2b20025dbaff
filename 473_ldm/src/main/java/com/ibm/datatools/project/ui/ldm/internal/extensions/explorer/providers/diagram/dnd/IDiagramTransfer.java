package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd;

/**
 * An interface to perform the data sharing from source model element to target
 * model element.
 */
public interface IDiagramTransfer {

	/**
	 * Execute the data transfer from source diagram to target diagram.
	 */
	public void execute();
}
