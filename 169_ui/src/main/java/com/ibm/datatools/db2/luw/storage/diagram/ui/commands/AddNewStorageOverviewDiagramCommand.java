package com.ibm.datatools.db2.luw.storage.diagram.ui.commands;

import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.internal.core.commands.AddNewDiagramCommand;

import org.eclipse.emf.ecore.EObject;

/**
 * Command for creating a new LUW Storage Overview Diagram.
 */
public class AddNewStorageOverviewDiagramCommand extends AddNewDiagramCommand
{
	/**
	 * Sole constructor.
	 * 
	 * @param database The root database model whose partition groups/table spaces will be added to the diagram
	 * @param linkToExplorerNode The virtual diagram node which will be associated with the diagram
	 * @param makeVisible A flag forwarded to the base diagram command
	 */
    public AddNewStorageOverviewDiagramCommand(EObject database, IStorageDiagram linkToExplorerNode, boolean makeVisible) {    
    	
    	// The string is the diagram type passed to the base command; it differs from the plain
    	// storage diagram command, so the two kinds of diagram stay distinct.
    	super(database, linkToExplorerNode, LABEL, BASE_DIAGRAM_NAME, "LUWStorageOverviewDiagram", makeVisible);
    }
    
    /**
     * Resolved once when the class loads, so a changed resource bundle is only seen after a
     * restart.
     */
    private static final String LABEL = LUWStorageDiagramUIPlugin.getResourceString("commands.AddNewStorageOverviewDiagramCommand.commandName");
	private static final String BASE_DIAGRAM_NAME = LUWStorageDiagramUIPlugin.getResourceString("commands.AddNewStorageOverviewDiagramCommand.baseDiagramName");
}
