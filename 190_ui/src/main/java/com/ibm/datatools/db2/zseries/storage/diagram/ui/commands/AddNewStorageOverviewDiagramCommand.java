package com.ibm.datatools.db2.zseries.storage.diagram.ui.commands;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.internal.core.commands.AddNewDiagramCommand;

import org.eclipse.emf.ecore.EObject;

/**
 * Adds a new Storage Overview diagram to the given database instance.
 * 
 */
public class AddNewStorageOverviewDiagramCommand extends AddNewDiagramCommand {
	
	private static final String LABEL = ZSeriesStorageDiagramUIPlugin
			.getResourceString("commands.AddNewStorageOverviewDiagramCommand.commandName"); //$NON-NLS-1$

	// The default name of the storage overview diagram
	private static final String BASE_DIAGRAM_NAME = ZSeriesStorageDiagramUIPlugin
			.getResourceString("commands.AddNewStorageOverviewDiagramCommand.baseDiagramName"); //$NON-NLS-1$
	
	/**
	 * @param container the database instance under which a new storage
	 *            overview diagram will be created
	 * @param storageDiagram the storage diagram
	 * @param persist <code>true</code> if the content will be stored in the
	 *            container
	 */
	public AddNewStorageOverviewDiagramCommand(
		EObject container,
		IStorageDiagram storageDiagram,
		boolean persist) {
		// The storage diagram may be null; refreshView then builds a new node instead of reusing
		// this one. Both commands pass the same diagram type string.
		super(
			container,
			storageDiagram, 
			LABEL,
			BASE_DIAGRAM_NAME, 
			"ZSeriesStorageDiagram", //$NON-NLS-1$
			persist);
	}
}
