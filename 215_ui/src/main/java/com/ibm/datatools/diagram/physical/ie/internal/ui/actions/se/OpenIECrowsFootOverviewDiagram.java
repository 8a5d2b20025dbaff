/*
 * Opens an existing schema-level overview diagram from the Server Explorer. run takes the selected
 * overview node and finds its schema. It asks the core diagram service to open that node against
 * the schema's tables. Once the node holds a diagram, it updates the node and registers it with
 * the server explorer manager.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.actions.se;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * This class provides impl of UI action delegate for opening a schema level
 * diagram from the Server Explorer View.
 */
public class OpenIECrowsFootOverviewDiagram extends AbstractNewDiagram {

    private static final IServerExplorerManager explorer = IServiceManager.INSTANCE.getServerExplorerManager();

    @Override
    protected DataDiagramNotation getNotation() {
        return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
    }
    
    @Override
    public Diagram run(String diagramName) {
        // The single selection must be an IOverviewDiagramNode; any other selection makes this
        // cast fail.
        IOverviewDiagramNode node = (IOverviewDiagramNode) getSingleSelection();
        Schema schema;
        // The node's parent is either the schema itself or a virtual folder node whose parent is
        // the schema.
        if (node.getParent() instanceof Schema) {
        	schema = (Schema)node.getParent();
        }
        else {
        	schema = (Schema)((IVirtualNode)node.getParent()).getParent();
        }         
        // The diagram is opened against all tables of the resolved schema, with the notation's
        // name passed as a separate string argument next to the notation itself.
        com.ibm.datatools.diagram.core.services.IServiceManager.INSTANCE.openOverviewDiagram(new DiagramCreationCommand(), node, "ERPhysicalDiagramEditor", getNotation().getName(), getNotation(),
                DataDiagramKind.PHYSICAL_LITERAL, DataDiagramViewKind.SERVER_EXPLORER_LITERAL, null, schema.getTables(), new RelationshipDiagramHelper());
        // Checked after opening, so the update and registration run only when the node ended up
        // with a diagram.
        if (node.getDiagram() != null) {
            explorer.updateOverviewDiagram(node);
            explorer.registerOpenedDiagram(node);
        }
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
