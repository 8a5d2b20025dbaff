package com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPlugin;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.commands.AddNewStorageDiagramCommand;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.util.ImageDescription;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual.ZSeriesStorageDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.commands.AddNewDiagramCommand;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.CreateNewDiagramAction;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Popup menu action for creating new z/OS Storage Diagrams.
 */
public class NewStorageDiagramAction extends CreateNewDiagramAction
{
	/**
	 * Used as both the action text and its tooltip in initialize.
	 */
	private static final String TEXT = ZSeriesStorageDiagramUIPlugin.getResourceString("popup.actions.NewStorageDiagram");
	
	/**
	 * Sole constructor.
	 */
	public NewStorageDiagramAction()
	{
		super();
	}

	/**
	 * Initializes this action.
	 */
	public void initialize() 
	{
		ImageDescriptor description = ImageDescription.getStorageDescriptor();
		// The same descriptor serves as the enabled and the disabled image.
		initializeAction(description, description, TEXT, TEXT);
	}

	/**
	 * Returns the command to be run by this action.
	 */
	protected AddNewDiagramCommand getCommand(EObject diagramContainer, IStorageDiagram linkToExplorerNode) 
	{
		// Is this action being called from the Project Explorer view?
		boolean makeVisible = isProjectExplorer();	
		
		// The explorer node argument is not passed on, so this command never links the new diagram
		// to an existing virtual node.
		return new AddNewStorageDiagramCommand(diagramContainer, makeVisible);
	}

	/**
	 * Refreshes the view.
	 */
	protected void refreshView(Diagram diagram, IDiagramFolder diagramFolder, EObject diagramContainer, IStorageDiagram ignore) 
	{ 
		// The editor opens before the explorer node is updated and before the diagram is added to
		// the folder.
		IRegistrationManager.INSTANCE.openEditor(diagram, "ZSeriesStorageDiagramEditor");
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(diagramContainer);

		addToDiagramFolder(diagram, diagramFolder);
    }
    
    /*
     * Add a new storage diagram to the diagram folder and expand the folder.
     */
    private void addToDiagramFolder(Diagram diagram, IDiagramFolder diagFolder) 
    {     
        // The constructor is called only for its effect of adding the new node under the folder;
        // the reference is not kept.
        new ZSeriesStorageDiagram(diagFolder, diagram);
        viewer.refresh(diagFolder);
        // Expands one level so the new diagram is visible without opening the rest of the tree.
        viewer.expandToLevel(diagFolder, 1);
    }
}
