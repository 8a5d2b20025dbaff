/*
 * Creates a database overview diagram from the Server Explorer selection. run hands the whole
 * structured selection to the core diagram service with the IE crow's foot notation and the
 * physical kind. It then registers the result with the server explorer manager, together with the
 * creation command's editor.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.actions.se;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;

import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * This class provides impl of UI action delegate for creating an overview 
 * diagram from the Server Explorer View.
 */
public class NewIECrowsFootOverviewDiagram extends AbstractNewDiagram {

    /**
     * Fetched once when the class is initialized and shared by every instance.
     */
    private static final IServerExplorerManager explorer = IServiceManager.INSTANCE.getServerExplorerManager();

    @Override
    protected DataDiagramNotation getNotation() {
        return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
    }
    
    @Override
    public Diagram run(String diagramName) {
        // Kept in a local variable so its editor can be read after the diagram is added.
        DiagramCreationCommand diagramCreationCommand = new DiagramCreationCommand();
        Diagram diagram = 
            com.ibm.datatools.diagram.core.services.IServiceManager.INSTANCE.addDBOverviewDiagram(diagramCreationCommand, getStructuredSelection(), "ERPhysicalDiagramEditor", getNotation(), 
                DataDiagramKind.PHYSICAL_LITERAL, DataDiagramViewKind.SERVER_EXPLORER_LITERAL, null, false, false, new RelationshipDiagramHelper());

        if(diagram != null){
            explorer.registerOpenedDiagram(diagram, getStructuredSelection().getFirstElement(), diagramCreationCommand.getEditor());
        }
        
        // Returns null whether or not a diagram was created; a null diagram only skips
        // registration.
        return null;    
    }
        
    @Override
    protected DataDiagramKind getDiagramKind() {
		return DataDiagramKind.PHYSICAL_LITERAL;
	}

	@Override
	protected String getEditorID() {
		return "ERPhysicalDiagramEditor";
	}
}
