package com.ibm.datatools.db2.luw.storage.diagram.ui.commands;

import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;
import com.ibm.datatools.diagram.internal.core.commands.AddNewDiagramCommand;

import org.eclipse.emf.ecore.EObject;

/**
 * Adds a new storage diagram to the given parent.
 * 
 */
public class AddNewStorageDiagramCommand extends AddNewDiagramCommand {
	
	private static final String LABEL = LUWStorageDiagramUIPlugin
			.getResourceString("commands.AddNewStorageDiagramCommand.commandName"); //$NON-NLS-1$

	// The default name of the storage diagram
	private static final String BASE_DIAGRAM_NAME = LUWStorageDiagramUIPlugin
			.getResourceString("commands.AddNewStorageDiagramCommand.baseDiagramName"); //$NON-NLS-1$

	/**
	 * @param container under which the new storage diagram will be created
	 * @param persist <code>true</code> if the content will be stored in the container
	 */
	public AddNewStorageDiagramCommand(
		EObject container,
		boolean persist) {
		// A null storage diagram is passed, so the base command has no existing diagram node to
		// reuse. The type string is the same one the overview command passes.
		super(
			container,
			null, 
			LABEL,
			BASE_DIAGRAM_NAME, 
			"LUWStorageDiagram", //$NON-NLS-1$
			persist);
	}
}
